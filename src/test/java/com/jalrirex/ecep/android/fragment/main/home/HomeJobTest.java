/*
 * Tests the home tab, where one list holds the banner row and the product and item rows. Each kind
 * of link opens its target: product pages, a type listing, search or messages. A category with no
 * product shows a toast instead. The second test starts with the server stopped, sees the
 * no-network panel, then restarts the server and reloads from that panel.
 */
package com.jalrirex.ecep.android.fragment.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.home.TypeProductAct;
import com.jalrirex.ecep.android.activity.message.MessageAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.product.search.ProductSearchAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

import shopserver.ShopServer;

public class HomeJobTest extends JobTestBase {

    @Test
    public void homeShowsBannerIconsAndProductsWhoseLinksOpenTheirPages() {
        View root = fragmentView(start(MainAct.class, null), HomeFragment.class);
        waitUntil(() -> findText(root, "五常稻花香大米") != null);
        RecyclerView rows = root.findViewById(R.id.rv_item);
        // banner row, 4 product rows (type 12), 3 item rows (type 4)
        assertEquals(8, rows.getAdapter().getItemCount());
        View banner = rows.getChildAt(0);
        ViewPager pager = banner.findViewById(R.id.vp_image);
        assertEquals(2, pager.getAdapter().getCount());

        // The banner's first image links to a product, the second to a product type with id 21.
        click(pager.getChildAt(0));
        assertEquals("1", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
        click(pager.getChildAt(1));
        assertEquals("21", follow(TypeProductAct.class).getIntent().getStringExtra("typeId"));
        // Icons take the click on the label's parent; 茶叶饮品 opens product 5.
        click((View) findText(banner, "茶叶饮品").getParent());
        assertEquals("5", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
        click((View) findText(banner, "生鲜肉禽").getParent());
        // 生鲜肉禽 has no product, so only a toast follows and no activity opens.
        assertTrue(toasted("没有商品"));
        // Child 1, the first product row, opens product 1.
        click(rows.getChildAt(1));
        assertEquals("1", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
        click(root.findViewById(R.id.ll_search));
        follow(ProductSearchAct.class);
        click(root.findViewById(R.id.fl_message));
        follow(MessageAct.class);
    }

    @Test
    public void withoutTheServerTheNoNetworkPanelReloads() throws Exception {
        // Stopped before MainAct starts, so the first load already fails.
        server.stop();
        View root = fragmentView(start(MainAct.class, null), HomeFragment.class);
        View panel = root.findViewById(R.id.ll_noNetwork);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertTrue(toasted("服务器连接失败"));

        // The server comes back on its default port, and the reload below reaches it there.
        server = ShopServer.start(ShopServer.DEFAULT_PORT);
        click(root.findViewById(R.id.tv_reloading));
        waitUntil(() -> findText(root, "五常稻花香大米") != null);
        // A successful reload hides the panel again.
        assertEquals(View.GONE, panel.getVisibility());
    }
}
