/*
 * Carries one goods line of an order as public fields and exposes it through GoodsInterface. Only
 * the name, price, count, and the customization and return fields come from data; every other
 * accessor returns a fixed null or 0.
 */
package com.pritelin.easyshop.bean;

import com.pritelin.easyshop.interfaces.GoodsInterface;

public class GoodsBean implements GoodsInterface {
    /**
     * goodsName : 722222222222
     * number : 2
     * price : 33.0
     * picture : http://img.shop.example/easyshopimg/20180927/4ec31f7bce540e1772c01eefdaf6768c.jpg
     * defaultPicture : http://img.shop.example/easyshopimg/20180927/4ec31f7bce540e1772c01eefdaf6768c.jpg
     * customizedTime : 2018-10-10 00:00:00
     * isCustomized : 1
     * isAbleReturn : 0
     * goodsSpecificationValueId : 71079
     * goodsSpecificationValueName : 300/克
     */


    public String goodsName;
    public int number;
    /**
     * A boxed Double, so it can be absent. goodsPrice and discountPrice unbox it, so it must be
     * set before either is called.
     */
    public Double price;
    public String picture; //缩略图
    public String defaultPicture;
    public String customizedTime;
    public int isCustomized;
    public int isAbleReturn;
    public int goodsSpecificationValueId;
    public String goodsSpecificationValueName;

    @Override
    public String endTime() {
        return null;
    }

    @Override
    public String goodsName() {
        return goodsName;
    }

    @Override
    public int isDiscount() {
        return 0;
    }

    @Override
    public double goodsPrice() {
        return price;
    }

    /**
     * Returns the same value as goodsPrice, so this item never shows a price reduction; isDiscount
     * likewise reports 0.
     */
    @Override
    public double discountPrice() {
        return price;
    }

    @Override
    public double goodsVipPrice() {
        return 0;
    }

    @Override
    public int isVipGoods() {
        return 0;
    }

    @Override
    public String specValue() {
        return null;
    }

    @Override
    public String goodsCover() {
        return null;
    }


    @Override
    public String goodsUnit() {
        return null;
    }

    /**
     * Reports the number field as the interface's count.
     */
    @Override
    public int count() {
        return number;
    }

    @Override
    public int isReference() {
        return 0;
    }

    @Override
    public int isUrgent() {
        return 0;
    }

    /**
     * Passes the customization flag through unchanged; customizedTime is returned separately and
     * nothing here ties the two together.
     */
    @Override
    public int isCustomized() {
        return isCustomized;
    }

    @Override
    public String customizedTime() {
        return customizedTime;
    }

    @Override
    public int isAbleReturn() {
        return isAbleReturn;
    }

}
