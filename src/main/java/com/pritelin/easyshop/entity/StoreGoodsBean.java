/*
 * Adapts one stored goods record to GoodsInterface: name, count, price, cover and spec text come
 * from its fields, while every VIP, discount, customization, urgency and reference flag is a fixed
 * constant. Return is the only flag reported as allowed.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.GoodsInterface;

public class StoreGoodsBean implements GoodsInterface {

    public Integer createtime;
    public Integer id;
    public Integer goodsid;
    public Integer goodsspecificationvalueid;
    public Object usersid;
    public Integer number;
    public double price;
    public String goodsName;
    public String defaultPicture;
    public String goodsSpecificationValueName;
    public Integer photographordersid;
    public String brandName;
    public String aboutPic;

    @Override
    public String goodsName() {
        return goodsName;
    }

    /**
     * Unboxes the Integer number, so a null number throws a NullPointerException here.
     */
    @Override
    public int count() {
        return number;
    }

    @Override
    public double goodsPrice() {
        return price;
    }

    /**
     * No member price; fixed at 0, matching isVipGoods() returning 0.
     */
    @Override
    public double goodsVipPrice() {
        return 0;
    }

    @Override
    public String goodsCover() {
        return defaultPicture;
    }

    /**
     * Returns the same price as goodsPrice(), so no reduction ever shows.
     */
    @Override
    public double discountPrice() {
        return price;
    }

    @Override
    public String specValue() {
        return goodsSpecificationValueName;
    }

    @Override
    public int isVipGoods() {
        return 0;
    }

    @Override
    public int isDiscount() {
        return 0;
    }

    /**
     * Returns null here, while goodsUnit() returns an empty string; callers must handle both.
     */
    @Override
    public String endTime() {
        return null;
    }

    @Override
    public int isCustomized() {
        return 0;
    }

    @Override
    public String customizedTime() {
        return null;
    }

    @Override
    public int isUrgent() {
        return 0;
    }

    @Override
    public int isReference() {
        return 0;
    }

    /**
     * The only flag fixed at 1; every other int flag in this class returns 0.
     */
    @Override
    public int isAbleReturn() {
        return 1;
    }

    /**
     * Empty string rather than null, since the class has no unit field.
     */
    @Override
    public String goodsUnit() {
        return "";
    }

}
