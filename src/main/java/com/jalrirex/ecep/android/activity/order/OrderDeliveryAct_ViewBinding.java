/*
 * Binds OrderDeliveryAct's seven view fields and routes clicks on tv_details and tv_oneMore to the
 * same onClick, which tells them apart by view id. Each lookup throws when an id is missing or has
 * the wrong type. unbind nulls the fields and detaches both listeners, and clearing target first
 * makes a second call throw.
 */
package com.jalrirex.ecep.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class OrderDeliveryAct_ViewBinding implements Unbinder {
  private OrderDeliveryAct target;

  /**
   * view2131558793 and view2131558794 keep the two clickable views so unbind can remove their
   * listeners.
   */
  private View view2131558793;

  private View view2131558794;

  @UiThread
  public OrderDeliveryAct_ViewBinding(OrderDeliveryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeliveryAct_ViewBinding(final OrderDeliveryAct target, View source) {
    this.target = target;

    View view;
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_notify1 = Utils.findRequiredViewAsType(source, R.id.tv_notify1, "field 'tv_notify1'", TextView.class);
    target.tv_notify2 = Utils.findRequiredViewAsType(source, R.id.tv_notify2, "field 'tv_notify2'", TextView.class);
    target.ll_btnLayout = Utils.findRequiredViewAsType(source, R.id.ll_btnLayout, "field 'll_btnLayout'", LinearLayout.class);
    // The view is fetched untyped and then cast, because it both fills a field and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tv_details' and method 'onClick'");
    target.tv_details = Utils.castView(view, R.id.tv_details, "field 'tv_details'", TextView.class);
    view2131558793 = view;
    // Both listeners call the same onClick, so each click is told apart there by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oneMore, "field 'tv_oneMore' and method 'onClick'");
    target.tv_oneMore = Utils.castView(view, R.id.tv_oneMore, "field 'tv_oneMore'", TextView.class);
    view2131558794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeliveryAct target = this.target;
    // A repeated unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.tv_notify1 = null;
    target.tv_notify2 = null;
    target.ll_btnLayout = null;
    target.tv_details = null;
    target.tv_oneMore = null;
    target.rv_recommend = null;

    // Detaching each listener drops the activity reference captured by its anonymous class.
    view2131558793.setOnClickListener(null);
    view2131558793 = null;
    view2131558794.setOnClickListener(null);
    view2131558794 = null;
  }
}
