/*
 * Connects newludinf's fields to views in the inflated layout and sends clicks on the wallet view
 * to NewValderelWalletClickListener. The constructor looks up each view by its id and fails if a
 * required one is missing; unbind clears the fields and the listener again.
 */
package app.valderel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.valderel.R;

public class newludinf_ViewBinding implements Unbinder {
    private newludinf target;
    private View walletView;

    public newludinf_ViewBinding(newludinf target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type; the quoted text names the field in that error.
        target.tuto_background = Utils.findRequiredViewAsType(source, R.id.no_title, "field 'tuto_background'", ImageView.class);
        target.valderel_ing = Utils.findRequiredViewAsType(source, R.id.no_emails, "field 'valderel_ing'", ProgressBar.class);
        target.dev_text = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'dev_text'", TextView.class);
        // The same view is both stored in the wallet field and given the click handler, so it is
        // kept in walletView for unbind.
        View view = Utils.findRequiredView(source, R.id.webtext, "field 'wallet' and method 'wallet'");
        target.wallet = Utils.castView(view, R.id.webtext, "field 'wallet'", TextView.class);
        this.walletView = view;
        view.setOnClickListener(new NewValderelWalletClickListener(this, target));
    }

    // Releases the views and the click listener set up in the constructor
    @Override
    public void unbind() {
        // A second unbind finds target already null and returns without doing anything.
        if (target == null) {
            return;
        }
        target.tuto_background = null;
        target.valderel_ing = null;
        target.dev_text = null;
        target.wallet = null;
        target = null;
        // The listener is removed so that the view no longer holds this binding or the fragment.
        walletView.setOnClickListener(null);
        walletView = null;
    }
}
