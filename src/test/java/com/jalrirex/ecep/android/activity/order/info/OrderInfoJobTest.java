/*
 * Opens the order detail screen and checks what it shows and what its buttons do for each order
 * state, plus the logistics screen it leads to. openDetail() builds the extras a list row would
 * send and waits until the receiver name shows, which means the detail has loaded. One test goes
 * through the list so the deletion result can be handed back to it with receiveResult, and the
 * list's reload can be checked.
 */
package com.jalrirex.ecep.android.activity.order.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.OrderAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.bean.respond.order.OrderItemRespond;

import org.junit.Test;

import java.util.List;

/** The jobs of the order detail (OrderInfoAct) and of the group page (OrderGroupInfoAct). */
public class OrderInfoJobTest extends JobTestBase {

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Hidden views read as "", so empty text and a hidden view are treated alike.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    /** Opens the detail as an OrderAct row does. */
    private OrderInfoAct openDetail(int orderId, String groupId) throws Exception {
        logIn();
        Bundle extras = new Bundle();
        // The detail is opened by orderId; orderNum is passed empty.
        extras.putString("orderNum", "");
        extras.putInt("orderId", orderId);
        extras.putString("groupId", groupId);
        OrderInfoAct act = start(OrderInfoAct.class, extras);
        // tv_name is filled only after the detail's request returns, so waiting for it makes later
        // reads see loaded data.
        waitUntil(() -> !text(act, R.id.tv_name).isEmpty());
        return act;
    }

    @Test
    public void rowTapShowsTheOrderWithItsLatestLogistics() throws Exception {
        // On this tab the first row is order 4, which is waiting for receipt.
        RecyclerView rows = openOrders(4).findViewById(R.id.recyclerView);
        click(rows.getChildAt(0));
        OrderInfoAct act = follow(OrderInfoAct.class);
        waitUntil(() -> !text(act, R.id.tv_name).isEmpty());
        assertEquals("待收货", text(act, R.id.tv_orderState));
        // Only the suffix is fixed; the number of days before automatic receipt depends on when
        // the test runs.
        assertTrue(text(act, R.id.tv_endTime).endsWith("天自动收货"));
        assertEquals("张三", text(act, R.id.tv_name));
        assertEquals("广东省 广州市 天河区 天河路 100 号", text(act, R.id.tv_address));
        assertEquals("农家散养土鸡蛋", text(act, R.id.tv_productName));
        // The paid amount ¥72 and the price ¥78 are shown in separate fields.
        assertEquals("¥72", text(act, R.id.tv_payPrice));
        assertEquals("¥78", text(act, R.id.tv_price));
        // The detail shows the latest logistics step, the same text the logistics timeline lists
        // first.
        assertEquals("【广州市】派件员正在派件", text(act, R.id.tv_logisticsInfo));
        assertEquals("确认收货", text(act, R.id.tv_comment));
        assertEquals("申请退款", text(act, R.id.tv_backPrice));
    }

    @Test
    public void groupOrderShowsItsMembersAndOpenGroups() throws Exception {
        // Order 2 with group 1 is a group order still short of members.
        OrderInfoAct act = openDetail(2, "1");
        RecyclerView members = act.findViewById(R.id.rv_groupMember);
        waitUntil(() -> members.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_orderMember).getVisibility());
        // The open-groups block appears after its own load, so it is waited for separately from
        // the members.
        waitUntil(() -> act.findViewById(R.id.ll_orderGroup).getVisibility() == View.VISIBLE);
        assertEquals("还差2人", text(act, R.id.tv_group1Num));
        assertEquals("团购中", text(act, R.id.tv_orderState));
        assertTrue(text(act, R.id.tv_endTime).endsWith("未成团自动退款"));
    }

    @Test
    public void cancelFromTheDetailReloadsItAsCancelled() throws Exception {
        OrderInfoAct act = openDetail(1, "");
        click(act.findViewById(R.id.tv_cancelOrder));
        confirm("是否取消订单");
        // Cancelling reloads the detail, whose state and cancel button then change to the
        // cancelled state and a delete button.
        waitUntil(() -> "订单已取消".equals(text(act, R.id.tv_orderState)));
        assertEquals("删除订单", text(act, R.id.tv_cancelOrder));
    }

    @Test
    public void deleteFromTheDetailReloadsTheListsAllTab() throws Exception {
        OrderAct list = openOrders(0);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<?> data = ((CommonAdapter<?>) rows.getAdapter()).getDatas();
        int position = 0;
        // Walks the all tab's data to find order 8; if it were missing the loop would run past the
        // end and throw.
        while (((OrderItemRespond) data.get(position)).getOrder_id() != 8) {
            position++;
        }
        rows.scrollToPosition(position);
        idle();
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        // The started intent is read before follow() consumes it, because receiveResult below
        // needs the same intent to match the request.
        Intent request = shadowOf(app).peekNextStartedActivity();
        OrderInfoAct act = follow(OrderInfoAct.class);
        waitUntil(() -> "订单已取消".equals(text(act, R.id.tv_orderState)));
        click(act.findViewById(R.id.tv_cancelOrder));
        confirm("是否删除订单");
        waitUntil(act::isFinishing);
        assertTrue(toasted("订单删除成功"));
        // The test hands the detail's result code back to the list itself, then waits for the list
        // to reload.
        shadowOf(list).receiveResult(request, shadowOf(act).getResultCode(), null);
        // data is the list captured before the reload, so this check relies on the adapter
        // updating that same list object.
        waitUntil(() -> data.stream().noneMatch(row -> ((OrderItemRespond) row).getOrder_id() == 8));
        // The reload brings back one page of 10 rows without order 8.
        assertEquals(10, data.size());
    }

    @Test
    public void urgeShipmentFromTheDetail() throws Exception {
        OrderInfoAct act = openDetail(3, "");
        click(act.findViewById(R.id.tv_comment));
        waitUntil(() -> toasted("催单成功"));
    }

    @Test
    public void logisticsOfOneWaybillShowItsTimeline() throws Exception {
        // Order 4 has a single waybill, so the logistics screen goes straight to its timeline.
        OrderInfoAct act = openDetail(4, "");
        click(act.findViewById(R.id.rl_orderLogistics));
        OrderLogisticsInfoAct logistics = follow(OrderLogisticsInfoAct.class);
        RecyclerView steps = logistics.findViewById(R.id.recyclerView2);
        waitUntil(() -> steps.getAdapter().getItemCount() == 3);
        assertEquals("运单编号：SF1234567890", text(logistics, R.id.tv_productNum));
        // The adapter count can be 3 before the rows are laid out, so the children are waited for
        // before reading the first.
        waitUntil(() -> steps.getChildCount() == 3);
        assertEquals("【广州市】派件员正在派件", text(steps.getChildAt(0), R.id.tv_pname));
    }

    @Test
    public void logisticsOfSeveralWaybillsOpenAChooser() throws Exception {
        // Order 5 has two waybills, so the logistics screen first lists them to pick from.
        OrderInfoAct act = openDetail(5, "");
        click(act.findViewById(R.id.tv_logistics));
        OrderLogisticsInfoAct logistics = follow(OrderLogisticsInfoAct.class);
        RecyclerView bills = logistics.findViewById(R.id.recyclerView);
        waitUntil(() -> bills.getChildCount() == 2);
        assertEquals("2", text(logistics, R.id.tv_nums));
        // Picking the second waybill loads its 2 steps and hides the waybill list.
        click(bills.getChildAt(1));
        RecyclerView steps = logistics.findViewById(R.id.recyclerView2);
        waitUntil(() -> steps.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, logistics.findViewById(R.id.ly_list).getVisibility());
        assertEquals("运单编号：YT9876543211", text(logistics, R.id.tv_productNum));
    }
}
