/*
 * Tests the category tab. The default tag lists its two products, and picking the 新鲜水果 tag swaps
 * in its own. A product row opens ProductInfoAct for a group purchase. The poster banner, loaded
 * later, opens a product too.
 */
package com.jalrirex.ecep.android.fragment.main.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

public class CategoryJobTest extends JobTestBase {

    @Test
    public void tagsListTheirProductsAndTheBannerOpensOne() {
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_classification));
        View page = fragmentView(main, CategoryFragment.class);
        RecyclerView products = page.findViewById(R.id.rv_product);
        waitUntil(() -> findText(products, "有机黄小米") != null);
        assertEquals(2, products.getAdapter().getItemCount());

        // The click goes to the label's parent, the row that reacts to taps.
        click((View) findText(page.findViewById(R.id.leftLayout), "新鲜水果").getParent());
        waitUntil(() -> findText(products, "赣南脐橙") != null);
        // The earlier tag's product is gone, so the list was replaced, not extended.
        assertNull(findText(products, "有机黄小米"));
        click(products.getChildAt(0));
        Intent intent = follow(ProductInfoAct.class).getIntent();
        assertEquals("3", intent.getStringExtra("productID"));
        // Products opened from this tab carry buyType "group".
        assertEquals("group", intent.getStringExtra("buyType"));

        ViewGroup poster = page.findViewById(R.id.posterLayout);
        // The poster is added only after its data arrives.
        waitUntil(() -> poster.getChildCount() > 0);
        ViewPager banner = poster.findViewById(R.id.vp_image);
        assertEquals(2, banner.getAdapter().getCount());
        // The first of the two banner images links to product 2.
        click(banner.getChildAt(0));
        assertEquals("2", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
    }
}
