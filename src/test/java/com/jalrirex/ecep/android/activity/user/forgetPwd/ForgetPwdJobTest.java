/*
 * Tests the password reset screen in two ways. The first is a full reset reached from LoginAct,
 * with a code sent by the test server and read back through server.lastCode, after which the new
 * password logs in on the same LoginAct. The second is a table of input checks, each row fixing
 * the field the row before it failed.
 */
package com.jalrirex.ecep.android.activity.user.forgetPwd;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;

import org.junit.Test;

public class ForgetPwdJobTest extends JobTestBase {

    /**
     * Sets all four fields on every call, so no value from an earlier step leaks into the next.
     */
    private void fill(ForgetPwdAct act, String mobile, String code, String password, String again) {
        ((EditText) act.findViewById(R.id.edit_username)).setText(mobile);
        ((EditText) act.findViewById(R.id.edit_authcode)).setText(code);
        ((EditText) act.findViewById(R.id.edit_password)).setText(password);
        ((EditText) act.findViewById(R.id.edit_password_confirm)).setText(again);
    }

    /** From LoginAct, reset the password with a code; the new one then logs in. */
    @Test
    public void resetPasswordThenLogIn() {
        LoginAct login = start(LoginAct.class, null);
        click(login.findViewById(R.id.tv_forgetPwd));
        ForgetPwdAct forget = follow(ForgetPwdAct.class);
        // Only the phone number is needed to ask for a code.
        fill(forget, USER, "", "", "");
        click(forget.findViewById(R.id.tv_get_authcode));
        waitUntil(() -> "e城e品：验证码发送成功！".equals(latestToast()));
        fill(forget, USER, server.lastCode(USER), "newpass1", "newpass1");
        click(forget.findViewById(R.id.btn_register));
        // The screen closing is the sign that the reset succeeded.
        waitUntil(forget::isFinishing);
        assertEquals("e城e品：修改成功！", latestToast());

        // LoginAct stayed open under the reset screen, so it is reused here.
        type(login, USER, "newpass1");
        click(login.findViewById(R.id.tv_loginBtn));
        waitUntil(login::isFinishing);
    }

    /** The reset's checks in order: phone, code, new password and its length, confirmation, equality. */
    @Test
    public void resetChecks() {
        ForgetPwdAct forget = start(ForgetPwdAct.class, null);
        // Columns: phone, code, new password, confirmation, expected message; nine digits fail the
        // phone check and five characters fail the six-character minimum.
        String[][] steps = {
                {"", "", "", "", "请输入手机号码"},
                {"138001380", "", "", "", "请输入正确的手机号码"},
                {USER, "", "", "", "请输入验证码"},
                {USER, "123456", "", "", "请输入新密码"},
                {USER, "123456", "12345", "", "密码长度不能少于6位"},
                {USER, "123456", "newpass1", "", "请确认新密码"},
                {USER, "123456", "newpass1", "newpass2", "两次密码输入不一致"},
        };
        for (String[] step : steps) {
            fill(forget, step[0], step[1], step[2], step[3]);
            click(forget.findViewById(R.id.btn_register));
            // The toast is read straight after the click, with no waitUntil, as each of these
            // checks answers at once.
            assertEquals("e城e品：" + step[4], latestToast());
        }
    }
}
