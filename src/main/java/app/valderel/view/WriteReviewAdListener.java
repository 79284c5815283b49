package app.valderel.view;

import com.fsn.cauly.o;
import com.fsn.cauly.p;

class CaulyAdListener implements p {
    final WriteReviewFragment fragment;
    final o ad;

    CaulyAdListener(WriteReviewFragment fragment, o ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    /**
     * Ad events are received and ignored.
     */
    public void a(o p1, int p2, String p3) {

    }
}
