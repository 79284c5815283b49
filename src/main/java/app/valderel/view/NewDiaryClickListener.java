/*
 * Butter Knife debounced click handler for the share-diary screen that collapses rapid repeated
 * taps and calls fragment.new_diary().
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewDiaryClickListener extends DebouncingOnClickListener {
    final ShareDiaryFragment_ViewBinding binding;
    final ShareDiaryFragment fragment;

    NewDiaryClickListener(ShareDiaryFragment_ViewBinding binding, ShareDiaryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        fragment.new_diary();
    }
}
