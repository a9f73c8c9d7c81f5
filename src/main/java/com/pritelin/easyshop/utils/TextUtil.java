/*
 * Wraps TextUtils for null-or-empty string checks and trims a single trailing comma from a
 * builder's text.
 */
package com.pritelin.easyshop.utils;

import android.text.TextUtils;

public class TextUtil {

    public static boolean isEmpty(String charSequence) {
        return TextUtils.isEmpty(charSequence) || TextUtils.equals(charSequence, "");
    }

    public static boolean isNotEmpty(String charSequence) {
        return !TextUtils.isEmpty(charSequence) && !TextUtils.equals(charSequence, "");
    }

    /**
     * Removes only one comma, so "a,b,," becomes "a,b,"; the builder itself is left unchanged.
     */
    public static String removeLastComma(StringBuilder logistics) {
        if (logistics.toString().endsWith(",")) {
            return logistics.substring(0, logistics.length() - 1);
        }
        return logistics.toString();
    }

}
