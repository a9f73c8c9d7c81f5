/*
 * Lets a flag turn off touch paging of the ViewPager while keeping the rest of its behaviour.
 */
package com.pritelin.easyshop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的ViewPager（setNoScroll(true)后只能通过Tab切换页面）
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the flag is set the pager consumes no touch, so drags do nothing, while
        // setCurrentItem calls still change pages.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views receive the touches, so content inside the pages keeps
        // working.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
