package com.pritelin.easyshop.entity;

/**
 * 会员卡充值相关信息实体类
 */
public class VipCardChargeInfoEntity {

    public int type;//会员卡类型
    public double chargemonth;//会员卡每月售价
    public double chargequarter;//会员卡每季度售价
    public double chargeyear;//会员卡每年售价
    public int id;//会员卡ID
    /**
     * Read as a rate, unlike VipCardEntity.discountMeasure, which is an int percentage.
     */
    public double discountmeasure;//折扣率
}
