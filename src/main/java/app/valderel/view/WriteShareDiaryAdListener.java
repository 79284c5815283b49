/*
 * Keeps the fragment and adView it was built with; its one callback, a, leaves the error code and
 * message unused.
 */
package app.valderel.view;

class WriteShareDiaryAdListener implements com.fsn.cauly.p {

    final WriteShareDiaryFragment fragment;
    final com.fsn.cauly.o adView;

    WriteShareDiaryAdListener(WriteShareDiaryFragment fragment, com.fsn.cauly.o adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void a(com.fsn.cauly.o ad, int errorCode, String errorMessage) {
    }
}
