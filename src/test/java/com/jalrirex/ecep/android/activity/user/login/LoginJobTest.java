/*
 * Tests both ways of logging in on LoginAct: account with password, and phone with a server-sent
 * code. It also checks what a login leaves behind: the userId, account and password saved in the
 * ecep_config preferences, UserInfo's user id, and the Mine tab showing the user. Each login test
 * has a companion that walks the screen's input checks in the order they fire. Those companions
 * also cover the password show/hide toggle, skip, a wrong password and the 60-second resend
 * countdown.
 */
package com.jalrirex.ecep.android.activity.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.android.fragment.main.mine.MineFragment;
import com.jalrirex.ecep.data.UserInfo;

import org.junit.Test;

import java.time.Duration;

public class LoginJobTest extends JobTestBase {

    /**
     * The empty default lets a missing key compare equal to "", as after a failed login.
     */
    private String config(String key) {
        return app.getSharedPreferences("ecep_config", 0).getString(key, "");
    }

    /** From the Mine tab, log in with account and password; Mine then shows the user. */
    @Test
    public void logInWithAccountFromMineTab() {
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        // Mine's view is taken from the fragment manager; get() throws if no MineFragment is
        // attached.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        click(mine.findViewById(R.id.tv_login));
        LoginAct login = follow(LoginAct.class);
        type(login, USER, PASSWORD);
        click(login.findViewById(R.id.tv_loginBtn));
        // LoginAct finishing marks a successful login.
        waitUntil(login::isFinishing);
        assertEquals("1", config("userId"));
        assertEquals(USER, config("account"));
        assertEquals(PASSWORD, config("password"));
        // The nickname arrives with the profile after the login, hence the wait.
        waitUntil(() -> findText(mine, "小e") != null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_nameLayout).getVisibility());
        // The seeded user had the new-user gift long ago: the daily login points show instead.
        waitUntil(() -> findDialogText("每日登录送积分") != null);
    }

    /** The account login's checks in order, the show/hide toggle, a wrong password, and skip. */
    @Test
    public void accountLoginChecksToggleAndSkip() {
        LoginAct login = start(LoginAct.class, null);
        EditText pwd = login.findViewById(R.id.et_pwd);
        click(login.findViewById(R.id.tv_loginBtn));
        assertEquals("e城e品：请输入账号", latestToast());
        // type fills the account and password fields; here only the account, so the password check
        // fires next.
        type(login, USER, "");
        click(login.findViewById(R.id.tv_loginBtn));
        assertEquals("e城e品：请输入密码", latestToast());

        // The password starts masked, one click on the eye icon unmasks it and a second masks it
        // again.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_pwdShow));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.iv_pwdShow));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, USER, "wrong-password");
        click(login.findViewById(R.id.tv_loginBtn));
        waitUntil(() -> "e城e品：用户名或密码错误".equals(latestToast()));
        // A rejected login stores no user id.
        assertEquals("", config("userId"));

        click(login.findViewById(R.id.tv_skipLogin));
        assertTrue(login.isFinishing());
    }

    /** Phone tab, a code from the server, then log in with it. */
    @Test
    public void logInWithPhoneCode() {
        LoginAct login = start(LoginAct.class, null);
        click(login.findViewById(R.id.ll_phoneLogin));
        TextView sendCode = login.findViewById(R.id.tv_sendCode);
        // The send-code button only matters in phone mode, which the click on the phone tab
        // switches to.
        assertEquals(View.VISIBLE, sendCode.getVisibility());
        type(login, USER, "");
        click(sendCode);
        waitUntil(() -> "e城e品：验证码发送成功！".equals(latestToast()));
        // While the countdown runs, the button label ends with the seconds-left suffix.
        assertTrue(sendCode.getText().toString().endsWith("s后重新获取"));
        ((EditText) login.findViewById(R.id.et_pwd)).setText(server.lastCode(USER));
        click(login.findViewById(R.id.tv_loginBtn));
        waitUntil(login::isFinishing);
        assertEquals("1", UserInfo.getInstance().getUserID());
        assertEquals("1", config("userId"));
    }

    /** The code login's checks in order, and the resend countdown running out after 60 s. */
    @Test
    public void phoneLoginChecksAndCountdown() {
        LoginAct login = start(LoginAct.class, null);
        click(login.findViewById(R.id.ll_phoneLogin));
        TextView sendCode = login.findViewById(R.id.tv_sendCode);
        click(sendCode);
        assertEquals("e城e品：请输入手机号码", latestToast());
        // Ten digits fail the format check.
        type(login, "1380013800", "");
        click(sendCode);
        assertEquals("e城e品：请输入正确的手机号码", latestToast());
        type(login, "", "");
        click(login.findViewById(R.id.tv_loginBtn));
        // The login button's empty-phone message is worded differently from the send button's.
        assertEquals("e城e品：请输入手机号", latestToast());
        type(login, USER, "");
        click(login.findViewById(R.id.tv_loginBtn));
        assertEquals("e城e品：请输入验证码", latestToast());

        click(sendCode);
        waitUntil(() -> "e城e品：验证码发送成功！".equals(latestToast()));
        assertFalse(sendCode.isClickable());
        // Idling the main looper for 61 seconds runs the whole 60-second countdown; the label then
        // resets and the button can be pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", sendCode.getText().toString());
        assertTrue(sendCode.isClickable());
    }
}
