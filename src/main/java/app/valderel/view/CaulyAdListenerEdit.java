/*
 * Implements the p callback for an EditDiary screen, keeping the diary and the o instance it was
 * built with; its a method ignores every argument.
 */
package app.valderel.view;

class CaulyAdListenerEdit implements com.fsn.cauly.p {

    final EditDiary diary;
    final com.fsn.cauly.o adView;

    CaulyAdListenerEdit(EditDiary diary, com.fsn.cauly.o adView) {
        this.diary = diary;
        this.adView = adView;
    }

    @Override
    public void a(com.fsn.cauly.o ad, int errorCode, String errorMessage) {

    }
}
