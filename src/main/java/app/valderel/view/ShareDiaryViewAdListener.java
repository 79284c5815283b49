/*
 * Implements the p callback for ShareDiaryViewFragment, holding the fragment and the o instance;
 * its a method does nothing with its arguments.
 */
package app.valderel.view;

class ShareDiaryViewAdListener implements com.fsn.cauly.p {

    final ShareDiaryViewFragment fragment;
    final com.fsn.cauly.o adView;

    ShareDiaryViewAdListener(ShareDiaryViewFragment fragment, com.fsn.cauly.o adView) {
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void a(com.fsn.cauly.o ad, int errorCode, String errorMessage) {

    }
}
