/*
 * Builds the settings screen from rows that share one child layout and routes row clicks.
 * loadViewData fills each row's tv_name, shows the app version and the cache value in tv_value,
 * and keeps the cache label in a field so it can be refreshed later. Clicks open the feedback,
 * about or agreement screens, or show a confirm dialog before clearing the cache or logging out.
 * Logging out blanks stored credentials, broadcasts loginOut and moves to LoginAct, and a
 * successful feedback result also closes this screen.
 */
package com.jalrirex.ecep.android.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.CacheDataUtil;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.SPUtil;

public class SettingAct extends BaseAct {

    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;

    @BindView(R.id.ll_aboutUs)
    LinearLayout ll_aboutUs;

    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;

    @BindView(R.id.ll_currentVersion)
    LinearLayout ll_currentVersion;

    @BindView(R.id.ll_clearCache)
    LinearLayout ll_clearCache;

    private TextView tv_clearCache_value;

    @Override
    public int getResLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("设置");

        //建议与反馈
        TextView tv_name = (TextView) ll_feedback.findViewById(R.id.tv_name);
        // tv_name is looked up inside ll_feedback rather than the activity because every row
        // reuses the same child ids; each row below follows the same pattern.
        tv_name.setText("建议与反馈");

        //关于我们
        tv_name = (TextView) ll_aboutUs.findViewById(R.id.tv_name);
        tv_name.setText("关于我们");

        //用户协议
        tv_name = (TextView) ll_agreement.findViewById(R.id.tv_name);
        tv_name.setText("用户协议");

        //当前版本
        tv_name = (TextView) ll_currentVersion.findViewById(R.id.tv_name);
        tv_name.setText("当前版本");
        TextView tv_value = (TextView) ll_currentVersion.findViewById(R.id.tv_value);
        // The value from AndroidUtil.getAppVersionCode is prefixed with V, so a value of 12 shows
        // as V12.
        tv_value.setText("V" + AndroidUtil.getAppVersionCode(mContext));
        tv_value.setGravity(Gravity.RIGHT);
        tv_value.setVisibility(View.VISIBLE);
        // Hides the row's fourth child; getChildAt returns null for a missing index, so this line
        // needs the row to have at least four children.
        ll_currentVersion.getChildAt(3).setVisibility(View.GONE);

        //清空缓存
        tv_name = (TextView) ll_clearCache.findViewById(R.id.tv_name);
        tv_name.setText("清空缓存");

        // Kept in a field because the clear-cache confirm callback rewrites this label after
        // clearing.
        tv_clearCache_value = (TextView) ll_clearCache.findViewById(R.id.tv_value);
        tv_clearCache_value.setText(CacheDataUtil.getInstance().findFile(1));
        tv_clearCache_value.setGravity(Gravity.RIGHT);
        tv_clearCache_value.setVisibility(View.VISIBLE);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.ll_feedback, R.id.ll_aboutUs, R.id.tv_exit, R.id.ll_agreement, R.id.ll_currentVersion, R.id.ll_clearCache})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_feedback) {
            // Request code 1 is matched in onActivityResult, so a successful feedback submission
            // closes this screen as well.
            startActivityForResult(new Intent(this, FeedbackAct.class), 1);
        }else if (view.getId() == R.id.ll_aboutUs) {
            AndroidUtil.goToAct(this, AboutAct.class);
        }else if (view.getId() == R.id.ll_agreement) {
            AndroidUtil.goToAct(this, AgreementAct.class);
        }else if (view.getId() == R.id.ll_currentVersion) {

        } else if (view.getId() == R.id.ll_clearCache) {
            CustomDialogModel model = new CustomDialogModel();
            model.setInfo("确定要清除缓存么？");
            model.setButton1Name("取消");
            // Only button 0 gets a listener here, making it the confirm action; button 1 is just
            // given the cancel label.
            model.setButton0OnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then findFile(2) runs and findFile(1) is read
                    // again so the label shows the value after clearing.
                    DialogUtil.getIntance().dismiss();
                    CacheDataUtil.getInstance().findFile(2);
                    tv_clearCache_value.setText(CacheDataUtil.getInstance().findFile(1));
                }
            });
            DialogUtil.getIntance().showDialog(mContext, model);
        }else if (view.getId() == R.id.tv_exit) {
            CustomDialogModel model = new CustomDialogModel();
            model.setInfo("确定要退出登录么？");
            model.setButton1Name("取消");
            model.setButton0OnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming goes straight to clearUserData, which also leaves this screen for
                    // LoginAct.
                    clearUserData();
                }
            });
            DialogUtil.getIntance().showDialog(mContext, model);
        }
    }

    private void loadHttpLogout() {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                if (rootRespond.getCode() == 10000) {
                    clearUserData();
                }else {
                    DialogUtil.getIntance().showDialog(mContext, new CustomDialogModel(rootRespond.getMsg()));
                }
            }
        };

        String postStr = "user_id=" + getUserId_2();

        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("logout")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();
    }

    private void clearUserData() {
        // Each key in the ecep_config preferences is overwritten with an empty string rather than
        // removed, so later reads get empty values.
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("userId", "");
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("token", "");
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("account", "");
        SPUtil.getInstance().setSpName(mContext, "ecep_config").setString("password", "");
        // The in-memory user id is blanked as well, so code reading UserInfo sees an empty id
        // without reloading preferences.
        UserInfo.getInstance().setUserID("");
        // Receivers registered for the loginOut action are notified; their filter must use this
        // exact action string.
        sendBroadcast(new Intent("loginOut"));
        AndroidUtil.goToAct(mContext, LoginAct.class, null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK closes this screen; backing out of feedback without a
        // result gives RESULT_CANCELED and keeps settings open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
