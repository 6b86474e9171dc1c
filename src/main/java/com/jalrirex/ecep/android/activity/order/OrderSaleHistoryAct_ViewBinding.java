/*
 * Binds OrderSaleHistoryAct's recyclerView field to the view with id R.id.recyclerView and clears
 * it on unbind, which may run only once.
 */
package com.jalrirex.ecep.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class OrderSaleHistoryAct_ViewBinding implements Unbinder {
  private OrderSaleHistoryAct target;

  @UiThread
  public OrderSaleHistoryAct_ViewBinding(OrderSaleHistoryAct target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSaleHistoryAct_ViewBinding(OrderSaleHistoryAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSaleHistoryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference means the activity no longer holds the list view after unbinding.
    target.recyclerView = null;
  }
}
