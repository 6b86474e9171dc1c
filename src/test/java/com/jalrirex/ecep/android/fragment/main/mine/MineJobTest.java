/*
 * Tests the Mine tab for a logged-in user, which shows name, points and usable coupon count from
 * the server. A pull on its refresh layout picks up a nickname changed at the server in the
 * meantime. A logged-out user tapping an entry such as addresses is sent to LoginAct. openMine
 * logs in, opens the tab and waits for the points label; it takes the test as a parameter so other
 * tests can call it.
 */
package com.jalrirex.ecep.android.fragment.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.util.SPUtil;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MineJobTest extends JobTestBase {

    /** The logged-in user's Mine tab, once its profile summary has come back. */
    public static View openMine(JobTestBase test) throws Exception {
        test.logIn();
        test.grantPermissions();
        MainAct main = test.start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        View mine = fragmentView(main, MineFragment.class);
        // The points label appears only once the profile summary has come back.
        waitUntil(() -> findText(mine, "积分:") != null);
        return mine;
    }

    /** Renames the user at the shop server, as another device would (a form the app's way: not encoded). */
    private void renameElsewhere(String nickname) throws Exception {
        // Sends the saved login token in the login-token header, the same session the app uses.
        Request request = new Request.Builder().url(server.baseUrl() + "wap/user_center/buyer/updateUserNikeName.htm")
                .header("login-token", SPUtil.getInstance().setSpName(app, "ecep_config").getString("token"))
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "user_id=1&nick_name=" + nickname)).build();
        // The call runs synchronously, and its response is closed unread.
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void mineTabShowsTheProfileSummaryAndPullingReloadsIt() throws Exception {
        View mine = openMine(this);
        assertEquals("小e", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // The seeded user has 1200 points and two usable coupons.
        assertEquals("积分:1200", ((TextView) mine.findViewById(R.id.tv_integral)).getText().toString());
        assertNotNull(findText(mine, "（可使用2张）"));

        renameElsewhere("新昵称");
        drag(mine.findViewById(R.id.refreshLayout), 10, 800);
        // The new nickname shows only after the refresh reloads the profile.
        waitUntil(() -> findText(mine, "新昵称") != null);
    }

    @Test
    public void theCentresEntriesAskALoggedOutUserToLogIn() {
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        // No logIn here, so the address entry opens LoginAct instead of the address screen.
        click(main.findViewById(R.id.rl_mine));
        click(main.findViewById(R.id.ll_address));
        follow(LoginAct.class);
    }
}
