/*
 * Links DistributionProductAct's annotated fields and click handler to the views of its layout,
 * and removes those links again. The constructor looks up each required view by ID, casts it to
 * the field's type and stores it in the activity; a missing ID fails when the binding is created.
 * The back button, the message area and the rule row also get a debouncing listener that forwards
 * to onClick, and those three views are kept so that unbind can detach their listeners.
 */
package com.jalrirex.ecep.android.activity.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.widget.layout.BannerLayout;

public class DistributionProductAct_ViewBinding implements Unbinder {
  private DistributionProductAct target;

  private View view2131558661;

  private View view2131558674;

  private View view2131558684;

  @UiThread
  public DistributionProductAct_ViewBinding(DistributionProductAct target) {
    // Searches the activity window's decor view, so it must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionProductAct_ViewBinding(final DistributionProductAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131558661 = view;
    // The debouncing listener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'fl_message' and method 'onClick'");
    target.fl_message = Utils.castView(view, R.id.fl_message, "field 'fl_message'", FrameLayout.class);
    view2131558674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    target.bl_banner = Utils.findRequiredViewAsType(source, R.id.bl_banner, "field 'bl_banner'", BannerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'll_rule' and method 'onClick'");
    target.ll_rule = Utils.castView(view, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    view2131558684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionProductAct target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.fl_message = null;
    target.iv_dian = null;
    target.bl_banner = null;
    target.ll_rule = null;
    target.tv_rule = null;
    target.rv_product = null;

    // Detaching the listeners stops the kept views from holding on to the activity through them.
    view2131558661.setOnClickListener(null);
    view2131558661 = null;
    view2131558674.setOnClickListener(null);
    view2131558674 = null;
    view2131558684.setOnClickListener(null);
    view2131558684 = null;
  }
}
