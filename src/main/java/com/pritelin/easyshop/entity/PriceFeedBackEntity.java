/*
 * Holds one row of a price feedback list. pictureArr, checkName, checkTime and remark are typed
 * Object, so they may be null or of any type and need checking before use. marketPrice is a
 * String, unlike the double price.
 */
package com.pritelin.easyshop.entity;

public class PriceFeedBackEntity {

    public int id;
    public int goodsId;
    public String goodsName;
    public int specificationValueId;
    public String marketPrice;
    public double price;
    public String pictrues;
    public Object pictureArr;
    public int status;
    public String specificationValue;
    public String createrName;
    public int createrId;
    public String createTime;
    public int checkStatus;
    public Object checkName;
    public Object checkTime;
    public Object remark;
    public String supplierName;
    public String supplierPhone;
    public String defaultPic;
    public String brandName;
    public String goodsClassName;
    public String aboutPic;
}
