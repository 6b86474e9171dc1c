/*
 * Covers the product detail screen. open starts ProductInfoAct for a product id and waits until
 * the name is filled in, which marks the detail response as applied. The text helpers read labels
 * from the window's decor view. The tests check what product 1's page renders and that an
 * off-shelf product closes itself after its notice. They also check that favouriting and claiming
 * coupons send a logged-out user to login first, and what the WeChat share hands to the SDK.
 */
package com.jalrirex.ecep.android.activity.product.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.mine.service.ServiceAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.android.dialog.CouponDialog;
import com.jalrirex.ecep.android.dialog.ShowImageDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ProductInfoJobTest extends JobTestBase {

    /**
     * Only tv_name is awaited here; sections such as coupons, groups and reviews fill later, so
     * the tests poll for those separately.
     */
    private ProductInfoAct open(String id) {
        Bundle extras = new Bundle();
        extras.putString("productID", id);
        ProductInfoAct act = start(ProductInfoAct.class, extras);
        TextView name = act.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);
        return act;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The same lookup, starting from the activity's whole window.
     */
    private static String text(ProductInfoAct act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    @Test
    public void detailShowsPhotosPricesMarksCouponsGroupsReviewsAndLikes() {
        ProductInfoAct act = open("1");
        assertEquals("五常稻花香大米", text(act, R.id.tv_name));
        assertEquals("¥59.9", text(act, R.id.tv_singlePrice));
        assertEquals("¥49.9", text(act, R.id.tv_groupPrice));
        assertEquals("¥79", text(act, R.id.tv_originalPrice));
        // The description is checked through the last data loaded into the WebView, because its
        // rendered content is not a view tree that findText can search.
        assertTrue(shadowOf(act.webView).getLastLoadData().data.contains("五常产区当季新米"));

        ViewPager photos = act.findViewById(R.id.posterLayout).findViewById(R.id.vp_image);
        assertEquals(2, photos.getAdapter().getCount());
        click(photos.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowImageDialog);

        assertNotNull(findText(act.findViewById(R.id.rl_markItem), "七天无理由"));
        click(act.findViewById(R.id.ll_markLayout));
        assertNotNull(findDialogText("签收后七天内可申请退货"));

        waitUntil(() -> findText(act.findViewById(R.id.rl_couponInfo), "满50立减10;") != null);
        ViewGroup groups = act.findViewById(R.id.filpperView);
        waitUntil(() -> groups.getChildCount() == 2);
        TextView countdown = findText(groups, "距离结束");
        String before = countdown.getText().toString();
        // Advancing the main looper by two seconds runs the countdown's pending updates, so the
        // label must differ from the text read just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, countdown.getText().toString());
        assertNotNull(findText(groups, "还差1人"));

        RecyclerView comments = act.findViewById(R.id.rv_comment);
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        // The header shows the total of 3, while the preview list holds only 2 reviews.
        assertEquals("(3)", text(act, R.id.tv_commentCount));
        RecyclerView likes = act.findViewById(R.id.rv_recommend);
        waitUntil(() -> likes.getAdapter().getItemCount() > 0);
        assertNotNull(findText(likes, "有机黄小米"));

        click(act.findViewById(R.id.ll_service));
        follow(ServiceAct.class);
        click(act.findViewById(R.id.ll_home));
        follow(MainAct.class);
        // Going home starts MainAct and finishes the detail page.
        assertTrue(act.isFinishing());
    }

    @Test
    public void aProductOffTheShelfSaysSoAndCloses() {
        ProductInfoAct act = open("6");
        // Once the off-shelf notice is confirmed, the page finishes itself.
        confirm("商品已下架");
        assertTrue(act.isFinishing());
    }

    @Test
    public void favouritingNeedsALoginThenAddsAndRemoves() throws Exception {
        ProductInfoAct act = open("2");
        // without group buys only "buy now" is offered
        assertEquals(View.GONE, act.findViewById(R.id.ll_groupPrice).getVisibility());
        assertNotNull(findText(act.findViewById(R.id.ll_singlePrice), "立即购买"));
        // The test taps both ll_collection and ll_favorite and reads both tv_collection and
        // tv_favorite, expecting them to reflect one shared favourite state.
        click(act.findViewById(R.id.ll_collection));
        assertTrue(toasted("请先登录"));
        follow(LoginAct.class);

        logIn();
        click(act.findViewById(R.id.ll_favorite));
        waitUntil(() -> toasted("收藏成功!"));
        assertEquals("已收藏", text(act, R.id.tv_collection));
        // A freshly opened page for product 2 shows the state too, so it outlives the screen where
        // it was set.
        assertEquals("已收藏", text(open("2"), R.id.tv_favorite));
        click(act.findViewById(R.id.ll_collection));
        waitUntil(() -> toasted("已取消收藏!"));
        assertEquals("收藏", text(open("2"), R.id.tv_favorite));
    }

    @Test
    public void couponsAreClaimedOnceAfterALogin() throws Exception {
        ProductInfoAct act = open("1");
        View couponLayout = act.findViewById(R.id.rl_couponLayout);
        waitUntil(() -> couponLayout.getVisibility() == View.VISIBLE);
        click(couponLayout);
        CouponDialog dialog = (CouponDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_coupon);
        // Logged out, the dialog lists all three of product 1's coupons.
        assertEquals(3, rows.getAdapter().getItemCount());
        click(rows.getChildAt(1).findViewById(R.id.tv_get));
        assertTrue(toasted("请先登录"));
        follow(LoginAct.class);
        // Tapping the claim button while logged out closes the dialog as login opens.
        assertFalse(dialog.isShowing());

        logIn();
        click(couponLayout);
        // the list was read logged out; the seeded user holds coupon 1 already
        click(rows.getChildAt(0).findViewById(R.id.tv_get));
        waitUntil(() -> toasted("已经领取过该优惠券"));
        // The first tap succeeds and relabels the button asynchronously. The second tap's limit
        // toast is asserted without polling, so it must appear at once.
        click(rows.getChildAt(1).findViewById(R.id.tv_get));
        waitUntil(() -> toasted("优惠券领取成功"));
        waitUntil(() -> "已经领取".equals(text(rows.getChildAt(1), R.id.tv_get)));
        click(rows.getChildAt(1).findViewById(R.id.tv_get));
        assertTrue(toasted("领取次数已用完"));
    }

    @Test
    public void shareHandsTheProductPageToWeChat() {
        ProductInfoAct act = open("1");
        click(act.findViewById(R.id.shareBtView));
        click((View) findDialogText("微信好友").getParent());
        // Without the WeChat app the SDK still sends its request to WeChat's entry activity.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // Rebuilding a SendMessageToWX.Req from the extras reads back the fields the SDK wrote,
        // rather than checking raw extra keys.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(intent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(app.getString(R.string.base_share) + "p?id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("五常稻花香大米", req.message.description);
        // A non-empty thumbnail shows that the share image was encoded into the message.
        assertTrue(req.message.thumbData.length > 0);
    }
}
