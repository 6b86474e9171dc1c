/*
 * Tests the favourites tab. Logged out, it offers login and a way back home. Logged in, it lists
 * three saved products and removes one after a confirm dialog. It also clears invalid products
 * with a toast naming the count, then opens the remaining product for a group purchase. openTab
 * switches to the tab and returns the fragment's view.
 */
package com.jalrirex.ecep.android.fragment.main.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

public class CollectJobTest extends JobTestBase {

    private View openTab(MainAct main) {
        click(main.findViewById(R.id.rl_collection));
        return fragmentView(main, CollectFragment.class);
    }

    @Test
    public void loggedOutTheTabOffersLoginAndHome() {
        MainAct main = start(MainAct.class, null);
        View page = openTab(main);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_loginLayout).getVisibility());
        click(page.findViewById(R.id.tv_login));
        follow(LoginAct.class);
        // The tab's home link still works after LoginAct opens and returns the pager to item 0.
        click(page.findViewById(R.id.tv_home));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void favouritesListRemoveOneAndClearTheInvalid() throws Exception {
        logIn();
        MainAct main = start(MainAct.class, null);
        View page = openTab(main);
        RecyclerView list = page.findViewById(R.id.rv_product);
        // The adapter may not be set until the favourites arrive, hence the null check.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        click(list.getChildAt(1).findViewById(R.id.iv_collect));
        confirm("是否将该商品从收藏列表中移除");
        waitUntil(() -> toasted("已取消收藏!"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The removed row was the one for 赣南脐橙.
        assertNull(findText(list, "赣南脐橙"));

        click(page.findViewById(R.id.tv_clearProduct));
        // One of the two left is invalid; the list drops it after the toast.
        waitUntil(() -> toasted("已清除1件失效商品"));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(page.findViewById(R.id.tv_clearProduct));
        // A second clear finds nothing left to remove.
        waitUntil(() -> toasted("没有无效商品"));

        click(list.getChildAt(0));
        Intent intent = follow(ProductInfoAct.class).getIntent();
        // The product still in the list is number 1.
        assertEquals("1", intent.getStringExtra("productID"));
        assertEquals("group", intent.getStringExtra("buyType"));
    }
}
