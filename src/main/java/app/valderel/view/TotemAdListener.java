/*
 * Keeps the TotemFragment and the com.fsn.cauly.o object it was given; its override of a has an
 * empty body.
 */
package app.valderel.view;

class TotemAdListener implements com.fsn.cauly.p {
    private final TotemFragment fragment;
    private final com.fsn.cauly.o dialog;

    TotemAdListener(TotemFragment f, com.fsn.cauly.o d) {
        fragment = f;
        dialog = d;
    }

    @Override
    public void a(com.fsn.cauly.o caulyInterstitialAd, int i, String s) {
    }
}
