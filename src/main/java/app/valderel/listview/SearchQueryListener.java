/*
 * Search box handler for TecListFragment that filters the visible list in place. The adapter's
 * list is cleared and refilled from the fragment's technics, which holds the full parsed set, so
 * clearing the query brings the whole list back.
 */
package app.valderel.listview;

import android.support.v7.widget.SearchView;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.valderel.ContactDeveloperListener;
import app.valderel.bean.Genre;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final TecListFragment fragment;
    final SearchView searchView;

    SearchQueryListener(TecListFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    // Filters the adapter's items down to those whose code contains the query
    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d(this.fragment.tag,
                "new Text : " + newText);
        try {
            // The changes are made to the list that getItems returns, and notifyDataSetChanged
            // then redraws the adapter from it.
            List<Genre> items =
                    ((TechnicAdapter) this.fragment.recyclerView.getAdapter()).getItems();
            if (items != null) {
                items.clear();
            }
            // An empty query restores every technic.
            if (newText.length() == 0) {
                items.addAll(
                        this.fragment.technics);
            } else {
                for (int i = 0; i < this.fragment.technics.size(); i++) {
                    // Example: the query A1 keeps codes A12 and BA1 but not a1, since contains is
                    // case-sensitive.
                    if (this.fragment.technics.get(i).getCode().contains(newText)) {
                        items.add(
                                this.fragment.technics.get(i));
                    }
                }
            }
            this.fragment.recyclerView.getAdapter()
                    .notifyDataSetChanged();
        } catch (NullPointerException e) {
            MaterialDialog.Builder errorDialog =
                    new MaterialDialog.Builder(this.fragment.getActivity());
            errorDialog.title("오류 발생");
            errorDialog.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " +
                    e.getLocalizedMessage());
            errorDialog.positiveText("문의하기");
            errorDialog.onPositive(new ContactDeveloperListener(this.fragment.getActivity()));
            errorDialog.show();
        }
        // Returning false lets the search view apply its default handling to text changes.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.searchView.clearFocus();
        // Returning true marks the submit as handled, so the view takes no default action.
        // Clearing focus drops the keyboard.
        return true;
    }
}
