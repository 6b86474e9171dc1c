/*
 * Assigns LogisticsAct's two view fields by looking up their ids in a source view, and clears them
 * again in unbind. A missing id or a view of the wrong type makes findRequiredViewAsType throw.
 */
package com.jalrirex.ecep.android.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class LogisticsAct_ViewBinding implements Unbinder {
  private LogisticsAct target;

  @UiThread
  public LogisticsAct_ViewBinding(LogisticsAct target) {
    // This looks views up in the window's decor view, so the activity's layout must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsAct_ViewBinding(LogisticsAct target, View source) {
    this.target = target;

    target.tv_packageCount = Utils.findRequiredViewAsType(source, R.id.tv_packageCount, "field 'tv_packageCount'", TextView.class);
    target.rv_package = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rv_package'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAct target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_packageCount = null;
    target.rv_package = null;
  }
}
