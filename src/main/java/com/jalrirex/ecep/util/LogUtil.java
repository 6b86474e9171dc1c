/*
 * Logs at error level under the fixed tag or a given one. String.valueOf turns a null message into
 * the text "null".
 */
package com.jalrirex.ecep.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static final String Tag = "ecep";

    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e(Tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
