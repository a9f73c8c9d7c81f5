/*
 * Holds one price feedback record as public fields and is Serializable. Through SKUInterface it
 * exposes the name, unit, cover and stop-sale flag, plus a discount flag fixed at 0.
 */
package com.pritelin.easyshop.bean;

import com.pritelin.easyshop.interfaces.SKUInterface;

import java.io.Serializable;

public class PriceFeedBackBean implements Serializable, SKUInterface {
    public int goodsId;
    public int goodsPrice;
    public int marketPrice;
    public int maxMarketPrice;
    public String endTime;
    /**
     * Starts at 0 until a specification value id is assigned.
     */
    public int specificationValueId = 0;
    public String specificationValue;
    public String feedBackCompany;
    public String feedBackCompanyPhone;
    public String pictrues = "";
    public String remark = "";
    public int status;
    public int createrId;
    public String cover; //缩略图
    public int isStopSale; // 是否停售
    public String goodsName;
    public String unit;


    public double[] price;


    @Override
    public String unit() {
        return unit;
    }


    @Override
    public int isStopSale() {
        return isStopSale;
    }

    @Override
    public String goodsName() {
        return goodsName;
    }

    @Override
    public int isDiscount() {
        return 0;
    }

    /**
     * Maps the cover thumbnail field to the interface's goodsCover.
     */
    @Override
    public String goodsCover() {
        return cover;
    }
}
