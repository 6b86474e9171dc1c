package com.jalrirex.ecep.data;

import android.os.Parcelable;
import android.text.TextUtils;

import com.jalrirex.ecep.util.JavaUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache for the process only; nothing here persists. The HashMap is not synchronized, so
 * use it from one thread.
 */
public class Session {

    /**
     * Public and mutable, so direct puts bypass the null and empty checks of the typed putters.
     */
    public static final Map<String, Object> mSessions = new HashMap<>();

    /**
     * 是否在Session中
     */
    public static boolean isInSession(String key) {
        return mSessions.containsKey(key);
    }

    /**
     * 释放所有Session缓存
     */
    public static void clearSession() {
        mSessions.clear();
    }

    /**
     * 释放单个Session缓存
     */
    public static void clearSession(String key) {
        // Missing keys are ignored.
        if (mSessions.containsKey(key))
            mSessions.remove(key);
    }

    // Parcelable

    /***
     *
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param parcelable
     * @param <T>
     */
    public static <T extends Parcelable> void putSessionParcelable(String key, T parcelable) {
        // Null is ignored, which leaves any earlier value under the key in place.
        if (parcelable != null)
            mSessions.put(key, parcelable);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @param <T>
     * @return
     */
    public static <T extends Parcelable> T getSessionParcelable(String key) {
        // The cast is unchecked, so a value of another type fails at the caller's assignment, not
        // here.
        return mSessions.containsKey(key) ? (T) mSessions.get(key) : null;
    }

    // Serializable

    /***
     *
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param serializable
     * @param <T>
     */
    public static <T extends Serializable> void putSessionSerializable(String key, T serializable) {
        // Unlike most putters this stores null, after which isInSession returns true but the
        // getter returns null.
        mSessions.put(key, serializable);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @param <T>
     * @return
     */
    public static <T extends Serializable> T getSessionSerializable(String key) {
        return mSessions.containsKey(key) ? (T) mSessions.get(key) : null;
    }

    // Int

    /***
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param i
     */
    public static void putSessionInt(String key, int i) {
        mSessions.put(key, i);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static int getSessionInt(String key) {
        // A missing key reads as 0. A value stored by another putter, e.g. a Long, throws
        // ClassCastException on unboxing.
        return mSessions.containsKey(key) ? (Integer) mSessions.get(key) : 0;
    }

    // Double

    /***
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param d
     */
    public static void putSessionDouble(String key, double d) {
        mSessions.put(key, d);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static double getSessionDouble(String key) {
        // A missing key reads as 0.0. An Integer stored via putSessionInt under the same key
        // throws here.
        return mSessions.containsKey(key) ? (Double) mSessions.get(key) : 0;
    }

    // Long

    /***
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param l
     */
    public static void putSessionLong(String key, long l) {
        mSessions.put(key, l);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static long getSessionLong(String key) {
        // A missing key reads as 0; the value must have been stored as a Long.
        return mSessions.containsKey(key) ? (Long) mSessions.get(key) : 0;
    }

    // Boolean

    /***
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param b
     */
    public static void putSessionBoolean(String key, boolean b) {
        mSessions.put(key, b);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static boolean getSessionBoolean(String key) {
        // A missing key reads as false.
        return mSessions.containsKey(key) ? (Boolean) mSessions.get(key) : false;
    }

    // String

    /***
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param s
     */
    public static void putSessionString(String key, String s) {
        // Null or empty strings are skipped, so the previous value survives and a later get may
        // return stale text.
        if (!TextUtils.isEmpty(s))
            mSessions.put(key, s);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static String getSessionString(String key) {
        // Returns null for a missing key.
        return mSessions.containsKey(key) ? (String) mSessions.get(key) : null;
    }

    // Object

    /***
     * Put the Session.<br>
     * 放入Session<br>
     *
     * @param key
     * @param o
     * @param <T>
     */
    public static <T> void putSessionObject(String key, T o) {
        // Null is skipped, keeping any previous value.
        if (o != null)
            mSessions.put(key, o);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @param <T>
     * @return
     */
    public static <T> T getSessionObject(String key) {
        return mSessions.containsKey(key) ? (T) mSessions.get(key) : null;
    }

    // Objects

    /**
     * Put the Session.<br>
     * 放入Session<br>
     */
    public static void putSessionObjects(String key, Object[] objects) {
        // Null or empty arrays are skipped, keeping any previous value.
        if (!JavaUtil.isEmpty(objects))
            mSessions.put(key, objects);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static Object[] getSessionObjects(String key) {
        return mSessions.containsKey(key) ? (Object[]) mSessions.get(key) : null;
    }

    // ArrayList

    /**
     * Put the Session.<br>
     * 放入Session<br>
     */
    public static void putSessionArrayList(String key, ArrayList list) {
        // Null or empty lists are skipped, so clearing a list requires clearSession(key).
        if (!JavaUtil.isEmpty(list))
            mSessions.put(key, list);
    }

    /***
     * Get the Session.<br>
     * 得到Session<br>
     *
     * @param key
     * @return
     */
    public static ArrayList getSessionArrayList(String key) {
        // The raw ArrayList is returned as stored; changes made by the caller are visible to later
        // gets.
        return mSessions.containsKey(key) ? (ArrayList) mSessions.get(key) : null;
    }

}
