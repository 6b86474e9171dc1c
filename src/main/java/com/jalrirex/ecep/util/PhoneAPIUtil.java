package com.jalrirex.ecep.util;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PhoneAPIUtil {

    private PhoneAPIUtil() {
        // The class holds only static methods; the constructor throws so that no instance can be
        // created, even through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static <T> void invokePhoneMethod(String url, T t) {
        if (TextUtils.isEmpty(url)) return;
        String methodName = null;
        String replace = url.replace("phone://", "");
        String[] split = replace.split("\\?");
        if (replace != null) {
            // 获取方法名称
            if (split.length > 0) methodName = split[0];
            // 获取参数值
            if (split.length > 1) {
                Map<String, Object> map4RequestValue = new HashMap<>();
                String paramsString = split[1];
                String[] split1 = paramsString.split("\\&");

                for (int i = 0; i < split1.length; i++) {
                    // With limit 2, any further = stays in the value, so a=b=c maps a to b=c.
                    // Pairs without = or with an empty key or value are dropped, and a repeated
                    // key keeps its last value.
                    String[] split2 = split1[i].split("=", 2);
                    if (split2 != null && split2.length > 1) {
                        String key = split2[0];
                        String value = split2[1];
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                            map4RequestValue.put(key, value);
                    }
                }
                try {
                    // The method has to take exactly one Map parameter. The map is passed even
                    // when empty; for example ?x yields no pairs.
                    Method method = t.getClass().getDeclaredMethod(methodName, new Class[]{Map.class});
                    method.invoke(t, map4RequestValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The no-argument variant is used when the URL has no query.
                    Method method = t.getClass().getDeclaredMethod(methodName);
                    method.invoke(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
