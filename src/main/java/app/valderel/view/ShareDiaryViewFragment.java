/*
 * Shows one shared diary entry and offers delete, edit, photo lookup, bookmark and share actions
 * from its menu. newInstance stores the entry's text as arguments and puts the entry list into the
 * static diaryList. onCreateView searches that list for the entry whose id matches param4 to set
 * currentIndex, and the edit screen and the request classes read the entry at that index. Display
 * preferences in the "Valderel" file choose alignment, font and whether the ad view is hidden.
 * Each menu action that contacts the server first shows the progress bar and then queues a Volley
 * POST with its own listeners.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import app.valderel.AppRequestQueue;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.l;
import com.fsn.cauly.m;
import com.fsn.cauly.o;

import java.util.ArrayList;
import java.util.List;

import app.valderel.R;
import app.valderel.bean.Dream;

public class ShareDiaryViewFragment extends Fragment {
    final String tag = ShareDiaryViewFragment.class.getSimpleName();
    private String date;
    private String title;
    private String content;
    private String diaryId;
    CaulyAdView adView;
    TextView DiaryTitle;
    TextView DiaryContent;
    TextView DiaryDate;
    ProgressBar progressBar;
    FrameLayout dv_frame;
    private String extra;
    /**
     * The screen's text comes from the arguments, while edit and the requests use the entry at
     * this index. If no id matches, the index stays 0 and they act on the first entry.
     */
    int currentIndex = 0;

    /**
     * Static and replaced by each newInstance call, so every instance of this fragment shares the
     * list that was passed last.
     */
    static List<Dream> diaryList = new ArrayList<>();
    /**
     * True when param5 is "true". Read by onCreateOptionsMenu to choose which of the two items is
     * shown.
     */
    public boolean flag = false;
    boolean hasLoaded = false;
    View rootView;
    MenuItem firstMenuItem, secondMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            content = getArguments().getString("param2");
            date = getArguments().getString("param3");
            diaryId = getArguments().getString("param4");
            extra = getArguments().getString("param5");
            Log.d(tag, title);
            Log.d(tag, date);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_diary, menu);
        // bookmark adds the entry to the favourites, share takes it out: one shows at a time.
        firstMenuItem = menu.findItem(R.id.bookmark);
        secondMenuItem = menu.findItem(R.id.share);
        // Only the exact string "true" counts; null or "TRUE" leaves flag false, which shows
        // bookmark and hides share.
        flag = "true".equals(extra);
        firstMenuItem.setVisible(!flag);
        secondMenuItem.setVisible(flag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_diary_view, container, false);
        ButterKnife.bind(this,rootView);


        for (int i = 0; i < diaryList.size(); i++) {
            // Ids are compared as ints, so param4 "12" matches an entry whose getId() is 12, and
            // the loop stops at the first match. Integer.parseInt throws NumberFormatException if
            // param4 is null or not a number.
            if (diaryList.get(i).getId() == Integer.parseInt(diaryId)) {
                currentIndex = i;
                break;
            }
        }
        DiaryContent.setOnTouchListener(new ShareDiaryContentTouchListener(this, getActivity()));
        dv_frame.setOnTouchListener(new ShareDiaryFrameTouchListener(this, getActivity()));

        // The preferences file "Valderel" is shared with the request, watcher and totem classes.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        // The default is false, which keeps the layout's own alignment.
        if(sharedPreferences.getBoolean("align_center", false))
            DiaryContent.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // A font setting of 0, which is also the value when none is stored, applies the bundled
        // typeface to all three views. Any other value keeps the default typeface and sets the
        // text sizes in sp.
        if(sharedPreferences.getInt("font", 0)==0) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.nanumbarungothicbold);
            DiaryTitle.setTypeface(typeface);
            DiaryContent.setTypeface(typeface);
            DiaryDate.setTypeface(typeface);
        } else {
            DiaryTitle.setTextSize(20);
            DiaryContent.setTextSize(15);
            DiaryDate.setTextSize(8);
        }


        if(sharedPreferences.getBoolean("removead",false))
            adView.setVisibility(View.GONE);

        DiaryTitle.setText(title);
        // The three trailing newlines leave blank space below the last line of the content.
        DiaryContent.setText(content + "\n\n\n");
        DiaryDate.setText(date);

        // Without this call, onCreateOptionsMenu is never invoked, so neither item gets its
        // visibility set.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Deletion waits for the dialog: only the positive button runs DeleteDiaryConfirmListener.
        if (id == R.id.delete) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("삭제 확인");
            builder.content("일기장을 삭제하시겠습니까?");
            builder.positiveText("확인");
            builder.negativeText("취소");
            builder.onPositive(new DeleteDiaryConfirmListener(this));
            builder.show();
        }
        if (id == R.id.edit) {
            // Each value is turned into a string with + "", so a null title becomes the text
            // "null"; the date is passed through unchanged.
            EditDiary editDiary = EditDiary.newInstance(diaryList.get(currentIndex).getId() + "", diaryList.get(currentIndex).getTitle() + "", diaryList.get(currentIndex).getContent() + "", diaryList.get(currentIndex).isFav() + "", diaryList.get(currentIndex).getDate());
            editDiary.getArguments().putBoolean("share", true); // a board entry: saved under the board's password
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The four animations are enter, exit and the pair used when the back stack pops back
            // to this view.
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.content_main, editDiary);
            // The back-stack entry lets Back return to this entry view instead of leaving the
            // screen.
            transaction.addToBackStack(null);
            transaction.commit();
        }
        if (id == R.id.image) {
            progressBar.setVisibility(View.VISIBLE);
            ShareDiaryDetailRequest searchImageRequest = new ShareDiaryDetailRequest(this, Request.Method.POST, getString(R.string.server_url) + "searchPhoto.jsp", new ShareImageResponseListener(this), new ShareDiaryImageErrorListener(this));
            // The app's one request queue sends it, whatever the number of taps.
            AppRequestQueue.get(getContext()).add(searchImageRequest);

        }
        if (id == R.id.share) {
            progressBar.setVisibility(View.VISIBLE);
            // Uses the same updateDiary.jsp endpoint as bookmark; the request and listener classes
            // decide what is sent and how the reply is handled.
            ShareDiaryPostRequest shareDeleteRequest = new ShareDiaryPostRequest(this, Request.Method.POST, getString(R.string.server_url) + "updateDiary.jsp", new ShareDiaryDeleteResponseListener(this), new ShareDiaryDeleteErrorListener(this));
            AppRequestQueue.get(getContext()).add(shareDeleteRequest);
        }
        if (id == R.id.bookmark) {
            progressBar.setVisibility(View.VISIBLE);
            FavoriteDiaryRequest favoriteDiaryRequest = new FavoriteDiaryRequest(this, Request.Method.POST, getString(R.string.server_url) + "updateDiary.jsp", new ShareDiaryFavoriteListener(this), new ShareViewErrorListener(this));
            AppRequestQueue.get(getContext()).add(favoriteDiaryRequest);
        }
        // The branches test different ids, so one selection runs at most one action. The result of
        // super is returned even for items handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * param1 to param5 are read back in onCreate as title, content, date, entry id and favourite
     * flag. The list becomes the shared static diaryList before the fragment is shown.
     */
    public static ShareDiaryViewFragment newInstance(String param1, String param2, String param3, String param4, String param5, List<Dream> list) {
        ShareDiaryViewFragment fragment = new ShareDiaryViewFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        args.putString("param5", param5);
        ShareDiaryViewFragment.diaryList = list;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call creates a new ad object, and the listener receives both this fragment and that
     * object.
     */
    final void loadAd() {
        l adRequest = new m("CAULY_APP_CODE").a();
        o adManager = new o();
        adManager.a(adRequest);
        adManager.a(new ShareDiaryViewAdListener(this, adManager));
        adManager.a(getActivity());
    }

}
