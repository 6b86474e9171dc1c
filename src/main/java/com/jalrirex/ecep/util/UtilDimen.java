/*
 * Screen size helpers: dp to pixels by system density (e.g. 10dp at density 2.0 gives 20.0px,
 * unrounded), and screen height in pixels.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸工具类
 */
public class UtilDimen {

    /**
     * dp转px，按系统屏幕密度计算
     */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getSCREEN_HEIGHT_PX(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
