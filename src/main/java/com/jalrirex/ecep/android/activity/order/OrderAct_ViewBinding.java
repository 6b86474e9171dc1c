/*
 * Fills OrderAct's fields by looking up each id under a root view, throwing if an id is missing or
 * has the wrong type, and installs one debounced click listener. The first constructor searches
 * the activity's whole decor view, and the second accepts any root. unbind clears the stored
 * target first, so a repeated call throws. It then nulls the activity fields and detaches the
 * listener, leaving no view referring back to the activity through this binding.
 */
package com.jalrirex.ecep.android.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalrirex.ecep.R;

/**
 * Binds five views of OrderAct and routes btn_right clicks to gotoHomeBtAction.
 */
public class OrderAct_ViewBinding implements Unbinder {
  private OrderAct target;

  private View view2131559295;

  @UiThread
  public OrderAct_ViewBinding(OrderAct target) {
    // Passes the decor view so every id anywhere in the window's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAct_ViewBinding(final OrderAct target, View source) {
    this.target = target;

    View view;
    target.hsv_tab = Utils.findRequiredViewAsType(source, R.id.hsv_tab, "field 'hsv_tab'", HorizontalScrollView.class);
    target.ll_tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabLayout, "field 'll_tabLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodataLayout, "field 'nodataLayout'", ViewGroup.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    // btn_right gets no field on the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'gotoHomeBtAction'");
    view2131559295 = view;
    // Each click is forwarded with the clicked view to gotoHomeBtAction, and repeat taps in quick
    // succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomeBtAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAct target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsv_tab = null;
    target.ll_tabLayout = null;
    target.recyclerView = null;
    target.nodataLayout = null;
    target.mRefreshLayout = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity, not only this binder's.
    view2131559295.setOnClickListener(null);
    view2131559295 = null;
  }
}
