/*
 * Turns an ongoing notification on and off and records the state as the "totem" integer in the
 * "Valderel" preferences. The two button handlers, wired by TotemFragment_ViewBinding, each write
 * the flag and either post or cancel notification id 0. Unless the removead preference is set,
 * each handler then starts an ad load. onCreateView sets the action-bar title, inflates and binds
 * the layout, and hides the ad view when ads are removed.
 */
package app.valderel.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.l;
import com.fsn.cauly.m;
import com.fsn.cauly.o;

import app.valderel.MainActivity;
import app.valderel.R;

public class TotemFragment extends Fragment {
    final String tag = TotemFragment.class.getSimpleName();
    private String param1;
    private String param2;
    View rootView;
    Button StartTotem;
    CaulyAdView adView;
    Button StopTotem;

    public void StartTotem() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 1 marks the totem as on; StopTotem writes 0.
        editor.putInt("totem", 1);
        editor.apply();

        String CHANNEL_ID = "channel";
        NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 (O). Creating a channel with an existing id
        // again does not add a second channel, so repeated taps are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), CHANNEL_ID);
        Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front instead
        // of stacking a new copy on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Milliseconds cast to int give a request code that differs between taps;
        // FLAG_UPDATE_CURRENT replaces the extras of any matching PendingIntent that already
        // exists.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), requestID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle("루딘프");
        builder.setContentText("지금은 꿈이 아닙니다");
        // An ongoing notification cannot be swiped away; StopTotem's cancel(0) removes it.
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_androw);
        builder.setContentIntent(pendingIntent);

        // Id 0 is the one StopTotem cancels, and posting again with the same id replaces the
        // notification rather than adding another.
        mNotificationManager.notify(0, builder.build());

        if(!sharedPreferences.getBoolean("removead", false))
            loadAd();
    }

    public void StopTotem() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totem", 0);
        editor.apply();

        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling id 0 when nothing is posted does nothing, so Stop can be tapped at any time.
        notificationManager.cancel(0);

        Toast.makeText(getActivity(),"스마트폰 토템화가 중지되었습니다", Toast.LENGTH_LONG).show();

        if(!sharedPreferences.getBoolean("removead", false))
            loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).getSupportActionBar().setTitle("스마트폰 토템화");
        rootView = inflater.inflate(R.layout.fragment_totem, container, false);
        ButterKnife.bind(this, rootView);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        // The same removead flag also stops the two handlers from calling loadAd.
        if(sharedPreferences.getBoolean("removead",false))
            adView.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Each call creates a new ad object and gives the listener both this fragment and that object.
     */
    private void loadAd() {
        l adRequest = new m("CAULY_APP_CODE").a();
        o adManager = new o();
        adManager.a(adRequest);
        adManager.a(new TotemAdListener(this, adManager));
        adManager.a(getActivity());
    }

}
