/*
 * Implements the callback interface p with a method a whose body is empty, so every call is
 * ignored.
 */
package app.valderel.view;

class WriteTechnicAdListener implements com.fsn.cauly.p {
final WriteTechnicFragment owner;
final com.fsn.cauly.o adView;

WriteTechnicAdListener(WriteTechnicFragment owner, com.fsn.cauly.o adView) {
    this.owner = owner;
    this.adView = adView;
}

@Override
public void a(com.fsn.cauly.o ad, int errorCode, String errorMessage) {
}
}
