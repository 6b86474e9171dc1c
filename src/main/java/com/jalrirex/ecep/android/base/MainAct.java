/*
 * Hosts five tab fragments in a pager that is switched only through a row of bottom buttons, and
 * runs a startup chain: permission prompt, then either the new-device coupon request or auto-login
 * with saved credentials, then the login-points request. Flags in the "ecep_config" preferences
 * decide which gift dialog may appear: isUserGiftAPP once per install, and
 * "<userId>_isUserGiftLogin" once per user. A broadcast receiver registered in loadViewData and
 * unregistered in onDestroy refreshes the mine and collect fragments after login, logout, profile
 * and payment events. Pressing back twice within two seconds ends the process.
 */
package com.jalrirex.ecep.android.base;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.regist.RegistAct;
import com.jalrirex.ecep.android.adapter.ViewPageFragmentAdapter;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.dialog.GiftDialog;
import com.jalrirex.ecep.android.dialog.LoginIntegralDialog;
import com.jalrirex.ecep.android.fragment.main.category.CategoryFragment;
import com.jalrirex.ecep.android.fragment.main.center.CenterFragment;
import com.jalrirex.ecep.android.fragment.main.collect.CollectFragment;
import com.jalrirex.ecep.android.fragment.main.home.HomeFragment;
import com.jalrirex.ecep.android.fragment.main.mine.MineFragment;
import com.jalrirex.ecep.android.widget.NoScrollViewPager;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.gift.NewUserGiftRespond;
import com.jalrirex.ecep.bean.respond.user.LoginRespond;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.SPUtil;

import java.util.ArrayList;

/**
 * 主页
 */
public class MainAct extends BaseAct {

    /**
     * Filled by MainAct_ViewBinding; bottom0View to bottom4View line up with fragment indices 0 to
     * 4.
     */
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rl_home_pager)
    View bottom0View;
    @BindView(R.id.rl_classification)
    View bottom1View;
    @BindView(R.id.rl_help_user)
    View bottom2View;
    @BindView(R.id.rl_collection)
    View bottom3View;
    @BindView(R.id.rl_mine)
    View bottom4View;

    /**
     * The order matters, because the receiver casts index 3 to CollectFragment and index 4 to
     * MineFragment.
     */
    private BaseFragment[] baseFragments;
    private View[] bottomViews;

    private NotifiBroadcastReceiver notifiBroadcastReceiver;

    /**
     * Amount shown by GiftDialog; it is either the sum of the returned coupon amounts or the value
     * parsed from isUserFirstLogin after login.
     */
    private float userGiftPrice;

    private Handler handler = new Handler();

    /**
     * requestPower depends on this order to build its message: indices 0 and 1 are storage, 2 is
     * phone state and 3 is camera.
     */
    private String[] units = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };


    /**
     * Last position reported by onPageSelected; it stays -1 until the page changes for the first
     * time.
     */
    private int viewPagerIndex = -1;

    @Override
    public int getResLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

        // 1. 初始化控件
        initBaseLayoutStyle(3);

        // 获取权限
        requestPower();

        // 3. 初始化碎片页面
        baseFragments = new BaseFragment[]{
                new HomeFragment(), new CategoryFragment(), new CenterFragment(), new CollectFragment(), new MineFragment()
        };

        // 4. 初始化底部按钮事件
        bottomViews = new View[5];
        // bottomViews must be filled before initBottomViewEvent, which tags and wires each entry
        // by index.
        bottomViews[0] = bottom0View;
        bottomViews[1] = bottom1View;
        bottomViews[2] = bottom2View;
        bottomViews[3] = bottom3View;
        bottomViews[4] = bottom4View;

        initBottomViewEvent();

        // 5. 初始化viewPager
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), baseFragments);
        // The adapter serves baseFragments by position, so pager position i is fragment i and
        // bottom button i.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setScanScroll(false);

        // 初始化位置
        optBottomBtViewsStateByIndex(0);

        //6. 创建广播接收器
        notifiBroadcastReceiver = new NotifiBroadcastReceiver();
        // Only actions added here reach NotifiBroadcastReceiver; a new action needs both an entry
        // here and a branch in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginOk");   //登录成功广播
        intentFilter.addAction("uploadImageOk");   //上传头像成功广播
        intentFilter.addAction("updateNickNameOk");  //修改昵称成功广播
        intentFilter.addAction("goMainHome");  //跳转主页选项卡1广播
        intentFilter.addAction("loginOut"); //登录退出广播
        intentFilter.addAction("orderPayOk"); //订单支付完成
        intentFilter.addAction("orderPayCancel"); //订单支付取消
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(notifiBroadcastReceiver, intentFilter);

    }

    /**
     * 请求权限
     */
    public void requestPower() {
        // Collects only the permissions that are not yet granted, and builds a readable list of
        // them at the same time.
        final ArrayList<String> pers = new ArrayList<>();
        String info = "";
        for (int i = 0; i < units.length; i++) {
            if (ContextCompat.checkSelfPermission(this, units[i]) != PackageManager.PERMISSION_GRANTED) {
                pers.add(units[i]);
                // The two storage permissions share one label, and the contains check stops it
                // appearing twice; if both storage permissions and the camera are missing, info is
                // "手机存储、拍照、" and the substring below drops the trailing separator.
                if (i < 2) {
                    if (!info.contains("手机存储")) {
                        info += "手机存储、";
                    }
                } else if (i == 2) {
                    info += "手机状态、";
                } else if (i == 3) {
                    info += "拍照、";
                }
            }
        }
        // If anything is missing, the chain continues in onRequestPermissionsResult; otherwise it
        // continues here directly.
        if (pers.size() != 0) {
            final CustomDialog dialog = new CustomDialog(mContext);
            // The dialog cannot be dismissed by back or an outside tap, so its only button, which
            // always issues the request, is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            CustomDialogModel model = new CustomDialogModel();
            model.setInfo("e城品需要获取" + info.substring(0, info.length() - 1) + "等权限");
            model.setButton0Name("确定");
            model.setButton0OnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String[] temp = new String[pers.size()];
                    for (int i = 0; i < pers.size(); i++){
                        temp[i] = pers.get(i);
                    }
                    // Request code 1 is the only code that onRequestPermissionsResult acts on.
                    ActivityCompat.requestPermissions(MainAct.this, temp, 1);
                }
            });
            dialog.init(model).show();

        } else {
            // Until the install-wide isUserGiftAPP flag is set, the coupon request runs with
            // isLogin=true; after that, startup goes straight to auto-login.
            if (!SPUtil.getInstance().setSpName(mContext, "ecep_config").getBoolean("isUserGiftAPP")) {
                userGiftCoupon(true);
            } else {
                userAccountLogin();
            }
        }
    }

    /**
     * 初始化底部点击事件
     */
    private void initBottomViewEvent() {
        for (int i = 0; i < bottomViews.length; i++) {
            // bottomBtOnClick parses this tag back into the tab index.
            bottomViews[i].setTag(i);
            bottomViews[i].setOnClickListener(bottomBtOnClick);
        }
    }


    /**
     * 屏幕底部按钮事件
     */
    private View.OnClickListener bottomBtOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = Integer.valueOf(v.getTag().toString().trim());
            optBottomBtViewsStateByIndex(index);
        }
    };

    /**
     * 设置底部按钮与控件状态
     */
    public void optBottomBtViewsStateByIndex(int index) {
        // Each bottom view must be a RelativeLayout whose child 0 is an ImageView and child 1 is a
        // TextView; the casts below depend on this.
        viewPager.setCurrentItem(index);
        for (int i = 0; i < bottomViews.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) bottomViews[i];
            ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
            TextView textView = (TextView) relativeLayout.getChildAt(1);
            // The chosen tab gets dark text and a selected icon, and every other tab gets grey
            // text and an unselected icon.
            if (i == index) {
                textView.setTextColor(Color.rgb(68, 68, 86));
                imageView.setSelected(true);
            } else {
                textView.setTextColor(Color.rgb(153, 153, 153));
                imageView.setSelected(false);
            }
        }
    }

    /**
     * 滑动
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the bottom buttons in step when the pager changes; setCurrentItem to the
            // current page does not fire this again.
            optBottomBtViewsStateByIndex(position);
            viewPagerIndex = position;

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * @param type 1 APP首次登录  2用户APP首次登录优惠券
     */
    private void userGiftAction(int type) {
        // Type 1 opens registration when tapped and type 2 requests login points; any other type
        // shows the dialog with no tap listener.
        GiftDialog giftDialog = new GiftDialog(mContext);
        giftDialog.setCouponPrice(userGiftPrice);
        giftDialog.setGiftViewType(type);
        if (type == 1) {
            giftDialog.setOnGiftListener(new GiftDialog.OnGiftListener() {
                @Override
                public void onGiftClick() {
                    Intent intent = new Intent(mContext, RegistAct.class);
                    // Tells RegistAct that it was opened from this screen.
                    intent.putExtra("type", "main");
                    startActivity(intent);
                }
            });
        } else if (type == 2) {
            giftDialog.setOnGiftListener(new GiftDialog.OnGiftListener() {
                @Override
                public void onGiftClick() {
                    getLoginIntegral();
                }
            });
        }

        giftDialog.show();
    }

    /**
     * 请求赠送新用户优惠券
     */
    private void userGiftCoupon(final boolean isLogin) {

        // isLogin picks the next step when no coupon is shown: true (startup path) goes on to
        // auto-login, false (after login) goes on to login points.
        DataCallBack<NewUserGiftRespond> dataCallBack = new DataCallBack<NewUserGiftRespond>() {

            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                if (isLogin) {
                    userAccountLogin();
                } else {
                    getLoginIntegral();
                }
            }

            @Override
            public void respondModel(NewUserGiftRespond model) {
                // The coupon amounts are summed into userGiftPrice, e.g. coupons of 10 and 20 give
                // 30.
                if (model.getConponlist() != null && model.getConponlist().size() != 0) {
                    userGiftPrice = 0;
                    for (NewUserGiftRespond.CouponObj obj : model.getConponlist()) {
                        userGiftPrice += obj.getCoupon_amount();
                    }

                    // Each flag is set before its dialog opens, so the install-wide type 1 dialog
                    // appears once and the per-user type 2 dialog once per user; after both, only
                    // login points are requested.
                    if (!SPUtil.getInstance().setSpName(mContext, "ecep_config").getBoolean("isUserGiftAPP")) {
                        SPUtil.getInstance().setSpName(mContext, "ecep_config").setBoolean("isUserGiftAPP", true);
                        userGiftAction(1);
                    } else {
                        if (!SPUtil.getInstance().setSpName(mContext, "ecep_config").getBoolean(getUserId_2() + "_isUserGiftLogin")) {
                            SPUtil.getInstance().setSpName(mContext, "ecep_config").setBoolean(getUserId_2() + "_isUserGiftLogin", true);
                            userGiftAction(2);
                        } else {
                            getLoginIntegral();
                        }
                    }

                } else {
                    if (isLogin) {
                        userAccountLogin();
                    } else {
                        getLoginIntegral();
                    }
                }
            }
        };

// 创建 HttpRetrofit 对象并初始化相关属性
        new HttpRetrofit.Builder<NewUserGiftRespond>()
                .setContext(mContext, false)//传入上下文
                .setApiClass(ApiUtils.class) //传入 Api 接口类的 class
                .setApiMethodName("userGiftNoRegist")    //传入 Api 接口类中的方法名
                .setDataCallBack(dataCallBack) //传入自定义的请求结果 解析回调
                .create();
    }


    /**
     * 使用本地保存的账号密码自动登录
     */
    private void userAccountLogin() {
        // Without both a saved account and a saved password, the chain stops here and no login,
        // gift or points request follows.
        String username = SPUtil.getInstance().setSpName(mContext, "ecep_config").getString("account");
        String password = SPUtil.getInstance().setSpName(mContext, "ecep_config").getString("password");

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }

        DataCallBack<LoginRespond> dataCallBack = new DataCallBack<LoginRespond>() {
            @Override
            public void respondModel(LoginRespond model) {
                //----------------------------------------------保存登陆成功后的用户信息到SP
                UserInfo.getInstance().setUserID(model.getUser_id());
                // The login result goes into the in-memory UserInfo singleton, and the userId and
                // token are also saved to "ecep_config".
                UserInfo.getInstance().setUsername(model.getUserName());
                UserInfo.getInstance().setVerify(model.getVerify());
                UserInfo.getInstance().setToken(model.getToken());

                SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("userId", model.getUser_id());
                SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("token", model.getToken());

                // A user who has not yet had the login gift gets a coupon request with
                // isLogin=false; otherwise it goes straight to login points.
                if (!SPUtil.getInstance().setSpName(mContext, "ecep_config").getBoolean(getUserId_2() + "_isUserGiftLogin")) {
                    userGiftCoupon(false);
                } else {
                    getLoginIntegral();
                }
            }
        };

        // Form-style post body sent to accountLogin.
        String postStr = "userName=" + username + "&password=" + password;
// 创建 HttpRetrofit 对象并初始化相关属性
        new HttpRetrofit.Builder<LoginRespond>()
                .setContext(mContext, false)//传入上下文
                .setApiClass(ApiUtils.class) //传入 Api 接口类的 class
                .setApiMethodName("accountLogin")    //传入 Api 接口类中的方法名
                .setPostStr(postStr)    //传入 Post 请求参数
                .setDataCallBack(dataCallBack) //传入自定义的请求结果 解析回调
                .create();
    }


    /**
     * 获取登录赠送积分
     */
    private void getLoginIntegral() {

        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond model) {
                // Only code 10000 counts as success, and data is then cast to int; the dialog
                // appears only for a positive value, and any other code shows the server message
                // as a toast.
                if (model.getCode() == 10000) {
                    int LoginIntegral = (int) model.getData();
                    if (LoginIntegral > 0) {
                        LoginIntegralDialog loginIntegralDialog = new LoginIntegralDialog(mContext);
                        loginIntegralDialog.setLoginIntegral(LoginIntegral);
                        loginIntegralDialog.show();
                    }
                } else {
                    showToast(model.getMsg());
                }
            }

        };

// 创建 HttpRetrofit 对象并初始化相关属性
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext, false)//传入上下文
                .setApiClass(ApiUtils.class) //传入 Api 接口类的 class
                .setApiMethodName("getLoginIntegral")    //传入 Api 接口类中的方法名
                .setIsBackRootModel(true)//是否回调 RootModel
                .setObjects(new Object[]{getUserId_2()}) //传入 Api 接口类中的方法对应的参数
                .setDataCallBack(dataCallBack) //传入自定义的请求结果 解析回调
                .create();
    }

    /**
     * 权限请求结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any result for request code 1, granted or denied, continues the same chain as the branch
        // in requestPower where nothing is missing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (!SPUtil.getInstance().setSpName(mContext, "ecep_config").getBoolean("isUserGiftAPP")) {
                    userGiftCoupon(true);
                } else {
                    userAccountLogin();
                }
            }
        }
    }

    /**
     * 广播接收器
     */
    private class NotifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Each action matches one added to the IntentFilter in loadViewData.
            String action = intent.getAction();
            if ("loginOk".equals(action)) { //登录成功
                DialogUtil.getIntance().dismiss();
                // A positive value stored as a string, e.g. "15", becomes the gift price of 15.0
                // shown in the type 2 dialog.
                String isfirt = SPUtil.getInstance().setSpName(mContext, "ecep_config").getString("isUserFirstLogin");

                // The per-user flag is set before any dialog, so a later loginOk for the same user
                // only requests login points.
                if (!SPUtil.getInstance().setSpName(mContext, "ecep_config").getBoolean(getUserId_2() + "_isUserGiftLogin")) {
                    SPUtil.getInstance().setSpName(mContext, "ecep_config").setBoolean(getUserId_2() + "_isUserGiftLogin", true);
                    if (Double.valueOf(isfirt) > 0) {
                        userGiftPrice = 0;
                        userGiftPrice = Float.valueOf(isfirt);
                        userGiftAction(2);
                    } else {
                        getLoginIntegral();
                    }
                } else {
                    getLoginIntegral();
                }

                //刷新个人中心与收藏页面
                ((MineFragment) baseFragments[4]).loginAction();
                ((CollectFragment) baseFragments[3]).showView(3);
                ((CollectFragment) baseFragments[3]).loadCollectData();
            } else if ("uploadImageOk".equals(action)) { //上传头像
                //===调用单独方法进行加载用户信息
                ((MineFragment) baseFragments[4]).loadUserInfo();
            } else if ("updateNickNameOk".equals(action)) { //修改昵称
                ((MineFragment) baseFragments[4]).updateNiceName(intent.getStringExtra("nickName"));

            } else if ("goMainHome".equals(action)) { //跳转主页选项卡1广播
                // Goes through the same method as a button tap, so the pager and the button styles
                // change together.
                optBottomBtViewsStateByIndex(0);
            } else if ("loginOut".equals(action)) {
                DialogUtil.getIntance().dismiss();
                ((MineFragment) baseFragments[4]).loginOutAction();
                ((CollectFragment) baseFragments[3]).showView(1);

            } else if ("orderPayOk".equals(action) || "orderPayCancel".equals(action)) {
                ((MineFragment) baseFragments[4]).getOrderNumber();
            }
        }
    }

    /**
     * Back-press state: 1 for two seconds after a first back press, 0 otherwise.
     */
    private int count = 0;

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in loadViewData.
        unregisterReceiver(notifiBroadcastReceiver);
        notifiBroadcastReceiver = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        // Only the first event of a press counts, because repeats fall through to super; the first
        // press arms count and schedules a reset after 2000 ms, and a second press inside that
        // window exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (count != 1) {
                count = 1;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count = 0;
                    }
                }, 2000);
                showToast("再按一次退出应用");
                return handled;
            }
            finish();
            // Kills the whole app process, not just this activity.
            Process.killProcess(Process.myPid());
        }

        // Non-back keys and repeated back events get default handling.
        handled = super.onKeyDown(keyCode, event);
        return handled;
    }
}
