/*
 * Holds the coupon count as an int and the commission and balance as doubles, as plain fields with
 * no logic.
 */
package com.pritelin.easyshop.entity;

/**
 * describe：我的营销
 */
public class MarketingInfoEntity {
    public int counponsCount;
    public double commissionMoney;
    public double balance;
}
