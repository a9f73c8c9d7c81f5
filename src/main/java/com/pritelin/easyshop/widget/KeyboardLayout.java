/*
 * Watches global layouts of its window and tells a listener only when the estimated soft keyboard
 * state flips. The listener object is held in a field, so the same instance added on attach can be
 * removed on detach.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 能感知软键盘弹出/收起的FrameLayout（窗口可见区域底部比根布局少了超过1/4屏高即认为键盘弹出）
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardLayoutListener mListener;
    private boolean mKeyboardActive = false;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = () -> {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int rootHeight = getRootView().getHeight();
        // The keyboard height is estimated as the part of the root view below the visible window
        // frame.
        int keyboardHeight = rootHeight - r.bottom;
        // Example: a 2000 px root with a visible bottom of 1200 gives 800 > 500, so the keyboard
        // counts as shown with height 800. A bottom of 1950 leaves 50, under the quarter, so it
        // counts as hidden.
        boolean active = keyboardHeight > rootHeight / 4;
        // An unchanged state reports nothing. The flag starts false, so a keyboard that is hidden
        // at the first layout produces no callback.
        if (active != mKeyboardActive) {
            mKeyboardActive = active;
            if (mListener != null) {
                // The height is reported as 0 when the keyboard is hidden.
                mListener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
            }
        }
    };

    public KeyboardLayout(@NonNull Context context) {
        super(context);
    }

    public KeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        // The listener may be set or replaced at any time; null silences reports while tracking
        // goes on.
        mListener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
