/*
 * Draws grid divider lines for a RecyclerView. getItemOffsets reserves room to the right of and
 * below each cell, and onDraw fills those gaps with the paint colour. Both use the same column and
 * row tests on the adapter position, so reserved space and drawn lines agree. Any layout manager
 * other than GridLayoutManager counts as one column.
 */
package com.pritelin.easyshop.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 九宫格分割线：GridLayoutManager的每个格子右边和下边画一条线，最后一列不画右线、最后一行不画下线
 */
public class JiugonggeItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLineWidth;
    private final Paint mPaint = new Paint();

    /**
     * @param lineWidth 线宽(px)
     * @param color     线的颜色
     */
    public JiugonggeItemDecoration(int lineWidth, int color) {
        mLineWidth = lineWidth;
        mPaint.setColor(color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // With one column every item is in the last column, so only horizontal lines appear.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Example with 3 columns: positions 2, 5 and 8 end a row.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Compares row indexes. With 3 columns and 7 items the last row is 6 / 3 = 2, so only
        // position 6 is in it, while positions 3–5 (row 1) still get a bottom line.
        return position / spanCount == (itemCount - 1) / spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = spanCount(parent);
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : mLineWidth,
                isLastRow(position, spanCount, state.getItemCount()) ? 0 : mLineWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (!isLastColumn(position, spanCount)) {
                // The vertical line extends lineWidth below the cell, so it also fills the square
                // where the vertical and horizontal gaps cross.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mLineWidth, child.getBottom() + mLineWidth, mPaint);
            }
            if (!isLastRow(position, spanCount, state.getItemCount())) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mLineWidth, mPaint);
            }
        }
    }
}
