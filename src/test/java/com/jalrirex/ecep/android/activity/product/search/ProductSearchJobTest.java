/*
 * Drives the product search screen end to end through JobTestBase helpers against the test shop
 * server. Hot-search chips and typed keywords fill the result list, the price button flips the
 * order, and a tapped row opens ProductInfoAct. Clearing returns to a panel of hot and history
 * words, and the history is kept in shared preferences. The second test covers an empty result, an
 * empty keyword that lists every product, the last-page toast, and a refresh that fails once the
 * server is stopped. name and drag are the small view and gesture helpers both tests share.
 */
package com.jalrirex.ecep.android.activity.product.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;

import org.junit.Test;

public class ProductSearchJobTest extends JobTestBase {

    /**
     * Reads the name label of a laid-out child, so position counts visible rows from the top of
     * the list, not adapter positions.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** A finger drag over the view by dy pixels (down when positive). */
    private static void drag(View view, float dy) {
        // One timestamp serves as both down time and event time for every event of the gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps from y 300; with dy -200 the finger passes 280, 260 and so on up to
            // 100, which pulls the content upward.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        idle();
    }

    @Test
    public void searchSortsByPriceAndKeepsTheHistory() {
        ProductSearchAct act = start(ProductSearchAct.class, null);
        ViewGroup hot = act.findViewById(R.id.rl_hotSearch);
        // The hot words come from the server, so the test waits until all four chips exist before
        // using them.
        waitUntil(() -> hot.getChildCount() == 4);
        View marks = act.findViewById(R.id.ll_markLayout);
        // the sort buttons wait for results
        click(act.findViewById(R.id.ll_price));
        // The mark panel still showing means the price click changed nothing while there were no
        // results.
        assertEquals(View.VISIBLE, marks.getVisibility());

        ((EditText) act.findViewById(R.id.et_search)).setText("米");
        click(act.findViewById(R.id.tv_search));
        RecyclerView list = act.findViewById(R.id.rv_product);
        waitUntil(() -> list.getChildCount() == 2);
        // Unsorted, the two matches for this keyword put this rice first.
        assertEquals("五常稻花香大米", name(list, 0));
        click(act.findViewById(R.id.ll_price));
        waitUntil(() -> "有机黄小米".equals(name(list, 0)));
        // A second click reverses the order again, so the button toggles between two directions.
        click(act.findViewById(R.id.ll_price));
        waitUntil(() -> "五常稻花香大米".equals(name(list, 0)));

        // A hot chip runs a search for its own word.
        click(findText(hot, "脐橙"));
        waitUntil(() -> list.getChildCount() == 1 && "赣南脐橙".equals(name(list, 0)));
        click(list.getChildAt(0));
        assertEquals("3", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));

        click(act.findViewById(R.id.iv_clear));
        assertEquals(View.VISIBLE, marks.getVisibility());
        ViewGroup history = act.findViewById(R.id.rl_historySearch);
        // Newest search first: the chip's word, then the typed one.
        assertEquals("脐橙", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("米", ((TextView) history.getChildAt(1)).getText().toString());
        click(act.findViewById(R.id.tv_clearHistory));
        assertEquals(0, history.getChildCount());
        // Clearing stores an empty string under the key rather than removing it; the null default
        // would only come back if the key were gone.
        assertEquals("", app.getSharedPreferences("ecep_searchHistory", 0).getString("ProductSearchList", null));
    }

    @Test
    public void noHitsShowNoDataAndAnEmptyKeywordPagesToTheEnd() {
        ProductSearchAct act = start(ProductSearchAct.class, null);
        EditText keyword = act.findViewById(R.id.et_search);
        keyword.setText("咖啡");
        click(act.findViewById(R.id.tv_search));
        View noData = act.findViewById(R.id.ll_noData);
        // No product matches this keyword, so the no-data panel appears.
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);

        keyword.setText("");
        click(act.findViewById(R.id.tv_search));
        RecyclerView list = act.findViewById(R.id.rv_product);
        // An empty keyword matches all seven products.
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, noData.getVisibility());
        View refresh = act.findViewById(R.id.mRefreshLayout);
        // The list must sit at its last row for the upward drag to ask for the next page.
        list.scrollToPosition(6);
        idle();
        drag(refresh, -200);
        waitUntil(() -> toasted("没有更多数据"));
        // The reply for the extra page adds nothing to the list.
        assertEquals(7, list.getAdapter().getItemCount());

        // a pull at the top asks for page 1 again; with the server gone that shows as a failure
        server.stop();
        list.scrollToPosition(0);
        idle();
        drag(refresh, 800);
        waitUntil(() -> toasted("服务器连接失败"));
    }
}
