/*
 * Wires ServiceComplainAct's three EditText fields to views in its layout and forwards clicks on
 * the tv_commit view to the activity's onClick. The one-argument constructor searches the window's
 * decor view, while the other accepts any root. unbind reverses every step and may run only once.
 */
package com.jalrirex.ecep.android.activity.mine.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class ServiceComplainAct_ViewBinding implements Unbinder {
  private ServiceComplainAct target;

  /**
   * Keeps the commit view so unbind can detach its listener, since the activity has no field for
   * that view.
   */
  private View view2131558641;

  @UiThread
  public ServiceComplainAct_ViewBinding(ServiceComplainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceComplainAct_ViewBinding(final ServiceComplainAct target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131558641 = view;
    // doClick hands the clicked view to onClick, and the debouncing base class drops rapid repeat
    // clicks.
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
    ServiceComplainAct target = this.target;
    // The first call clears target, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_content = null;

    view2131558641.setOnClickListener(null);
    view2131558641 = null;
  }
}
