/*
 * Fragment that lists dictionaries. Its view is bound by ButterKnife and laid out as a list or a
 * grid from the column-count argument. Each time the view is created, a GET for the dictionary
 * list is queued on the app request queue. The reply and any failure go to DicListResponseListener
 * and DicListErrorListener, which are given this fragment. The options menu adds a search view
 * wired to DicSearchListener. Create instances through newInstance so the column count arrives in
 * the arguments.
 */
package app.valderel.listview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.valderel.AppRequestQueue;

import java.util.ArrayList;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.bean.Category;

public class DicListFragment extends Fragment {
    ArrayList<Category> dictionaries;
    final String className =
            DicListFragment.class.getSimpleName();
    /**
     * The default of one column applies when no arguments were set, which gives a linear list.
     */
    private int columnCount = 1;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    final String tag =
            DicListFragment.class.getSimpleName();

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater menuInflater) {
        // The inflated menu must contain an action_search item whose action view is a SearchView,
        // or the cast and the listener call fail.
        menuInflater.inflate(R.menu.menu_main,
                menu);
        SearchView searchView =
                (SearchView) menu.findItem(
                        R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(
                new DicSearchListener(this, searchView));
    }

    public DicListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and the view setup treats 0 like 1.
            this.columnCount = getArguments().getInt(
                    "column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        View view =
                layoutInflater.inflate(
                        R.layout.fragment_dic_list,
                        viewGroup,
                        false);
        // Binding must come before the layout manager calls, because it fills recyclerView and
        // progressBar from the inflated view.
        ButterKnife.bind(this, view);
        Context context =
                view.getContext();
        // Example: column-count 3 gives a three-column grid, while 0 or 1 gives a vertical list.
        if (this.columnCount <= 1) {
            this.recyclerView.setLayoutManager(
                    new LinearLayoutManager(context));
        } else {
            this.recyclerView.setLayoutManager(
                    new GridLayoutManager(context,
                            this.columnCount));
        }
        // Every view creation starts a fresh fetch on the app's one queue.
        RequestQueue requestQueue =
                AppRequestQueue.get(getContext());
        // The URL is the server_url string resource with the endpoint name appended directly, with
        // no separator added.
        requestQueue.add(
                new StringRequest(
                        Request.Method.GET,
                        getString(R.string.server_url) +
                                "getDictionaries.jsp",
                        new DicListResponseListener(
                                this),
                        new DicListErrorListener(
                                this)));
        // Asks the host to call onCreateOptionsMenu, which installs the search view.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)
                getActivity()).getSupportActionBar()
                .setTitle(
                        "사전 리스트");
    }

    /**
     * The count goes into the arguments because arguments survive when the system recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static DicListFragment newInstance(
            int columnCount) {
        DicListFragment fragment = new DicListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }
}
