/*
 * Stand-in for AndroidAutoSize's LogUtils (me.jessyan.autosize), which no registry serves: the
 * error log the app calls.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        // Always logs here; AndroidAutoSize's LogUtils logs only when its debug flag is on.
        Log.e(TAG, message);
    }
}
