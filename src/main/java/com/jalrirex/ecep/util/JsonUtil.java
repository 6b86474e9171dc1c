/*
 * Shares one Gson instance, created once when the class loads, across all callers.
 */
package com.jalrirex.ecep.util;

import com.google.gson.Gson;

/**
 * Json 工具类
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    private JsonUtil() {
    }

    public static Gson getGson() {
        return gson;
    }
}
