/*
 * Shows the outcome of a WeChat payment and tells the rest of the app about it. The client is set
 * up in loadViewData and fed new intents in onNewIntent. onResp records the result in payState and
 * opens a one-button dialog. Closing by the button, by the dialog's back key or by the activity's
 * back key sends the same package-local broadcast for success or cancel, then dismisses the dialog
 * and finishes.
 */
package com.jalrirex.ecep.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.DialogUtil;

public class WXPayEntryActivity extends BaseAct implements IWXAPIEventHandler {
	
	private IWXAPI msgApi;
	
	private String APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * 0 before any result, 1 paid, 2 ERR_COMM, 3 cancelled; only 1 and 3 produce a broadcast.
	 */
	private int payState = 0;

	@Override
	public int getResLayoutId() {
		return R.layout.pay_result;
	}

	@Override
	public void loadViewData(@Nullable Bundle savedInstanceState) {
		setTopTitle("微信支付结果");
		msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
		msgApi.registerApp(APP_ID);
		msgApi.handleIntent(getIntent(), this);
	}

	@Override
	public IBasePresenter initPresenter() {
		return null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		msgApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Codes other than these three show no dialog and leave payState unchanged.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			payState = 1;
			/**
			 ***************微信支付成功的回调*****************
			 */
			shareResult("微信支付结果","订单支付成功","确定");

		} else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
			/**
			 ***************签名，参数错误的回调****************
			 */
			payState = 2;
			// Shows the error text that WeChat sent with the response.
			shareResult("微信支付结果",resp.errStr,"确定");

		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			/**
			 ***************微信支付中途取消的回调*************
			 */
			payState = 3;
			shareResult("微信支付结果","订单取消支付","关闭");

		}
	}

	/**
	 * title, msg and consign fill the dialog's title, body and single button label.
	 */
	private void shareResult(String title,String msg, String consign) {
		CustomDialogModel cusModel = new CustomDialogModel();
		cusModel.setTitle(title);
		cusModel.setInfo(msg);
		cusModel.setButton0Name(consign);
		cusModel.setButton0OnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (payState == 1) {
					/** 支付成功 */
					sendOrderBroadcast("orderPayOk");
				} else if (payState == 3) {
					/** 订单取消支付 */
					sendOrderBroadcast("orderPayCancel");
				}

				/*做订单支付结束后的处理*/


				DialogUtil.getIntance().dismiss();
				finish();
			}
		});
		DialogUtil.getIntance().showDialog(mContext, cusModel, false, false);
		// Runs for the back key press sent to the dialog, and does the same as the
		// button.
		DialogUtil.getIntance().setDialogKeyLinster(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				// Other keys and the key-up pass through, so the handling runs once per back
				// press.
				if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				/*做订单支付结束后的处理*/
				if (payState == 1) {
					/** 支付成功 */
					sendOrderBroadcast("orderPayOk");
				} else if (payState == 3) {
					/** 订单取消支付 */
					sendOrderBroadcast("orderPayCancel");
				}
				DialogUtil.getIntance().dismiss();
				finish();

				// Returning false leaves the event unconsumed, so the dialog's default back
				// handling still runs.
				return false;
			}
		});
	}

	private void sendOrderBroadcast(String action) {
		Intent intent = new Intent(action);
		// Restricting the intent to this package means only this app's receivers get it.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same steps as the dialog button, for a back press that reaches the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			/*做订单支付结束后的处理*/
			if (payState == 1) {
				/** 支付成功 */
				sendOrderBroadcast("orderPayOk");
			} else if (payState == 3) {
				/** 订单取消支付 */
				sendOrderBroadcast("orderPayCancel");
			}
			DialogUtil.getIntance().dismiss();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
