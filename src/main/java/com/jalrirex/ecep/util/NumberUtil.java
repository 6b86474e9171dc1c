/*
 * One shared instance, created by a holder class, trims trailing zeros from price strings for
 * display. The float overloads convert with String.valueOf and then use the String versions.
 * formatPriceU trims the same way and adds a ¥ prefix.
 */
package com.jalrirex.ecep.util;

import android.text.TextUtils;

public class NumberUtil {

    private NumberUtil() {
    }

    public static NumberUtil getInstance() {
        return NumberUtilFactory.numberUtil;
    }

    private static class NumberUtilFactory {
        private static NumberUtil numberUtil = new NumberUtil();
    }

    public String formatPrice(String mPrice) {
        // Null or empty becomes 0. For example, 12.00 and 12.0 give 12 and 12.50 gives 12.5, while
        // 12.5 and 12 stay unchanged. Only one trailing zero after a decimal point is removed, so
        // 1.500 gives 1.50.
        if (TextUtils.isEmpty(mPrice)) mPrice = "0";
        else if (mPrice.endsWith(".00")) mPrice = mPrice.replace(".00", "");
        else if (mPrice.endsWith(".0")) mPrice = mPrice.replace(".0", "");
        else if (mPrice.indexOf(".") != -1 && mPrice.endsWith("0"))
            mPrice = mPrice.substring(0, mPrice.length() - 1);
        return mPrice;
    }

    public String formatPriceU(String mPrice) {
        // Same rules as formatPrice with ¥ in front, so 8.50 gives ¥8.5 and an empty string gives
        // ¥0.
        if (TextUtils.isEmpty(mPrice)) return "¥0";
        else if (mPrice.endsWith(".00")) return "¥" + mPrice.replace(".00", "");
        else if (mPrice.endsWith(".0")) return "¥" + mPrice.replace(".0", "");
        else if (mPrice.indexOf(".") != -1 && mPrice.endsWith("0"))
            return "¥" + mPrice.substring(0, mPrice.length() - 1);
        else return "¥" + mPrice;
    }

    public String formatPrice(float mPrice) {
        // For a whole number such as 3.0f, String.valueOf gives 3.0, which is then trimmed to 3.
        return formatPrice(String.valueOf(mPrice));
    }

    public String formatPriceU(float mPrice) {
        return formatPriceU(String.valueOf(mPrice));
    }
}
