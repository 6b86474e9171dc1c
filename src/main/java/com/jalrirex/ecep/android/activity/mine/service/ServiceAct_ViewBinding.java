/*
 * Binds the service screen of a ServiceAct. The rl_service and rl_history rows are stored on the
 * target and clickable. The ll_serviceLayout container and the history list are only stored.
 * ll_complain and ll_business are only clickable. All four clickable views forward the tapped view
 * to target.onClick. unbind nulls the four target fields, removes the four listeners and throws on
 * a repeated call.
 */
package com.jalrirex.ecep.android.activity.mine.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class ServiceAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ServiceAct target;

  /**
   * Kept separately from target.rl_service because unbind nulls that field before detaching this
   * listener.
   */
  private View viewRlService;

  private View viewRlHistory;

  /**
   * Holds ll_complain, which is clickable but has no target field.
   */
  private View viewLlComplain;

  private View viewLlBusiness;

  @UiThread
  public ServiceAct_ViewBinding(ServiceAct target) {
    // The search root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAct_ViewBinding(final ServiceAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing rl_service is reported
    // with both uses in the exception.
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rl_service' and method 'onClick'");
    target.rl_service = Utils.castView(view, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    viewRlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rl_history' and method 'onClick'");
    target.rl_history = Utils.castView(view, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    viewRlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast in one call; these two views get no listener, so unbind only nulls them.
    target.ll_serviceLayout = Utils.findRequiredViewAsType(source, R.id.ll_serviceLayout, "field 'll_serviceLayout'", LinearLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    // Click-only binding; the view is reachable only through viewLlComplain.
    view = Utils.findRequiredView(source, R.id.ll_complain, "method 'onClick'");
    viewLlComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onClick'");
    viewLlBusiness = view;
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
    ServiceAct target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_service = null;
    target.rl_history = null;
    target.ll_serviceLayout = null;
    target.rv_history = null;

    // Detaching the four listeners drops the anonymous classes that captured target.
    viewRlService.setOnClickListener(null);
    viewRlService = null;
    viewRlHistory.setOnClickListener(null);
    viewRlHistory = null;
    viewLlComplain.setOnClickListener(null);
    viewLlComplain = null;
    viewLlBusiness.setOnClickListener(null);
    viewLlBusiness = null;
  }
}
