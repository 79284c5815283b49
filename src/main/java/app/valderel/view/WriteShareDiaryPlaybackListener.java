/*
 * Playback completion callback for WriteShareDiaryFragment: it shows a completion snackbar,
 * switches the menu to show only the play item and sets playedLength back to 0.
 */
package app.valderel.view;

import android.media.MediaPlayer;
import android.support.design.widget.Snackbar;

class WriteShareDiaryPlaybackListener implements MediaPlayer.OnCompletionListener {

    final WriteShareDiaryFragment fragment;

    WriteShareDiaryPlaybackListener(WriteShareDiaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Snackbar.make throws IllegalArgumentException when rootView has no suitable parent; the
        // exception is only printed, and the menu items and playedLength then stay unchanged.
        try {
            // Play 버튼으로 변경
            Snackbar.make(fragment.rootView, "재생 완료", Snackbar.LENGTH_LONG).show();

            fragment.playItem.setVisible(true);
            fragment.rewindItem.setVisible(false);
            fragment.pauseItem.setVisible(false);

            fragment.playedLength = 0;
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
