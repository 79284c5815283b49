/*
 * When playback completes, shows "재생 완료" and resets the menu so that only play is offered; the
 * player itself is not touched here.
 */
package app.valderel.view;

import android.media.MediaPlayer;
import android.support.design.widget.Snackbar;

class EditDiaryPlaybackListener implements MediaPlayer.OnCompletionListener {
    final EditDiary editDiary;

    EditDiaryPlaybackListener(EditDiary editDiary) {
        this.editDiary = editDiary;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        Snackbar.make(editDiary.rootView, "재생 완료", Snackbar.LENGTH_LONG).show();
        // Back to the idle state: only play is offered.
        editDiary.playItem.setVisible(true);
        editDiary.rewindItem.setVisible(false);
        editDiary.stopItem.setVisible(false);
    }
}
