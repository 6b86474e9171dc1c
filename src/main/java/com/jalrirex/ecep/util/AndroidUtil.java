/*
 * Static helpers for starting activities, converting units, colouring the status bar, checking
 * installed packages and keeping a most-recent-first string list. readListString and
 * writeListString share one SharedPreferences file through SPUtil and store each list as a JSON
 * array under its key. writeListString reads the current list, moves the value to the front and
 * saves it back.
 */
package com.jalrirex.ecep.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 常用方法
 */
public class AndroidUtil {

    /**
     * 跳转页面
     */
    public static void goToAct(Context context, Class<?> cls) {
        // Delegates to the four-argument overload with no extras and no finish.
        goToAct(context, cls, null, false);
    }

    /**
     * 跳转页面，带参数
     */
    public static void goToAct(Context context, Class<?> cls, Bundle bundle) {
        // Same as above, but passes the bundle through.
        goToAct(context, cls, bundle, false);
    }

    /**
     * 跳转页面
     *
     * @param bundle   参数，可为null
     * @param isFinish 是否关闭当前页面
     */
    public static void goToAct(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // on Android, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish() runs after startActivity, so the new page is launched before the current one
        // closes. The isFinish flag is ignored for non-Activity contexts.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.0, which becomes 28. Without the 0.5 the cast would truncate 27.9 to 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置状态栏颜色（5.0及以上）
     */
    public static void initWindowStatusBarColor(Activity activity, int colorResId) {
        // setStatusBarColor exists only from API 21, so older versions skip the whole block and
        // keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clearing the translucent flag and adding the draw-bars flag are both needed before
            // the window paints the colour set next.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Throws NameNotFoundException when the package is not installed, which becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 应用版本号(versionCode)，取不到时为0
     */
    public static int getAppVersionCode(Context context) {
        try {
            // Reads this app's own package info. The catch returns 0, so callers can treat 0 as
            // unknown.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 读取保存的字符串列表（SharedPreferences "ecep_searchHistory"，key下存Json数组）
     */
    public static List<String> readListString(Context context, String key) {
        // Every key lives in the same preferences file, so different keys hold separate lists.
        String json = SPUtil.getInstance().setSpName(context, "ecep_searchHistory").getString(key);
        List<String> list = null;
        // A missing or empty stored value skips parsing entirely.
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Never returns null. The missing, empty and unparseable cases all return a new empty
        // ArrayList that writeListString can add to.
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * 把字符串加到列表最前面（已有的先移除）并保存；空字符串不保存
     */
    public static void writeListString(Context context, String key, String value) {
        // A null or empty value returns before storage is read or written.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> list = readListString(context, key);
        // remove(value) drops an earlier equal entry, so the value appears once. For ["a","b"],
        // writing "b" removes it to give ["a"], then inserts it at 0 to give ["b","a"].
        list.remove(value);
        list.add(0, value);
        // Rewrites the whole list as one JSON array under the same key.
        SPUtil.getInstance().setSpName(context, "ecep_searchHistory").setString(key, JSON.toJSONString(list));
    }
}
