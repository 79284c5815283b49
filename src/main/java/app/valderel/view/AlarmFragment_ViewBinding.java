/*
 * Binds an AlarmFragment to its layout. Three text views and the ad view go into the fragment's
 * fields, and two clickable views get listeners. Those two views are kept in this object so unbind
 * can remove their listeners. unbind works once: it nulls the fields, detaches both listeners, and
 * throws IllegalStateException if it is called again.
 */
package app.valderel.view;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fsn.cauly.CaulyAdView;

public class AlarmFragment_ViewBinding implements Unbinder {
    private AlarmFragment target;

    private View timeView;

    private View repeatView;

    public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
        this.target = target;

        View view;
        target.mTimeText = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362126, "field 'mTimeText'", TextView.class);
        target.mRepeatText = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362124, "field 'mRepeatText'", TextView.class);
        target.mRepeatNoText = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362125, "field 'mRepeatNoText'", TextView.class);
        target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131361845, "field 'adView'", CaulyAdView.class);
        // This id comes from the design support library's R class rather than the app's own, so
        // the layout's view must carry that library id.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.time, "method 'setTime'");
        timeView = view;
        view.setOnClickListener(new AlarmTimeClickListener(this, target));
        // Only this view and the time view get listeners; the text views and the ad view are plain
        // field bindings.
        view = butterknife.internal.Utils.findRequiredView(source, 2131361800, "method 'setRepeatNo'");
        repeatView = view;
        view.setOnClickListener(new AlarmRepeatClickListener(this, target));
    }

    @Override
    public void unbind() {
        AlarmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeText = null;
        target.mRepeatText = null;
        target.mRepeatNoText = null;
        target.adView = null;

        timeView.setOnClickListener(null);
        timeView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
    }
}
