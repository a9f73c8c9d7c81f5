/*
 * One page of customers: paging counters plus the CustomerEntity list for that page.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class CustomerListEntity {

    public int currPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public List<CustomerEntity> list;
}
