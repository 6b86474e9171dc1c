/*
 * Opens the points screen from Mine and checks the balance and a first page of ten history rows.
 * It then loads more by dragging up at the bottom, expects the no-more toast, and pulls down at
 * the top to refresh back to the first page.
 */
package com.jalrirex.ecep.android.activity.mine.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;

import org.junit.Test;

public class ScoreJobTest extends JobTestBase {

    @Test
    public void pointsHistoryPagesOnAndRefreshes() throws Exception {
        View mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.tv_integral));
        ScoreAct score = follow(ScoreAct.class);
        assertEquals("1200", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        RecyclerView list = score.findViewById(R.id.lv_scoreHistory);
        View layout = score.findViewById(R.id.mRefreshLayout);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertNotNull(findText(row(list, "分享奖励 +140"), "更新时间："));

        // Scrolling to the last row and idling settles the layout first. The drag from y 300 to 10
        // is an upward swipe that loads the next page, and 12 rows means that page held 2.
        list.scrollToPosition(9);
        idle();
        drag(layout, 300, 10);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertNotNull(row(list, "注册赠送 +500"));
        // A second upward drag finds nothing left, which is reported only by a toast.
        drag(layout, 300, 10);
        waitUntil(() -> toasted("没有更多数据"));

        list.scrollToPosition(0);
        idle();
        // From the top, a drag from 10 to 800 pulls down to refresh, and the count falls back to
        // 10 because only the first page is loaded again.
        drag(layout, 10, 800);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }
}
