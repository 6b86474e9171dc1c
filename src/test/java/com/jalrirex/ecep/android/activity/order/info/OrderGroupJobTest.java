/*
 * Checks the group page of a group-buy order: its member count, remaining people, countdown,
 * product and the invite share sheet. One test reaches the page from the list's grouping row; the
 * other fills the group first by posting an order straight to the test server with the logged-in
 * token, then opens the page with the extras it reads. A full group turns the invite button into
 * one that starts a new group for the same product.
 */
package com.jalrirex.ecep.android.activity.order.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.OrderAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.util.SPUtil;

import org.junit.Test;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Group progress and inviting friends (OrderGroupInfoAct). */
public class OrderGroupJobTest extends JobTestBase {

    /**
     * Unlike the other screens' helpers this one reads the text even when the view is hidden.
     */
    private static String text(OrderGroupInfoAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void groupingRowShowsProgressAndSharesTheInvitePage() throws Exception {
        // On the list's grouping tab the first row's tv_comment is the share button, which opens
        // the group page.
        RecyclerView rows = openOrders(2).findViewById(R.id.recyclerView);
        click(rows.getChildAt(0).findViewById(R.id.tv_comment));
        OrderGroupInfoAct act = follow(OrderGroupInfoAct.class);
        ViewGroup members = act.findViewById(R.id.ll_groupMember);
        // One member is in the group, so two more are needed.
        waitUntil(() -> members.getChildCount() == 1);
        assertEquals("还差2人，快来参与吧！", text(act, R.id.tv_groupNum));
        // The hour field reads 19 for the group this test opens.
        assertEquals("19", text(act, R.id.tv_surplusHour));
        // The sentence reads once, and the countdown shows and ticks.
        assertEquals(act.findViewById(R.id.tv_groupNum), findText(act.getWindow().getDecorView(), "还差"));
        // getGlobalVisibleRect returns true only when part of the view is on screen.
        assertTrue(act.findViewById(R.id.tv_surplusSec).getGlobalVisibleRect(new Rect()));
        String second = text(act, R.id.tv_surplusSec);
        // Running the main looper ahead by two seconds lets the countdown tick, so the seconds
        // text must differ.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(second, text(act, R.id.tv_surplusSec));
        assertEquals("赣南脐橙", text(act, R.id.tv_productName));

        // The invite opens the share sheet; a target hands the invite page to the WeChat SDK.
        click(act.findViewById(R.id.tv_invite));
        assertNotNull(findDialogText("分享到"));
        // Picking a share target closes the sheet.
        click((View) findDialogText("微信好友").getParent());
        assertNull(findDialogText("分享到"));
    }

    @Test
    public void fullGroupOffersToStartANewOne() throws Exception {
        logIn();
        // Another buyer's list still shows group 3 as open when this order fills it.
        String token = SPUtil.getInstance().setSpName(app, "ecep_config").getString("token");
        // The form joins group 3 with goods 1; placing this order from the test fills the group
        // before the page is opened.
        String form = "user_id=1&addrId=1&goodsId=1&count=1&freight=0&message=&couponId=&cellphoneType=Android&orderCat=0"
                + "&gsp=11&userIntegral=0&useDisUserId=true&groupId=3";
        Request request = new Request.Builder().url(server.baseUrl() + "wap/grouporder/new_order.htm").header("login-token", token)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        String orderNum;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response's data.orderid is the order number the page is opened with.
            orderNum = JSON.parseObject(response.body().string()).getJSONObject("data").getString("orderid");
        }
        Bundle extras = new Bundle();
        extras.putString("productID", "1");
        extras.putString("groupId", "3");
        extras.putString("orderNum", orderNum);
        OrderGroupInfoAct act = start(OrderGroupInfoAct.class, extras);
        ViewGroup members = act.findViewById(R.id.ll_groupMember);
        // Three members means the group is full, and the page says so.
        waitUntil(() -> members.getChildCount() == 3);
        assertEquals("拼团已满！", text(act, R.id.tv_groupNum));
        assertEquals("发起拼团", text(act, R.id.tv_invite));
        // The invite button now opens product 1 to start a new group.
        click(act.findViewById(R.id.tv_invite));
        assertEquals("1", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
    }
}
