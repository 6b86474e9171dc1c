/*
 * Runs checkout on the prepare-order screen from a product page through to the page each payment
 * leads to. checkout() opens the screen for a product and spec; delivered() waits until the
 * default address passed the delivery check, which the screen marks by tagging the pay button
 * TRUE, and the freight and balance row are in. The tests then work the address form, quantity,
 * coupon, points and balance and check the total each time, before paying with a way picked on the
 * pay sheet. PayTaskAnswer and WeChatApp set how a payment answers, and @After resets the pay
 * answer.
 */
package com.jalrirex.ecep.android.activity.order.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTaskAnswer;
import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.mine.address.AddressAct;
import com.jalrirex.ecep.android.activity.order.OrderDeliveryAct;
import com.jalrirex.ecep.android.activity.order.info.OrderGroupInfoAct;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.wxapi.WXPayEntryActivity;
import com.jalrirex.ecep.wxapi.WeChatApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PrepareOrderJobTest extends JobTestBase {

    /** Waits until the default address passed the delivery check and the freight is in. */
    private static void delivered(PrepareOrderAct prepare, String freight) {
        // All three conditions come from separate loads, so waiting for only one could leave the
        // total or freight stale.
        waitUntil(() -> Boolean.TRUE.equals(prepare.findViewById(R.id.tv_toPay).getTag())
                && text(prepare, R.id.tv_transitPrice).equals(freight)
                && prepare.findViewById(R.id.ll_balance).getVisibility() == View.VISIBLE);
    }

    /** Taps "去支付" and confirms the pay sheet with the way of paying given. */
    private static void pay(PrepareOrderAct prepare, String way) {
        click(prepare.findViewById(R.id.tv_toPay));
        waitUntil(() -> findDialogText("确认支付") != null);
        // The label sits inside a clickable row, so its parent is clicked to pick that way of
        // paying.
        click((View) findDialogText(way).getParent());
        click(findDialogText("确认支付"));
    }

    private static String text(PrepareOrderAct prepare, int id) {
        return ((TextView) prepare.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAnAddressOneIsAddedInlineAndAnAreaOutOfDeliveryIsRefused() throws Exception {
        logIn();
        String token = app.getSharedPreferences("ecep_config", 0).getString("token", "");
        // Deleting both addresses of user 1 through the server leaves the account with none, so
        // the screen shows the no-address state.
        for (String id : new String[]{"1", "2"}) {
            Request delete = new Request.Builder().url(server.baseUrl() + "wap/buyer/address_delete.htm").header("login-token", token)
                    .post(new FormBody.Builder().add("user_id", "1").add("addr_id", id).build()).build();
            new OkHttpClient().newCall(delete).execute().close();
        }
        PrepareOrderAct prepare = checkout("7", "农家散养土鸡蛋", R.id.ll_singlePrice, "30枚");
        waitUntil(() -> prepare.findViewById(R.id.ll_noAddress).getVisibility() == View.VISIBLE);
        // Paying without an address is refused with a toast and no pay sheet.
        click(prepare.findViewById(R.id.tv_toPay));
        assertEquals("e城e品：请选择收货地址", latestToast());

        click(prepare.findViewById(R.id.rl_addressLayout));
        View form = prepare.findViewById(R.id.ll_addAddressLayout);
        assertEquals(View.VISIBLE, form.getVisibility());
        View save = form.findViewById(R.id.tv_add);
        // The inline form checks its fields in order: receiver, phone, a well-formed phone, the
        // area and then the street, one toast each.
        click(save);
        assertEquals("e城e品：请填写收货人", latestToast());
        ((TextView) form.findViewById(R.id.et_name)).setText("王五");
        click(save);
        assertEquals("e城e品：请填写联系电话", latestToast());
        ((TextView) form.findViewById(R.id.et_phone)).setText("12345");
        click(save);
        assertEquals("e城e品：请填写正确的手机号", latestToast());
        ((TextView) form.findViewById(R.id.et_phone)).setText("13700001111");
        click(save);
        assertEquals("e城e品：请选择省市区", latestToast());

        click(form.findViewById(R.id.ll_city));
        View picker = prepare.findViewById(R.id.ll_cityLayout);
        String[] places = {"新疆维吾尔自治区", "乌鲁木齐市", "天山区"};
        String[] checks = {"请选择省", "请选择市", "请选择区"};
        // For each level, confirming before a choice gives that level's toast, and the place is
        // then picked; the next level's list loads after the pick, hence the wait at the top.
        for (int i = 0; i < 3; i++) {
            String place = places[i];
            waitUntil(() -> findText(picker, place) != null);
            click(prepare.findViewById(R.id.tv_commit));
            assertEquals("e城e品：" + checks[i], latestToast());
            click(findText(picker, place));
        }
        click(prepare.findViewById(R.id.tv_commit));
        // The three picks are joined with commas in the area field.
        assertEquals("新疆维吾尔自治区,乌鲁木齐市,天山区", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        click(save);
        assertEquals("e城e品：请填写详情地址", latestToast());
        ((TextView) form.findViewById(R.id.et_address)).setText("人民路 8 号");
        click(save);

        // Saving succeeds, but the new address falls outside the delivery area, so a notice dialog
        // opens while the new address is already shown.
        waitUntil(() -> findDialogText("当前地址不在配送区域内") != null);
        assertEquals("e城e品：保存地址成功！", latestToast());
        assertEquals("王五", text(prepare, R.id.tv_name));
        click(findDialogText("确定"));
        assertNull(findDialogText("当前地址不在配送区域内"));
        // After dismissing the notice, paying is refused again with a longer message to pick
        // another address.
        click(prepare.findViewById(R.id.tv_toPay));
        assertNotNull(findDialogText("当前地址不在配送区域内,请重新选择收货地址"));
    }

    @Test
    public void aPerItemFreightFollowsTheQuantity() throws Exception {
        PrepareOrderAct prepare = checkout("4", "烟台红富士苹果", R.id.ll_singlePrice, "12个装");
        // This product charges ¥5 freight per item, so adding one more doubles it to ¥10; the
        // ¥109.8 total includes that ¥10.
        delivered(prepare, "¥5");
        click(prepare.findViewById(R.id.tv_add));
        waitUntil(() -> text(prepare, R.id.tv_transitPrice).equals("¥10"));
        assertEquals("¥109.8", text(prepare, R.id.tv_toPrice));
    }

    @Test
    public void checkoutPricesCouponOrPointsAndSubmitsTheOrder() throws Exception {
        PrepareOrderAct prepare = checkout("3", "赣南脐橙", R.id.ll_singlePrice, "10斤", "大果");
        delivered(prepare, "¥10");
        assertEquals("张三", text(prepare, R.id.tv_name));
        // The total is the goods plus ¥10 freight.
        assertEquals("¥89.9", text(prepare, R.id.tv_toPrice));

        waitUntil(() -> prepare.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        click(prepare.findViewById(R.id.ll_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        waitUntil(() -> findText(coupons.getWindow().getDecorView(), "满50") != null);
        click((View) findText(coupons.getWindow().getDecorView(), "满50").getParent());
        // The coupon takes ¥10 off, from ¥89.9 to ¥79.9.
        assertEquals("立减10元", text(prepare, R.id.tv_couponPrice));
        assertEquals("¥79.9", text(prepare, R.id.tv_toPrice));
        click(prepare.findViewById(R.id.iv_integral));
        // Coupon and points cannot both be used, so the points switch is refused while a coupon is
        // applied.
        assertEquals("e城e品：优惠券和积分不能同时使用", latestToast());

        click(prepare.findViewById(R.id.tv_add));
        // Changing the quantity drops the coupon: the total becomes 2 × ¥79.9 + ¥10 = ¥169.8 with
        // nothing off.
        assertEquals(View.INVISIBLE, prepare.findViewById(R.id.tv_couponPrice).getVisibility());
        assertEquals("¥169.8", text(prepare, R.id.tv_toPrice));
        waitUntil(() -> text(prepare, R.id.tv_integral).equals("（可抵扣¥12）"));
        click(prepare.findViewById(R.id.iv_integral));
        // The points now offer ¥12 off, giving ¥169.8 − ¥12 = ¥157.8, and with points on the
        // coupon is refused the other way round.
        assertEquals("¥157.8", text(prepare, R.id.tv_toPrice));
        click(prepare.findViewById(R.id.ll_coupon));
        assertEquals("e城e品：优惠券和积分不能同时使用", latestToast());

        click(prepare.findViewById(R.id.tv_subtract));
        // Going back to one item turns the points off again and reloads how much they may cover.
        assertEquals("¥89.9", text(prepare, R.id.tv_toPrice));
        waitUntil(() -> text(prepare, R.id.tv_integral).equals("（可抵扣¥7.99）"));
        click(prepare.findViewById(R.id.iv_integral));
        // ¥89.9 − ¥7.99 = ¥81.91, the amount the order detail shows after submitting.
        assertEquals("¥81.91", text(prepare, R.id.tv_toPrice));

        // The back key asks before leaving; choosing to keep ordering leaves the screen open.
        prepare.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(findDialogText("是否放弃当前订单支付？"));
        click(findDialogText("继续下单"));
        assertFalse(prepare.isFinishing());

        // With the default unpaid answer the order is still created and the app opens its detail,
        // in the unpaid state with the points and total that were chosen.
        pay(prepare, "支付宝支付");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        OrderInfoAct info = follow(OrderInfoAct.class);
        waitUntil(() -> findText(info.getWindow().getDecorView(), "待付款") != null);
        assertEquals("¥7.99", ((TextView) info.findViewById(R.id.tv_integralPrice)).getText().toString());
        assertEquals("¥81.91", ((TextView) info.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void anotherAddressIsChosenFromTheAddressList() throws Exception {
        PrepareOrderAct prepare = checkout("3", "赣南脐橙", R.id.ll_singlePrice, "5斤", "中果");
        delivered(prepare, "¥10");
        click(prepare.findViewById(R.id.rl_addressLayout));
        // The intent is read before follow() consumes it, so the address list's result can be
        // handed back to this screen.
        Intent asked = shadowOf(app).peekNextStartedActivity();
        AddressAct list = follow(AddressAct.class);
        RecyclerView rows = list.findViewById(R.id.rv_address);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        rows.scrollToPosition(1);
        waitUntil(() -> findText(rows, "李四") != null);
        View row = (View) findText(list.getWindow().getDecorView(), "李四").getParent();
        click(row.findViewById(R.id.tv_use));
        assertTrue(list.isFinishing());
        // The test delivers the list's result code and intent to the prepare screen itself, as the
        // activity result would be.
        shadowOf(prepare).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", text(prepare, R.id.tv_name));
        // A new address runs the delivery check again, so the pay button is waited for before
        // tapping it.
        waitUntil(() -> Boolean.TRUE.equals(prepare.findViewById(R.id.tv_toPay).getTag()));
        click(prepare.findViewById(R.id.tv_toPay));
        waitUntil(() -> findDialogText("确认支付") != null);
        // Cancelling the pay sheet closes the prepare screen.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(prepare.isFinishing());
    }

    @Test
    public void anOrderTheBalanceCoversGoesStraightToTheResult() throws Exception {
        PrepareOrderAct prepare = checkout("2", "有机黄小米", R.id.ll_singlePrice, "1kg");
        delivered(prepare, "¥8");
        // The balance covers the whole order, so the total drops to ¥0.
        click(prepare.findViewById(R.id.iv_balance));
        assertEquals("¥0", text(prepare, R.id.tv_toPrice));
        // With nothing left to pay, no pay sheet opens and the screen goes straight to the result
        // page.
        click(prepare.findViewById(R.id.tv_toPay));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        OrderDeliveryAct result = follow(OrderDeliveryAct.class);
        assertNotNull(findText(result.getWindow().getDecorView(), "支付成功"));
        assertNull(findDialogText("确认支付"));
        // getNextStartedActivity consumes the intent; null proves only the result page was
        // started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewGroupPaidOpensItsGroupPageWhoseListJoinsAnother() throws Exception {
        PrepareOrderAct prepare = checkout("1", "五常稻花香大米", R.id.ll_groupPrice, "5kg");
        // A new group order has no freight check in this flow, so only the pay button's tag is
        // waited for, and the group price is the total.
        waitUntil(() -> Boolean.TRUE.equals(prepare.findViewById(R.id.tv_toPay).getTag()));
        assertEquals("¥49.9", text(prepare, R.id.tv_toPrice));
        PayTaskAnswer.paid(true);
        pay(prepare, "支付宝支付");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("e城e品：支付成功", latestToast());
        // The prepare screen reports RESULT_OK before moving on to the new group's page.
        assertEquals(Activity.RESULT_OK, shadowOf(prepare).getResultCode());
        OrderGroupInfoAct group = follow(OrderGroupInfoAct.class);
        View root = group.getWindow().getDecorView();
        waitUntil(() -> findText(root, "13700137002") != null);
        // The group page lists other open groups; joining the one started by that member opens a
        // spec sheet.
        join((View) findText(root, "13700137002").getParent());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(findText(sheet, "5kg"));
        click(sheet.findViewById(R.id.tv_sure));
        PrepareOrderAct join = follow(PrepareOrderAct.class);
        // The join checkout carries the joined group's id as an int extra.
        assertEquals(3, join.getIntent().getIntExtra("groupId", 0));
        waitUntil(() -> Boolean.TRUE.equals(join.findViewById(R.id.tv_toPay).getTag()));
        pay(join, "支付宝支付");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(OrderDeliveryAct.class);
    }

    @Test
    public void weChatPayHandsTheServersPayDataToWeChatWhoseAnswerOpensTheResult() throws Exception {
        PrepareOrderAct prepare = checkout("3", "赣南脐橙", R.id.ll_singlePrice, "5斤", "中果");
        delivered(prepare, "¥10");
        pay(prepare, "微信支付");
        // Before WeChatApp.install the pay attempt stops with a not-installed toast and the sheet
        // can be used again.
        assertEquals("e城e品：手机未安装微信", latestToast());

        WeChatApp.install(app);
        pay(prepare, "微信支付");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        PayReq request = WeChatApp.payRequest(app);
        // The pay request passed to WeChat carries the server's prepay id and the fixed package
        // value.
        assertTrue(request.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", request.packageValue);

        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // WeChatApp.answer delivers a successful PayResp to the WXPayEntryActivity, which shows a
        // success dialog and then opens the result page.
        WeChatApp.answer(app, answer, WXPayEntryActivity.class);
        follow(WXPayEntryActivity.class);
        confirm("订单支付成功");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(OrderDeliveryAct.class);
    }

    @After
    public void payUnpaid() {
        // Resets the pay answer to unpaid so the next test's payments start from that default.
        PayTaskAnswer.paid(false);
    }
}
