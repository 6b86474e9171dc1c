/*
 * Binds ServiceBusinessAct's four input fields by id, and routes clicks on tv_commit to its
 * onClick. unbind nulls the fields and detaches the click listener. Both constructors must run on
 * the UI thread, and the one-argument form searches the activity's decor view.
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

public class ServiceBusinessAct_ViewBinding implements Unbinder {
  private ServiceBusinessAct target;

  /**
   * The commit view is kept so that unbind can remove the listener attached to it.
   */
  private View viewCommit;

  @UiThread
  public ServiceBusinessAct_ViewBinding(ServiceBusinessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBusinessAct_ViewBinding(final ServiceBusinessAct target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewCommit = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap on commit reaches onClick only
    // once.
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
    ServiceBusinessAct target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_mail = null;
    target.et_content = null;

    // Removing the listener stops the view from keeping a reference back to the activity after
    // unbind.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
