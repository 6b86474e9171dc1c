/*
 * Connects OrderSaleAct's text, input, layout and list fields to views found under a root view.
 * The one-argument constructor uses the activity window's decor view, and the two-argument one
 * takes any given root. unbind drops the stored target and nulls each field, so the activity holds
 * no views after unbinding. Because target is cleared first, a second call throws
 * IllegalStateException.
 */
package com.jalrirex.ecep.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

/**
 * Binds thirteen fields of OrderSaleAct and attaches no click handlers, so unbind only clears
 * fields.
 */
public class OrderSaleAct_ViewBinding implements Unbinder {
  private OrderSaleAct target;

  @UiThread
  public OrderSaleAct_ViewBinding(OrderSaleAct target) {
    // Delegates with the decor view, so ids are searched across the whole window, not a
    // sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSaleAct_ViewBinding(OrderSaleAct target, View source) {
    // Target is stored so unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all thirteen ids with these types.
    target.tv_return_money_info = Utils.findRequiredViewAsType(source, R.id.tv_return_money_info, "field 'tv_return_money_info'", TextView.class);
    target.tv_return_type = Utils.findRequiredViewAsType(source, R.id.tv_return_type, "field 'tv_return_type'", TextView.class);
    target.tv_return_reason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tv_return_reason'", TextView.class);
    target.rl_return_type = Utils.findRequiredViewAsType(source, R.id.rl_return_type, "field 'rl_return_type'", RelativeLayout.class);
    target.rl_return_reason = Utils.findRequiredViewAsType(source, R.id.rl_return_reason, "field 'rl_return_reason'", RelativeLayout.class);
    target.et_return_money = Utils.findRequiredViewAsType(source, R.id.et_return_money, "field 'et_return_money'", EditText.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.rl_upload_img = Utils.findRequiredViewAsType(source, R.id.rl_upload_img, "field 'rl_upload_img'", RelativeLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_upload_img = Utils.findRequiredViewAsType(source, R.id.tv_upload_img, "field 'tv_upload_img'", TextView.class);
    target.ly_all = Utils.findRequiredViewAsType(source, R.id.ly_all, "field 'ly_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSaleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any repeated call stops at the guard above.
    this.target = null;

    // The fields cleared here match the thirteen bound in the constructor one for one. A field
    // added there needs a matching line here, or the activity keeps that view after unbind.
    target.tv_return_money_info = null;
    target.tv_return_type = null;
    target.tv_return_reason = null;
    target.rl_return_type = null;
    target.rl_return_reason = null;
    target.et_return_money = null;
    target.et_comment = null;
    target.et_tel = null;
    target.tv_commit = null;
    target.rl_upload_img = null;
    target.recycler_view = null;
    target.tv_upload_img = null;
    target.ly_all = null;
  }
}
