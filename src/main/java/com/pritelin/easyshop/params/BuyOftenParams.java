package com.pritelin.easyshop.params;

/**
 * Paged query. Which fields are sent depends on classId, as noted on each field.
 */
public class BuyOftenParams extends PagingParams {
    public int classId;//0查全部商品，查询常购商城品时传2,查询月购清单 3
    public int buyCount;//销量大于1的，查询常购商品时不传 ，月购清单不传
    public int latelyBuy;//1本月 不传或者0上月，查询月购清单时传
}
