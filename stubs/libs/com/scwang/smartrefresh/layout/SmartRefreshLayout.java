/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves under
 * these names: pull-to-refresh handed on to androidx SwipeRefreshLayout, and loading more when the
 * content is scrolled or dragged past its end.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (as from XML). Loading more needs a load-more listener and is on unless
 * switched off; it starts when a RecyclerView content scrolls to its end or when the content is
 * dragged up while at its end, and shows the footer below the content until finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshFooter footer;
    private final int touchSlop;
    private View content;
    // Named in full: SwipeRefreshLayout.OnRefreshListener is inherited under the same simple name.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loadingMore;
    /** Where the current touch went down; NaN once the gesture has started a load. */
    private float downY = Float.NaN;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (headerCreator != null) headerCreator.createRefreshHeader(context, this).styleSpinner(this);
        footer = footerCreator != null
                ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /** The spinner always floats over the content, which is the false setting; true is not supported. */
    @Override
    public void setEnableHeaderTranslationContent(boolean enabled) {
    }

    /**
     * These setters return void, while the library's return the RefreshLayout for chaining.
     */
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Shows the spinner and calls the refresh listener, as a pull does. */
    public void autoRefresh() {
        // This returns nothing, while the library's autoRefresh returns whether it started.
        if (!isEnabled() || isRefreshing()) return;
        setRefreshing(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * There is no finishLoadMoreWithNoMoreData here; the library's layout can also mark that
     * nothing more is left.
     */
    public void finishLoadMore() {
        loadingMore = false;
        footer.getView().setVisibility(GONE);
        requestLayout();
    }

    private void startLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || loadingMore || isRefreshing()) return;
        loadingMore = true;
        View view = footer.getView();
        // Added after the content, so SwipeRefreshLayout keeps the content as its target.
        if (view.getParent() == null) addView(view);
        view.setVisibility(VISIBLE);
        requestLayout();
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // footer is still null while SwipeRefreshLayout adds its spinner view.
        if (content != null || footer == null || child == footer.getView()) return;
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downY - event.getY() > touchSlop
                && content != null && !content.canScrollVertically(1)) {
            downY = Float.NaN;
            startLoadMore();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = footer.getView();
        if (view.getParent() == this) {
            view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View view = footer.getView();
        if (view.getParent() != this) return;
        view.layout(0, getHeight() - view.getMeasuredHeight(), getWidth(), getHeight());
        if (content != null && footer.getSpinnerStyle() == SpinnerStyle.Translate) {
            content.setTranslationY(loadingMore ? -view.getMeasuredHeight() : 0);
        }
    }
}
