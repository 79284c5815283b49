/*
 * Forwards a debounced click on the new-technic button to TecListFragment.new_technic;
 * TecListFragment_ViewBinding installs this listener.
 */
package app.valderel.listview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewTechnicClickListener  extends DebouncingOnClickListener {
	final TecListFragment_ViewBinding binding;
	final TecListFragment fragment;

	NewTechnicClickListener(TecListFragment_ViewBinding binding, TecListFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		this.fragment.new_technic();
	}
}
