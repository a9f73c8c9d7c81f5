package com.pritelin.easyshop.entity;

/**
 * Two thresholds for free freight: by item count and by amount.
 */
public class QuotationCustomerFreightCouponEntity {

    /**
     * freight : 0
     * freightCountNumber : null
     * coupons : null
     */

    // 商品满多少件免运费
    public int freightCountNumber;
    // 商品满多少金额免运费
    public int freight;
}
