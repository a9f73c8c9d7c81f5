/*
 * Item decoration for a grid RecyclerView that leaves gaps of space pixels between cells and
 * paints them in a fixed color. getItemOffsets splits each gap into half-width offsets on the two
 * neighbouring cells, leaving no gap on the outer left and right edges or above the first row.
 * onDraw then paints a rectangle under each child.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritelin.easyshop.R;

/**
 * layoutManager使用grid riv 行走边添加分割线 实现监听栅格布局各个元素视图
 *
 */
public class RecyclerGridDivider extends RecyclerView.ItemDecoration {
    //分割线的大小  默认为2
    private int space = 2;
    private Paint mPaint = new Paint();
    /**
     * Reused for every child in onDraw so drawing allocates nothing per child.
     */
    private Rect rect;

    public RecyclerGridDivider(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.cDDDDDD));
        rect = new Rect();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Cast without a check, so the RecyclerView must use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        //对于每个分割线的大小 没有必要赋值给左右上下 因为填充的矩形会覆盖
        int newSpace = space / 2;
        int position = parent.getChildAdapterPosition(view);
        // Column comes from the adapter position modulo span count. With spanCount 3 and space 2
        // (newSpace 1), position 0 gets (0,0,1,0) and position 4, column 1 in a later row, gets
        // (1,1,1,0). Two neighbours each give 1px to make the 2px gap; an odd space rounds down,
        // so 3 also gives 2px.
        if (position < spanCount) {//第一行
            int column = position % spanCount;//第一行的column下标均是0-n-1
            if (column == 0) {
                outRect.set(0, 0, newSpace, 0);
            } else if (column == spanCount - 1) {
                outRect.set(newSpace, 0, 0, 0);
            } else {
                outRect.set(newSpace, 0, newSpace, 0);
            }
        } else {//下面若干行
            int column = position % spanCount;
            if (column == 0) {
                outRect.set(0, newSpace, newSpace, 0);
            } else if (column == spanCount - 1) {
                outRect.set(newSpace, newSpace, 0, 0);
            } else {
                outRect.set(newSpace, newSpace, newSpace, 0);
            }
        }
    }

    /**
     * c.drawRect 需要context所以构造中传递
     *
     * @param c
     * @param parent
     * @param state
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, rect);//边界矩形
            // Decorated bounds run from the left offset and margin to the right offset and margin.
            // Removing the child width leaves a strip from the decorated left edge across the left
            // gap, over the full decorated height. For example, a child at left 100, width 50,
            // offsets 1 gives bounds 99..151, then right becomes 101.
            rect.right = rect.right - child.getWidth();
            c.drawRect(rect, mPaint);
        }
    }
}
