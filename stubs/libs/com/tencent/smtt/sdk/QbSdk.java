/*
 * Stand-in for Tencent's X5 browser engine setup (com.tencent.smtt.sdk.QbSdk). The served SDK downloads
 * its engine from Tencent's servers, which can't be had here; this one reports that the X5 core is not
 * there, so web pages use the system WebView, as the engine itself does when its download fails.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Nothing is downloaded here, so the network kind doesn't matter. */
    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    /**
     * Runs synchronously here; the SDK calls back later.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
