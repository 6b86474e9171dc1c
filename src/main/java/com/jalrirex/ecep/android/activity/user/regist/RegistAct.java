/*
 * Drives phone-number registration: the user asks for an SMS code, then submits phone, code and
 * password, and on success the screen logs in with the same credentials. sendCode checks the
 * number, posts it, and on a success code starts a 60-second countdown that disables the code
 * button. userPhoneRegister checks every input, posts the registration, stores a first-login
 * value, then calls userAccountLogin. The login callback hands the response to loginOk. loginOk
 * fills UserInfo and the "ecep_config" store, broadcasts "loginOk", sets RESULT_OK and closes the
 * screen.
 */
package com.jalrirex.ecep.android.activity.user.regist;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.other.AgreementAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.user.LoginRespond;
import com.jalrirex.ecep.bean.respond.user.RegisterRespond;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.PhoneUtil;
import com.jalrirex.ecep.util.SPUtil;

public class RegistAct extends BaseAct {

    @BindView(R.id.tv_get_authcode)
    TextView tv_get_authcode;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_authcode)
    EditText edit_authcode;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.wechat_login)
    ImageView wechat_login;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Counts down 60 seconds in one-second ticks. It is created with the activity, started only
     * after a successful code send, and cancelled in onDestroy.
     */
    private VerifyCodeCountDownTimer codeDownTimer = new VerifyCodeCountDownTimer(60 * 1000, 1000);

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used; every request is built directly in this activity.
        return null;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.act_regist;
    }

    @Override
    public void loadViewData(@Nullable Bundle bundle) {
        initBaseLayoutStyle(3);
        // Keeps the caller's "type" extra on the login link so onClick can decide whether to open
        // LoginAct before closing; a missing extra leaves the tag null.
        tv_login.setTag(getIntent().getStringExtra("type"));
    }

    @OnClick({R.id.tv_get_authcode, R.id.btn_register, R.id.tv_login, R.id.wechat_login, R.id.img_back, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                AndroidUtil.goToAct(this, AgreementAct.class);
                break;
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_get_authcode:
                sendCode();
                break;
            case R.id.btn_register:
                // Phone and code are trimmed, but the password is only lowercased, so surrounding
                // spaces stay in it and count toward the 6-character minimum.
                userPhoneRegister(edit_username.getText().toString().trim(), edit_password.getText().toString().toLowerCase(), edit_authcode.getText().toString().trim());
                break;
            case R.id.tv_login:
                // Only a tag of exactly "main" opens LoginAct first; in either case this screen
                // then finishes.
                if (view.getTag() != null && "main".equals((String) view.getTag())){
                    AndroidUtil.goToAct(mContext,LoginAct.class);
                }
                this.finish();
                break;
            case R.id.wechat_login:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The empty check runs before the format check, so an empty field shows the "enter number"
        // toast rather than the format error.
        String phone = edit_username.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        } else if (!PhoneUtil.getInstance().isPhone(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }

        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond model) {

                if (model != null) {
                    // Only code 10000 counts as success and starts the countdown. Any other code
                    // shows a failure toast, and a null model shows nothing, so the button stays
                    // clickable.
                    if (model.getCode() == 10000) {
                        showToast("验证码发送成功！");
                        codeDownTimer.start();
                    } else {
                        showToast("验证码获取失败！");
                    }
                }
            }
        };

        String postStr = "mobile=" + phone;
        new HttpRetrofit.Builder<RootRespond>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("sendRegisterCode").setPostStr(postStr)
                .setDataCallBack(dataCallBack).setIsBackRootModel(true).create();
    }


    /**
     * 注册请求
     */
    private void userPhoneRegister(final String userName, final String pwd, String symbol) {

        // Checks run in order: phone empty, phone format, code empty, password empty, password
        // under 6 characters. The first failure shows its toast and returns before any dialog or
        // request; for example a valid phone, code "1234" and password "abc12" stop at the length
        // check.
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入手机号码");
            return;
        } else if (!PhoneUtil.getInstance().isPhone(userName)) {
            showToast("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(symbol)) {
            showToast("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        } else if (pwd.length() < 6) {
            showToast("密码长度不能少于6位");
            return;
        }

        DataCallBack<RegisterRespond> dataCallBack = new DataCallBack<RegisterRespond>() {
            @Override
            public void respondModel(RegisterRespond model) {

                // A successful registration goes straight into login with the same phone and
                // password, so the user never has to type them again.
                if (model != null) {
                    showToast("注册成功！");

                    if (!TextUtils.isEmpty(String.valueOf(model.getAllprice()))) {
                        // 首次登录
                        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("isUserFirstLogin", String.valueOf(model.getAllprice()));
                    } else {
                        // 不是首次登录
                        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("isUserFirstLogin", "0");
                    }
                    // 登录
                    userAccountLogin(userName, pwd);
                }
            }
        };

        // 获取封装处理结果
        showWaitDialog();
        // The password sent here is the same lowercased value that passed the checks, and
        // userAccountLogin later receives that same value.
        String postStr = "mobile=" + userName + "&verify_code=" + symbol + "&password=" + pwd;
        new HttpRetrofit.Builder<RegisterRespond>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("Register").setPostStr(postStr)
                .setDataCallBack(dataCallBack).create();
    }

    /**
     * 登录请求
     */
    private void userAccountLogin(final String account, final String pwd) {
        // Dismisses the wait dialog shown in userAccountLogin, then passes the model to loginOk.
        DataCallBack<LoginRespond> dataCallBack = new DataCallBack<LoginRespond>() {
            @Override
            public void respondModel(LoginRespond model) {
                dismissWaitDialog();
                loginOk(model);
            }
        };

        showWaitDialog();
        // Login sends the phone number in the "userName" field, while Register sends it as
        // "mobile".
        String postStr = "userName" + "=" + account + "&" + "password" + "=" + pwd;
        // 获取仅数据模型
        new HttpRetrofit.Builder<LoginRespond>().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("accountLogin")
                .setPostStr(postStr).setDataCallBack(dataCallBack).create();
    }

    /**
     * 登录成功,赋值
     */
    private void loginOk(LoginRespond user) {
        // The in-memory UserInfo singleton is filled first, then id, token, account and password
        // are written to the "ecep_config" store.
        UserInfo.getInstance().setUserID(user.getUser_id());
        UserInfo.getInstance().setUsername(user.getUserName());
        UserInfo.getInstance().setVerify(user.getVerify());
        UserInfo.getInstance().setToken(user.getToken());


        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("userId", user.getUser_id());
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("token", user.getToken());
        // Account and password are read again from the input fields, not from the request
        // arguments, so the stored password is the field text before lowercasing.
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("account", edit_username.getText().toString());
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("password", edit_password.getText().toString());

        // 发送login ok广播
        Intent intent = new Intent("loginOk");
        // Sends the "loginOk" action to any registered receivers, reports RESULT_OK to a caller
        // that started this screen for a result, and closes the screen.
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops pending ticks from changing tv_get_authcode after the
        // activity is destroyed.
        codeDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach tv_get_authcode directly.
     */
    private class VerifyCodeCountDownTimer extends CountDownTimer {

        public VerifyCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made unclickable again on every tick, so it stays disabled for the
            // whole countdown. The label shows whole seconds by integer division: 60000 ms left
            // shows 60, and 59999 ms shows 59.
            tv_get_authcode.setClickable(false);
            tv_get_authcode.setText((millisUntilFinished / 1000) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so another code can be requested.
            tv_get_authcode.setText("重新获取验证码");
            tv_get_authcode.setClickable(true);
        }
    }

}
