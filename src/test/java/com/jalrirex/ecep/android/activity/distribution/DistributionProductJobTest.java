/*
 * Checks the distribution hall reached from the home screen after logging in. It loads three
 * products, shows a one-time level dialog, shows a banner with one page, and shows rule text that
 * also opens in a dialog. Sharing a product starts ProductInfoAct with that product's id as a
 * string extra.
 */
package com.jalrirex.ecep.android.activity.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.util.SPUtil;

import org.junit.Test;

public class DistributionProductJobTest extends JobTestBase {

    private static final String RULE = "1. 一级分销员分享商品成交，获得一级佣金；";

    @Test
    public void theHallFromHomeShowsBannerRuleProductsAndTheLevelNotice() throws Exception {
        logIn();
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.tv_distribution));
        DistributionProductAct hall = follow(DistributionProductAct.class);
        RecyclerView products = hall.findViewById(R.id.rv_product);
        waitUntil(() -> products.getAdapter().getItemCount() == 3);
        // The level notice appears as a dialog after loading, so it is awaited and dismissed with
        // "我知道了" before the other checks.
        waitUntil(() -> findDialogText("恭喜您成为一级分销员") != null);
        click(findDialogText("我知道了"));
        // Shown once: the next visit finds the flag set.
        assertTrue(SPUtil.getInstance().setSpName(app, "ecep_config").getBoolean("isDistributionLevel"));
        ViewPager banner = hall.findViewById(R.id.bl_banner).findViewById(R.id.vp_image);
        waitUntil(() -> banner.getAdapter().getCount() == 1);
        // The rule text arrives with the hall's data, so it is polled inside tv_rule before
        // ll_rule is tapped to show it in a dialog.
        TextView rule = hall.findViewById(R.id.tv_rule);
        waitUntil(() -> findText(rule, RULE) != null);
        click(hall.findViewById(R.id.ll_rule));
        assertNotNull(findDialogText(RULE));

        // Only the started intent is inspected, not a followed activity, so this checks the target
        // class and the productID extra "5" alone.
        click(row(products, "西湖龙井茶").findViewById(R.id.tv_disBtn));
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductInfoAct.class.getName(), product.getComponent().getClassName());
        assertEquals("5", product.getStringExtra("productID"));
    }
}
