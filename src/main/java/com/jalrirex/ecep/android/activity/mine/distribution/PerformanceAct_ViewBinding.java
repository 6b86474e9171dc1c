/*
 * Connects PerformanceAct's layout views to its @BindView fields and forwards clicks on the back
 * button and both tab labels to the activity's onClick. Each view is found by id under the source
 * view and cast to the field's type, and the three clickable ones are also kept privately. unbind
 * nulls the activity's fields and detaches those listeners. It may run only once, and a second
 * call throws.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class PerformanceAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PerformanceAct target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View tvEarningsView;

  private View tvBalanceView;

  @UiThread
  public PerformanceAct_ViewBinding(PerformanceAct target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceAct_ViewBinding(final PerformanceAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which dispatches
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call and need no listener cleanup.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tv_earnings' and method 'onClick'");
    target.tv_earnings = Utils.castView(view, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    tvEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'onClick'");
    target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    // A RecyclerView is required here, and the activity's RecyclerUtil setup depends on this field
    // being filled.
    target.rv_balance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rv_balance'", RecyclerView.class);
    target.elv_earning = Utils.findRequiredViewAsType(source, R.id.elv_earning, "field 'elv_earning'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceAct target = this.target;
    // Rejects a second unbind before it would dereference the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_price = null;
    target.tv_earnings = null;
    target.tv_balance = null;
    target.tv_noData = null;
    target.rv_balance = null;
    target.elv_earning = null;

    // Detaching the listeners stops taps from reaching an activity whose view fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvEarningsView.setOnClickListener(null);
    tvEarningsView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
  }
}
