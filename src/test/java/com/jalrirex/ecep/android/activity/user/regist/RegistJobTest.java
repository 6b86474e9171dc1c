/*
 * Tests registration on RegistAct. A new phone number gets a code from the test server, registers
 * with it and is logged in at once. RegistAct then returns RESULT_OK, LoginAct closes on that
 * result, and MainAct shows the new-user coupon. A second test walks the input checks in order and
 * ends with the server refusing a wrong code.
 */
package com.jalrirex.ecep.android.activity.user.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

public class RegistJobTest extends JobTestBase {

    /**
     * Kept apart from USER so registering makes a new account.
     */
    private static final String NEW_USER = "13900139000";

    private void fill(RegistAct regist, String mobile, String code, String password) {
        ((EditText) regist.findViewById(R.id.edit_username)).setText(mobile);
        ((EditText) regist.findViewById(R.id.edit_authcode)).setText(code);
        ((EditText) regist.findViewById(R.id.edit_password)).setText(password);
    }

    /** Register from LoginAct, logged in at once; LoginAct closes and MainAct offers the new-user gift. */
    @Test
    public void registerLogsInAndClosesLogin() {
        // MainAccountJobTest shows this flag set once the first-run gift has been offered; with it
        // already set, the dialog that follows here is the coupon placed in the account.
        app.getSharedPreferences("ecep_config", 0).edit().putBoolean("isUserGiftAPP", true).commit();
        grantPermissions();
        start(MainAct.class, null);
        LoginAct login = start(LoginAct.class, null);
        click(login.findViewById(R.id.tv_register));
        RegistAct regist = follow(RegistAct.class);
        fill(regist, NEW_USER, "", "");
        click(regist.findViewById(R.id.tv_get_authcode));
        waitUntil(() -> "e城e品：验证码发送成功！".equals(latestToast()));
        fill(regist, NEW_USER, server.lastCode(NEW_USER), "secret1");
        click(regist.findViewById(R.id.btn_register));
        waitUntil(regist::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        assertEquals(NEW_USER, app.getSharedPreferences("ecep_config", 0).getString("account", ""));
        // The result is handed to LoginAct by hand, because the two activities were built
        // separately and Robolectric does not route results between them.
        shadowOf(login).receiveResult(regist.getIntent(), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        waitUntil(() -> findDialogText("优惠券已放入您的账户") != null);
        // The coupon dialog shows an amount of 30.
        assertNotNull(findDialogText("30"));
    }

    /** The register checks in order, then the server refusing a wrong code. */
    @Test
    public void registerChecks() {
        RegistAct regist = start(RegistAct.class, null);
        // Columns: phone, code, password, expected message; ten digits fail the phone check and
        // five characters fail the six-character minimum.
        String[][] steps = {
                {"", "", "", "请输入手机号码"},
                {"1390013900", "", "", "请输入正确的手机号码"},
                {NEW_USER, "", "", "请输入验证码"},
                {NEW_USER, "123456", "", "请输入密码"},
                {NEW_USER, "123456", "12345", "密码长度不能少于6位"},
        };
        for (String[] step : steps) {
            fill(regist, step[0], step[1], step[2]);
            click(regist.findViewById(R.id.btn_register));
            assertEquals("e城e品：" + step[3], latestToast());
        }
        // Every input check now passes, so the code reaches the server, which rejects it.
        fill(regist, NEW_USER, "000000", "secret1");
        click(regist.findViewById(R.id.btn_register));
        waitUntil(() -> "e城e品：验证码错误".equals(latestToast()));
    }
}
