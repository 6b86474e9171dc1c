/*
 * Binds MineFragment's views through ButterKnife. The constructor finds eighteen views by id in
 * the inflated source and stores each in a fragment field. Fourteen views get a debouncing
 * listener that passes the clicked view to target.onClick: thirteen of the stored views, plus one
 * found only for its click. Each clicked view is also held in a numbered View field of this
 * binding, which is the only reference unbind uses to detach its listener. Construction and unbind
 * run on the UI thread, and unbind may run only once per binding.
 */
package com.jalrirex.ecep.android.fragment.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.jalrirex.ecep.R;

/**
 * The numbers in MineFragment's @OnClick are the R.id values pinned in res/values/public.xml; each
 * view keeps its listener in the field named after its number.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * Each numbered View field holds one clicked view purely so unbind can call
   * setOnClickListener(null) on it. unbind dereferences all fourteen, so any field added here
   * needs a matching assignment in the constructor or unbind will throw a NullPointerException.
   */
  private View view2131559003;

  private View view2131559162;

  private View view2131558922;

  private View view2131559196;

  private View view2131559197;

  private View view2131559198;

  private View view2131559199;

  private View view2131559200;

  private View view2131559201;

  private View view2131559192;

  private View view2131558994;

  private View view2131558639;

  private View view2131559193;

  private View view2131559191;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if refreshLayout is missing or is not a RefreshLayout. The
    // layout must therefore put a view implementing that interface under this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView. The field and the listener therefore refer to the same object, and the
    // description string names both uses in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view2131559003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name and tv_level are display-only fields and get no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tv_integral' and method 'onClick'");
    target.tv_integral = Utils.castView(view, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view2131559162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131558922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_nameLayout is stored without a listener.
    target.ll_nameLayout = Utils.findRequiredViewAsType(source, R.id.ll_nameLayout, "field 'll_nameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'll_distribution' and method 'onClick'");
    target.ll_distribution = Utils.castView(view, R.id.ll_distribution, "field 'll_distribution'", LinearLayout.class);
    view2131559192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    view2131559193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view2131558994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view2131558639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onClick'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    view2131559191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_level is a plain field. Each order-status row that follows, from ll_paying through
    // ll_commenting, is both a field and a click target.
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_paying, "field 'll_paying' and method 'onClick'");
    target.ll_paying = Utils.castView(view, R.id.ll_paying, "field 'll_paying'", LinearLayout.class);
    view2131559197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grouping, "field 'll_grouping' and method 'onClick'");
    target.ll_grouping = Utils.castView(view, R.id.ll_grouping, "field 'll_grouping'", LinearLayout.class);
    view2131559198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivering, "field 'll_delivering' and method 'onClick'");
    target.ll_delivering = Utils.castView(view, R.id.ll_delivering, "field 'll_delivering'", LinearLayout.class);
    view2131559199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiving, "field 'll_receiving' and method 'onClick'");
    target.ll_receiving = Utils.castView(view, R.id.ll_receiving, "field 'll_receiving'", LinearLayout.class);
    view2131559200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commenting, "field 'll_commenting' and method 'onClick'");
    target.ll_commenting = Utils.castView(view, R.id.ll_commenting, "field 'll_commenting'", LinearLayout.class);
    view2131559201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up by a literal numeric id instead of an R.id name and is stored in no
    // fragment field. It exists here only as a click target, so the layout must contain a view
    // with exactly this id or construction throws.
    view = Utils.findRequiredView(source, 2131559196, "method 'onClick'");
    view2131559196 = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields set in the constructor are cleared so the fragment stops referencing the
    // released views. A field added to the constructor needs a line here too.
    target.refreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_integral = null;
    target.tv_login = null;
    target.ll_nameLayout = null;
    target.ll_distribution = null;
    target.ll_service = null;
    target.ll_coupon = null;
    target.ll_address = null;
    target.ll_setting = null;
    target.ll_level = null;
    target.ll_paying = null;
    target.ll_grouping = null;
    target.ll_delivering = null;
    target.ll_receiving = null;
    target.ll_commenting = null;

    // Listeners are removed in field-declaration order, not binding order, and the order has no
    // effect. Each anonymous listener captures target, so skipping a removal leaves that view
    // holding the fragment.
    view2131559003.setOnClickListener(null);
    view2131559003 = null;
    view2131559162.setOnClickListener(null);
    view2131559162 = null;
    view2131558922.setOnClickListener(null);
    view2131558922 = null;
    view2131559196.setOnClickListener(null);
    view2131559196 = null;
    view2131559197.setOnClickListener(null);
    view2131559197 = null;
    view2131559198.setOnClickListener(null);
    view2131559198 = null;
    view2131559199.setOnClickListener(null);
    view2131559199 = null;
    view2131559200.setOnClickListener(null);
    view2131559200 = null;
    view2131559201.setOnClickListener(null);
    view2131559201 = null;
    view2131559192.setOnClickListener(null);
    view2131559192 = null;
    view2131558994.setOnClickListener(null);
    view2131558994 = null;
    view2131558639.setOnClickListener(null);
    view2131558639 = null;
    view2131559193.setOnClickListener(null);
    view2131559193 = null;
    view2131559191.setOnClickListener(null);
    view2131559191 = null;
  }
}
