/*
 * Wraps two system services: package lookup, to tell whether an app is installed, and the input
 * method manager, to close the soft keyboard.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统相关工具
 */
public class SysUtil {

    /**
     * 是否安装了某个应用（导航App：百度、高德、腾讯地图）
     */
    public static boolean isNavigationApkInstall(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when it cannot find the package, and
            // that case becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hiddenKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token of the given view decides which window's keyboard closes; flag 0
            // hides it with no conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
