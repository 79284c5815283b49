/*
 * Shows one diary entry taken from its fragment arguments, with menu actions to delete it, edit
 * it, look up its photo, and add or remove it as a favourite. newInstance puts the text fields in
 * the arguments and stores the whole diary list in a static field that every instance shares.
 * onCreateView then finds the entry's index in that list by id. The network actions send POST
 * requests through the app's request queue. Listener classes that hold this fragment read and
 * update its views, menu items, position and favourite flag when the replies arrive.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.android.volley.Request;
import app.valderel.AppRequestQueue;
import com.fsn.cauly.CaulyAdView;

import app.valderel.R;

import java.util.ArrayList;
import java.util.List;

import app.valderel.bean.Dream;

public class DiaryViewFragment extends Fragment {
    final String tag = DiaryViewFragment.class.getSimpleName();

    private String title;
    private String content;
    private String date;
    private String diaryId;
    private String favorite;



    /**
     * Set by DiaryViewFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and null
     * before that; like most fields here it is package-visible so the listener classes given this
     * fragment can reach it.
     */
    TextView DiaryTitle;

    TextView DiaryContent;

    TextView DiaryDate;

    ProgressBar progressBar;

    View rootView;

    CaulyAdView adView;

    MenuItem addFavoriteItem;
    MenuItem removeFavoriteItem;



    /**
     * Index of this entry in diaries, set by the id search in onCreateView; it stays 0 when no
     * entry matches, so the edit action and RemoveFromFavoritesListener then act on the first
     * entry.
     */
    int position = 0;
    /**
     * Static, so all instances share it and each newInstance call replaces it; a fragment opened
     * earlier sees the most recently passed list, not the one it was created with.
     */
    static List<Dream> diaries = new ArrayList<>();

    FrameLayout dv_frame;
    /**
     * Tracks which favourite menu item is visible: onCreateOptionsMenu sets it from the argument,
     * and RemoveFromFavoritesListener clears it on success.
     */
    public boolean isFavorite = false;

    boolean loaded = false;


    // Requests an interstitial ad and hands it to a listener
    final void loadAd() {
        com.fsn.cauly.l caulyAdSetting = new com.fsn.cauly.m("CAULY_APP_CODE")
                .a();
        com.fsn.cauly.o interstitialAd = new com.fsn.cauly.o();
        interstitialAd.a(caulyAdSetting);
        interstitialAd.a(new DiaryViewAdListener(this, interstitialAd));
        interstitialAd.a(getActivity());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keys param1 to param5 match the ones newInstance writes, and all five are strings;
        // diaryId must hold a decimal integer for the search in onCreateView, and favorite must
        // not be null for onCreateOptionsMenu.
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            content = getArguments().getString("param2");
            date = getArguments().getString("param3");
            diaryId = getArguments().getString("param4");
            favorite = getArguments().getString("param5");

            Log.d(tag, title);
            Log.d(tag, date);
        }

    }

    /**
     * Runs only because onCreateView calls setHasOptionsMenu(true). Four menu resources are merged
     * into one menu. The two items looked up here have the same ids that onOptionsItemSelected
     * turns into the remove and add requests, and exactly one of them is left visible. Any value
     * other than "true" counts as not a favourite.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558407, menu);
        inflater.inflate(2131558405, menu);
        inflater.inflate(2131558408, menu);
        inflater.inflate(2131558409,menu);
        addFavoriteItem = menu.findItem(2131361822);
        removeFavoriteItem = menu.findItem(2131361821);

        if(favorite.equals("true")) {
            removeFavoriteItem.setVisible(true);
            addFavoriteItem.setVisible(false);
            isFavorite = true;
        } else {
            removeFavoriteItem.setVisible(false);
            addFavoriteItem.setVisible(true);
            isFavorite = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(2131492924, container, false);
        ButterKnife.bind(this, rootView);

        // Linear search by id that stops at the first match; for example, with entries of ids 7,
        // 12 and 30 and diaryId "12", position becomes 1. Integer.parseInt throws
        // NumberFormatException if diaryId is not a number.
        for (int i = 0; i < diaries.size(); i++) {
            if (diaries.get(i).getId() == Integer.parseInt(diaryId)) {
                position = i;
                break;
            }
        }


        DiaryContent.setOnTouchListener(new DiaryContentTouchListener(this, getActivity()));

        dv_frame.setOnTouchListener(new FrameTouchListener(this, getActivity()));

        SharedPreferences prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);

        // Other screens and listeners read the same preferences file.
        if (prefs.getBoolean("align_center", false))
            DiaryContent.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Font setting 0, which is also the default when unset, applies the bundled font to all
        // three text views. Any other value keeps the default typeface and sets sizes in scaled
        // pixels: 20 for the title, 15 for the content and 8 for the date.
        if (prefs.getInt("font", 0) == 0) {
            Typeface myfont = ResourcesCompat.getFont(getActivity(), 2131296257);
            DiaryTitle.setTypeface(myfont);
            DiaryContent.setTypeface(myfont);
            DiaryDate.setTypeface(myfont);

        } else {
            DiaryTitle.setTextSize(20);
            DiaryContent.setTextSize(15);
            DiaryDate.setTextSize(8);
        }

        if (prefs.getBoolean("removead", false)) {
            adView.setVisibility(View.GONE);
        }

        DiaryTitle.setText(title);
        // Only the view gets the trailing newlines; the edit action reads the content from the
        // diaries entry, so they never reach EditDiary.
        DiaryContent.setText(content+"\n\n\n");
        DiaryDate.setText(date);

        // Called after the views are bound, so progressBar and rootView already exist when any
        // menu action runs.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // handle item selection
        int id = item.getItemId();
        // The branches are separate if statements compared against the selected id, and every path
        // still returns the superclass result. Deletion itself is left to DeleteDiaryListener,
        // which runs only when the positive button is pressed.
        if (id == 2131361817) {
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity());
            dialog.title("삭제 확인");
            dialog.content("일기장을 삭제하시겠습니까?");
            dialog.positiveText("확인");
            dialog.negativeText("취소");
            dialog.onPositive(new DeleteDiaryListener(this));
            dialog.show();
        }

        if (id == 2131361820) {

            // Values come from the list entry, not the arguments, so a favourite change made by
            // RemoveFromFavoritesListener is carried into the edit screen.
            EditDiary editDiaryFragment = EditDiary.newInstance(String.valueOf(diaries.get(position).getId()),
                    String.valueOf(diaries.get(position).getTitle()),
                    String.valueOf(diaries.get(position).getContent()),
                    String.valueOf(diaries.get(position).isFav()), diaries.get(position).getDate());

            // The edit screen replaces whatever is in that container and is added to the back
            // stack, so Back returns to this entry. The four animations are for enter and exit and
            // for the matching pop when going back.
            android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out);
            ft.replace(2131361902, editDiaryFragment);
            ft.addToBackStack(null);
            ft.commit();

        }

        if (id == 2131361829) {
            progressBar.setVisibility(View.VISIBLE);
            // Each action uses the app's one request queue. The progress bar is shown first, and the
            // response and error listeners are left to hide it.
            Request<String> uploadRequest = new DiaryViewRequest(this, Request.Method.POST, getString(R.string.server_url) + "searchPhoto.jsp", new PhotoPathListener(this), new DiaryViewErrorListener(this));
            AppRequestQueue.get(getContext()).add(uploadRequest);
        }

        // Removing and adding a favourite both post to updateDiary.jsp and differ only in the
        // request class and listeners. On success, RemoveFromFavoritesListener swaps the menu
        // items.
        if (id == 2131361821) {
            progressBar.setVisibility(View.VISIBLE);
            Request<String> request = new DiaryUpdateRequest(this, Request.Method.POST, getString(R.string.server_url) + "updateDiary.jsp", new RemoveFromFavoritesListener(this), new RemoveFromFavoritesErrorListener(this));
            AppRequestQueue.get(getContext()).add(request);
        }

        if (id == 2131361822) {
            progressBar.setVisibility(View.VISIBLE);
            Request<String> addRequst = new AddFavoriteRequest(this, Request.Method.POST, getString(R.string.server_url) + "updateDiary.jsp", new AddToFavoritesListener(this), new AddToFavoritesErrorListener(this));
            AppRequestQueue.get(getContext()).add(addRequst);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The diary list does not go into the Bundle. It is assigned to the static field by reference,
     * so it is not restored with the arguments, and changes made through it, such as setFav from
     * RemoveFromFavoritesListener, also show in the caller's list.
     */
    public static DiaryViewFragment newInstance(String title, String content, String date, String id, String isFav, List<Dream> diaryList) {
        DiaryViewFragment fragment = new DiaryViewFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        args.putString("param2", content);
        args.putString("param3", date);
        args.putString("param4", id);
        args.putString("param5", isFav);
        diaries = diaryList;
        fragment.setArguments(args);
        return fragment;
    }
}
