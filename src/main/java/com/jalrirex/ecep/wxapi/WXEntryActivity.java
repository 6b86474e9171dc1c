/*
 * Receives WeChat callbacks after sharing or login and turns each result into a toast.
 * loadViewData creates and registers the API client and hands it the launching intent, and
 * onNewIntent does the same for intents that arrive while the screen is open. The client
 * dispatches to onReq and onResp, and every error code ends in shareResult, which closes the
 * activity. getAccessToken builds a request that exchanges a login code for a token.
 */
package com.jalrirex.ecep.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.coupon.CouponRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.LogUtil;

public class WXEntryActivity extends BaseAct  implements IWXAPIEventHandler {

    /**
     * Created in loadViewData; onNewIntent uses it, so it must be set first.
     */
    private IWXAPI msgApi;

    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public int getResLayoutId() {
        return R.layout.entry;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        // The last argument, false, turns off signature checking for this client.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        msgApi.registerApp(APP_ID);
        // Dispatches the launching intent to onReq or onResp on this activity.
        msgApi.handleIntent(getIntent(), this);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the intent just
        // handled.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // No request type has a case, so requests from WeChat are ignored.
        switch (baseReq.getType()) {
            default:
            break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // On success only a message send calls shareResult; a successful auth just logs, so the
        // screen stays open.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LogUtil.e("resp.errCode===","BaseResp.ErrCode.ERR_OK");
            //终端发送消息给朋友或朋友圈后,该方法收到回调,
            //处理微信回调的消息
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // The type check above is what makes this cast to SendAuth.Resp valid.
                SendAuth.Resp sendresp = (SendAuth.Resp) resp;
                LogUtil.e("", "code=" + sendresp.code + ",state=" + sendresp.state + ",url=" + sendresp.url);
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                shareResult("微信分享结果","分享成功","确定");
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            shareResult("温馨提示","已取消操作","确定");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_SENT_FAILED) {
            shareResult("温馨提示","发送失败","确定");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            shareResult("温馨提示","操作失败，未获取授权信息","确定");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
            shareResult("温馨提示","未知错误","确定");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            shareResult("温馨提示","微信操作失败","确定");
        } else {
            // Codes not matched above get the same message as ERR_COMM.
            LogUtil.e("resp.errCode===","default");
            shareResult("温馨提示","微信操作失败","确定");
        }
    }

    /** 获取accesstoken
     */
    private void getAccessToken(String src) {


        DataCallBack<CouponRespond> dataCallBack = new DataCallBack<CouponRespond>() {
            @Override
            public void respondModel(CouponRespond respond) {
            }
        };

        // The four objects are passed in order to ApiUtils.getAccessToken against the WeChat API
        // host, with src as the code and authorization_code as the grant type.
        new HttpRetrofit.Builder<CouponRespond>()
                .setContext(mContext)
                .setBaseUrl("https://api.weixin.qq.com/")
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getAccessToken")
                .setObjects(APP_ID,"",src,"authorization_code")
                .setDataCallBack(dataCallBack).create();

    }

    /**
     * Only msg is used, shown as a toast; title and consign are ignored, and the activity finishes
     * right after.
     */
    private void shareResult(String title,final String msg, String consign) {
        showToast(msg);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses any dialog held by DialogUtil before finishing, and the event still goes
        // on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            DialogUtil.getIntance().dismiss();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
