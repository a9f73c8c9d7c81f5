/*
 * Holds one price feedback record in full. It repeats PriceFeedBackEntity's fields, but pictureArr
 * is a List<String> and checkName, checkTime and remark are Strings, so they read without casting.
 * marketPrice stays a String while price is a double.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class PriceFeedBackDetailEntity {
    public int id;
    public int goodsId;
    public String goodsName;
    public int specificationValueId;
    public String marketPrice;
    public double price;
    public String pictrues;
    public List<String> pictureArr;
    public int status;
    public String specificationValue;
    public String createrName;
    public int createrId;
    public String createTime;
    public int checkStatus;
    public String checkName;
    public String checkTime;
    public String remark;
    public String supplierName;
    public String supplierPhone;
    public String defaultPic;
    public String brandName;
    public String goodsClassName;
    public String aboutPic;
}
