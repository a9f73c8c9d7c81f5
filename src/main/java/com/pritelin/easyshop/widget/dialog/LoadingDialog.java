/*
 * A plain Dialog set up in its constructor with the loading layout, no title and a transparent
 * window.
 */
package com.pritelin.easyshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pritelin.easyshop.R;

/**
 * 网络请求时的加载框：点击外部不消失，返回键可以取消.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        Window window = getWindow();
        // requestFeature must come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE); //去除Dialog的标题栏
        setContentView(R.layout.dialog_loading);
        // The transparent background leaves only the layout's own content visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
    }
}
