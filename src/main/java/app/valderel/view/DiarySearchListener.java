/*
 * Filters the diary list live as the user types in a SearchView, and again on submit. It rebuilds
 * the adapter's own item list in place from DiaryFragment.diaryList and then notifies the adapter.
 * Any NullPointerException during filtering opens an error dialog that offers to contact the
 * developer.
 */
package app.valderel.view;

import android.support.v7.widget.SearchView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.valderel.listview.TagListAdapter;
import app.valderel.bean.Dream;

class DiarySearchListener implements SearchView.OnQueryTextListener {
    DiaryFragment fragment;
    SearchView searchView;

    DiarySearchListener(DiaryFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null item list also lands in the catch, because the addAll or add that follows throws.
        try {
            List<Dream> list = ((TagListAdapter) fragment.recyclerView.getAdapter()).getItems();
            if (list != null) {
                list.clear();

            }
            // An empty query restores every diary. Otherwise a diary is kept when its title or its
            // content contains the query. The match is case-sensitive: "rain" does not match a
            // title of "Rain walk".
            if (query.length() == 0) {
                list.addAll(fragment.diaryList);
            } else {
                for (int i = 0; i < fragment.diaryList.size(); i++) {
                    if (fragment.diaryList.get(i).getTitle().contains(query) || fragment.diaryList.get(i).getContent().contains(query)) {
                        list.add(fragment.diaryList.get(i));
                    }
                }
            }
            fragment.recyclerView.invalidate();
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (NullPointerException e) {
            // Any null title, content or adapter in the loop ends here, and the dialog shows the
            // exception message.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : "+e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new app.valderel.ContactDeveloperListener(fragment.getActivity()));
            builder.show();
        }

        // Only a submit drops focus from the search view; typing keeps it.
        searchView.clearFocus();

        // Returning true marks the event as handled by this listener.
        return true;

    }

    /**
     * Runs the same filter as submit on every change, so the list follows each keystroke.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        try {
            List<Dream> list = ((TagListAdapter) fragment.recyclerView.getAdapter()).getItems();
            if (list != null) {
                list.clear();

            }
            if (query.length() == 0) {
                list.addAll(fragment.diaryList);
            } else {
                for (int i = 0; i < fragment.diaryList.size(); i++) {
                    if (fragment.diaryList.get(i).getTitle().contains(query) || fragment.diaryList.get(i).getContent().contains(query)) {
                        list.add(fragment.diaryList.get(i));
                    }
                }
            }
            fragment.recyclerView.invalidate();
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (NullPointerException e) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
            builder.title("오류 발생");
            builder.content("이 메시지를 캡처해서 개발자에게 문의해주세요. : "+e.getLocalizedMessage());
            builder.positiveText("문의하기");
            builder.onPositive(new app.valderel.ContactDeveloperListener(fragment.getActivity()));
            builder.show();
        }
        return true;
    }
}
