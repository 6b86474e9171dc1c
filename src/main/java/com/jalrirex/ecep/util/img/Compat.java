/*
 * Runs a task on the next animation frame. From API 16 it goes through SDK16; below that the task
 * is posted with a fixed one-frame delay.
 */
package com.jalrirex.ecep.util.img;

import android.content.Context;
import android.os.Build;
import android.view.View;

public class Compat {
    /**
     * Integer division gives 16 ms, about one frame at 60 fps.
     */
    private static final int SIXTY_FPS_INTERVAL = 1000 / 60;
    public static void postOnAnimation(Context context, View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= 16) {
            SDK16.postOnAnimation(context, view, runnable);
        } else {
            view.postDelayed(runnable, SIXTY_FPS_INTERVAL);
        }
    }
}
