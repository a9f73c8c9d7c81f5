/*
 * Draws the TextView's text horizontally centred with a dark horizontal gradient shader spanning
 * the view's width. The shader is set on the view's own paint, so the text the superclass then
 * draws uses the same gradient.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableGradientTextView extends AppCompatTextView {
    private int mViewWidth = 0;
    private Paint mPaint;
    private Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;

    public DrawableGradientTextView(@NonNull Context context) {
        this(context, null);
    }

    public DrawableGradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableGradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String text = getText().toString();
        mPaint.getTextBounds(text, 0, text.length(), mTextBound);
        // Rebuilt on every draw so the gradient always spans the current measured width.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{0xff5f3f11, 0xff5a3b0f}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // Centres the text box, e.g. width 200 and text width 80 give x = 100 - 40 = 60; the
        // baseline sits half the text height below the middle.
        canvas.drawText(text, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
        super.onDraw(canvas);
    }
}
