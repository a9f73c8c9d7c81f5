/*
 * One page of results: paging counters plus the item list of element type T.
 */
package com.pritelin.easyshop.bean;

import java.util.List;

public class PageBean<T> {
    /**
     * currPage : 1
     * totalPage : 1
     * totalCount : 3
     */

    public int currPage;
    public int totalPage;
    public int totalCount;
    public int pageSize;
    public List<T> list;
}
