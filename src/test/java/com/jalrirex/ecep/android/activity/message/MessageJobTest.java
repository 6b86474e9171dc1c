/*
 * Checks MessageAct's two tabs. Promotions load without a login, and tapping one opens its topic
 * in TypeProductAct. The order tab turns a logged-out user away with a toast and a jump to
 * LoginAct. After logIn(), the order tab lists ten messages, and the first one opens OrderInfoAct
 * for order 1.
 */
package com.jalrirex.ecep.android.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.home.TypeProductAct;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;

import org.junit.Test;

public class MessageJobTest extends JobTestBase {

    @Test
    public void promotionsOpenTheirTopicAndOrderMessagesNeedALogin() {
        MessageAct act = start(MessageAct.class, null);
        RecyclerView promotions = act.findViewById(R.id.rv_message);
        waitUntil(() -> promotions.getAdapter().getItemCount() == 2);
        assertNotNull(findText(promotions, "新米上市"));
        // The tap target is the row's ll_msgInfo area, and the topic it opens carries typeId "21".
        click(promotions.getChildAt(0).findViewById(R.id.ll_msgInfo));
        assertEquals("21", follow(TypeProductAct.class).getIntent().getStringExtra("typeId"));

        click(act.findViewById(R.id.rl_tabOrder));
        assertTrue(toasted("请先登录"));
        follow(LoginAct.class);
    }

    @Test
    public void orderMessagesOpenTheirOrder() throws Exception {
        logIn();
        MessageAct act = start(MessageAct.class, null);
        click(act.findViewById(R.id.rl_tabOrder));
        RecyclerView orders = act.findViewById(R.id.rv_order);
        // The order list stays hidden until loaded, so the wait needs both visibility and at least
        // one laid-out child before rows are read.
        waitUntil(() -> orders.getVisibility() == View.VISIBLE && orders.getChildCount() > 0);
        assertEquals(10, orders.getAdapter().getItemCount());
        assertNotNull(findText(orders.getChildAt(0), "订单未付款"));
        click(orders.getChildAt(0));
        Intent intent = follow(OrderInfoAct.class).getIntent();
        // The fallback 0 in getIntExtra makes a missing extra fail the comparison with 1.
        assertEquals(1, intent.getIntExtra("orderId", 0));
    }
}
