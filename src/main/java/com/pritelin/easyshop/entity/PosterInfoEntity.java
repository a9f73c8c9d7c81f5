/*
 * Serializable holder of an order's price breakdown, recharge offers and goods. Its GoodsListBean
 * is neither imported nor nested here, so by Java's rules it names a top-level class in this
 * package, not a nested bean of the order entities.
 */
package com.pritelin.easyshop.entity;

import java.io.Serializable;
import java.util.List;

public class PosterInfoEntity implements Serializable {
    public Integer isMember;
    public String ordersNumber;
    // 商品折后总价
    public double discountGoodsPrice;
    public double onLineReturn;
    public double deliveryReturn;
    // 充值优惠
    public List<RechargeDiscountEntity> discountsList;
    public List<GoodsListBean> goodsList;
    public double giveMoney;
    // 优质老客户折扣
    public double allFillDiscount;
    // 品牌商补贴优惠
    public double brandFillDiscounts;
    // 折扣总和
    public double totalMemberDiscount;
    public double commissionMoney;
    public double deduction;
    public double goodsPrice; // 商品总价

    public String  couponMessage;
    public double couponAmount; // 优惠券金额
}
