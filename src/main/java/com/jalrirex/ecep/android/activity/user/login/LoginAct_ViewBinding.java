/*
 * Binds the login screen of a LoginAct. Four views are only stored on the target: the
 * other-account container, the image next to it and the two text inputs. Nine views are both
 * stored and wired for clicks. Every click passes the tapped view to target.onClick through a
 * debouncing listener. The binding keeps its own reference to each clickable view so unbind can
 * detach the nine listeners after nulling all thirteen target fields, and a second unbind throws.
 */
package com.jalrirex.ecep.android.activity.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;

/**
 * The 2131558622 in LoginAct's @OnClick is the value of R.id.tv_agreement (pinned in
 * res/values/public.xml), so that view gets one listener.
 */
public class LoginAct_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it to mark the binding as cleared.
   */
  private LoginAct target;

  /**
   * Duplicates target.tv_skipLogin so the listener can still be removed after unbind nulls that
   * field.
   */
  private View viewTvSkipLogin;

  private View viewLlPhoneLogin;

  private View viewLlAccountLogin;

  private View viewIvPwdShow;

  private View viewTvForgetPwd;

  private View viewTvLoginBtn;

  private View viewTvSendCode;

  private View viewTvRegister;

  /**
   * Holds the tv_agreement view, stored when it is bound; unbind reads it to remove that view's
   * listener.
   */
  private View view2131558622;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // The decor view is the search root, so the login layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // Stored without listeners; unbind only nulls these.
    target.ll_otherAcount = Utils.findRequiredViewAsType(source, R.id.ll_otherAcount, "field 'll_otherAcount'", LinearLayout.class);
    target.iv_wechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechatLogin, "field 'iv_wechatLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phoneLogin, "field 'll_phoneLogin' and method 'onClick'");
    target.ll_phoneLogin = Utils.castView(view, R.id.ll_phoneLogin, "field 'll_phoneLogin'", LinearLayout.class);
    viewLlPhoneLogin = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its posted
    // re-enable runs. The flag is shared by all such listeners, so one fast double tap across
    // ll_phoneLogin and ll_accountLogin reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountLogin, "field 'll_accountLogin' and method 'onClick'");
    target.ll_accountLogin = Utils.castView(view, R.id.ll_accountLogin, "field 'll_accountLogin'", LinearLayout.class);
    viewLlAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and password inputs are stored only; any use of their text is left to the
    // activity.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // castView requires an ImageView; a layout that declares another class under iv_pwdShow throws
    // here with field 'iv_pwdShow' in the message.
    view = Utils.findRequiredView(source, R.id.iv_pwdShow, "field 'iv_pwdShow' and method 'onClick'");
    target.iv_pwdShow = Utils.castView(view, R.id.iv_pwdShow, "field 'iv_pwdShow'", ImageView.class);
    viewIvPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'onClick'");
    target.tv_sendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound in the same way as the other clickable views; only the field that keeps the view has a
    // different form of name.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    view2131558622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tv_forgetPwd' and method 'onClick'");
    target.tv_forgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tv_forgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginBtn, "field 'tv_loginBtn' and method 'onClick'");
    target.tv_loginBtn = Utils.castView(view, R.id.tv_loginBtn, "field 'tv_loginBtn'", TextView.class);
    viewTvLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, although unbind clears its listener first; no step here depends on that order.
    view = Utils.findRequiredView(source, R.id.tv_skipLogin, "field 'tv_skipLogin' and method 'onClick'");
    target.tv_skipLogin = Utils.castView(view, R.id.tv_skipLogin, "field 'tv_skipLogin'", TextView.class);
    viewTvSkipLogin = view;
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
    LoginAct target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_otherAcount = null;
    target.iv_wechatLogin = null;
    target.ll_phoneLogin = null;
    target.ll_accountLogin = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.iv_pwdShow = null;
    target.tv_sendCode = null;
    target.tv_agreement = null;
    target.tv_forgetPwd = null;
    target.tv_loginBtn = null;
    target.tv_register = null;
    target.tv_skipLogin = null;

    // Each of the nine clickable views has its listener set to null, which releases the anonymous
    // listener and the activity it captured.
    viewTvSkipLogin.setOnClickListener(null);
    viewTvSkipLogin = null;
    viewLlPhoneLogin.setOnClickListener(null);
    viewLlPhoneLogin = null;
    viewLlAccountLogin.setOnClickListener(null);
    viewLlAccountLogin = null;
    viewIvPwdShow.setOnClickListener(null);
    viewIvPwdShow = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvLoginBtn.setOnClickListener(null);
    viewTvLoginBtn = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    // The tv_agreement listener is removed through view2131558622, because target.tv_agreement has
    // already been nulled above.
    view2131558622.setOnClickListener(null);
    view2131558622 = null;
  }
}
