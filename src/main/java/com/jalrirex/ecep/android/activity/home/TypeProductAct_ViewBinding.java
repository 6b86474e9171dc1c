/*
 * Binds TypeProductAct's annotated fields to views looked up under a root view. Clicks on the
 * search, message and reload views go to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners and then drops the target, so a second unbind throws.
 */
package com.jalrirex.ecep.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class TypeProductAct_ViewBinding implements Unbinder {
  private TypeProductAct target;

  private View llSearchView;
  private View flMessageView;

  private View tvReloadingView;

  @UiThread
  public TypeProductAct_ViewBinding(TypeProductAct target) {
    // This constructor uses the window's decor view as the root in which every view id is looked
    // up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeProductAct_ViewBinding(final TypeProductAct target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if a view id is missing or has another class, naming the field in the
    // error text.
    target.topTagLayout = Utils.findRequiredViewAsType(source, R.id.topTagLayout, "field 'topTagLayout'", LinearLayout.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.img_gif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
    target.ll_noNetwork = Utils.findRequiredViewAsType(source, R.id.ll_noNetwork, "field 'll_noNetwork'", LinearLayout.class);
    // tv_reloading is both an injected field and a click source, so its lookup names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_reloading, "field 'tv_reloading' and method 'onClick'");
    target.tv_reloading = Utils.castView(view, R.id.tv_reloading, "field 'tv_reloading'", TextView.class);
    tvReloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    // The clicked views are kept in fields so unbind can detach their listeners later.
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    flMessageView = view;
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
    TypeProductAct target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTagLayout = null;
    target.rv_product = null;
    target.img_gif = null;
    target.ll_noNetwork = null;
    target.tv_reloading = null;

    // Listeners are removed before the references are dropped so that the views no longer call
    // back into the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    flMessageView.setOnClickListener(null);
    flMessageView = null;
    tvReloadingView.setOnClickListener(null);
    tvReloadingView = null;
  }
}
