/*
 * Ends the refresh or load-more state after a page of results arrives: page 1 counts as a refresh
 * and later pages as load-more.
 */
package com.pritelin.easyshop.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.bean.PageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartLayoutUtil {

    public static void controlSmartLayout(int currentPage, int totalPage, SmartRefreshLayout smartLayout) {
        if (currentPage == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // Load-more is turned off once the last page is reached and is not turned back on here.
        if (currentPage >= totalPage) {
            smartLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Page 1 replaces the adapter's data and later pages append to it; at the last page the
     * adapter, not the layout, ends load-more.
     */
    public static <T> void controlSmartLayout(PageBean<T> page, SmartRefreshLayout smartRefreshLayout, BaseQuickAdapter<T, CommonViewHolder> adapter) {
        if (page.currPage == 1) {
            smartRefreshLayout.finishRefresh();
            adapter.setNewData(page.list);
        } else {
            adapter.loadMoreComplete();
            adapter.addData(page.list);
        }
        if (page.currPage >= page.totalPage) {
            adapter.loadMoreEnd();
        }
    }
}
