/*
 * Stand-in for Tencent Bugly's CrashReport (a crash-reporting service). The served SDK sends its reports
 * to Bugly's servers, which can't be had here; this one keeps the call the app makes and logs an uncaught
 * crash on this machine instead, then hands it on.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + appId + ")", e);
            if (next != null) next.uncaughtException(thread, e);
        });
    }
}
