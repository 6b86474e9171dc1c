/*
 * Links GroupBuyAct's recyclerView field to the view with that id, found under the activity
 * window's decor view by default, and clears the link on unbind.
 */
package com.jalrirex.ecep.android.activity.groupBuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class GroupBuyAct_ViewBinding implements Unbinder {
    private GroupBuyAct target;

    @UiThread
    public GroupBuyAct_ViewBinding(GroupBuyAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupBuyAct_ViewBinding(GroupBuyAct target, View source) {
        this.target = target;

        // Throws if no view with this id exists, so the field is not left null after binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupBuyAct target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
    }
}
