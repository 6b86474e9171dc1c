/*
 * Connects RegistAct to its layout. The constructor looks up each required view by id, stores it
 * in the activity's matching field, and sends clicks on the six clickable views to
 * RegistAct.onClick. Those clickable views are also kept here so unbind can detach their
 * listeners. unbind clears everything once and rejects a second call. A view that is missing or
 * has the wrong type makes the constructor throw.
 */
package com.jalrirex.ecep.android.activity.user.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

public class RegistAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegistAct target;

  /**
   * Each of these six fields holds one clickable view only so unbind can remove its listener
   * later.
   */
  private View view2131558717;

  private View view2131558724;

  private View view2131558922;

  private View view2131558726;

  private View view2131558707;

  private View view2131558622;

  @UiThread
  public RegistAct_ViewBinding(RegistAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAct_ViewBinding(final RegistAct target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception if the id is missing or the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tv_get_authcode' and method 'onClick'");
    target.tv_get_authcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tv_get_authcode'", TextView.class);
    view2131558717 = view;
    // DebouncingOnClickListener ignores a second click until the first one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three input fields get only a type-checked lookup. They have no click handler, so no
    // view reference is kept for unbind.
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_authcode = Utils.findRequiredViewAsType(source, R.id.edit_authcode, "field 'edit_authcode'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view2131558724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131558922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechat_login' and method 'onClick'");
    target.wechat_login = Utils.castView(view, R.id.wechat_login, "field 'wechat_login'", ImageView.class);
    view2131558726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131558707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_agreement has no matching field in RegistAct, so only its listener is set and its view
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131558622 = view;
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
    RegistAct target = this.target;
    // The first call takes the target and sets it to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.tv_get_authcode = null;
    target.edit_username = null;
    target.edit_authcode = null;
    target.edit_password = null;
    target.btn_register = null;
    target.tv_login = null;
    target.wechat_login = null;
    target.img_back = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which each
    // reference the target activity.
    view2131558717.setOnClickListener(null);
    view2131558717 = null;
    view2131558724.setOnClickListener(null);
    view2131558724 = null;
    view2131558922.setOnClickListener(null);
    view2131558922 = null;
    view2131558726.setOnClickListener(null);
    view2131558726 = null;
    view2131558707.setOnClickListener(null);
    view2131558707 = null;
    view2131558622.setOnClickListener(null);
    view2131558622 = null;
  }
}
