/*
 * Tests MainAct's account and navigation behaviour. At start it logs in again from the saved
 * account, then shows the first-login gift and daily points dialogs in that order. A first run
 * offers the new-user gift, which leads to RegistAct. The bottom tabs drive the ViewPager, and
 * pressing back twice exits. config is the ecep_config preferences these tests seed and read.
 */
package com.jalrirex.ecep.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.activity.user.regist.RegistAct;
import com.jalrirex.ecep.data.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

public class MainAccountJobTest extends JobTestBase {

    private SharedPreferences config() {
        return app.getSharedPreferences("ecep_config", 0);
    }

    /** At start MainAct logs in again with the saved account, then shows the first-login gift and the login points. */
    @Test
    public void startLogsInAgainFromSavedAccount() throws Exception {
        logIn();
        // The token saved by logIn; a different one after start proves MainAct logged in again
        // rather than reusing it.
        String oldToken = config().getString("token", "");
        config().edit().putBoolean("isUserGiftAPP", true).commit();
        grantPermissions();
        start(MainAct.class, null);
        waitUntil(() -> "1".equals(UserInfo.getInstance().getUserID()));
        assertNotEquals(oldToken, config().getString("token", ""));
        waitUntil(() -> findDialogText("优惠券已放入您的账户") != null);
        assertNotNull(findDialogText("30"));
        // The first-login flag is kept per user, its key prefixed with user id 1.
        assertTrue(config().getBoolean("1_isUserGiftLogin", false));
        // The close icon lives in the dialog's own view tree, found from the root of the coupon
        // text; only after closing does the daily points dialog appear, with 10 points.
        click(findDialogText("优惠券已放入您的账户").getRootView().findViewById(R.id.iv_close));
        waitUntil(() -> findDialogText("每日登录送积分") != null);
        assertNotNull(findDialogText("10"));
    }

    /** The first run of the app offers the new-user gift, whose button leads to registering. */
    @Test
    public void firstRunOffersTheGiftThatLeadsToRegister() {
        grantPermissions();
        start(MainAct.class, null);
        waitUntil(() -> findDialogText("立即领取") != null);
        assertNotNull(findDialogText("30"));
        // Showing the first-run offer sets this flag.
        assertTrue(config().getBoolean("isUserGiftAPP", false));
        click(findDialogText("立即领取"));
        RegistAct regist = follow(RegistAct.class);
        // The login link on the register screen closes it and opens LoginAct.
        click(regist.findViewById(R.id.tv_login));
        assertTrue(regist.isFinishing());
        follow(LoginAct.class);
    }

    /** The bottom tabs switch pages; back twice within 2 s leaves the app. */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        int[] tabs = {R.id.rl_home_pager, R.id.rl_classification, R.id.rl_help_user, R.id.rl_collection, R.id.rl_mine};
        // Walking from the last tab to the first changes the page on every click, since the pager
        // starts on item 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            ViewGroup tab = main.findViewById(tabs[i]);
            click(tab);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tab.getChildAt(0).isSelected());
            // The tab at i + 1 is the one clicked just before; for i = 4 that is (4 + 1) % 5 = 0,
            // the starting tab.
            assertFalse(((ViewGroup) main.findViewById(tabs[(i + 1) % 5])).getChildAt(0).isSelected());
        }

        // Only ACTION_DOWN is sent, and the same event serves all three presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("e城e品：再按一次退出应用", latestToast());
        // Three seconds pass the two-second window, so the next press counts as a first press
        // again and only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        // The exit also kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
