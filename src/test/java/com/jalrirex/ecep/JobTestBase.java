package com.jalrirex.ecep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/**
 * Runs a job through the real app under Robolectric against the shop server stand-in, which starts
 * afresh from its seed for every test on the port that R.string.base_api names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    public static final String USER = "13800138000";
    public static final String PASSWORD = "ecep123456";

    protected ShopServer server;
    protected Application app;

    @Before
    public void startShopServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The logged-in user lives in a static singleton, which outlives the test's application.
        UserInfo.getInstance().setUserID(null);
        server = ShopServer.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopShopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server's answers come back on it. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper, letting its clock move on a frame so views lay out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The first TextView under the root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until then). */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The text in a dialog that is showing, or null. */
    public static TextView findDialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts an activity as its callers do: an explicit intent with their extras. */
    public <T extends Activity> T start(Class<T> activityClass, Bundle extras) {
        Intent intent = new Intent(app, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Asserts that the app asked for this activity next, and starts it with the app's intent. */
    public <T extends Activity> T follow(Class<T> activityClass) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The view of the activity's fragment of this class (a MainAct tab), or null. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> fragmentClass) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    public void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    /** Logs the seeded user in at the server and keeps what LoginAct keeps after a login. */
    public void logIn() throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "wap/login/iskyshop_user_login.htm")
                .post(new FormBody.Builder().add("userName", USER).add("password", PASSWORD).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject data = JSON.parseObject(response.body().string()).getJSONObject("data");
            SPUtil sp = SPUtil.getInstance().setSpName(app, "ecep_config");
            sp.setString("userId", data.getString("user_id"));
            sp.setString("token", data.getString("token"));
            sp.setString("account", USER);
            sp.setString("password", PASSWORD);
        }
    }
}
