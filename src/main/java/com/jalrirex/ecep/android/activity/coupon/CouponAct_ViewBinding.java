/*
 * Binds the coupon screen's views to a CouponAct. The constructor finds each view by id under a
 * root view and stores the three row layouts, the empty-state layout and the list in the target's
 * fields. Clicks on the three rows go to target.onClick. unbind reverses this: it nulls the
 * fields, detaches the listeners and may run only once per binding.
 */
package com.jalrirex.ecep.android.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class CouponAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second unbind call
   * can be detected.
   */
  private CouponAct target;

  /**
   * The binding keeps its own reference because unbind nulls target.rl_noUse before it removes
   * this view's listener.
   */
  private View viewRlNoUse;

  private View viewRlUsed;

  private View viewRlFail;

  @UiThread
  public CouponAct_ViewBinding(CouponAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponAct_ViewBinding(final CouponAct target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing, so a layout
    // without rl_noUse fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_noUse, "field 'rl_noUse' and method 'onClick'");
    target.rl_noUse = Utils.castView(view, R.id.rl_noUse, "field 'rl_noUse'", RelativeLayout.class);
    viewRlNoUse = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind detaches it. All three rows pass the tapped view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_used, "field 'rl_used' and method 'onClick'");
    target.rl_used = Utils.castView(view, R.id.rl_used, "field 'rl_used'", RelativeLayout.class);
    viewRlUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fail, "field 'rl_fail' and method 'onClick'");
    target.rl_fail = Utils.castView(view, R.id.rl_fail, "field 'rl_fail'", RelativeLayout.class);
    viewRlFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_noCoupon = Utils.findRequiredViewAsType(source, R.id.ll_noCoupon, "field 'll_noCoupon'", LinearLayout.class);
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAct target = this.target;
    // The first unbind cleared target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_noUse = null;
    target.rl_used = null;
    target.rl_fail = null;
    target.ll_noCoupon = null;
    target.rv_coupon = null;

    // Listeners are removed after the fields are nulled; this works because the binding kept its
    // own view references.
    viewRlNoUse.setOnClickListener(null);
    viewRlNoUse = null;
    viewRlUsed.setOnClickListener(null);
    viewRlUsed = null;
    viewRlFail.setOnClickListener(null);
    viewRlFail = null;
  }
}
