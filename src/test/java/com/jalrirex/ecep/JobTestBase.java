package com.jalrirex.ecep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.ecep.android.activity.order.OrderAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.util.SPUtil;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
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
        // FileProvider keeps the storage roots it read in a static cache, which outlives the test's device.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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

    /** The row of a list that shows this text, scrolled into view, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && findText(holder.itemView, text) != null) {
                return holder.itemView;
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

    /** Types an account and a password into the login screen. */
    public static void type(LoginAct login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
    }

    /** Taps a group row's join button once the row shows the leader's name and the whole button. */
    public static void join(View row) {
        View button = row.findViewById(R.id.btn_buy);
        assertTrue(row.findViewById(R.id.tv_user_name).getWidth() > 0 && button.getRight() <= row.getWidth());
        click(button);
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

    /** Drags a finger down (or up) over a view, as a pull to refresh or a push to load more. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the latest toast is this message, as BaseAct.showToast shows it. */
    public static boolean toasted(String message) {
        return ("e城e品：" + message).equals(latestToast());
    }

    /** Answers a CustomDialog that asks this question with its confirming button. */
    public static void confirm(String question) {
        TextView info = findDialogText(question);
        assertNotNull(question, info);
        click(info.getRootView().findViewById(R.id.button0View));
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

    /** A small real PNG, as the camera or the gallery leaves one on the device. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mO4rmaLFTEMLQkA0wpOgUrRg2MAAAAASUVORK5CYII=");

    /** Plays the photo picker the activity opened: an image on the device's storage is picked. */
    public void answerPicker(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), PHOTO);
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
    }

    /** Plays the camera the activity opened: a photo is written where it asked, then it answers OK. */
    public void answerCamera(Activity activity) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(PHOTO);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** Logs in and opens the order list on a tab, as the Mine tab's entries do, once its rows show. */
    public OrderAct openOrders(int tabIndex) throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("tabIndex", tabIndex);
        OrderAct act = start(OrderAct.class, extras);
        RecyclerView rows = act.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() > 0);
        return act;
    }

    /** Logs the seeded user in at the server and keeps what LoginAct keeps after a login. */
    public void logIn() throws Exception {
        logIn(USER, PASSWORD);
    }

    /** Logs another of the seeded users in, as logIn() does. */
    public void logIn(String user, String password) throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "wap/login/iskyshop_user_login.htm")
                .post(new FormBody.Builder().add("userName", user).add("password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject data = JSON.parseObject(response.body().string()).getJSONObject("data");
            SPUtil sp = SPUtil.getInstance().setSpName(app, "ecep_config");
            sp.setString("userId", data.getString("user_id"));
            sp.setString("token", data.getString("token"));
            sp.setString("account", user);
            sp.setString("password", password);
        }
    }

    /** Logs in, opens the product page, picks the specs in its buy sheet and confirms: the checkout. */
    public PrepareOrderAct checkout(String productId, String name, int buyButton, String... specs) throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("productID", productId);
        ProductInfoAct product = start(ProductInfoAct.class, extras);
        waitUntil(() -> findText(product.getWindow().getDecorView(), name) != null);
        click(product.findViewById(buyButton));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String spec : specs) {
            click(findText(sheet, spec));
        }
        click(sheet.findViewById(R.id.tv_sure));
        return follow(PrepareOrderAct.class);
    }
}
