/*
 * Holds order counts per status as int fields that default to 0 when not set; no totals are
 * computed here.
 */
package com.pritelin.easyshop.entity;

public class OrderCountEntity {

    /**
     * 待付款
     */
    public int unpaid;
    /**
     * 待发货
     */
    public int paid;
    /**
     * 待收货
     */
    public int deliverCount;
    /**
     * 待交易
     */
    public int receivingCount;
    /**
     * 已付款
     */
    public int payCount;
    /**
     * 已交易
     */
    public int completedCount;
}
