/*
 * Exposes a coupon record through CouponInfoInterface, where each getter returns one field
 * unchanged with no defaults. isUsed() and buyAmount() return boxed Integers that can be null, so
 * callers must check them before unboxing.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.CouponInfoInterface;

public class NewCustomerCouponEntity implements CouponInfoInterface {

    public int buildnum;
    public int denomination;
    public int days;
    public String getbegintime;
    public String getendtime;
    public int id;
    public int isdelete;
    public int isuse;
    public String name;
    public String usebegintime;
    public String useendtime;
    public int usetype;
    public String userBeginDate;
    public String userEndDate;
    //是否已购买 0-未购买，其他为已购买
    public Integer isUsed;
    /**
     * buyamount is boxed, so null, meaning not set, stays distinct from 0.
     */
    public Integer buyamount;

    @Override
    public int couponId() {
        return id;
    }

    @Override
    public String couponName() {
        return name;
    }

    @Override
    public int denomination() {
        // denomination is an int, so fractional face values do not fit.
        return denomination;
    }

    @Override
    public int days() {
        return days;
    }

    @Override
    public String userBeginDate() {
        return userBeginDate;
    }

    @Override
    public String userEndDate() {
        return userEndDate;
    }

    @Override
    public Integer isUsed() {
        // Passes isUsed through unchanged, so a null result is distinct from 0, the not-bought
        // value.
        return isUsed;
    }

    @Override
    public Integer buyAmount() {
        return buyamount;
    }
}
