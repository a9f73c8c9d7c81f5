/*
 * Base for full-width dialogs that slide in at the bottom. The constructor runs init, which has
 * the subclass set its content and height, styles the window, and then passes the CommonViewHolder
 * the subclass built to the optional ViewHelper.
 */
package com.pritelin.easyshop.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;

/**
 * 底部弹框基类
 */

public abstract class BaseBottomDialog extends Dialog {
    protected ViewHelper helper;
    protected CommonViewHolder holder;


    public BaseBottomDialog(Context context, ViewHelper helper) {
        super(context);
        this.helper = helper;
        init();
    }

    private void init() {
        Window window = getWindow();
        // requestFeature has to come before any content is set, which is why the title bar is
        // removed ahead of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE); //去除Dialog的标题栏

        // This runs from the constructor, before the subclass constructor body and field
        // initializers, so the override must assign holder using only what the super call
        // provides.
        setContentView();

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The value goes straight into the window height, so it can be a pixel size or a
        // LayoutParams constant such as WRAP_CONTENT.
        lp.height = setDialogHeight();
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // If setContentView left holder null, construction aborts with a RuntimeException.
        if (holder == null) {
            throw new RuntimeException("在子类中初始化CommonViewHolder");
        }
        if (helper != null) {
            helper.helper(holder);
        }

    }

    public CommonViewHolder getHolder() {
        return holder;
    }

    public abstract void setContentView();

    public abstract int setDialogHeight();
}
