/*
 * Finds the six views that MainAct marks with @BindView and assigns them to its fields, using the
 * activity's decor view when no source view is given. unbind clears the same fields and can run
 * only once per binding.
 */
package com.jalrirex.ecep.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.widget.NoScrollViewPager;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or viewPager is not a
    // NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.bottom0View = Utils.findRequiredView(source, R.id.rl_home_pager, "field 'bottom0View'");
    target.bottom1View = Utils.findRequiredView(source, R.id.rl_classification, "field 'bottom1View'");
    target.bottom2View = Utils.findRequiredView(source, R.id.rl_help_user, "field 'bottom2View'");
    target.bottom3View = Utils.findRequiredView(source, R.id.rl_collection, "field 'bottom3View'");
    target.bottom4View = Utils.findRequiredView(source, R.id.rl_mine, "field 'bottom4View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottom0View = null;
    target.bottom1View = null;
    target.bottom2View = null;
    target.bottom3View = null;
    target.bottom4View = null;
  }
}
