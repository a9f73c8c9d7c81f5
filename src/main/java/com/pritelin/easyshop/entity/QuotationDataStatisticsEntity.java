package com.pritelin.easyshop.entity;

/**
 * Quotation statistics. Ratios are ints, so any fractional part the server sends is lost when
 * parsed.
 */
public class QuotationDataStatisticsEntity {

    /**
     * quotationNumber : 1
     * subscriptionNumber : 0
     * quotationRatio : 0
     * payNumber : 0
     * unpaidNumber : 0
     * paymentPercentage : 0
     */

    // 报价单份数
    public int quotationNumber;
    // 订立份数
    public int subscriptionNumber;
    // 单量转化率
    public int quotationRatio;
    // 下单份数
    public int payNumber;
    // 报价未下单
    public int unpaidNumber;
    // 下单率

    public int paymentPercentage;
}
