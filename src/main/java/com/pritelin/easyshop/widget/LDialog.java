/*
 * Base dialog that builds its whole window during construction. A subclass supplies the content
 * view, optional extra setup in helper, a height, and optionally a width and an outside-touch
 * rule. The base applies them to an untitled, transparent window with the BottomInAndOutStyle
 * animation and the gravity the caller passes. The CommonViewHolder wrapping the content is
 * exposed to subclasses and callers for wiring views.
 */
package com.pritelin.easyshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

public abstract class LDialog extends Dialog {
    protected CommonViewHolder holder;


    /**
     * @param context
     * @param centerGravity 自己设置dialog对齐方式
     */
    public LDialog(@NonNull Context context, int centerGravity) {
        super(context);
        init(centerGravity);
    }

    /**
     * Runs from the constructor, so every overridden hook here executes before the subclass
     * constructor body and must not depend on subclass fields. The title feature is requested
     * before setContentView, as the window requires. holder exists before helper() so helper can
     * use it.
     */
    private void init(int centerGravity) {
        int width = setDialogWidth();
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View contentView = getContentView();
        holder = new CommonViewHolder(contentView);
        helper();
        setContentView(contentView);
        setCanceledOnTouchOutside(setCanTouchOutside());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = setDialogHeight();
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        lp.gravity = centerGravity;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * init View
     */
    public abstract View getContentView();

    /**
     * 写助手
     */
    public abstract void helper();

    public abstract int setDialogHeight();

    /**
     * Screen width minus 30dp as converted by DisplayUtil. For example, if 30dp converts to 90px
     * on a 1080px-wide screen, the width is 990px.
     */
    public int setDialogWidth() {
        return DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 30);
    }

    public boolean setCanTouchOutside() {
        return true;
    }

    public CommonViewHolder getHolder() {
        return holder;
    }
}
