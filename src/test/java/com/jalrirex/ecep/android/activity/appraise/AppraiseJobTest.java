/*
 * Drives AppraiseAct through its two entry points: the order list's "去评价" button and the order
 * detail's "再次评价" button. The helpers read a view's text, press commit and expect a toast, tap a
 * rating bar's star, attach a photo through the upload popup, and check that the screen closes
 * onto the OrderDeliveryAct thanks page. The first test fills each field only after its validation
 * toast appears, which pins down the order the checks run in. The second test shows that a
 * follow-up hides the rating block and submits with text and a photo.
 */
package com.jalrirex.ecep.android.activity.appraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.OrderAct;
import com.jalrirex.ecep.android.activity.order.OrderDeliveryAct;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;

import org.junit.Test;

/** An appraisal with stars, text and photos, or a follow-up (AppraiseAct). */
public class AppraiseJobTest extends JobTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void submitAndExpect(AppraiseAct act, String toast) {
        click(act.findViewById(R.id.tv_commit));
        assertTrue(toast, toasted(toast));
    }

    /**
     * Stars are the bar's children in order, so a count of 5 clicks child index 4 and a count of 1
     * clicks the first child.
     */
    private static void rate(AppraiseAct act, int bar, int stars) {
        click(((ViewGroup) act.findViewById(bar)).getChildAt(stars - 1));
    }

    /**
     * The upload button opens a popup window, and source picks its camera or gallery entry. The
     * camera entry is answered with answerCamera and any other entry with answerPicker. idle()
     * then runs pending work before the test moves on.
     */
    private void addPhoto(AppraiseAct act, int source) throws Exception {
        click(act.findViewById(R.id.tv_upload_img));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(source));
        if (source == R.id.txt_take_photo) {
            answerCamera(act);
        } else {
            answerPicker(act);
        }
        idle();
    }

    /**
     * Submitting closes the form, so the test waits for it to finish before following to
     * OrderDeliveryAct, whose title and state text carry the success wording.
     */
    private void expectResultPage(AppraiseAct act) {
        waitUntil(act::isFinishing);
        OrderDeliveryAct done = follow(OrderDeliveryAct.class);
        assertEquals("提交成功", done.baseTopTitleBtView.getText().toString());
        assertEquals("感谢您的评价", text(done.getWindow().getDecorView(), R.id.tv_state));
    }

    @Test
    public void appraiseFromTheListWithStarsTextAndAPhoto() throws Exception {
        RecyclerView rows = openOrders(5).findViewById(R.id.recyclerView);
        TextView appraise = rows.getChildAt(0).findViewById(R.id.tv_comment);
        assertEquals("去评价", appraise.getText().toString());
        click(appraise);
        AppraiseAct act = follow(AppraiseAct.class);
        assertEquals("烟台红富士苹果", text(act.getWindow().getDecorView(), R.id.tv_productName));

        ((EditText) act.findViewById(R.id.et_comment)).setText("  很甜  ");
        // The padded comment is six characters long but only two once trimmed. It is refused with
        // the at-least-six toast, so the length check works on trimmed text.
        submitAndExpect(act, "请填写评价信息，不少于6个字");
        ((EditText) act.findViewById(R.id.et_comment)).setText("又脆又甜，很新鲜");
        // Each rating bar is filled only after its own prompt appears, which fixes the check
        // order: description match, then logistics, then service attitude.
        submitAndExpect(act, "请选择描述相符度");
        rate(act, R.id.ratingbar_one, 5);
        submitAndExpect(act, "请选择物流服务");
        rate(act, R.id.ratingbar_two, 4);
        submitAndExpect(act, "请选择服务态度");
        rate(act, R.id.ratingbar_three, 5);
        addPhoto(act, R.id.txt_take_photo);
        click(act.findViewById(R.id.tv_commit));
        expectResultPage(act);
    }

    @Test
    public void followUpFromTheDetailNeedsOnlyText() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("orderId", 6);
        OrderInfoAct info = start(OrderInfoAct.class, extras);
        TextView again = info.findViewById(R.id.tv_comment);
        // The detail screen sets the button's label only after the order loads, so the label is
        // polled before the click.
        waitUntil(() -> "再次评价".equals(again.getText().toString()));
        click(again);
        AppraiseAct act = follow(AppraiseAct.class);
        assertEquals("再次评论", act.baseTopTitleBtView.getText().toString());
        // In follow-up mode the whole rating block is gone, which is why this test never rates.
        assertEquals(View.GONE, act.findViewById(R.id.ll_describe).getVisibility());
        ((EditText) act.findViewById(R.id.et_comment)).setText("吃了一个月，还会回购");
        addPhoto(act, R.id.txt_select_photo);
        click(act.findViewById(R.id.tv_commit));
        expectResultPage(act);
    }
}
