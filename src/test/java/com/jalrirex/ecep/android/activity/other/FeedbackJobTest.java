/*
 * Drives the feedback flow from the Mine tab. Mine opens Settings, and Settings opens the feedback
 * screen for a result. An empty submission is rejected with a toast, while a filled one finishes
 * the screen. Handing its result code back to Settings makes Settings finish too.
 */
package com.jalrirex.ecep.android.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;

import org.junit.Test;

public class FeedbackJobTest extends JobTestBase {

    @Test
    public void feedbackIsCheckedSentAndClosesSettings() throws Exception {
        View mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.ll_setting));
        SettingAct setting = follow(SettingAct.class);
        click(setting.findViewById(R.id.ll_feedback));
        // Peeked here, before follow, so that this same request intent can be passed back to
        // receiveResult at the end.
        Intent intent = shadowOf(setting).peekNextStartedActivityForResult().intent;
        FeedbackAct feedback = follow(FeedbackAct.class);
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("e城e品：请填写反馈内容", latestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望多上些水果");
        click(feedback.findViewById(R.id.tv_commit));
        waitUntil(feedback::isFinishing);
        assertEquals("e城e品：提交成功", latestToast());
        shadowOf(setting).receiveResult(intent, shadowOf(feedback).getResultCode(), null);
        assertTrue(setting.isFinishing());
    }
}
