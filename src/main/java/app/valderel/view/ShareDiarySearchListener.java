/*
 * Filters the shared-diary list as the user types or submits a query. Both callbacks empty the
 * adapter's own item list, then refill it from fragment.diaries: the whole list for an empty
 * query, otherwise each diary whose title or content contains the query. A NullPointerException
 * during this shows an error dialog whose positive button goes to ContactDeveloperListener.
 * Submitting also clears focus from the search view.
 */
package app.valderel.view;

import android.support.v7.widget.SearchView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.valderel.ContactDeveloperListener;
import app.valderel.listview.TagListAdapter;

/**
 *     A listener that finds out all the diaries including the certain keywords.
 */
class ShareDiarySearchListener implements SearchView.OnQueryTextListener {

    final ShareDiaryFragment fragment;
    final SearchView searchView;

    ShareDiarySearchListener(ShareDiaryFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        try {
            // The adapter's list is edited in place, so fragment.diaries must be a separate list,
            // or clearing here would empty the source too.
            List items = ((TagListAdapter) fragment.recyclerView.getAdapter())
                    .getItems();

            if (items != null) items.clear();

            if (query.length() == 0) {
                items.addAll(fragment.diaries);
            } else {
                // String.contains is a case-sensitive substring test: the query "rain" keeps a
                // diary titled "Rain" only if its content contains "rain".
                for (int i = 0; i < fragment.diaries.size(); i++) {
                    if (fragment.diaries.get(i).getTitle().contains(query)||
                            fragment.diaries.get(i).getContent().contains(query))
                        items.add(fragment.diaries.get(i));
                }
            }

            fragment.recyclerView.invalidate();

            // invalidate alone does not rebind rows; notifyDataSetChanged makes the adapter redraw
            // from the edited list.
            fragment.recyclerView.getAdapter().notifyDataSetChanged();


        } catch (NullPointerException e) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new ContactDeveloperListener(fragment.getActivity()));

            builder.show();
        }

        // Returning true tells SearchView the query change was handled here.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        try {
            List items = ((TagListAdapter) fragment.recyclerView.getAdapter())
                    .getItems();

            // Same filtering as onQueryTextChange.
            if (items != null) items.clear();

            if (query.length() == 0) {
                items.addAll(fragment.diaries);
            } else {
                for (int i = 0; i < fragment.diaries.size(); i++) {
                    if (fragment.diaries.get(i).getTitle().contains(query) ||
                            fragment.diaries.get(i).getContent().contains(query))
                        items.add(fragment.diaries.get(i));
                }
            }

            fragment.recyclerView.invalidate();

            fragment.recyclerView.getAdapter().notifyDataSetChanged();

        } catch (NullPointerException e) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : " + e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new ContactDeveloperListener(fragment.getActivity()));

            builder.show();
        }

        // Runs after the filtering whether or not it failed, so the search field always loses
        // focus on submit.
        searchView.clearFocus();

        return true;
    }
}
