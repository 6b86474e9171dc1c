/*
 * Tests the launch path. The launcher intent resolves to WelcomeAct, which hands over to GuideAct
 * on the first start and goes straight to MainAct on later starts. The choice rests on the
 * IsFirstIn flag in SplashAct's preferences. The guide's five pages lead to MainAct from the last
 * and clear the flag, and the home page loads products while asking for permissions.
 */
package com.jalrirex.ecep.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.welcome.WelcomeAct;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTestBase {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    private Activity launch() {
        // The package manager answers with the manifest's MAIN/LAUNCHER entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeAct.class.getName(), intent.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomeAct.class, intent).setup().get();
        // WelcomeAct starts its next activity later, so the test waits until one has been started.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return welcome;
    }

    @Test
    public void firstStartShowsTheGuideWhoseEndOpensHome() {
        Activity welcome = launch();
        GuideAct guide = follow(GuideAct.class);
        assertTrue(welcome.isFinishing());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        // Stepping through pages 1 to 4 reaches the last page, which opens MainAct.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            idle();
        }
        follow(MainAct.class);
        assertFalse(app.getSharedPreferences(SplashAct.FirstReferences, 0).getBoolean(SplashAct.IsFirstIn, true));
    }

    @Test
    public void laterStartsGoHome() {
        // Setting the flag to false makes this a later start.
        app.getSharedPreferences(SplashAct.FirstReferences, 0).edit().putBoolean(SplashAct.IsFirstIn, false).commit();
        launch();
        follow(MainAct.class);
    }

    @Test
    public void homeShowsTheShopsProductsAndAsksForPermissions() {
        MainAct main = start(MainAct.class, null);
        View root = main.getWindow().getDecorView();
        waitUntil(() -> findText(root, "五常稻花香大米") != null);
        // No permissions were granted in this test, and the home page asks for them in a dialog.
        assertNotNull(findDialogText("e城品需要获取手机存储、手机状态、拍照等权限"));
    }
}
