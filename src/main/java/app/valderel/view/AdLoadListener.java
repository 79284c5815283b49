/*
 * Keeps the setting and request objects passed to its constructor in final fields for use by its
 * interface callback.
 */
package app.valderel.view;

import com.fsn.cauly.o;
import com.fsn.cauly.p;

class AdLoadListener implements p {
    final setting setting;
    final o adRequest;

    AdLoadListener(setting setting, o adRequest) {
        this.setting = setting;
        this.adRequest = adRequest;
    }

    @Override
    public void a(o ad, int code, String message) {
    }
}
