/*
 * Drives the order list screen through a running app, from the Mine tab badges to the per-row
 * actions, and checks what each row shows and does. The private helpers all read the
 * RecyclerView's CommonAdapter data list, so row lookups follow the adapter's current contents
 * rather than the views on screen. row() finds an order by id, scrolls it into view and returns
 * its bound item view, and shown() turns hidden text into an empty string. The tests can therefore
 * assert "" to mean a button or label is not visible.
 */
package com.jalrirex.ecep.android.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.bean.respond.order.OrderItemRespond;

import org.junit.Test;

import java.util.List;

/** The jobs of the order list (OrderAct). */
public class OrderJobTest extends JobTestBase {

    private RecyclerView list(OrderAct act) {
        return act.findViewById(R.id.recyclerView);
    }

    /**
     * The cast assumes the list's adapter is a CommonAdapter; getDatas() is the backing list, so
     * its size counts loaded orders, not views on screen.
     */
    private List<?> rows(OrderAct act) {
        return ((CommonAdapter<?>) list(act).getAdapter()).getDatas();
    }

    /** The row of that order, scrolled into view. */
    private View row(OrderAct act, int orderId) {
        // rows(act) is re-read each pass, so a reload of the adapter between calls is picked up;
        // when no row has the id the loop ends and null is returned.
        for (int i = 0; i < rows(act).size(); i++) {
            if (((OrderItemRespond) rows(act).get(i)).getOrder_id() == orderId) {
                // Off-screen rows have no view holder, so the row is scrolled to and the looper
                // idled before the holder is looked up; without this
                // findViewHolderForAdapterPosition can return null for a row far down the list.
                list(act).scrollToPosition(i);
                idle();
                return list(act).findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // deleteAFinishedOrder relies on this null to prove the order is gone.
        return null;
    }

    private String shown(View row, int id) {
        TextView view = row.findViewById(id);
        // A row reuses one layout for every state and hides what does not apply, so a hidden view
        // reads as "" instead of its stale text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void mineTabShowsOrderBadgesAndOpensTheListByStatus() throws Exception {
        logIn();
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        View paying = main.findViewById(R.id.ll_paying);
        TextView payNum = paying.findViewById(R.id.tv_num);
        TextView receiveNum = main.findViewById(R.id.ll_receiving).findViewById(R.id.tv_num);
        // The badge counts arrive after a load, so the test waits for the paying badge to become
        // visible before reading both numbers.
        waitUntil(() -> payNum.getVisibility() == View.VISIBLE);
        assertEquals("1", payNum.getText().toString());
        assertEquals("4", receiveNum.getText().toString());

        // The paying entry opens the list filtered to unpaid orders, which the test expects to
        // hold exactly one order, id 1.
        click(paying);
        OrderAct act = follow(OrderAct.class);
        waitUntil(() -> !rows(act).isEmpty());
        assertEquals(1, rows(act).size());
        View row = row(act, 1);
        assertEquals("待付款", shown(row, R.id.tv_orderState));
        assertEquals("取消订单", shown(row, R.id.tv_cancelOrder));
        assertEquals("继续付款", shown(row, R.id.tv_comment));
    }

    @Test
    public void allTabLoadsMorePagesUntilThereAreNoMore() throws Exception {
        // The first page is expected to hold 10 orders; scrolling far past the end triggers the
        // next load, which brings the total to 13.
        OrderAct act = openOrders(0);
        assertEquals(10, rows(act).size());
        list(act).scrollBy(0, 100000);
        waitUntil(() -> rows(act).size() == 13);
        // A second scroll finds nothing more: the "no more data" toast appears and the count stays
        // at 13.
        list(act).scrollBy(0, 100000);
        waitUntil(() -> toasted("没有更多数据"));
        assertEquals(13, rows(act).size());
    }

    @Test
    public void rowButtonsFollowOrderAndRefundState() throws Exception {
        OrderAct act = openOrders(0);
        View grouping = row(act, 2);
        assertEquals("拼团中", shown(grouping, R.id.tv_orderState));
        assertEquals("去分享", shown(grouping, R.id.tv_comment));
        assertEquals(View.VISIBLE, grouping.findViewById(R.id.ll_groupMak).getVisibility());
        // Order 3 is in the shipping-pending state, where tv_comment becomes the urge button.
        assertEquals("催单", shown(row(act, 3), R.id.tv_comment));
        View refunding = row(act, 9);
        assertEquals("售后详情", shown(refunding, R.id.tv_comment));
        assertEquals("退款状态：申请中", shown(refunding, R.id.tv_return_orderstatus));
        // Order 13 sits on the second page, so it is only reachable because the load-more test's
        // paging is not needed here: row() scrolls, and the tab is expected to show it after
        // opening.
        View refused = row(act, 13);
        assertEquals("确认收货", shown(refused, R.id.tv_comment));
        assertEquals("售后详情", shown(refused, R.id.tv_cancelOrder));
        assertEquals("退款状态：申请被拒绝", shown(refused, R.id.tv_return_orderstatus));
        View returning = row(act, 10);
        assertEquals("售后详情", shown(returning, R.id.tv_comment));
        // A return in progress leaves only the after-sale button; the cancel slot is hidden and
        // reads "".
        assertEquals("", shown(returning, R.id.tv_cancelOrder));
        assertEquals("删除订单", shown(row(act, 8), R.id.tv_cancelOrder));
    }

    @Test
    public void copyTheOrderNumberAndBuyAgain() throws Exception {
        OrderAct act = openOrders(4);
        View row = row(act, 4);
        // On this tab order 4 is expected to be the first row, so index 0 gives its order number
        // for the clipboard check.
        String number = ((OrderItemRespond) rows(act).get(0)).getOrder_num();
        click(row.findViewById(R.id.tv_copy));
        assertEquals("e城e品：订单编号复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(row.findViewById(R.id.tv_oneMore));
        ProductInfoAct product = follow(ProductInfoAct.class);
        // "Buy again" opens the product of that order, passed as the string extra productID.
        assertEquals("7", product.getIntent().getStringExtra("productID"));
    }

    @Test
    public void cancelAnUnpaidOrderThenTheEmptyTabShowsNoData() throws Exception {
        OrderAct act = openOrders(1);
        click(row(act, 1).findViewById(R.id.tv_cancelOrder));
        confirm("是否取消订单");
        waitUntil(() -> toasted("订单取消成功"));
        // Cancelling removes the only unpaid row from the adapter without a reload.
        assertEquals(0, rows(act).size());

        // A pull down reloads the tab, which is now empty.
        View refresh = act.findViewById(R.id.mRefreshLayout);
        // A synthesized drag from y 10 to y 600 over 100 ms, all at one x, is enough for the
        // refresh layout to start a pull-down refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        waitUntil(() -> act.findViewById(R.id.nodataLayout).getVisibility() == View.VISIBLE);
        // When the reload comes back empty, the no-data layout replaces the refresh layout, which
        // is set to GONE.
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void deleteAFinishedOrder() throws Exception {
        OrderAct act = openOrders(5);
        click(row(act, 5).findViewById(R.id.tv_cancelOrder));
        confirm("是否删除订单");
        waitUntil(() -> toasted("订单删除成功"));
        // After deletion row() walks the reloaded data and finds no order 5.
        assertNull(row(act, 5));
    }

    @Test
    public void urgeShipment() throws Exception {
        OrderAct act = openOrders(3);
        click(row(act, 3).findViewById(R.id.tv_comment));
        waitUntil(() -> toasted("催单成功"));
    }

    @Test
    public void confirmReceiptShowsTheResultPage() throws Exception {
        OrderAct act = openOrders(4);
        click(row(act, 4).findViewById(R.id.tv_comment));
        confirm("确认收货吗？");
        // The result page is started after the confirm call returns, so the test waits for the
        // started intent before follow() picks it up.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        OrderDeliveryAct done = follow(OrderDeliveryAct.class);
        assertEquals("收货", ((TextView) done.findViewById(R.id.baseTopTitleBtView)).getText().toString());
    }
}
