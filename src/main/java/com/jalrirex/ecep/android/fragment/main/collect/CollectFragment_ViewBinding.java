/*
 * Binds CollectFragment's views through ButterKnife. The constructor finds five layout views by id
 * in the inflated source and stores them in the fragment's fields. It then finds three clickable
 * views and gives each a debouncing listener that passes the clicked view to target.onClick. Those
 * three views are kept only in this binding's fields, so that unbind can detach their listeners.
 * Binding and unbind both run on the UI thread, and unbind may run only once.
 */
package com.jalrirex.ecep.android.fragment.main.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Holds the tv_login view found in the constructor. unbind dereferences it to remove the
   * listener, so it must be assigned before unbind runs.
   */
  private View view2131558922;

  private View viewTvHome;

  private View viewTvClearProduct;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.ll_nodataLayout = Utils.findRequiredViewAsType(source, R.id.ll_nodataLayout, "field 'll_nodataLayout'", LinearLayout.class);
    target.ll_loginLayout = Utils.findRequiredViewAsType(source, R.id.ll_loginLayout, "field 'll_loginLayout'", LinearLayout.class);
    target.ll_collectLayout = Utils.findRequiredViewAsType(source, R.id.ll_collectLayout, "field 'll_collectLayout'", View.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
    target.ll_clear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, so a layout without tv_login,
    // tv_home or tv_clearProduct fails here rather than on a later click. All three listeners hand
    // the clicked view to the fragment's one onClick.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131558922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearProduct, "method 'onClick'");
    viewTvClearProduct = view;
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
    CollectFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nodataLayout = null;
    target.ll_loginLayout = null;
    target.ll_collectLayout = null;
    target.rv_product = null;
    target.ll_clear = null;

    view2131558922.setOnClickListener(null);
    view2131558922 = null;
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvClearProduct.setOnClickListener(null);
    viewTvClearProduct = null;
  }
}
