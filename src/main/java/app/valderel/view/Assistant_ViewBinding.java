package app.valderel.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fsn.cauly.CaulyAdView;

import app.valderel.R;

/**
 * Binds the Assistant layout: the start and test buttons call startrecording() and
 * testrecording(); the sensitivity group and the banner are only bound.
 */
public class Assistant_ViewBinding implements Unbinder {
    private Assistant target;

    private View startrecordingView;

    private View testrecordingView;

    public Assistant_ViewBinding(Assistant target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.startrecording, "field 'startrecording' and method 'startrecording'");
        target.startrecording = Utils.castView(view, R.id.startrecording, "field 'startrecording'", Button.class);
        startrecordingView = view;
        view.setOnClickListener(new AssistantRecordListener(this, target));
        view = Utils.findRequiredView(source, R.id.testrecording, "field 'testrecording' and method 'testrecording'");
        target.testrecording = Utils.castView(view, R.id.testrecording, "field 'testrecording'", Button.class);
        testrecordingView = view;
        view.setOnClickListener(new AssistantTestRecordListener(this, target));
        target.radiotype = Utils.findRequiredViewAsType(source, R.id.radiotype, "field 'radiotype'", RadioGroup.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", CaulyAdView.class);
    }

    @Override
    public void unbind() {
        Assistant target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startrecording = null;
        target.testrecording = null;
        target.radiotype = null;
        target.adView = null;

        startrecordingView.setOnClickListener(null);
        startrecordingView = null;
        testrecordingView.setOnClickListener(null);
        testrecordingView = null;
    }
}
