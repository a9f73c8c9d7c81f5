/*
 * Adds a way to end the countdown early and leave zeros on display.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.iwgang.countdownview.CountdownView;

/**
 * 特惠倒计时：结束时停止并显示全0
 */
public class LCountDownView extends CountdownView {

    public LCountDownView(Context context) {
        super(context);
    }

    public LCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 结束倒计时，显示 00:00:00
     */
    public void finishTimer() {
        // The library timer is stopped before every field is set to zero.
        stop();
        allShowZero();
    }
}
