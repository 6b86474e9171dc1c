/*
 * Binds views in a PrepareOrderAct's layout to that activity's fields and routes taps on fourteen
 * of them to its single onClick method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id under a source view, checks its type and stores it on the
 * target. For clickable views it also keeps its own reference so the listener can be removed
 * later. unbind undoes this exactly once: it nulls the activity's bound fields, then detaches and
 * drops every listener, and a second call throws.
 */
package com.jalrirex.ecep.android.activity.order.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class PrepareOrderAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the "already cleared" flag.
   */
  private PrepareOrderAct target;

  /**
   * Each of these holds a clickable view only so unbind can remove its listener. Non-clickable
   * views are never stored here because they have no listener to detach.
   */
  private View rlAddressLayoutView;
  private View tvAddView;
  private View tvNumberView;
  private View tvSubtractView;
  private View llCouponView;
  private View ivIntegralView;
  private View ivBalanceView;
  private View tvToPayView;
  private View llCityLayoutView;
  private View tvCancelView;
  private View tvCommitView;
  private View tvProvinceView;
  private View tvTownView;
  private View ivBackView;

  /**
   * Searches the whole window by using the decor view as the root, so it must run after the
   * activity's content view is set. Otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public PrepareOrderAct_ViewBinding(PrepareOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing or wrongly typed view aborts binding with
   * an exception. The target may then be left with some fields set and others still null.
   */
  @UiThread
  public PrepareOrderAct_ViewBinding(final PrepareOrderAct target, View source) {
    this.target = target;

    // Reused as scratch for every clickable lookup, so each one must copy it into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent under source. castView then throws if the view is not the declared type,
    // for example a TextView where RelativeLayout is expected.
    view = Utils.findRequiredView(source, R.id.rl_addressLayout, "field 'rl_addressLayout' and method 'onClick'");
    target.rl_addressLayout = Utils.castView(view, R.id.rl_addressLayout, "field 'rl_addressLayout'", RelativeLayout.class);
    rlAddressLayoutView = view;
    // Each listener forwards the clicked view itself, so onClick must tell the views apart by id.
    // The listener captures the target, which is why unbind detaches it. The debouncing base class
    // drops a repeat click that arrives before the previous one has been released, so double taps
    // do not dispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views use the combined lookup-and-cast call and get no listener.
    target.ll_noAddress = Utils.findRequiredViewAsType(source, R.id.ll_noAddress, "field 'll_noAddress'", LinearLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_productInventory = Utils.findRequiredViewAsType(source, R.id.tv_productInventory, "field 'tv_productInventory'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_add, tv_number and tv_subtract are all clickable and all reach the same onClick. Any
    // per-button behaviour, such as stepping a count, depends on onClick checking which view was
    // passed.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = Utils.castView(view, R.id.tv_number, "field 'tv_number'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'tv_subtract' and method 'onClick'");
    target.tv_subtract = Utils.castView(view, R.id.tv_subtract, "field 'tv_subtract'", TextView.class);
    tvSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_totalPrice is only bound, so taps on it never reach onClick.
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_couponPrice = Utils.findRequiredViewAsType(source, R.id.tv_couponPrice, "field 'tv_couponPrice'", TextView.class);
    // ll_integral itself gets no listener; only iv_integral inside the same group is wired for
    // clicks. The balance group below follows the same split between ll_balance and iv_balance.
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_integral, "field 'iv_integral' and method 'onClick'");
    target.iv_integral = Utils.castView(view, R.id.iv_integral, "field 'iv_integral'", ImageView.class);
    ivIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    target.tv_transitPrice = Utils.findRequiredViewAsType(source, R.id.tv_transitPrice, "field 'tv_transitPrice'", TextView.class);
    target.et_productInput = Utils.findRequiredViewAsType(source, R.id.et_productInput, "field 'et_productInput'", EditText.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_balance, "field 'iv_balance' and method 'onClick'");
    target.iv_balance = Utils.castView(view, R.id.iv_balance, "field 'iv_balance'", ImageView.class);
    ivBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toPrice = Utils.findRequiredViewAsType(source, R.id.tv_toPrice, "field 'tv_toPrice'", TextView.class);
    target.tv_myPrice = Utils.findRequiredViewAsType(source, R.id.tv_myPrice, "field 'tv_myPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toPay, "field 'tv_toPay' and method 'onClick'");
    target.tv_toPay = Utils.castView(view, R.id.tv_toPay, "field 'tv_toPay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_addAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_addAddressLayout, "field 'll_addAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cityLayout, "field 'll_cityLayout' and method 'onClick'");
    target.ll_cityLayout = Utils.castView(view, R.id.ll_cityLayout, "field 'll_cityLayout'", LinearLayout.class);
    llCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_province and tv_town are wired for clicks, but tv_district below is only bound. A tap on
    // tv_district therefore calls nothing here.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClick'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_town, "field 'tv_town' and method 'onClick'");
    target.tv_town = Utils.castView(view, R.id.tv_town, "field 'tv_town'", TextView.class);
    tvTownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    // Only the reference is stored; nothing here sets an adapter or layout manager on it.
    target.rv_place = Utils.findRequiredViewAsType(source, R.id.rv_place, "field 'rv_place'", RecyclerView.class);
    // iv_back has no field on the target, so the description names only the method. Its view is
    // reachable afterwards only through ivBackView, and only until unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the activity's fields and the click
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrepareOrderAct target = this.target;
    // A second unbind, or one after a failed construction that never set target, fails fast here
    // instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so that even if a later step throws, a retry is rejected
    // rather than clearing things twice.
    this.target = null;

    // Nulling these drops the activity's references to its views. Code in the activity that reads
    // them after unbind will see null.
    target.rl_addressLayout = null;
    target.ll_noAddress = null;
    target.rl_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.iv_product = null;
    target.tv_productName = null;
    target.tv_productInventory = null;
    target.tv_price = null;
    target.tv_add = null;
    target.tv_number = null;
    target.tv_subtract = null;
    target.tv_totalPrice = null;
    target.ll_coupon = null;
    target.tv_couponPrice = null;
    target.ll_integral = null;
    target.tv_integral = null;
    target.iv_integral = null;
    target.tv_payPrice = null;
    target.tv_transitPrice = null;
    target.et_productInput = null;
    target.ll_balance = null;
    target.tv_balance = null;
    target.iv_balance = null;
    target.tv_toPrice = null;
    target.tv_myPrice = null;
    target.tv_toPay = null;
    target.ll_addAddressLayout = null;
    target.ll_cityLayout = null;
    target.tv_cancel = null;
    target.tv_commit = null;
    target.tv_province = null;
    target.tv_town = null;
    target.tv_district = null;
    target.rv_place = null;

    // Detaching each listener breaks the link from the view back to the activity that the captured
    // target creates. The local reference is then dropped. Every field here was assigned in the
    // constructor, so none is null when construction completed.
    rlAddressLayoutView.setOnClickListener(null);
    rlAddressLayoutView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    tvSubtractView.setOnClickListener(null);
    tvSubtractView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    ivIntegralView.setOnClickListener(null);
    ivIntegralView = null;
    ivBalanceView.setOnClickListener(null);
    ivBalanceView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    llCityLayoutView.setOnClickListener(null);
    llCityLayoutView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvTownView.setOnClickListener(null);
    tvTownView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
