/*
 * Checks the distribution share from the product page for two logged-in users. share opens the
 * product, taps the distribution button and waits for a dialog showing the expected reward text.
 * It then taps the given WeChat target and returns the intent sent to the WeChat package. The
 * tests read the shared URL and scene from its extras: a first-level distributor's link carries
 * firstDisUserId, and a second-level one's carries secDisUserId.
 */
package com.jalrirex.ecep.android.activity.product.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;

public class DistributionShareJobTest extends JobTestBase {

    /** What the WeChat SDK handed to WeChat when the distributor shared this product. */
    private Intent share(String productId, String reward, int entry) {
        Bundle extras = new Bundle();
        extras.putString("productID", productId);
        ProductInfoAct product = start(ProductInfoAct.class, extras);
        View distribute = product.findViewById(R.id.tv_distribution);
        waitUntil(() -> distribute.getVisibility() == View.VISIBLE);
        click(distribute);
        waitUntil(() -> findDialogText(reward) != null);
        click(findDialogText(reward).getRootView().findViewById(entry));
        // A one-element array lets the lambda store the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] sent = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept in sent[0] rather than fetched
        // a second time.
        waitUntil(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        return sent[0];
    }

    @Test
    public void aFirstLevelDistributorSharesAProductToAFriend() throws Exception {
        logIn();
        Intent wechat = share("3", "分销成功最高可获取3元奖励", R.id.ll_wechatFriend);
        assertEquals(app.getString(R.string.base_share) + "p?id=3&firstDisUserId=1",
                wechat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("赣南脐橙", wechat.getStringExtra("_wxobject_description"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void aSecondLevelDistributorSharesToTheTimeline() throws Exception {
        logIn("13700137002", "other123");
        Intent wechat = share("5", "分销成功最高可获取8元奖励", R.id.ll_cricleFriend);
        assertEquals(app.getString(R.string.base_share) + "p?id=5&secDisUserId=3",
                wechat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
