/*
 * Login screen with two modes: phone plus verification code, and account plus password, switched
 * by tabs. et_pwd's tag ("code" or "pwd") records the current mode. loginType flips that tag and
 * reconfigures both fields, and the login click reads it to choose the request. Requests go
 * through HttpRetrofit.Builder with a DataCallBack, and a login response goes to loginOk. loginOk
 * fills UserInfo and the "ecep_config" preferences, broadcasts "loginOk" and closes the screen. A
 * successful send-code call starts a 60-second countdown that keeps the send button unclickable,
 * and onDestroy cancels it.
 */
package com.jalrirex.ecep.android.activity.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.other.AgreementAct;
import com.jalrirex.ecep.android.activity.user.forgetPwd.ForgetPwdAct;
import com.jalrirex.ecep.android.activity.user.regist.RegistAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.user.LoginRespond;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.PhoneUtil;
import com.jalrirex.ecep.util.SPUtil;

public class LoginAct extends BaseAct {

    @BindView(R.id.ll_otherAcount)
    LinearLayout ll_otherAcount;
    @BindView(R.id.iv_wechatLogin)
    ImageView iv_wechatLogin;
    @BindView(R.id.ll_phoneLogin)
    LinearLayout ll_phoneLogin;
    @BindView(R.id.ll_accountLogin)
    LinearLayout ll_accountLogin;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;   //标志是code时为验证码，标志是pwd时是密码
    @BindView(R.id.iv_pwdShow)
    ImageView iv_pwdShow;
    @BindView(R.id.tv_sendCode)
    TextView tv_sendCode;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_forgetPwd)
    TextView tv_forgetPwd;
    @BindView(R.id.tv_loginBtn)
    TextView tv_loginBtn;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_skipLogin)
    TextView tv_skipLogin;

    //自定义倒计时对象
    private VerifyCodeCountDownTimer codeDownTimer = new VerifyCodeCountDownTimer(60000, 1000);
    //微信接口
    private IWXAPI msgApi;
    /**
     * Passed to createWXAPI and registerApp in loadViewData, and appended to the state string of
     * the auth request in weChatLogin.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Read from the launching intent's "data" extra and null when there are no extras; only the
     * value "main" makes skip-login clear the saved session.
     */
    private String data;

    @Override
    public int getResLayoutId() {
        return R.layout.act_login;
    }


    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        //注册微信接口
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // msgApi is created and registered here, before weChatLogin can call sendReq on it.
        msgApi.registerApp(APP_ID);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so data keeps its null
        // default.
        if (bundle != null) {
            data = bundle.getString("data");
        }

        et_phone.addTextChangedListener(new UsernameTextWatcher());
        et_pwd.addTextChangedListener(new PasswordTextWatcher());

        //设置标志等
        et_pwd.setTag("code");
        iv_pwdShow.setTag("show");
        // et_pwd's tag was just set to "code", so this call takes loginType's account branch,
        // which needs that mismatch to act; it sets the tag to "pwd", masks the field and tags
        // iv_pwdShow "hide". Seeding both tags also keeps the later getTag().toString() calls from
        // hitting a null tag.
        loginType(R.id.ll_accountLogin);//默认为账号登录--- > 输入的是密码

    }

    @Override
    public ILoginPresenter initPresenter() {
        // No presenter object is built for this screen; the requests below are issued directly
        // from the activity.
        return null;
    }

    /**
     * ButterKnife sends clicks on every listed view to this one method, which dispatches by view
     * id in the switch.
     */
    @OnClick({R.id.tv_skipLogin, R.id.ll_phoneLogin, R.id.ll_accountLogin, R.id.iv_pwdShow, R.id.tv_forgetPwd, R.id.tv_loginBtn, R.id.tv_sendCode, R.id.tv_register, R.id.tv_agreement, 2131558622})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                AndroidUtil.goToAct(this, AgreementAct.class);
                break;
            case R.id.tv_skipLogin:
                //从主页进入时跳过登录，清掉保存的用户信息
                if (!TextUtils.isEmpty(data) && "main".equals(data)) {
                    SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("userId", "");
                    SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("token", "");
                    SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("account", "");
                    SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("password", "");
                    UserInfo.getInstance().setUserID("");
                    sendBroadcast(new Intent("loginOut"));
                }
                finish();
                break;
            case R.id.ll_phoneLogin:
                //手机验证码登录
                loginType(R.id.ll_phoneLogin);
                break;
            case R.id.ll_accountLogin:
                loginType(R.id.ll_accountLogin);
                break;
            case R.id.iv_pwdShow:
                // iv_pwdShow's tag holds the current state. With "hide" the text is masked, so a
                // tap reveals it and stores "show"; with "show" a tap masks it again and stores
                // "hide".
                if ("hide".equals(iv_pwdShow.getTag().toString())) {
                    iv_pwdShow.setTag("show");
                    iv_pwdShow.setImageResource(R.mipmap.ic_pwd_hide);//显示图标
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if ("show".equals(iv_pwdShow.getTag().toString())) {
                    iv_pwdShow.setTag("hide");
                    iv_pwdShow.setImageResource(R.mipmap.ic_pwd_close);//显示图标
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_sendCode:
                sendCode();
                break;
            case R.id.tv_forgetPwd:
                //跳到忘记密码页面
                AndroidUtil.goToAct(mContext, ForgetPwdAct.class);
                break;
            case R.id.tv_loginBtn:
                // Both inputs are trimmed before the empty checks, so input made only of spaces
                // counts as empty and gets the prompt toast.
                String username = et_phone.getText().toString().trim();
                String password = et_pwd.getText().toString().trim();
                // The tag set by loginType decides the request: "code" posts phone plus
                // verification code, and any other tag posts account plus password.
                if ("code".equals(et_pwd.getTag().toString())) {   //输入的是验证码
                    if (TextUtils.isEmpty(username)) {
                        showToast("请输入手机号");
                    } else if (TextUtils.isEmpty(password)) {
                        showToast("请输入验证码");
                    } else {
                        userPhoneLogin(username, password);
                    }
                } else {   //输入的是密码
                    if (TextUtils.isEmpty(username)) {
                        showToast("请输入账号");
                    } else if (TextUtils.isEmpty(password)) {
                        showToast("请输入密码");
                    } else {
                        userAccountLogin(username, password);
                    }
                }
                break;
            case R.id.tv_register:
                // Uses request code 1; onActivityResult closes this screen on any RESULT_OK, so a
                // registration that ends with RESULT_OK also leaves login.
                startActivityForResult(new Intent(mContext, RegistAct.class), 1);
                break;
        }
    }


    /**
     * Keeps the text from before each change in temp; onTextChanged and afterTextChanged have
     * empty bodies.
     */
    private class UsernameTextWatcher implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same shape as UsernameTextWatcher, attached to et_pwd.
     */
    private class PasswordTextWatcher implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    /**
     * 微信登录
     */
    private void weChatLogin() {
        // Builds an auth request with fixed scope and state strings and sends it through msgApi,
        // which must already be registered in loadViewData.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.jalrirex.ecep_" + APP_ID;
        msgApi.sendReq(req);
    }


    private void sendCode() {
        // The raw field text is checked before any request: an empty number gets one toast, a
        // number that fails PhoneUtil.isPhone gets another, and only a number that passes both is
        // sent.
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!PhoneUtil.getInstance().isPhone(phone)) {
            showToast("请输入正确的手机号码");
        } else {
            DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
                @Override
                public void respondModel(RootRespond rootRespond) {
                    // A null response is ignored without a toast. Only code 10000 counts as
                    // success and starts the countdown; any other code shows the failure toast.
                    if (rootRespond != null) {
                        if (rootRespond.getCode() == 10000) {
                            showToast("验证码发送成功！");
                            codeDownTimer.start();
                        } else {
                            showToast("验证码获取失败！");
                        }
                    }
                }
            };
            // The form body is a single field, e.g. phone 13800000000 gives "mobile=13800000000".
            String postStr = "mobile=" + phone;
            // This request sets setIsBackRootModel(true) and its callback is typed RootRespond;
            // the login requests leave it unset and take LoginRespond.
            new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                    .setApiMethodName("sendRegisterCode")
                    .setPostStr(postStr)
                    .setDataCallBack(dataCallBack)
                    .setIsBackRootModel(true)
                    .create();

        }
    }

    /**
     * 验证码倒计时
     */
    private class VerifyCodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public VerifyCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            // The activity builds one instance with 60000 ms in total and a 1000 ms step.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is made unclickable on every tick and re-enabled only in onFinish, so
            // taps during the countdown cannot send another code.
            tv_sendCode.setClickable(false);
            // Integer division truncates the seconds: with 45300 ms left the label shows
            // "45s后重新获取".
            tv_sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            tv_sendCode.setText("重新获取验证码");
            tv_sendCode.setClickable(true);
        }
    }


    /**
     * 登陆方式切换 @param type
     */
    private void loginType(int type) {
        // et_pwd's tag must be set before this runs, because toString() on a null tag would throw.
        String tag = et_pwd.getTag().toString();
        // Each branch runs only when switching away from the other mode, so tapping the tab that
        // is already active leaves the fields and their text untouched.
        if (type == R.id.ll_phoneLogin && "pwd".equals(tag)) {
            //输入手机号获取验证码登录
            et_phone.setText("");
            et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces the whole filter array. Phone mode allows 11 characters for the
            // number and 6 for the code; account mode allows 30 characters for each field.
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            et_phone.setHint("请输入手机号");
            et_pwd.setText("");
            et_pwd.setTag("code");//提示验证码
            et_pwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // The code is shown as plain text and the eye icon is hidden, with its tag reset to
            // "show" to match the unmasked field.
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());    //显示
            et_pwd.setHint("请输入验证码");
            iv_pwdShow.setVisibility(View.GONE);
            iv_pwdShow.setTag("show");
            tv_sendCode.setVisibility(View.VISIBLE);

            // Each tab layout has a label at child 0 and an indicator at child 1. The active tab
            // gets black_3 and a visible indicator; the other gets black_9 and an INVISIBLE
            // indicator that still keeps its space.
            TextView tab1 = ((TextView) ll_phoneLogin.getChildAt(0));
            tab1.setTextColor(ContextCompat.getColor(this, R.color.black_3));
            ll_phoneLogin.getChildAt(1).setVisibility(View.VISIBLE);
            TextView tab2 = ((TextView) ll_accountLogin.getChildAt(0));
            tab2.setTextColor(ContextCompat.getColor(this, R.color.black_9));
            ll_accountLogin.getChildAt(1).setVisibility(View.INVISIBLE);
        } else if (type == R.id.ll_accountLogin && "code".equals(tag)) {
            //账号密码登录
            et_phone.setText("");
            et_phone.setInputType(InputType.TYPE_CLASS_TEXT);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            et_phone.setHint("请输入手机号/用户名");
            et_pwd.setText("");
            et_pwd.setTag("pwd");//提示密码
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
            et_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());    //隐藏
            et_pwd.setHint("请输入密码");
            // The password starts masked, so the eye icon is tagged "hide" and given the
            // closed-eye image to match.
            iv_pwdShow.setTag("hide");
            iv_pwdShow.setImageResource(R.mipmap.ic_pwd_close);//显示图标
            iv_pwdShow.setVisibility(View.VISIBLE);
            tv_sendCode.setVisibility(View.GONE);

            TextView tab1 = ((TextView) ll_phoneLogin.getChildAt(0));
            tab1.setTextColor(ContextCompat.getColor(this, R.color.black_9));
            ll_phoneLogin.getChildAt(1).setVisibility(View.INVISIBLE);
            TextView tab2 = ((TextView) ll_accountLogin.getChildAt(0));
            tab2.setTextColor(ContextCompat.getColor(this, R.color.black_3));
            ll_accountLogin.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 用户登陆
     *
     * @param userName
     * @param verifyCode
     */
    private void userPhoneLogin(String userName, String verifyCode) {
        DataCallBack<LoginRespond> dataCallBack = new DataCallBack<LoginRespond>() {
            @Override
            public void respondModel(LoginRespond loginRespond) {
                // The wait dialog shown before the request is dismissed first; then loginOk stores
                // the session and finishes the activity.
                dismissWaitDialog();
                loginOk(loginRespond);
            }
        };
        showWaitDialog();
        // Posts "mobile=<phone>&verify_code=<code>" to phoneLogin, e.g.
        // "mobile=13800000000&verify_code=123456".
        String postStr = "mobile=" + userName + "&verify_code=" + verifyCode;
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("phoneLogin")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 用户账号 或密码登录
     *
     * @param userName
     * @param password
     */
    private void userAccountLogin(String userName, String password) {
        DataCallBack<LoginRespond> dataCallBack = new DataCallBack<LoginRespond>() {
            @Override
            public void respondModel(LoginRespond loginRespond) {
                dismissWaitDialog();
                loginOk(loginRespond);
            }
        };
        showWaitDialog();
        // Posts "userName=<account>&password=<password>" to accountLogin; the response is handled
        // the same way as in userPhoneLogin.
        String postStr = "userName=" + userName + "&password=" + password;
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("accountLogin")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 登录成功
     */
    private void loginOk(LoginRespond loginRespond) {
        // Fills the in-memory UserInfo singleton first, then saves id and token under
        // "ecep_config".
        UserInfo.getInstance().setUserID(loginRespond.getUser_id());

        UserInfo.getInstance().setUsername(loginRespond.getUserName());
        UserInfo.getInstance().setVerify(loginRespond.getVerify());
        UserInfo.getInstance().setToken(loginRespond.getToken());
        //保存到本地配置
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("userId", loginRespond.getUser_id());
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("token", loginRespond.getToken());
        // account and password are saved from the untrimmed field text, not the trimmed values
        // that were sent; after a code login the password key holds the verification code.
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("account", et_phone.getText().toString());
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("password", et_pwd.getText().toString());
        // String.valueOf turns getAllprice() into the text stored under isUserFirstLogin.
        if (!TextUtils.isEmpty(String.valueOf(loginRespond.getAllprice()))) {
            SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("isUserFirstLogin", String.valueOf(loginRespond.getAllprice()));
        } else {
            SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("isUserFirstLogin", "0");
        }

        // Other screens learn of the new session through the "loginOk" broadcast, sent just before
        // this screen closes.
        sendBroadcast(new Intent("loginOk"));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any pending ticks from writing to tv_sendCode after the
        // activity is destroyed.
        codeDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with RESULT_OK closes login, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

}
