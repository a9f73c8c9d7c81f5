/*
 * Checks strings against a fixed mainland mobile number pattern.
 */
package com.pritelin.easyshop.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {

    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // The anchors make the whole string match: a 1, a digit from 3 to 9, then nine digits.
        // "13800000000" passes, while "12800000000" or any 12-digit string fails.
        return !TextUtils.isEmpty(phone) && CHINA_PHONE.matcher(phone).matches();
    }
}
