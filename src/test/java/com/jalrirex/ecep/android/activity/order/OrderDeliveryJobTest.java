/*
 * Reaches OrderDeliveryAct by making a real payment. paid() checks out one product, turns on the
 * balance and pays, then waits for the result page and its recommendation list. The tests then
 * press the details button, which closes the page and opens OrderInfoAct for the new order. They
 * also press the one-more button, which finishes an already open ProductInfoAct and opens the same
 * product again.
 */
package com.jalrirex.ecep.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The result page after a payment: guess-you-like, the order's details, or buying once more. */
public class OrderDeliveryJobTest extends JobTestBase {

    /** Buys the millet with the balance, which covers it, and lands on the result page. */
    private OrderDeliveryAct paid() throws Exception {
        PrepareOrderAct prepare = checkout("2", "有机黄小米", R.id.ll_singlePrice, "1kg");
        // The test waits both for the pay button's tag to become TRUE and for the balance row to
        // show, so the following clicks land on a loaded page.
        waitUntil(() -> Boolean.TRUE.equals(prepare.findViewById(R.id.tv_toPay).getTag())
                && prepare.findViewById(R.id.ll_balance).getVisibility() == View.VISIBLE);
        click(prepare.findViewById(R.id.iv_balance));
        click(prepare.findViewById(R.id.tv_toPay));
        // The next screen starts only after the payment round trip, so the started intent is
        // polled for before following it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        OrderDeliveryAct result = follow(OrderDeliveryAct.class);
        // The recommendation row 赣南脐橙 arrives after the page opens, so it is awaited before the
        // success text is checked.
        waitUntil(() -> findText(result.getWindow().getDecorView(), "赣南脐橙") != null);
        assertNotNull(findText(result.getWindow().getDecorView(), "支付成功欢迎再来！"));
        return result;
    }

    @Test
    public void detailsShowTheOrderJustPaid() throws Exception {
        OrderDeliveryAct result = paid();
        click(result.findViewById(R.id.tv_details));
        assertTrue(result.isFinishing());
        OrderInfoAct detail = follow(OrderInfoAct.class);
        waitUntil(() -> findText(detail.getWindow().getDecorView(), "有机黄小米") != null);
        assertNotNull(findText(detail.getWindow().getDecorView(), "待发货"));
    }

    @Test
    public void oneMoreClosesTheOldProductPageAndOpensItAgain() throws Exception {
        OrderDeliveryAct result = paid();
        // A separate ProductInfoAct is built and set up directly so that an older product page
        // exists, and its finishing shows that one-more closes it.
        ProductInfoAct before = (ProductInfoAct) Robolectric.buildActivity(ProductInfoAct.class).setup().get();
        click(result.findViewById(R.id.tv_oneMore));
        assertTrue(before.isFinishing());
        ProductInfoAct again = follow(ProductInfoAct.class);
        // The reopened page carries productID "2", the same product passed to checkout.
        assertEquals("2", again.getIntent().getStringExtra("productID"));
    }
}
