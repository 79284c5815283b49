package app.valderel.view;

class WriteTechnicAdListener implements com.fsn.cauly.p {
final WriteTechnicFragment owner;
final com.fsn.cauly.o adView;

WriteTechnicAdListener(WriteTechnicFragment owner2, com.fsn.cauly.o oVar) {
    owner = owner2;
    adView = oVar;
}

@Override
public void a(com.fsn.cauly.o errorView, int i, String str) {
}
}
