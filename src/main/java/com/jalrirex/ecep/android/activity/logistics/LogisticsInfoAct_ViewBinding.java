/*
 * Assigns LogisticsInfoAct's four view fields by looking up their ids in a source view, and nulls
 * them in unbind. Each lookup also checks the view's type.
 */
package com.jalrirex.ecep.android.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class LogisticsInfoAct_ViewBinding implements Unbinder {
  private LogisticsInfoAct target;

  @UiThread
  public LogisticsInfoAct_ViewBinding(LogisticsInfoAct target) {
    // This looks views up in the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoAct_ViewBinding(LogisticsInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view is not of the
    // requested class. A layout change that drops or retypes one of these ids fails here.
    target.iv_productPicture = Utils.findRequiredViewAsType(source, R.id.iv_productPicture, "field 'iv_productPicture'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_waybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tv_waybill'", TextView.class);
    target.rv_logisticsInfo = Utils.findRequiredViewAsType(source, R.id.rv_logisticsInfo, "field 'rv_logisticsInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoAct target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_productPicture = null;
    target.tv_productName = null;
    target.tv_waybill = null;
    target.rv_logisticsInfo = null;
  }
}
