package com.pritelin.easyshop.interfaces;

/**
 * buyAmount and isUsed return boxed Integer, so they may be null. Check before unboxing; the other
 * numbers are primitives.
 */
public interface CouponInfoInterface {
    /**
     * 优惠券的ID
     *
     * @return
     */
    int couponId();

    /**
     * 优惠券的名称
     *
     * @return
     */
    String couponName();

    /**
     * 优惠券的面额
     *
     * @return
     */
    int denomination();

    /**
     * 使用的起始日期
     *
     * @return
     */
    String userBeginDate();

    /**
     * 使用的截止日期
     *
     * @return
     */
    String userEndDate();

    /**
     * 优惠券的有效时间
     *
     * @return
     */
    int days();
    /**
     * 使用条件，满多少金额，才能使用
     */
    Integer buyAmount();


    /**
     * 优惠券的使用状态 0 使用中 1 已使用
     */
    Integer isUsed();
}
