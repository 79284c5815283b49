/*
 * Connects an AddFunctions instance to its inflated layout. The constructor looks up each view by
 * id, stores five cards and five images in the fragment's fields, and gives each card a click
 * listener. The card views are also kept in this object so unbind can detach their listeners
 * later. unbind works once: it nulls the fragment's fields, removes the listeners and drops its
 * own references, and a second call throws IllegalStateException.
 */
package app.valderel.view;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

public class AddFunctions_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private AddFunctions target;

    /**
     * Kept, like the four card views below, only so unbind can remove the click listener and drop
     * the view.
     */
    private View assistantView;

    private View totemView;

    private View alarmView;

    private View deildAlarmView;

    private View valderelView;

    public AddFunctions_ViewBinding(AddFunctions target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when source has no view with this id, and the description names
        // the field and method in the error message.
        view = butterknife.internal.Utils.findRequiredView(source, 2131361873, "field 'assistant' and method 'card_assistant'");
        // castView checks that the found view really is a CardView before the fragment field is
        // set.
        target.assistant = butterknife.internal.Utils.castView(view, 2131361873, "field 'assistant'", CardView.class);
        assistantView = view;
        view.setOnClickListener(new CardAssistantClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, 2131361875, "field 'totem' and method 'card_totem'");
        target.totem = butterknife.internal.Utils.castView(view, 2131361875, "field 'totem'", CardView.class);
        totemView = view;
        view.setOnClickListener(new CardTotemClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, 2131361870, "field 'alarm' and method 'card_alarm'");
        target.alarm = butterknife.internal.Utils.castView(view, 2131361870, "field 'alarm'", CardView.class);
        alarmView = view;
        view.setOnClickListener(new CardAlarmClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, 2131361915, "field 'deild_alarm' and method 'deild_alarm'");
        target.deild_alarm = butterknife.internal.Utils.castView(view, 2131361915, "field 'deild_alarm'", CardView.class);
        deildAlarmView = view;
        view.setOnClickListener(new CardDeildAlarmClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, 2131361874, "field 'valderel' and method 'card_valderel'");
        target.valderel = butterknife.internal.Utils.castView(view, 2131361874, "field 'valderel'", CardView.class);
        valderelView = view;
        view.setOnClickListener(new CardValderelClickListener(this, target));
        // The image views receive no listeners, so unlike the cards they need no reference kept
        // here.
        target.cti = butterknife.internal.Utils.findRequiredViewAsType(source, 2131361876, "field 'cti'", ImageView.class);
        target.cai = butterknife.internal.Utils.findRequiredViewAsType(source, 2131361871, "field 'cai'", ImageView.class);
        target.ai = butterknife.internal.Utils.findRequiredViewAsType(source, 2131361854, "field 'ai'", ImageView.class);
        target.dai = butterknife.internal.Utils.findRequiredViewAsType(source, 2131361916, "field 'dai'", ImageView.class);
        target.li = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362011, "field 'li'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddFunctions target = this.target;
        // Guards against a second unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.assistant = null;
        target.totem = null;
        target.alarm = null;
        target.deild_alarm = null;
        target.valderel = null;
        target.cti = null;
        target.cai = null;
        target.ai = null;
        target.dai = null;
        target.li = null;

        // Each listener is removed before the view reference is dropped, so the card no longer
        // calls into the fragment.
        assistantView.setOnClickListener(null);
        assistantView = null;
        totemView.setOnClickListener(null);
        totemView = null;
        alarmView.setOnClickListener(null);
        alarmView = null;
        deildAlarmView.setOnClickListener(null);
        deildAlarmView = null;
        valderelView.setOnClickListener(null);
        valderelView = null;
    }
}
