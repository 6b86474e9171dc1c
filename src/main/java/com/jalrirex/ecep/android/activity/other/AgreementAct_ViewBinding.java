/*
 * Wires AgreementAct's tv_agreement field to its view by id and clears it again on unbind, holding
 * the target only until then so bindings can be cleared once.
 */
package com.jalrirex.ecep.android.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class AgreementAct_ViewBinding implements Unbinder {
    private AgreementAct target;

    @UiThread
    public AgreementAct_ViewBinding(AgreementAct target) {
        // Without an explicit source, views are looked up under the window's decor view, so the
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementAct_ViewBinding(AgreementAct target, View source) {
        this.target = target;

        // Throws with a message naming the field if the id is missing or the view is not a
        // TextView.
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing fields makes any second unbind call hit the exception
        // above.
        this.target = null;

        target.tv_agreement = null;
    }
}
