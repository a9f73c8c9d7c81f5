/*
 * Formats a distance: values above 1 use format1 as given, and others are multiplied by 1000 and
 * use format2, so 0.25 gives 250.
 */
package com.pritelin.easyshop.utils;

import java.text.DecimalFormat;

public class NumberUtil {
    public static String covertDistance(double distance, String format1, String format2) {
        if (distance > 1) {
            return new DecimalFormat(format1).format(distance) ;
        }
        return new DecimalFormat(format2).format(1000*distance) ;
    }
}
