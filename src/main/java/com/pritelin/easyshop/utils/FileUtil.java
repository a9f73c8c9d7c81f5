/*
 * Exposes the device data directory's absolute path as a mutable static string.
 */
package com.pritelin.easyshop.utils;

import android.os.Environment;

public class FileUtil {

    public static String path = Environment.getDataDirectory().getAbsolutePath();
}
