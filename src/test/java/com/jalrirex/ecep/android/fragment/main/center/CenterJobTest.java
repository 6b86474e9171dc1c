/*
 * Tests the centre tab. It loads its sections into one list of seven rows, a product row opens
 * ProductInfoAct for product 3, and the full-width image row opens product 7.
 */
package com.jalrirex.ecep.android.fragment.main.center;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

public class CenterJobTest extends JobTestBase {

    @Test
    public void centreShowsItsSectionsAndEachOpensAProduct() {
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_help_user));
        RecyclerView rows = fragmentView(main, CenterFragment.class).findViewById(R.id.rv_item);
        waitUntil(() -> findText(rows, "赣南脐橙") != null);
        // banner, products 3 and 4, one full-width image, items 1, 2 and 8
        assertEquals(7, rows.getAdapter().getItemCount());
        // Child 1, just below the banner, is product 3.
        click(rows.getChildAt(1));
        assertEquals("3", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
        // Row 3 must be laid out first, or findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(3);
        idle();
        click(rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_img));
        assertEquals("7", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
    }
}
