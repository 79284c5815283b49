/*
 * Keeps the review fragment and an ad object for an ad callback whose only method has an empty
 * body.
 */
package app.valderel.view;

import com.fsn.cauly.o;
import com.fsn.cauly.p;

class WriteReviewAdListener implements p {
    final WriteReviewFragment fragment;
    final o ad;

    WriteReviewAdListener(WriteReviewFragment fragment, o ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    /**
     * Ad events are received and ignored.
     */
    public void a(o ad, int errorCode, String errorMessage) {

    }
}
