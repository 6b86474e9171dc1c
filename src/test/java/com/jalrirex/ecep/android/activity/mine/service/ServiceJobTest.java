/*
 * Checks the forms reached from ServiceAct. The complaint and business forms each report one
 * missing or malformed field per commit. A successful send closes the form, and once its result is
 * fed back, closes ServiceAct as well. openForm also checks that the entry started the expected
 * form class for a result. A new ServiceAct's history tab then shows the new complaint beside an
 * older, answered one.
 */
package com.jalrirex.ecep.android.activity.mine.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;

import org.junit.Test;

public class ServiceJobTest extends JobTestBase {

    /** Opens a form from ServiceAct, returns it once it has been sent and closed ServiceAct too. */
    private <T extends Activity> T openForm(ServiceAct service, int entry, Class<T> form) {
        click(service.findViewById(entry));
        // peek leaves the request queued, so send can later take it with
        // getNextStartedActivityForResult and deliver the form's result against it.
        Intent intent = shadowOf(service).peekNextStartedActivityForResult().intent;
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return follow(form);
    }

    private static void send(ServiceAct service, Activity form) {
        waitUntil(form::isFinishing);
        assertEquals("e城e品：提交成功", latestToast());
        // Only the form's result code is passed back, and the result data is null.
        shadowOf(service).receiveResult(shadowOf(service).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), null);
        // ServiceAct is expected to finish as soon as it receives the form's result.
        assertTrue(service.isFinishing());
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void aComplaintIsCheckedSentAndShownInTheHistory() throws Exception {
        View mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.ll_service));
        ServiceAct service = follow(ServiceAct.class);
        ServiceComplainAct form = openForm(service, R.id.ll_complain, ServiceComplainAct.class);
        View commit = form.findViewById(R.id.tv_commit);
        click(commit);
        assertEquals("e城e品：请填写姓名", latestToast());
        type(form, R.id.et_name, "张三");
        click(commit);
        assertEquals("e城e品：请填写联系方式", latestToast());
        // "12345" is too short for a mobile number, so it gets the wrong-number toast rather than
        // the missing-contact one.
        type(form, R.id.et_phone, "12345");
        click(commit);
        assertEquals("e城e品：请填写正确的手机号码", latestToast());
        type(form, R.id.et_phone, "13800138000");
        click(commit);
        assertEquals("e城e品：请填写服务内容", latestToast());
        type(form, R.id.et_content, "橙子坏了两个");
        click(commit);
        send(service, form);

        // A new ServiceAct loads the history again, so the complaint appearing among two entries
        // shows it was stored.
        ServiceAct again = start(ServiceAct.class, null);
        click(again.findViewById(R.id.rl_history));
        RecyclerView history = again.findViewById(R.id.rv_history);
        waitUntil(() -> history.getAdapter().getItemCount() == 2);
        assertNotNull(findText(row(history, "橙子坏了两个"), "服务类型：客服服务"));
        assertNotNull(findText(row(history, "大米什么时候发货？"), "商家回复：您好，已安排今日发货。"));
    }

    @Test
    public void aBusinessEnquiryChecksTheEmailThenIsSent() throws Exception {
        logIn();
        ServiceAct service = start(ServiceAct.class, null);
        ServiceBusinessAct form = openForm(service, R.id.ll_business, ServiceBusinessAct.class);
        type(form, R.id.et_name, "李经理");
        type(form, R.id.et_phone, "13900139000");
        // Every other field is filled first so the email check is the one reached. An address with
        // nothing after the @ is refused, and a full address then passes.
        type(form, R.id.et_mail, "li@");
        type(form, R.id.et_content, "想批量采购大米");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("e城e品：请填写正确的邮箱", latestToast());
        type(form, R.id.et_mail, "li@farm.cn");
        click(form.findViewById(R.id.tv_commit));
        send(service, form);
    }
}
