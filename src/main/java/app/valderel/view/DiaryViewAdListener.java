package app.valderel.view;

/**
 * Ad load failures are ignored. This callback does nothing.
 */
class DiaryViewAdListener implements com.fsn.cauly.p {
    final DiaryViewFragment fragment;
    final com.fsn.cauly.o adView;

    DiaryViewAdListener(DiaryViewFragment fragment, com.fsn.cauly.o adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void a(com.fsn.cauly.o ad, int errorCode, String errorMessage) {
    }
}
