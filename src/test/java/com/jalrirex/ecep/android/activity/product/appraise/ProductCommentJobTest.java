/*
 * Opens product 1's detail page and waits for the all-reviews link to become visible after the
 * product loads. It follows that link to the review list and waits for three reviews. It checks
 * the first review's text, then taps that review's first image and expects an ImageDialog as the
 * latest dialog.
 */
package com.jalrirex.ecep.android.activity.product.appraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.dialog.ImageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProductCommentJobTest extends JobTestBase {

    @Test
    public void allReviewsListAndTheirImagesOpen() {
        Bundle extras = new Bundle();
        extras.putString("productID", "1");
        ProductInfoAct info = start(ProductInfoAct.class, extras);
        View allComment = info.findViewById(R.id.tv_allComment);
        waitUntil(() -> allComment.getVisibility() == View.VISIBLE);
        click(allComment);
        ProductCommentAct act = follow(ProductCommentAct.class);
        RecyclerView list = act.findViewById(R.id.rv_comment);
        // The adapter fills asynchronously, so the count is polled; getChildAt(0) below relies on
        // the first row being laid out by then.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertNotNull(findText(list.getChildAt(0), "第二次回购了，依然好吃。"));
        RecyclerView images = list.getChildAt(0).findViewById(R.id.rv_commentImg);
        click(images.getChildAt(0).findViewById(R.id.iv_img));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog);
    }
}
