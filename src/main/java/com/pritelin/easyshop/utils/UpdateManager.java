/*
 * Reads this app's version code and name, shows an update prompt, shows a download dialog whose
 * progress bar download code drives through setProgress, and installs a downloaded APK. The bar is
 * kept in a static field set when the download dialog is built. Until showDownLoadApkPrompt has
 * run, setProgress does nothing.
 */
package com.pritelin.easyshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.widget.LDialog;

import java.io.File;

import me.jessyan.autosize.utils.LogUtils;

/**
 * 版本更新管理类
 */
public class UpdateManager {


    /**
     * Set by the most recent download dialog and not cleared when that dialog closes.
     */
    private static ProgressBar mProgressBar;


    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {//获取版本号
        PackageManager mp = context.getPackageManager();
        PackageInfo info;
        try {
            info = mp.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVersionName(Context context) {//获取版本名
        PackageManager mp = context.getPackageManager();
        PackageInfo info;
        try {
            info = mp.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * The prompt cannot be dismissed except through its buttons: cancel exits the whole app
     * through App.exitApp, and confirm opens the download dialog and then dismisses this one.
     */
    public static void showAppUpdatePrompt(Context context) {

        LDialog dialog = new LDialog(context, Gravity.CENTER) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_update_prompt, null);
            }

            @Override
            public void helper() {
                holder.setMultiViewClick(view -> {
                    switch (view.getId()) {
                        case R.id.btnCancel:
                            App.getApp().exitApp();
                            break;

                        case R.id.btnConfirm:
                            showDownLoadApkPrompt(context);
                            dismiss();
                            break;
                    }
                }, R.id.btnCancel, R.id.btnConfirm);
            }

            @Override
            public boolean setCanTouchOutside() {
                // Returns the opposite of LDialog's default setting for touches outside the
                // dialog.
                return !super.setCanTouchOutside();
            }

            @Override
            public int setDialogHeight() {
                return WindowManager.LayoutParams.WRAP_CONTENT;
            }
        };
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showDownLoadApkPrompt(Context context) {

        LDialog dialog = new LDialog(context, Gravity.CENTER) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_down_load_apk_process, null);
            }

            @Override
            public void helper() {
                // Runs while the dialog is set up, so mProgressBar is valid from show() onward.
                mProgressBar = (ProgressBar) holder.getView(R.id.process);
            }

            @Override
            public int setDialogHeight() {
                return WindowManager.LayoutParams.WRAP_CONTENT;
            }
        };
        dialog.setCancelable(false);
        dialog.show();
    }


    public static void setProgress(int progress) {
        if (mProgressBar != null) {
            // The maximum is 10000, so progress counts hundredths of a percent: 5000 shows half.
            mProgressBar.setMax(10000);
            mProgressBar.setProgress(progress);
        }
    }

    public static void installApk(Activity activity, File file) {
        //调用系统的安装方法
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(activity, "com.pritelin.easyshop.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LogUtils.e("7.0data=" + data);
        } else {
            data = Uri.fromFile(file);
            LogUtils.e("111data=" + data);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        // The calling Activity finishes right after the installer is started.
        activity.finish();
    }

}
