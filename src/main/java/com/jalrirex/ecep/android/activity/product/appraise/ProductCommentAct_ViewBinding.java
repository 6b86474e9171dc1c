/*
 * Binds ProductCommentAct's rv_comment field to the RecyclerView with the id rv_comment, and nulls
 * it again in unbind. The one-argument constructor searches the window's decor view.
 */
package com.jalrirex.ecep.android.activity.product.appraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class ProductCommentAct_ViewBinding implements Unbinder {
    private ProductCommentAct target;

    @UiThread
    public ProductCommentAct_ViewBinding(ProductCommentAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCommentAct_ViewBinding(ProductCommentAct target, View source) {
        this.target = target;

        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommentAct target = this.target;
        // unbind may run only once: target is nulled the first time, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_comment = null;
    }
}
