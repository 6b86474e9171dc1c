/*
 * Fills in and submits refund requests on OrderSaleAct, then checks the after-sale detail, its
 * revoke, return-waybill and history parts. Screens are opened either from another screen or
 * directly through open(), which logs in and passes orderId, flag and isonly extras. Form rows
 * open a popup list that choose() clicks, and submitAndExpect() taps submit and waits for a given
 * toast, so each validation message is reached by fixing the previous field. The detail screen
 * reached after a submit is picked up with follow().
 */
package com.jalrirex.ecep.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;

import org.junit.Test;

/** Applying for a refund or changing one (OrderSaleAct), and the after-sale detail (OrderSaleInfoAct). */
public class OrderSaleJobTest extends JobTestBase {

    private static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    /**
     * Hidden views read as "", so a test can assert "" to mean the view is not shown.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Picks a row of the list popup that a form row opened. */
    private void choose(int position) {
        // Reads the most recent popup the app showed; it must be called right after the click that
        // opened it, or it finds an older popup.
        ListView options = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // The row view is built from the adapter so the item click listener gets a real view,
        // position and id, as a tap would; idling then runs whatever the listener posted.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        idle();
    }

    /** Opens a screen with the extras its callers give for an order. */
    private <T extends Activity> T open(Class<T> screen, int orderId, int flag, int isonly) throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("orderId", orderId);
        extras.putInt("flag", flag);
        extras.putInt("isonly", isonly);
        // orderId picks the order, while flag and isonly are handed to the screen as given; each
        // test's values select the detail variant it checks.
        return start(screen, extras);
    }

    private void submitAndExpect(Activity act, String toast) {
        click(act.findViewById(R.id.tv_commit));
        // The toast can come after a request, so the check waits instead of asserting at once.
        waitUntil(() -> toasted(toast));
    }

    @Test
    public void refundOnlyFromTheDetailEndsOnTheAfterSaleDetail() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("orderId", 3);
        OrderInfoAct info = start(OrderInfoAct.class, extras);
        // The refund button's text is set once the detail has loaded, so the wait also means the
        // order is shown.
        waitUntil(() -> "申请退款".equals(text(info, R.id.tv_backPrice)));
        click(info.findViewById(R.id.tv_backPrice));
        confirm("确定要申请退款吗？");
        OrderSaleAct act = follow(OrderSaleAct.class);
        // The amount is prefilled from the order, here 158.0; the after-sale detail later prints
        // the same amount without the decimal, as 158.
        waitUntil(() -> "158.0".equals(text(act, R.id.et_return_money)));
        click(act.findViewById(R.id.rl_return_reason));
        choose(0);
        assertEquals("拍错/多拍/不想要", text(act, R.id.tv_return_reason));
        // Refund-only needs no photos, so a reason and a phone number are enough to submit.
        type(act, R.id.et_tel, "13800138000");
        submitAndExpect(act, "申请成功");
        OrderSaleInfoAct detail = follow(OrderSaleInfoAct.class);
        waitUntil(() -> "等待商家确认...".equals(text(detail, R.id.tv_return_status)));
        assertEquals("退款类型：仅退款", text(detail, R.id.tv_order_type));
        assertEquals("退款金额：158", text(detail, R.id.tv_order_money));
    }

    @Test
    public void refundAndReturnChecksTheFormThenUploadsPhotos() throws Exception {
        // Order 4 with flag 1 opens the form prefilled with 78.0, which is the cap checked below.
        OrderSaleAct act = open(OrderSaleAct.class, 4, 1, 0);
        waitUntil(() -> "78.0".equals(text(act, R.id.et_return_money)));
        type(act, R.id.et_return_money, "");
        submitAndExpect(act, "请填写退款金额");
        // Both "0" and "." fall below the 0.01 minimum, so each gets the same message.
        type(act, R.id.et_return_money, "0");
        submitAndExpect(act, "退款金额最少为0.01元");
        type(act, R.id.et_return_money, ".");
        submitAndExpect(act, "退款金额最少为0.01元");
        // 78.5 is more than the prefilled 78.0 and is refused; 20 passes the amount checks and
        // moves on to the phone.
        type(act, R.id.et_return_money, "78.5");
        submitAndExpect(act, "填写金额不可大于退款金额");
        type(act, R.id.et_return_money, "20");
        submitAndExpect(act, "请填写手机号");
        // A 10-digit number is refused as a wrong phone number, while the 11-digit one below is
        // accepted.
        type(act, R.id.et_tel, "1380013800");
        submitAndExpect(act, "请输入正确的手机号码");
        type(act, R.id.et_tel, "13800138000");
        click(act.findViewById(R.id.rl_return_type));
        // Option 1 of the type popup is the refund-and-return type and option 2 of the reason
        // popup is the reason that the change form later shows as "商品破损".
        choose(1);
        click(act.findViewById(R.id.rl_return_reason));
        choose(2);
        // That type needs at least one photo before it can be submitted.
        submitAndExpect(act, "请上传图片");

        // One photo from the gallery, one from the camera.
        click(act.findViewById(R.id.tv_upload_img));
        // Each upload tap opens a popup offering gallery or camera; answerPicker and answerCamera
        // supply the picked photo for each.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_select_photo));
        answerPicker(act);
        click(act.findViewById(R.id.tv_upload_img));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_take_photo));
        answerCamera(act);
        idle();
        // Two photos, one per source, are in the upload list before submitting.
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        submitAndExpect(act, "申请成功");
        OrderSaleInfoAct detail = follow(OrderSaleInfoAct.class);
        RecyclerView photos = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals("退款类型：退款退货", text(detail, R.id.tv_order_type));
        assertEquals("退款金额：20", text(detail, R.id.tv_order_money));

        // A change sends the photos shown from the upload back without content; they are kept.
        click(detail.findViewById(R.id.tv_update));
        OrderSaleAct change = follow(OrderSaleAct.class);
        assertEquals("修改退款", change.baseTopTitleBtView.getText().toString());
        RecyclerView kept = change.findViewById(R.id.recycler_view);
        // Both the photos and the phone come from a load, so the test waits for both before
        // editing.
        waitUntil(() -> kept.getAdapter().getItemCount() == 2 && !text(change, R.id.et_tel).isEmpty());
        assertEquals("商品破损", text(change, R.id.tv_return_reason));
        type(change, R.id.et_return_money, "25");
        submitAndExpect(change, "修改成功");
        OrderSaleInfoAct changed = follow(OrderSaleInfoAct.class);
        RecyclerView shown = changed.findViewById(R.id.recycler_view);
        // After the change the detail still shows 2 photos and the new amount 25.
        waitUntil(() -> shown.getAdapter().getItemCount() == 2);
        assertEquals("退款金额：25", text(changed, R.id.tv_order_money));
    }

    @Test
    public void revokeARefund() throws Exception {
        // Order 9 with isonly 1 is a refund that can still be revoked.
        OrderSaleInfoAct detail = open(OrderSaleInfoAct.class, 9, 0, 1);
        waitUntil(() -> !text(detail, R.id.tv_back).isEmpty());
        click(detail.findViewById(R.id.tv_back));
        confirm("是否撤销退款");
        // Revoking closes the detail; the toast is checked after the close.
        waitUntil(detail::isFinishing);
        assertTrue(toasted("撤销成功"));
        // Reopened, the same request has no revoke button and its update button now reads "修改申请".
        OrderSaleInfoAct again = open(OrderSaleInfoAct.class, 9, 0, 1);
        waitUntil(() -> !text(again, R.id.tv_order_num).isEmpty());
        assertEquals("", text(again, R.id.tv_back));
        assertEquals("修改申请", text(again, R.id.tv_update));
    }

    @Test
    public void returnWaybillFormChecksThenSendsTheGoodsBack() throws Exception {
        // Order 10 is waiting for the goods to be sent back, so the detail shows the waybill form
        // with a default carrier and the receiver.
        OrderSaleInfoAct act = open(OrderSaleInfoAct.class, 10, 0, 0);
        waitUntil(() -> "顺丰速运".equals(text(act, R.id.tv_logtis_choose)));
        assertEquals("e城e品售后部", text(act, R.id.tv_logist_name));
        // The checks run in order: waybill number first, then phone number, each with its own
        // toast.
        click(act.findViewById(R.id.tv_logtis_sub));
        assertTrue(toasted("请填写物流单号"));
        type(act, R.id.et_logtis_num, "YT0001112223");
        click(act.findViewById(R.id.tv_logtis_sub));
        assertTrue(toasted("请填写手机号码"));
        type(act, R.id.et_logtis_phone, "13800138000");
        click(act.findViewById(R.id.tv_logtis_choose));
        // Option 1 of the carrier popup replaces the default carrier.
        choose(1);
        assertEquals("圆通速递", text(act, R.id.tv_logtis_choose));
        click(act.findViewById(R.id.tv_logtis_sub));
        // A successful submit reloads the status to waiting for the seller to confirm receipt.
        waitUntil(() -> "待商家确认收货".equals(text(act, R.id.tv_return_status)));
        assertTrue(toasted("提交成功"));
    }

    @Test
    public void historyListsTheNegotiationNewestFirst() throws Exception {
        OrderSaleInfoAct act = open(OrderSaleInfoAct.class, 11, 0, 0);
        waitUntil(() -> "待商家确认收货".equals(text(act, R.id.tv_return_status)));
        click(act.findViewById(R.id.rl_nego_history));
        OrderSaleHistoryAct history = follow(OrderSaleHistoryAct.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The history has 3 entries, newest first, so the buyer's sending-back note is the first
        // child and the seller's entry the second.
        waitUntil(() -> rows.getChildCount() == 3);
        assertEquals("买家", text(rows.getChildAt(0), R.id.tv_username));
        assertEquals("买家已寄回商品，运单号SF7777888899", text(rows.getChildAt(0), R.id.tv_contents));
        assertEquals("卖家", text(rows.getChildAt(1), R.id.tv_username));
    }
}
