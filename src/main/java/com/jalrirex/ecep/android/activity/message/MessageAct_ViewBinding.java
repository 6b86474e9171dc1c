/*
 * Assigns MessageAct's five view fields and sends clicks on the two tabs and tv_goMain to
 * target.onClick, which tells them apart by view id. The three clickable views are kept so unbind
 * can detach their listeners after nulling the fields.
 */
package com.jalrirex.ecep.android.activity.message;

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

public class MessageAct_ViewBinding implements Unbinder {
  private MessageAct target;

  /**
   * These hold the views that got click listeners, so unbind can remove each one.
   */
  private View tabSalesView;
  private View tabOrderView;
  private View goMainView;

  @UiThread
  public MessageAct_ViewBinding(MessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAct_ViewBinding(final MessageAct target, View source) {
    this.target = target;

    View view;
    // The tab is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_tabSales, "field 'rl_tabSales' and method 'onClick'");
    target.rl_tabSales = Utils.castView(view, R.id.rl_tabSales, "field 'rl_tabSales'", RelativeLayout.class);
    tabSalesView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tabOrder, "field 'rl_tabOrder' and method 'onClick'");
    target.rl_tabOrder = Utils.castView(view, R.id.rl_tabOrder, "field 'rl_tabOrder'", RelativeLayout.class);
    tabOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.ll_noOrder = Utils.findRequiredViewAsType(source, R.id.ll_noOrder, "field 'll_noOrder'", LinearLayout.class);
    // tv_goMain gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_goMain, "method 'onClick'");
    goMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAct target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tabSales = null;
    target.rl_tabOrder = null;
    target.rv_message = null;
    target.rv_order = null;
    target.ll_noOrder = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // click callbacks.
    tabSalesView.setOnClickListener(null);
    tabSalesView = null;
    tabOrderView.setOnClickListener(null);
    tabOrderView = null;
    goMainView.setOnClickListener(null);
    goMainView = null;
  }
}
