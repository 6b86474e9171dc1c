/*
 * Connects ForgetPwdAct to its layout. Required views are found by id under a root view,
 * type-checked and stored in the activity's fields. The five clickable views get a debounced
 * listener that forwards to the activity's onClick. Those five views are also kept here so that
 * unbind, which may run only once, can detach their listeners and clear every reference.
 */
package com.jalrirex.ecep.android.activity.user.forgetPwd;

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

public class ForgetPwdAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private ForgetPwdAct target;

  private View tvGetAuthcodeView;

  private View btnRegisterView;

  private View wechatLoginView;

  private View imgBackView;

  /**
   * The agreement link has no field on the activity, so this is its only reference, kept for
   * unbind.
   */
  private View tvAgreementView;

  /**
   * Uses the window decor view as the root, which requires the content view to have been set
   * first.
   */
  @UiThread
  public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, so a missing
    // code button fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_get_authcode, "field 'tv_get_authcode' and method 'onClick'");
    target.tv_get_authcode = Utils.castView(view, R.id.tv_get_authcode, "field 'tv_get_authcode'", TextView.class);
    tvGetAuthcodeView = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach onClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input boxes have no listener, so each is bound with one lookup-and-cast call and needs
    // no stored view.
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_authcode = Utils.findRequiredViewAsType(source, R.id.edit_authcode, "field 'edit_authcode'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_confirm = Utils.findRequiredViewAsType(source, R.id.edit_password_confirm, "field 'edit_password_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechat_login' and method 'onClick'");
    target.wechat_login = Utils.castView(view, R.id.wechat_login, "field 'wechat_login'", ImageView.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method because tv_agreement is listened to but not
    // assigned to a field.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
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
    ForgetPwdAct target = this.target;
    // Nulling target before clearing anything makes a second unbind throw rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_authcode = null;
    target.edit_username = null;
    target.edit_authcode = null;
    target.edit_password = null;
    target.edit_password_confirm = null;
    target.btn_register = null;
    target.wechat_login = null;
    target.img_back = null;

    // Removing each listener before dropping the view stops later clicks from calling into a
    // released activity.
    tvGetAuthcodeView.setOnClickListener(null);
    tvGetAuthcodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
