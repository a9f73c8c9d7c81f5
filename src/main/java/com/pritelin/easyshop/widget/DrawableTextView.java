/*
 * Centres a left drawable together with its text. Both are laid out from the start edge, and the
 * canvas is shifted before the normal drawing.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左边图标和文字一起居中的TextView（普通TextView的drawableLeft总是贴着左边）
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(@NonNull Context context) {
        this(context, null);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // 从左边开始排，再把图标+文字整体平移到中间
            if ((getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != Gravity.START) {
                // Forcing START makes the base TextView draw icon and text from the left padding,
                // so the translation below is the only centring applied.
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            // Body width is the text width plus the icon and the gap between them. Example: a 200
            // px view with 10 px padding on each side leaves 180; a 60 px text, 24 px icon and 8
            // px gap make 92, so the canvas shifts by 44.
            float bodyWidth = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            float space = getWidth() - getPaddingLeft() - getPaddingRight();
            // The shift is clamped at 0, so content wider than the space is not moved left past
            // the padding.
            canvas.translate(Math.max(0, (space - bodyWidth) / 2), 0);
        }
        super.onDraw(canvas);
    }
}
