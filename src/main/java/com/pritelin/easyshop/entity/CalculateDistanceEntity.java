/*
 * Freight quote: the distance, a freight count, freight before and after deduction, and the isDG
 * mode.
 */
package com.pritelin.easyshop.entity;

public class CalculateDistanceEntity {
    public int freightCountNumber;
    public double freight; // 在没有满减状况下单次所需支付快递费；
    public double frightDeduction; //满减后再单次需支付快递费；
    public double distance;

    /**
     * 是否大宗商品快递费
     * 0：无；
     * 1：大宗商品免1次快递费；
     * 2: 多次
     */
    public int isDG;
}
