/*
 * Opens TypeProductAct for topic id "21" and checks the mixed list it builds. It then checks
 * recovery when the shop server is down. open() gives both tests the same extras.
 */
package com.jalrirex.ecep.android.activity.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;

import org.junit.Test;

import shopserver.ShopServer;

public class TypeProductJobTest extends JobTestBase {

    private TypeProductAct open() {
        Bundle extras = new Bundle();
        extras.putString("typeId", "21");
        return start(TypeProductAct.class, extras);
    }

    @Test
    public void topicShowsBannerProductsImagesAndItems() {
        TypeProductAct act = open();
        RecyclerView rows = act.findViewById(R.id.rv_product);
        waitUntil(() -> findText(rows, "五常稻花香大米") != null);
        // banner, products 1 and 2, one image, items 5 and 8
        assertEquals(6, rows.getAdapter().getItemCount());
        // Positions follow the layout noted above: 1 is a product, 3 the image and 5 an item, and
        // each kind has its own view type number.
        assertEquals(4, rows.getAdapter().getItemViewType(1));
        assertEquals(2, rows.getAdapter().getItemViewType(3));
        assertEquals(3, rows.getAdapter().getItemViewType(5));
        // Row 1 is the first product, so the click opens ProductInfoAct with productID "1".
        click(rows.getChildAt(1));
        assertEquals("1", follow(ProductInfoAct.class).getIntent().getStringExtra("productID"));
    }

    @Test
    public void withoutTheServerTheNoNetworkPanelReloadsTheTopic() throws Exception {
        // Stopping the server before the screen starts makes its first load fail, and that failure
        // is what shows the no-network panel.
        server.stop();
        TypeProductAct act = open();
        View panel = act.findViewById(R.id.ll_noNetwork);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);

        // The restarted server is stored back in the field so later code using server sees the
        // running instance. The reload button then has to fetch again before the rice row appears
        // and the panel hides.
        server = ShopServer.start(ShopServer.DEFAULT_PORT);
        click(act.findViewById(R.id.tv_reloading));
        waitUntil(() -> findText(act.findViewById(R.id.rv_product), "五常稻花香大米") != null);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
