/*
 * Exercises the Settings screen. It covers logging out through a confirm dialog, clearing the
 * cache and its size label, the About and agreement pages, and the agreement link on the three
 * account screens. The logout test needs a signed-in MainAct first. It then reads fragments from
 * that activity's fragment manager to check that Mine and Favourites switched to their logged-out
 * layouts while staying attached.
 */
package com.jalrirex.ecep.android.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.forgetPwd.ForgetPwdAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.activity.user.regist.RegistAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.android.fragment.main.collect.CollectFragment;
import com.jalrirex.ecep.android.fragment.main.mine.MineFragment;
import com.jalrirex.ecep.data.UserInfo;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class SettingJobTest extends JobTestBase {

    /**
     * Returns the view of the first attached fragment that is an instance of type. It fails with
     * an AssertionError instead of returning null, so a missing tab fails at the lookup rather
     * than as a later NullPointerException.
     */
    private static View fragmentView(MainAct main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Each settings row holds its own tv_value, so the lookup is scoped to the row first; the
     * result is the row's right-hand text, such as the version or the cache size.
     */
    private static String value(SettingAct setting, int row) {
        return ((TextView) setting.findViewById(row).findViewById(R.id.tv_value)).getText().toString();
    }

    /** Mine → Settings → log out: credentials gone, Mine and Favourites logged out, LoginAct opens; the profile summary after logging in again. */
    @Test
    public void logOutFromSettings() throws Exception {
        logIn();
        // Read before MainAct starts, so the wait below can tell when the token stored by the
        // start-up login has been replaced.
        String savedToken = app.getSharedPreferences("ecep_config", 0).getString("token", "");
        // commit writes synchronously, so the flag is stored before MainAct is started.
        app.getSharedPreferences("ecep_config", 0).edit().putBoolean("isUserGiftAPP", true).commit();
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        // The silent re-login at start has come back before the user acts.
        waitUntil(() -> !savedToken.equals(app.getSharedPreferences("ecep_config", 0).getString("token", "")));
        click(main.findViewById(R.id.rl_mine));
        View mine = fragmentView(main, MineFragment.class);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        click(mine.findViewById(R.id.ll_setting));
        SettingAct setting = follow(SettingAct.class);
        click(setting.findViewById(R.id.tv_exit));
        click(findDialogText("确定要退出登录么？").getRootView().findViewById(R.id.button0View));
        // Logout must blank these four keys to an empty string, not remove them: with null as the
        // default, a removed key would read as null and fail the comparison with "".
        for (String key : new String[]{"userId", "token", "account", "password"}) {
            assertEquals("", app.getSharedPreferences("ecep_config", 0).getString(key, null));
        }
        assertEquals("", UserInfo.getInstance().getUserID());
        assertTrue(setting.isFinishing());
        LoginAct login = follow(LoginAct.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, fragmentView(main, CollectFragment.class).findViewById(R.id.ll_loginLayout).getVisibility());

        // Logging in again brings the coupon count back.
        type(login, USER, PASSWORD);
        click(login.findViewById(R.id.tv_loginBtn));
        // Polled because the reload after login is asynchronous; the mine view captured before
        // logout is reused, so it has to refresh in place.
        waitUntil(() -> findText(mine, "（可使用2张）").isShown());
    }

    /** The version, clearing the cache, About and the user agreement. */
    @Test
    public void settingsShowVersionClearCacheAndOpenPages() throws Exception {
        // A 4096-byte file in the cache directory gives the size label something other than "0 B"
        // to show before clearing.
        File cached = new File(app.getCacheDir(), "glide-image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingAct setting = start(SettingAct.class, null);
        assertEquals("V1", value(setting, R.id.ll_currentVersion));
        assertNotEquals("0 B", value(setting, R.id.ll_clearCache));
        click(setting.findViewById(R.id.ll_clearCache));
        click(findDialogText("确定要清除缓存么？").getRootView().findViewById(R.id.button0View));
        assertEquals("0 B", value(setting, R.id.ll_clearCache));
        // Confirming deletes the file on disk as well as resetting the label.
        assertFalse(cached.exists());

        click(setting.findViewById(R.id.ll_aboutUs));
        assertEquals("关于我们", follow(AboutAct.class).baseTopTitleBtView.getText().toString());
        click(setting.findViewById(R.id.ll_agreement));
        AgreementAct agreement = follow(AgreementAct.class);
        assertEquals(app.getString(R.string.user_agreement),
                ((TextView) agreement.findViewById(R.id.tv_agreement)).getText().toString());
    }

    /** Login, register and password reset each link to the user agreement. */
    @Test
    public void agreementLinksFromTheAccountScreens() {
        for (Class<? extends BaseAct> screen : new Class[]{LoginAct.class, RegistAct.class, ForgetPwdAct.class}) {
            BaseAct act = start(screen, null);
            click(act.findViewById(R.id.tv_agreement));
            assertNotNull(follow(AgreementAct.class));
        }
    }
}
