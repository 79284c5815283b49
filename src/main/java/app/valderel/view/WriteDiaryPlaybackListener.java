/*
 * Runs when a diary recording finishes playing: it shows a long "재생 완료" snackbar, puts the
 * fragment's menu back to the play item alone and sets playedPosition to 0.
 */
package app.valderel.view;

import android.media.MediaPlayer;
import android.support.design.widget.Snackbar;

class WriteDiaryPlaybackListener implements MediaPlayer.OnCompletionListener {
    final WriteDiaryFragment fragment;

    WriteDiaryPlaybackListener(WriteDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // If the snackbar throws, the menu and position updates after it are skipped.
        try {
            Snackbar.make(fragment.rootView, "재생 완료", Snackbar.LENGTH_LONG).show();
            fragment.playItem.setVisible(true);
            fragment.rewindItem.setVisible(false);
            fragment.pauseItem.setVisible(false);
            fragment.playedPosition = 0;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
