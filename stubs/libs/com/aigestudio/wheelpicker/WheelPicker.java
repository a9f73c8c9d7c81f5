// Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry serves.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of the data's items (toString) with the selected item in the middle row.
 * Dragging moves the list and it settles on the nearest item; tapping a row selects it.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private List<?> mData = new ArrayList<>();
    private int mCurrentPosition;
    private float mScroll;
    private int mTextColor = 0xFF888888;
    private int mSelectedTextColor = 0xFF000000;
    private boolean mIndicator;
    private int mIndicatorSize = 1;
    private float mDownY, mDownScroll;
    private boolean mDragging;
    private OnItemSelectedListener mListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub ignores the picker's layout attributes: text is always 16sp and five rows
        // show, unlike the library's WheelPicker, which reads its item text size and visible item
        // count from the XML attributes.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = mPaint.getTextSize() * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the items and selects the first. */
    public void setData(List data) {
        mData = data == null ? new ArrayList<>() : data;
        mCurrentPosition = 0;
        mScroll = 0;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (mData.isEmpty()) return;
        mCurrentPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScroll = mCurrentPosition * mItemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    /** Lines above and below the selected row. */
    public void setIndicator(boolean hasIndicator) {
        mIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        mIndicatorSize = size;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;
        int nearest = Math.round(mScroll / mItemHeight);
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + i * mItemHeight - mScroll;
            if (y < -mItemHeight || y > getHeight() + mItemHeight) continue;
            mPaint.setColor(i == nearest ? mSelectedTextColor : mTextColor);
            canvas.drawText(String.valueOf(mData.get(i)), getWidth() / 2f, y + textOffset, mPaint);
        }
        if (mIndicator) {
            mPaint.setColor(mSelectedTextColor);
            float top = centerY - mItemHeight / 2, bottom = centerY + mItemHeight / 2;
            canvas.drawRect(0, top - mIndicatorSize, getWidth(), top, mPaint);
            canvas.drawRect(0, bottom, getWidth(), bottom + mIndicatorSize, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownScroll = mScroll;
                mDragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    mScroll = Math.max(0, Math.min(mDownScroll + mDownY - event.getY(), (mData.size() - 1) * mItemHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float target = mDragging ? mScroll : mScroll + event.getY() - getHeight() / 2f;
                select(Math.round(target / mItemHeight));
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(Math.round(mScroll / mItemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int position) {
        int old = mCurrentPosition;
        setSelectedItemPosition(position);
        if (mCurrentPosition != old && mListener != null) mListener.onItemSelected(this, mData.get(mCurrentPosition), mCurrentPosition);
    }
}
