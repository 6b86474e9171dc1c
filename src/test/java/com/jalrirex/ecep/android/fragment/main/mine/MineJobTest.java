package com.jalrirex.ecep.android.fragment.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.MainAct;

import org.junit.Test;

public class MineJobTest extends JobTestBase {

    /** The logged-in user's Mine tab, once its profile summary has come back. */
    public static View openMine(JobTestBase test) throws Exception {
        test.logIn();
        test.grantPermissions();
        MainAct main = test.start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        View root = mine;
        waitUntil(() -> findText(root, "积分:") != null);
        return mine;
    }

    @Test
    public void mineTabShowsTheProfileSummaryAndPullingReloadsIt() throws Exception {
        View mine = openMine(this);
        assertEquals("小e", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("积分:1200", ((TextView) mine.findViewById(R.id.tv_integral)).getText().toString());
        assertNotNull(findText(mine, "（可使用2张）"));

        post("wap/user_center/buyer/updateUserNikeName.htm", "user_id=1&nick_name=新昵称");
        drag(mine.findViewById(R.id.refreshLayout), 10, 800);
        waitUntil(() -> findText(mine, "新昵称") != null);
    }

    @Test
    public void theCentresEntriesAskALoggedOutUserToLogIn() {
        grantPermissions();
        MainAct main = start(MainAct.class, null);
        click(main.findViewById(R.id.rl_mine));
        click(main.findViewById(R.id.ll_address));
        follow(LoginAct.class);
    }
}
