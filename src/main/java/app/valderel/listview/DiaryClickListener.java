/*
 * Opens a detail screen for the diary entry shown in the clicked list row. It builds a
 * shared-diary view or a diary view from the holder's item (title, content, date, and id and fav
 * as strings) plus the adapter's item list, and swaps it into content_main.
 */
package app.valderel.listview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import app.valderel.MainActivity;
import app.valderel.R;
import app.valderel.view.DiaryViewFragment;
import app.valderel.view.ShareDiaryViewFragment;

class DiaryClickListener implements View.OnClickListener {
	final TagListAdapter adapter;
	final TagListAdapter.TagViewHolder holder;

	DiaryClickListener(TagListAdapter adapter, TagListAdapter.TagViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Log.d(adapter.tagName, "fav1 = " + this.holder.item.getFav());
		Log.d(adapter.tagName, "onclick");

		// The adapter's context must be a MainActivity; the cast is how the listener reaches the
		// support fragment manager.
		FragmentTransaction transaction = ((MainActivity)adapter.context).getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

		// 모두의 일기장 글이면 공유 일기 화면, 아니면 일기 화면으로 이동
		Fragment fragment = holder.item.getCategory().equals("모두의 일기장") ?
				ShareDiaryViewFragment.newInstance(holder.item.getTitle(), holder.item.getContent(), holder.item.getDate(),
						String.valueOf(holder.item.getId()), String.valueOf(holder.item.getFav()), adapter.items)
				: DiaryViewFragment.newInstance(holder.item.getTitle(), holder.item.getContent(), holder.item.getDate(),
				String.valueOf(holder.item.getId()), String.valueOf(holder.item.getFav()), adapter.items);
		// The back-stack entry lets Back return to the list; the two-argument animation call sets
		// no pop animations, so that return is not animated.
		transaction.addToBackStack(null);
		transaction.replace(R.id.content_main, fragment);
		transaction.commit();
	}
}
