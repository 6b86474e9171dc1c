/*
 * Butter Knife binding for DistributionAct. It finds each bound view in the layout, assigns it to
 * the matching activity field, and routes clicks on four of the views to the activity's onClick.
 * It also holds those four clickable views so unbind can detach their listeners and drop every
 * view reference, which lets the activity's views be released. unbind may run only once.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class DistributionAct_ViewBinding implements Unbinder {
  private DistributionAct target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131558661;

  private View view2131558665;

  private View view2131558670;

  private View view2131558671;

  @UiThread
  public DistributionAct_ViewBinding(DistributionAct target) {
    // When only the activity is given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionAct_ViewBinding(final DistributionAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is not in the
    // layout, so a mismatched layout fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131558661 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // one tap leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_distributionPrice = Utils.findRequiredViewAsType(source, R.id.tv_distributionPrice, "field 'tv_distributionPrice'", TextView.class);
    target.tv_distributionLv = Utils.findRequiredViewAsType(source, R.id.tv_distributionLv, "field 'tv_distributionLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distributionInfo, "field 'tv_distributionInfo' and method 'onClick'");
    target.tv_distributionInfo = Utils.castView(view, R.id.tv_distributionInfo, "field 'tv_distributionInfo'", TextView.class);
    view2131558665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_freezePrice = Utils.findRequiredViewAsType(source, R.id.tv_freezePrice, "field 'tv_freezePrice'", TextView.class);
    target.tv_usablePrice = Utils.findRequiredViewAsType(source, R.id.tv_usablePrice, "field 'tv_usablePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    view2131558670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moreDis, "field 'tv_moreDis' and method 'onClick'");
    target.tv_moreDis = Utils.castView(view, R.id.tv_moreDis, "field 'tv_moreDis'", TextView.class);
    view2131558671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionAct target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_distributionPrice = null;
    target.tv_distributionLv = null;
    target.tv_distributionInfo = null;
    target.tv_freezePrice = null;
    target.tv_usablePrice = null;
    target.tv_withdraw = null;
    target.tv_moreDis = null;
    target.tv_noData = null;
    target.rv_product = null;

    // Listeners are removed so the views no longer hold the activity through their click handlers.
    view2131558661.setOnClickListener(null);
    view2131558661 = null;
    view2131558665.setOnClickListener(null);
    view2131558665 = null;
    view2131558670.setOnClickListener(null);
    view2131558670 = null;
    view2131558671.setOnClickListener(null);
    view2131558671 = null;
  }
}
