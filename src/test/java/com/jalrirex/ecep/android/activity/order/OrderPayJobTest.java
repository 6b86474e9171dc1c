/*
 * Pays an existing unpaid order again, once from the list's "继续付款" button and once from the order
 * detail. pay() waits for the pay sheet, picks a way of paying and confirms it; the outcome is
 * steered by PayTaskAnswer and by WeChatApp.install, which the tests set before each attempt. The
 * @After method puts the pay answer back so tests in any order begin from an unpaid answer.
 */
package com.jalrirex.ecep.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTaskAnswer;
import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.wxapi.WeChatApp;

import org.junit.After;
import org.junit.Test;

/** Paying an unpaid order later: "继续付款" in the order list, and the same button in its detail. */
public class OrderPayJobTest extends JobTestBase {

    /**
     * Declared but not read by any test in this class.
     */
    private static final String UNPAID = "五常稻花香大米";

    private static void pay(String way) {
        waitUntil(() -> findDialogText("确认支付") != null);
        // The label text sits inside a clickable row, so its parent is clicked to pick that way of
        // paying.
        click((View) findDialogText(way).getParent());
        click(findDialogText("确认支付"));
    }

    /** The Mine tab's "待付款" entry: the order list on its unpaid tab. */
    private OrderAct unpaidOrders() throws Exception {
        OrderAct orders = openOrders(1);
        // The unpaid tab loads asynchronously; the button text appearing means at least one row is
        // bound.
        waitUntil(() -> findText(orders.getWindow().getDecorView(), "继续付款") != null);
        return orders;
    }

    @Test
    public void continuePayingFromTheOrderList() throws Exception {
        OrderAct orders = unpaidOrders();
        View root = orders.getWindow().getDecorView();
        click(findText(root, "继续付款"));
        pay("支付宝支付");
        // With the default pay answer the first attempt ends with the "payment not finished" toast
        // and the order stays unpaid, so the same button is still there for the next two attempts.
        waitUntil(() -> "e城e品：支付未完成".equals(latestToast()));

        // Before this call a WeChat payment would be refused as not installed.
        WeChatApp.install(app);
        click(findText(root, "继续付款"));
        pay("微信支付");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The row shows the number with a "订单编号:" prefix, which is stripped; the test expects the
        // server to build the prepay id as "wx" plus that number.
        String number = ((TextView) root.findViewById(R.id.tv_orderNum)).getText().toString().replace("订单编号:", "");
        assertEquals("wx" + number, WeChatApp.payRequest(app).prepayId);

        // Only after this does the same flow end with the success toast.
        PayTaskAnswer.paid(true);
        click(findText(root, "继续付款"));
        pay("支付宝支付");
        waitUntil(() -> "e城e品：支付成功".equals(latestToast()));
    }

    @Test
    public void payingFromTheOrderDetailClosesIt() throws Exception {
        OrderAct orders = unpaidOrders();
        // Tapping the first row of the unpaid tab opens that order's detail.
        click(((android.view.ViewGroup) orders.findViewById(R.id.recyclerView)).getChildAt(0));
        OrderInfoAct detail = follow(OrderInfoAct.class);
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> findText(root, "继续付款") != null);
        PayTaskAnswer.paid(true);
        click(findText(root, "继续付款"));
        pay("支付宝支付");
        waitUntil(() -> "e城e品：支付成功".equals(latestToast()));
        // A successful payment from the detail closes it.
        assertTrue(detail.isFinishing());
    }

    @After
    public void payUnpaid() {
        // Restores the unpaid answer that continuePayingFromTheOrderList's first attempt depends
        // on.
        PayTaskAnswer.paid(false);
    }
}
