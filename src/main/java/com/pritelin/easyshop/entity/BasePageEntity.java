package com.pritelin.easyshop.entity;

/**
 * Paging fields. They read 0 when absent from the response.
 */
public class BasePageEntity {

    public int currPage;//当前页码
    public int pageSize;//每页几条
    public int totalPage;//总页数
    public int totalCount;//总共多少条数据

}
