/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh), which no registry
 * serves under these names: the header is the pull-down spinner, so a header styles it.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshHeader {
    /**
     * styleSpinner exists only here; the library's headers are views the layout draws.
     */
    void styleSpinner(SwipeRefreshLayout spinner);
}
