/*
 * Query filters for the worker list, adding scope and worker type to the paging fields.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.params.PagingParams;

public class WorkerListParams extends PagingParams{
    /**
     * 经营业务范围
     */
    public String serviceScope;

    /**
     * 工人类别
     */
    public int porterType;
}
