package com.jalrirex.ecep.util;

import android.app.Activity;
import android.view.View;

public class ViewUtil {

    /**
     * Activity里获取view
     *
     * @param act ：Activity
     * @param id  ：View的id
     * @param <T> ：View类型
     * @return 指定View
     */
    public static <T extends View> T bingView(Activity act, int id) {
        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result. An unknown id returns null.
        return (T) act.findViewById(id);
    }
}
