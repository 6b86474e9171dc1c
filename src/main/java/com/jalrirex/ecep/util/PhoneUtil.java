/*
 * Validates phone numbers and e-mail addresses against fixed patterns, through a lazily created
 * singleton. Null or empty input is rejected before any matching.
 */
package com.jalrirex.ecep.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验，单例模式
 */
public class PhoneUtil {

    //11位手机号，1开头，第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private PhoneUtil() {
    }

    public static PhoneUtil getInstance() {
        return PhoneUtilFactory.phoneUtil;
    }

    private static class PhoneUtilFactory {
        private static PhoneUtil phoneUtil = new PhoneUtil();
    }

    public boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
