/*
 * Stores and reads primitive values, strings and string sets in one named SharedPreferences file
 * through a single shared instance. setSpName must be called first: it records the Context and
 * file name on that instance, and every getter and setter then opens the file by that name.
 * Because the instance is shared, a later setSpName call switches the file for every caller. Each
 * method catches any exception and prints it, so a failed write is silently dropped and a failed
 * read returns a default ("", 0, false or an empty set).
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences 的封装，单例模式
 */
public class SPUtil {

    /**
     * Null until setSpName runs; a call before that throws inside the try, so writes do nothing
     * and reads return their default.
     */
    private Context context;

    private String spName;

    private SPUtil() {
    }

    //静态内部类持有单例，JVM保证类只加载一次，首次调用getInstance时创建
    public static SPUtil getInstance() {
        return SPUtilFactory.spUtil;
    }

    //静态内部类
    private static final class SPUtilFactory {
        private static final SPUtil spUtil = new SPUtil();
    }

    /**
     * Returns the same singleton, so calls can be chained, e.g. getInstance().setSpName(ctx,
     * name).setInt("n", 3).
     */
    public SPUtil setSpName(Context context, String spName) {
        this.context = context;
        this.spName = spName;
        return getInstance();
    }

    public void setString(String key, String data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putString(key, data);
            // commit writes synchronously and its boolean result is ignored, so a failed write is
            // not reported to the caller.
            et.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        String data = "";
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            // A missing key yields "", so an empty stored string and an absent key look the same
            // to the caller.
            data = sp.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setInt(String key, int data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putInt(key, data);
            et.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getInt(String key) {
        int data = 0;
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            // If the key holds another type, getInt throws ClassCastException, which is caught,
            // and 0 is returned; the other typed getters behave the same way with their own
            // defaults.
            data = sp.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setFloat(String key, float data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putFloat(key, data);
            et.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float getFloat(String key) {
        float data = 0;
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            data = sp.getFloat(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setLong(String key, long data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putLong(key, data);
            et.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getLong(String key) {
        long data = 0;
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            data = sp.getLong(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setBoolean(String key, boolean data) {
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putBoolean(key, data);
            et.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getBoolean(String key) {
        boolean data = false;
        try {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            data = sp.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setMapString(String key, Set<String> value) {
        SharedPreferences sp;
        try {
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor et = sp.edit();
            et.putStringSet(key, value);
            et.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Set<String> getMapString(String key) {
        Set<String> value = new HashSet<>();
        SharedPreferences sp;
        try {
            sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            // A missing key returns the empty HashSet passed as default, so callers get an empty
            // set rather than null.
            value = sp.getStringSet(key, new HashSet<String>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
