/*
 * Bundles a coupon list with two int freight figures.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class CouponBaseEntity {
    public List<CouponEntity> couponsList;//优惠券列表
    public int dicountFreight;//优惠的运费
    public int frightNumber;//理论运费（单件）
}
