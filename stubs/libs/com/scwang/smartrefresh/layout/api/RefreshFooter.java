/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh), which no registry
 * serves under these names: the view shown at the bottom while more is loading.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    /**
     * The library's RefreshFooter also declares setNoMoreData and the drag and finish callbacks.
     */
    View getView();

    SpinnerStyle getSpinnerStyle();
}
