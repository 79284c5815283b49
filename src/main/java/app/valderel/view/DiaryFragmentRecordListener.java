/*
 * Forwards a debounced click on its bound view to the DiaryFragment's recording method; the base
 * class ignores further clicks until it re-enables itself.
 */
package app.valderel.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryFragmentRecordListener extends DebouncingOnClickListener {
    final DiaryFragment_ViewBinding binding;
    final DiaryFragment fragment;
    DiaryFragmentRecordListener(DiaryFragment_ViewBinding b, DiaryFragment m) {
        binding = b;
        fragment = m;
    }
    @Override
    public void doClick(View view) {
        fragment.recording();
    }
}
