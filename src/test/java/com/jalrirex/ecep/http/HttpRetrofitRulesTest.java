/*
 * Checks what the user sees when a server call fails, using the JobTestBase helpers (logIn, start,
 * click, waitUntil, follow). One test plants a token the server rejects and opens the mine tab,
 * then follows the relogin dialog to LoginAct. The other stops the test server before a login.
 */
package com.jalrirex.ecep.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

public class HttpRetrofitRulesTest extends JobTestBase {

    /** A -404 answer to a stale login brings the "去登录" dialog; from MainAct, LoginAct's skip then logs out. */
    @Test
    public void staleLoginAsksToLogInAgain() throws Exception {
        logIn();
        // commit writes these values to the stored prefs before MainAct starts. userId is left as
        // logIn set it, so the later empty-string check shows that skipping login cleared it.
        app.getSharedPreferences("ecep_config", 0).edit().putString("token", "stale")
                .putString("account", "").putBoolean("isUserGiftAPP", true).commit();
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        waitUntil(() -> findDialogText("验证信息错误，需要重新登录") != null);
        click(findDialogText("去登录"));
        LoginAct login = follow(LoginAct.class);
        click(login.findViewById(R.id.tv_skipLogin));
        assertEquals("", app.getSharedPreferences("ecep_config", 0).getString("userId", null));
        // The relogin dialog must be gone once LoginAct's skip has logged out.
        assertFalse(findDialogText("验证信息错误，需要重新登录") != null);
    }

    /** A refused connection shows "服务器连接失败". */
    @Test
    public void refusedConnectionIsToldToTheUser() {
        // With the server stopped, the login request that follows fails to connect.
        server.stop();
        LoginAct login = start(LoginAct.class, null);
        type(login, USER, PASSWORD);
        click(login.findViewById(R.id.tv_loginBtn));
        waitUntil(() -> "e城e品：服务器连接失败".equals(latestToast()));
        // A failed connection must leave LoginAct open rather than finish it.
        assertFalse(login.isFinishing());
    }
}
