/*
 * Click handler that replaces the main content area with a new diary-writing fragment, with slide
 * animations, and puts the replacement on the back stack.
 */
package app.valderel;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.valderel.view.WriteDiaryFragment;

class WriteDiaryClickListener implements
        View.OnClickListener {
    final MainActivity activity;

    WriteDiaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.counter = 1;
        WriteDiaryFragment writeDiary =
                new WriteDiaryFragment();
        FragmentTransaction fragmentTransaction =
                this.activity.getSupportFragmentManager()
                        .beginTransaction();
        // The first two animations play on this replace. The last two, fades, play when back pops
        // it.
        fragmentTransaction.setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.fade_in,
                android.R.anim.fade_out);
        fragmentTransaction.replace(
                R.id.content_main,
                writeDiary);
        // A null back-stack name still lets back undo the replace and restore the previous
        // fragment.
        fragmentTransaction.addToBackStack(
                null);
        fragmentTransaction.commit();
    }
}
