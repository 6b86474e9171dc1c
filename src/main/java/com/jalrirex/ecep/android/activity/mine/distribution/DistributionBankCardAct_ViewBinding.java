/*
 * Binds the bank card list screen's back icon, card list and add button into
 * DistributionBankCardAct. The back icon and add button forward clicks to the activity's onClick
 * through debouncing listeners, and those two views are kept here for unbinding. unbind nulls the
 * fields, removes both listeners and may run only once.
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

public class DistributionBankCardAct_ViewBinding implements Unbinder {
  private DistributionBankCardAct target;

  private View view2131558661;

  private View view2131558598;

  @UiThread
  public DistributionBankCardAct_ViewBinding(DistributionBankCardAct target) {
    // The decor view is used as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionBankCardAct_ViewBinding(final DistributionBankCardAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131558661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list takes no click, so it is only looked up and cast, and no extra reference is kept.
    target.rv_bankcard = Utils.findRequiredViewAsType(source, R.id.rv_bankcard, "field 'rv_bankcard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131558598 = view;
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
    DistributionBankCardAct target = this.target;
    // A second unbind throws instead of touching the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_bankcard = null;
    target.tv_add = null;

    // Removing the listeners releases the activity they captured as target.
    view2131558661.setOnClickListener(null);
    view2131558661 = null;
    view2131558598.setOnClickListener(null);
    view2131558598 = null;
  }
}
