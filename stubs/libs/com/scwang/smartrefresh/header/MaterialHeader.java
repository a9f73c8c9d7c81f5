/*
 * Stand-in for SmartRefreshLayout 1.x's MaterialHeader (com.scwang.smartrefresh), which no registry
 * serves under these names: the material spinner of SwipeRefreshLayout in the colours given.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * This is not a View, unlike the library's MaterialHeader; it only colours the spinner.
 */
public class MaterialHeader implements RefreshHeader {
    private final Context context;
    private int[] colors;

    public MaterialHeader(Context context) {
        this.context = context;
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorIds[i]);
        }
        return this;
    }

    @Override
    public void styleSpinner(SwipeRefreshLayout spinner) {
        if (colors != null && colors.length > 0) spinner.setColorSchemeColors(colors);
    }
}
