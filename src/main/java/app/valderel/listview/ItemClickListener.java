/*
 * Opens the technic detail screen for the clicked list row. It builds a TecFragment from the row's
 * position and the holder item's code and name, and replaces content_main with it under slide and
 * fade animations. A back-stack entry lets Back return to the list.
 */
package app.valderel.listview;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.view.TecFragment;

class ItemClickListener implements View.OnClickListener {
	final TechnicAdapter adapter;
	/**
	 * Fixed when TechnicAdapter.onBindViewHolder creates this listener, so it is the row's index
	 * at bind time.
	 */
	final int position;
	final TechnicAdapter.TechnicViewHolder holder;

	ItemClickListener(TechnicAdapter adapter, int position, TechnicAdapter.TechnicViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Log.d(adapter.logTag, "onclick");

		// tec fragment로 이동
		FragmentTransaction transaction = ((MainActivity)adapter.context).getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
				android.R.anim.fade_in, android.R.anim.fade_out);
		TecFragment fragment = TecFragment.newInstance(this.position, this.holder.item.getCode(), this.holder.item.getName());
		transaction.addToBackStack(null);
		transaction.replace(R.id.content_main, fragment);
		transaction.commit();
	}
}
