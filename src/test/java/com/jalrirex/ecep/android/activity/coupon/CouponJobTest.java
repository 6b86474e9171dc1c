/*
 * Opens the coupon list from the Mine tab and checks its tabs. The default tab lists two coupons
 * whose note expands on tap, the rl_used tab lists one, and the rl_fail tab replaces the list
 * contents. Rows are looked up by their text through row().
 */
package com.jalrirex.ecep.android.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;

import org.junit.Test;

public class CouponJobTest extends JobTestBase {

    @Test
    public void couponsAreShownByTabWithTheirNotes() throws Exception {
        View mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.ll_coupon));
        CouponAct coupons = follow(CouponAct.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // The adapter fills asynchronously, so the count is polled rather than read at once.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, "全场满50元可用");
        assertEquals("订单满50使用", ((TextView) row.findViewById(R.id.tv_condition)).getText().toString());
        TextView note = row.findViewById(R.id.tv_explain);
        assertEquals(View.GONE, note.getVisibility());
        // Tapping the operation area toggles the note from hidden to visible and switches its
        // label to "收起".
        click(row.findViewById(R.id.ll_operation));
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("说明：\t全场满50元可用", note.getText().toString());
        assertEquals("收起", ((TextView) row.findViewById(R.id.tv_operation)).getText().toString());

        click(coupons.findViewById(R.id.rl_used));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("减20", ((TextView) row(list, "订单满100使用").findViewById(R.id.tv_type)).getText().toString());

        click(coupons.findViewById(R.id.rl_fail));
        // Every tab reuses the same RecyclerView, so the test waits for a row of the new tab and
        // then checks that the previous tab's row is gone.
        waitUntil(() -> row(list, "订单满20使用") != null);
        assertNull(row(list, "订单满100使用"));
    }
}
