/*
 * Lets a user reset a password by phone number. One button requests a verification code and, on
 * success, starts a 60-second countdown on that button. Another button checks the phone, code and
 * new password locally and then posts them to the server. Every click is routed through onClick by
 * view id, and both network calls go through HttpRetrofit.Builder with a DataCallBack that
 * receives the reply. The countdown timer is shared by sendCode, the timer class and onDestroy,
 * and it must be cancelled when the screen is destroyed.
 */
package com.jalrirex.ecep.android.activity.user.forgetPwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.other.AgreementAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.user.ForgetPwdRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.PhoneUtil;

public class ForgetPwdAct extends BaseAct {
    @BindView(R.id.tv_get_authcode)
    TextView tv_get_authcode;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_authcode)
    EditText edit_authcode;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_password_confirm)
    EditText edit_password_confirm;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.wechat_login)
    ImageView wechat_login;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Counts down 60,000 ms in 1,000 ms steps. It is created with the activity but started only
     * after a successful code request.
     */
    private VerifyCodeCountDownTimer codeDownTimer = new VerifyCodeCountDownTimer(60 * 1000, 1000);


    @Override
    public int getResLayoutId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);

    }

    @OnClick({R.id.tv_agreement, R.id.img_back,
            R.id.tv_get_authcode, R.id.btn_register, R.id.wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement://用户协议
                AndroidUtil.goToAct(this, AgreementAct.class);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_authcode://获取验证码
                sendCode();
                break;
            case R.id.btn_register:
                // All four inputs are trimmed before validation, so input made only of spaces
                // counts as empty.
                ForgetPWD(edit_username.getText().toString().trim(), edit_password.getText().toString().trim(),
                        edit_password_confirm.getText().toString().trim(), edit_authcode.getText().toString().trim());
                break;
            // The WeChat icon is bound to onClick, but its case does nothing.
            case R.id.wechat_login://微信登陆
                break;
        }
    }

    /**
     * Checks the phone number, then asks the server to send a code; an empty or malformed number
     * stops with a toast and no request is made.
     */
    private void sendCode() {
        final String phone = edit_username.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        } else if (!PhoneUtil.getInstance().isPhone(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }

        /**
         * 获取验证码
         */
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond model) {
                // A null model is ignored with no message. Code 10000 counts as success and starts
                // the countdown; any other code shows a failure toast and leaves the button
                // usable.
                if (model != null) {
                    Log.i("333", "res------" + model.getCode());
                    if (model.getCode() == 10000) {
                        showToast("验证码发送成功！");
                        codeDownTimer.start();
                    } else {
                        showToast("验证码获取失败！");
                    }
                }
            }
        };
        // The body is a form-style string built by plain concatenation, with no encoding of the
        // number.
        String postStr = "mobile=" + phone;
        new HttpRetrofit.Builder<>()
                .setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("sendRegisterCode")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep updating tv_get_authcode
        // after the activity is gone.
        codeDownTimer.cancel();
        super.onDestroy();
    }

    private class VerifyCodeCountDownTimer extends CountDownTimer {
        public VerifyCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Disables the code button on every tick and shows the whole seconds left, truncated: with
         * 45,300 ms left it shows 45.
         */
        @Override
        public void onTick(long l) {
            tv_get_authcode.setClickable(false);
            tv_get_authcode.setText(l / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            tv_get_authcode.setText("重新获取验证码");
            tv_get_authcode.setClickable(true);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a single toast: phone
     * present, phone valid, code present, password present, password at least 6 characters,
     * confirmation present, confirmation equal. For example, the password abc12 has length 5 and
     * is rejected before the confirmation is looked at.
     */
    private void ForgetPWD(String username, String password, String passwordagain, String code) {
        if (TextUtils.isEmpty(username)) {
            showToast("请输入手机号码");
            return;
        } else if (!PhoneUtil.getInstance().isPhone(username)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        } else if (password.length() < 6) {
            showToast("密码长度不能少于6位");
            return;
        }
        if (TextUtils.isEmpty(passwordagain)) {
            showToast("请确认新密码");
            return;
        } else if (!password.equals(passwordagain)) {
            showToast("两次密码输入不一致");
            return;
        }

        /**
         * 修改登录密码
         */
        showWaitDialog();
        // The wait dialog is shown only after every check passes. The callback dismisses it, shows
        // success and closes the screen without reading the returned model.
        DataCallBack<ForgetPwdRespond> dataCallBack = new DataCallBack<ForgetPwdRespond>() {
            @Override
            public void respondModel(ForgetPwdRespond model) {
                dismissWaitDialog();
                showToast("修改成功！");
                finish();
            }
        };
        // Phone, code and new password go out as one concatenated form string; the confirmation is
        // used only for the local equality check.
        String postStr = "mobile=" + username + "&verify_code=" + code + "&password=" + password;
        new HttpRetrofit.Builder<>()
                .setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("ForgetPWD")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
