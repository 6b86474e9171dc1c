/*
 * Posts a runnable to a view's next animation frame by calling View.postOnAnimation through
 * reflection.
 */
package com.jalrirex.ecep.util.img;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Loading class that contains SDK 16 and up only code
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    public static void postOnAnimation(Context context, View view, Runnable r) {
        // Below API 16 nothing is posted, so callers such as Compat must take another path
        // themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Class viewClass = View.class;
                // If the lookup or the invoke throws, the trace is printed and the runnable is not
                // scheduled.
                Method method = viewClass.getDeclaredMethod("postOnAnimation", Runnable.class);
                method.invoke(view, r);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
