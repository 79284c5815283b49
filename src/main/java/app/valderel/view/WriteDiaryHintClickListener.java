/*
 * Shows a dialog that explains the write-content-first hint. It is opened from the action of the
 * snackbar that WriteDiaryFocusListener shows and reaches the activity through that listener's
 * fragment. Its one button only closes the dialog.
 */
package app.valderel.view;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class WriteDiaryHintClickListener implements View.OnClickListener {
    final WriteDiaryFocusListener parent;
    WriteDiaryHintClickListener(WriteDiaryFocusListener c) {
        parent = c;
    }

    @Override
    public void onClick(View v) {
        MaterialDialog.Builder alert = new MaterialDialog.Builder(parent.fragment.getActivity());
        alert.title("제목을 마지막에 지어야 하는 이유");
        alert.content("내가 오늘 꾼 꿈의 제목은 생각나는 모든 내용을 먼저 써서 다 정리해놓고 지어야 합니다.\n" +
                "그렇지 않으면, 꿈의 내용이 제목의 주제를 따라 편향적으로 스토리가 흘러가게 되고, 제목에 사로잡혀 꿈의 다른 내용이 기억나지 않을 수 있기 때문입니다.\n" +
                "제목 마지막에 쓰기 설정은 앱 설정에서 해제하실 수 있습니다.");
        alert.positiveText("아하!");
        alert.show();
    }
}
