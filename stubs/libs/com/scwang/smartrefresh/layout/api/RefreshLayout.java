/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh), which no registry
 * serves under these names: the layout as the listeners and creators see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * The library's RefreshLayout also declares finishRefresh, finishLoadMore and the other
     * setters.
     */
    void setEnableHeaderTranslationContent(boolean enabled);
}
