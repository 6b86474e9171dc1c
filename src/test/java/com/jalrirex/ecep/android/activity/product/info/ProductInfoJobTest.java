package com.jalrirex.ecep.android.activity.product.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ProductInfoJobTest extends JobTestBase {

    private ProductInfoAct open(String id) {
        Bundle extras = new Bundle();
        extras.putString("productID", id);
        return start(ProductInfoAct.class, extras);
    }

    @Test
    public void detailShowsTheProduct() {
        ProductInfoAct act = open("1");
        View root = act.getWindow().getDecorView();
        waitUntil(() -> "五常稻花香大米".equals(((TextView) act.findViewById(R.id.tv_name)).getText().toString()));
        RecyclerView recommend = act.findViewById(R.id.rv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() > 0);
        ViewFlipper groups = act.findViewById(R.id.filpperView);
        waitUntil(() -> groups.getChildCount() > 0);
        RecyclerView comments = act.findViewById(R.id.rv_comment);
        waitUntil(() -> comments.getAdapter().getItemCount() > 0);
        System.out.println("price " + ((TextView) act.findViewById(R.id.tv_price)).getText());
        System.out.println("count " + ((TextView) act.findViewById(R.id.tv_commentCount)).getText());
        System.out.println("groups " + groups.getChildCount() + " " + findText(groups, "距离结束").getText());
        System.out.println("coupon " + act.findViewById(R.id.rl_couponLayout).getVisibility() + findText(act.findViewById(R.id.rl_couponInfo), "减"));
        click(act.findViewById(R.id.shareBtView));
        click((View) findDialogText("朋友圈").getParent());
        try { waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        System.out.println(shadowOf(app).peekNextStartedActivity() + " " + shadowOf(app).peekNextStartedActivity().getExtras());
        } finally {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (!item.tag.contains("LoggerInter") && !item.tag.contains("HttpRetrofit")) System.out.println(item.tag + ": " + item.msg + " " + item.throwable);
        }}
    }
}
