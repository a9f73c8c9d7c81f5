/*
 * An EditText that reports when the back key reaches it before the input method handles that key,
 * which is how the soft keyboard gets closed. Any registered KeyBordStatusListener is told through
 * onKeyBordDismiss. The key event itself is passed on unchanged.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 软键盘关闭事件
 */
public class KeyBordWatchEditText extends AppCompatEditText {

    private KeyBordStatusListener mListener;

    public KeyBordWatchEditText(Context context) {
        super(context);
    }

    public KeyBordWatchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBordWatchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(KeyBordStatusListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back counts, so one press fires the listener once rather than on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.onKeyBordDismiss();
            }
        }
        // Returning false lets the back key continue to the input method and normal handling, so
        // the keyboard still closes.
        return false;
    }


    public interface KeyBordStatusListener {
        void onKeyBordDismiss();
    }
}
