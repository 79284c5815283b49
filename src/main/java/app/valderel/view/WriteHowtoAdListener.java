package app.valderel.view;

/**
 * The interstitial ad after a posted behaviour technique: a failed ad changes nothing.
 */
class WriteHowtoAdListener implements com.fsn.cauly.p {
    final WriteHowtoFragment owner;
    final com.fsn.cauly.o adView;

    WriteHowtoAdListener(WriteHowtoFragment owner, com.fsn.cauly.o adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void a(com.fsn.cauly.o ad, int errorCode, String errorMessage) {
    }
}
