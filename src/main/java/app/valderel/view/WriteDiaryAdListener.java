/*
 * Holds a write-diary fragment and a view, and implements a callback whose body is empty, so
 * calling it has no effect.
 */
package app.valderel.view;

class WriteDiaryAdListener implements com.fsn.cauly.p {
    final WriteDiaryFragment fragment;
    final com.fsn.cauly.o adView;
    WriteDiaryAdListener(WriteDiaryFragment f, com.fsn.cauly.o v) {
        fragment = f;
        adView = v;
    }

    @Override
    public void a(com.fsn.cauly.o caulyAdView, int errorCode, String errorMessage) {

    }
}
