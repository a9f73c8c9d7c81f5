/*
 * Drives the get-code button from CountDownTimer callbacks. Nothing runs until start() is called,
 * and the text is rewritten on every tick.
 */
package com.pritelin.easyshop.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点击并显示剩余秒数，结束后恢复可点击.
 */
public class VerificationCountDownTimer extends CountDownTimer {
    private final TextView mButton;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on each tick, not only once. With the rounding below, 59001 ms
        // left shows 60 and 59000 ms shows 59.
        mButton.setEnabled(false);
        // 向上取整，60000ms开始时显示60s
        mButton.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }
}
