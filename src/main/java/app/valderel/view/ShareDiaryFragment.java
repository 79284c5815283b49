/*
 * Shows the shared board's entries in a swipe-to-refresh list. The screen also has an emergency
 * notice card, a favourites filter and a search box, and floating buttons open the editor or
 * recorder. Each list load posts to getList.jsp through ShareDiaryListRequest, and the chosen
 * listener decides whether the full board or only favourites is shown. Depending on useRec, the
 * plus button either expands two sub-buttons or goes straight to a new entry. Opened screens
 * replace content_main on the back stack, so returning rebuilds this view and reloads the list.
 */
package app.valderel.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import butterknife.ButterKnife;

import java.util.ArrayList;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.Dream;
import app.valderel.custom.EmptyRecyclerView;

/**
 * 모두의 일기장: DiaryFragment's twin for the shared board, the account that every install reads
 * and posts under.
 */
public class ShareDiaryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /** The board account's (모두의 일기장) one password, sent by every request to the board. */
    static final String SHARE_PASSWORD = "YOUR_SHARE_PASSWORD";

    /**
     * Log tag shared by the board's response and error listeners.
     */
    final String tag = ShareDiaryFragment.class.getSimpleName();
    NavigationView navigationView;
    View headerView;
    FloatingActionButton new_diary;
    ProgressBar archive;
    FloatingActionButton recording;
    FloatingActionButton plus;
    ProgressBar progressBar;
    SwipeRefreshLayout swipe_layout;
    CardView emergency_cardView;
    TextView emergency_title;
    TextView emergency_content;
    TextView textView2;
    EmptyRecyclerView recyclerView;
    MenuItem filterMenuItem;
    View rootView;
    /** The whole board as last loaded; search filters it. */
    ArrayList<Dream> diaries = new ArrayList<>();
    int loadCount = 0, pageIndex = 0;
    /** False while the list shows favourites only. */
    boolean showAll = true;
    boolean fabsExpanded = false;
    SharedPreferences prefs;
    private Animation showSubButtonAnim, hideSubButtonAnim, showPlusAnim, hidePlusAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences("Valderel", Context.MODE_PRIVATE);
        // The emergency notice is requested once per fragment creation, not on refresh.
        AppRequestQueue.get(getActivity()).add(new StringRequest(Request.Method.GET,
                getString(R.string.server_url) + "emergencyAlert.jsp",
                new ShareDiaryEmergencyAlertListener(this), new ShareDiaryEmergencyAlertErrorListener(this)));

        navigationView = (NavigationView) getActivity().findViewById(R.id.nav_view);
        // Without a nav_view in the activity, headerView stays null and the setHeader methods do
        // nothing.
        if (navigationView != null) {
            // The first existing header is removed before a fresh one is inflated, so the drawer
            // keeps a single header.
            navigationView.removeHeaderView(navigationView.getHeaderView(0));
            headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        }

        // The four animations are loaded once here and reused by every toggleFabs call.
        showSubButtonAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.show_sub_button);
        hideSubButtonAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_sub_button);
        showPlusAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.show_plus);
        hidePlusAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_plus);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_history, menu);
        // Kept so the filter can be disabled during a load. ShareDiaryListErrorListener re-enables
        // it and checks it for null, since it is only set once the menu exists.
        filterMenuItem = menu.findItem(R.id.action_filter);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new ShareDiarySearchListener(this, searchView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_diary, container, false);
        // The view fields used from here on are not assigned anywhere in this class, so binding
        // must come before swipe_layout is touched.
        ButterKnife.bind(this, rootView);
        swipe_layout.setOnRefreshListener(this);
        setHasOptionsMenu(true);
        // Back from an entry, the list shows what it showed before: the board or its favourites.
        AppRequestQueue.get(getContext()).add(new ShareDiaryListRequest(this, Request.Method.POST,
                getString(R.string.server_url) + "getList.jsp",
                showAll ? new ShareDiaryLoadListener(this) : new ShareDiaryFavoritesLoadListener(this),
                new ShareDiaryListErrorListener(this)));
        return rootView;
    }

    @Override
    public void onResume() {
        // The title is set on every resume, so it is restored after coming back from another
        // screen.
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("모두의 일기장");
    }

    public void setHeaderTitle(String title) {
        setHeaderText(R.id.textView_NavigationHeaderName, title);
    }

    public void setHeaderSubtitle(String subtitle) {
        setHeaderText(R.id.textView_NavigationHeaderSubtitle, subtitle);
    }

    private void setHeaderText(int id, String text) {
        if (headerView != null) {
            ((TextView) headerView.findViewById(id)).setText(text);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so this fragment consumes all option selections, including ones
        // it does not handle.
        if (item.getItemId() == R.id.action_filter) {
            if (showAll) {
                Snackbar.make(rootView, "즐겨찾기만 보기", Snackbar.LENGTH_SHORT).show();
                // The filter stays disabled while the favourites request is in flight, which stops
                // a second one from being sent.
                filterMenuItem.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                AppRequestQueue.get(getContext()).add(new ShareDiaryListRequest(this, Request.Method.POST,
                        getString(R.string.server_url) + "getList.jsp",
                        new ShareDiaryResponseListener(this), new ShareDiaryListErrorListener(this)));
            } else {
                Snackbar.make(rootView, "모든 일기장 보기", Snackbar.LENGTH_SHORT).show();
                // showAll is set before the reload so that onCreateView, if the view is rebuilt,
                // also picks the full-board listener.
                showAll = true;
                onRefresh();
            }
        }
        return true;
    }

    /** Opens the editor for a new shared entry; a drawing left from an earlier entry is dropped. */
    public void new_diary() {
        prefs.edit().remove("photoId").apply();
        // With useRec on, this collapses the expanded buttons before leaving. With it off,
        // toggleFabs does nothing.
        toggleFabs();
        // The stored name and password are passed along, as empty strings when unset.
        open(WriteShareDiaryFragment.newInstance(prefs.getString("name", ""), prefs.getString("password", "")));
    }

    public void recording() {
        toggleFabs();
        open(new recording());
    }

    /** Posting goes under the board's account, so no log-in is asked for. */
    public void plus() {
        // useRec defaults to true when unset, so the sub-buttons are shown unless the preference
        // was turned off.
        if (prefs.getBoolean("useRec", true)) {
            toggleFabs();
        } else {
            new_diary();
        }
    }

    private void open(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The four arguments are enter, exit, pop-enter and pop-exit, so opening slides and going
        // back fades.
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.content_main, fragment);
        // Added to the back stack so that back returns to this list instead of leaving the
        // activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onRefresh() {
        // A refresh always loads the full board with ShareDiaryLoadListener, whatever showAll
        // holds.
        AppRequestQueue.get(getContext()).add(new ShareDiaryListRequest(this, Request.Method.POST,
                getString(R.string.server_url) + "getList.jsp",
                new ShareDiaryLoadListener(this), new ShareDiaryListErrorListener(this)));
        // The spinner stops as soon as the request is queued, not when the reply arrives.
        swipe_layout.setRefreshing(false);
    }

    public void toggleFabs() {
        if (prefs.getBoolean("useRec", true)) {
            // Example: with fabsExpanded false, the show animations play, the flag becomes true
            // and both sub-buttons become clickable; the next call reverses all of it.
            plus.startAnimation(fabsExpanded ? hidePlusAnim : showPlusAnim);
            new_diary.startAnimation(fabsExpanded ? hideSubButtonAnim : showSubButtonAnim);
            recording.startAnimation(fabsExpanded ? hideSubButtonAnim : showSubButtonAnim);
            fabsExpanded = !fabsExpanded;
            // Clickability follows the flag, so collapsed sub-buttons can't be tapped while
            // hidden.
            new_diary.setClickable(fabsExpanded);
            recording.setClickable(fabsExpanded);
        }
    }
}
