/*
 * Holds one purchased goods line and exposes it through PhotoOrderGoodsInfo; price() scales the
 * stored price before returning it.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.PhotoOrderGoodsInfo;

public class SelfOperatedGoodsBean implements PhotoOrderGoodsInfo {


    public int purchaseId;
    public String goodsName;
    public String goodsSpecificationName;
    public String purchaseUnit;
    public double price;
    public double totalPrice;
    public int number;
    public String brandName;
    public int id;

    @Override
    public String goodsName() {
        return goodsName;
    }

    @Override
    public String spec() {
        return goodsSpecificationName;
    }

    /**
     * Divides by 100, so a stored price of 1250 comes back as 12.5; totalPrice is not scaled
     * anywhere here.
     */
    @Override
    public double price() {
        return price / 100;
    }

    @Override
    public String brand() {
        return brandName;
    }

    @Override
    public int count() {
        return number;
    }
}
