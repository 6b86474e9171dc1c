/*
 * Feeds WeChat's answers into the app's two WeChat entry activities and checks what each one does.
 * WeChatApp installs a fake WeChat package and reads back the PayReq the SDK starts as an
 * activity. It then sends a PayResp or a share response back through the SDK's channel, and follow
 * picks up the entry activity that this starts. The cancelled-pay test goes all the way from the
 * mine tab through checkout to the order screen. The other two feed an answer straight in.
 */
package com.jalrirex.ecep.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

/** The screens WeChat opens with its answer: the pay result and the share result. */
public class WeChatResultJobTest extends JobTestBase {

    /**
     * Builds a bare pay answer: only errCode is set, and every other field keeps its default.
     */
    private static PayResp payAnswer(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        return answer;
    }

    @Test
    public void aPayCancelledInWeChatOpensTheOrderAndRefreshesTheMineBadges() throws Exception {
        grantPermissions();
        logIn();
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        // The unpaid badge shares a parent with the "待付款" label. It must read 1 before checkout,
        // so that a later 2 shows the new unpaid order.
        waitUntil(() -> findText(main.getWindow().getDecorView(), "待付款") != null);
        View paying = (View) findText(main.getWindow().getDecorView(), "待付款").getParent();
        TextView unpaid = paying.findViewById(R.id.tv_num);
        waitUntil(() -> unpaid.getText().toString().equals("1"));

        PrepareOrderAct prepare = checkout("3", "赣南脐橙", R.id.ll_singlePrice, "5斤", "中果");
        // Checkout marks the pay button as ready by tagging it Boolean.TRUE, and the test waits
        // for that tag before tapping.
        waitUntil(() -> Boolean.TRUE.equals(prepare.findViewById(R.id.tv_toPay).getTag()));
        // WeChat is installed before the tap, because the SDK looks up WeChat's package and its
        // pay entry when it sends the request.
        WeChatApp.install(app);
        click(prepare.findViewById(R.id.tv_toPay));
        waitUntil(() -> findDialogText("确认支付") != null);
        click((View) findDialogText("微信支付").getParent());
        click(findDialogText("确认支付"));
        // peek only waits for the SDK's started activity to appear. payRequest then takes that
        // activity off the queue and asserts that it went to WeChat's package.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        WeChatApp.payRequest(app);

        // A user cancel sent to WXPayEntryActivity must show the "订单取消支付" dialog and finish the
        // result screen. It must then open OrderInfoAct and leave the order unpaid, which raises
        // the badge from 1 to 2.
        WeChatApp.answer(app, payAnswer(BaseResp.ErrCode.ERR_USER_CANCEL), WXPayEntryActivity.class);
        WXPayEntryActivity result = follow(WXPayEntryActivity.class);
        confirm("订单取消支付");
        assertTrue(result.isFinishing());
        follow(OrderInfoAct.class);
        waitUntil(() -> unpaid.getText().toString().equals("2"));
    }

    @Test
    public void aFailedPayShowsWeChatsReasonAndTellsNoScreen() {
        PayResp answer = payAnswer(BaseResp.ErrCode.ERR_COMM);
        answer.errStr = "签名错误";
        WeChatApp.answer(app, answer, WXPayEntryActivity.class);
        WXPayEntryActivity result = follow(WXPayEntryActivity.class);
        confirm("签名错误");
        assertTrue(result.isFinishing());
        // No broadcast whose action starts with "orderPay" may be sent, so no screen acts on the
        // failed pay.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            assertFalse(sent.getAction().startsWith("orderPay"));
        }
    }

    @Test
    public void aShareResultIsToastedAndClosesTheScreen() {
        // The two arrays pair up by index; for example, ERR_USER_CANCEL expects "已取消操作". Each
        // round sends a fresh answer and follows a new WXEntryActivity, which must finish after
        // its toast.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"分享成功", "已取消操作", "发送失败"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
            answer.errCode = codes[i];
            WeChatApp.answer(app, answer, WXEntryActivity.class);
            WXEntryActivity entry = follow(WXEntryActivity.class);
            assertEquals("e城e品：" + toasts[i], latestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
