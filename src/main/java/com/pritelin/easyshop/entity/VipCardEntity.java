package com.pritelin.easyshop.entity;

/**
 * 会员卡信息
 */
public class VipCardEntity {

    public String begintime;//会员开始时间
    public int id;//会员卡购买时间id
    public int membershipcardid;
    public int userid;//用户ID
    public String endtime;//会员结束时间
    public int isselfmotion;//是否购买的该种会员卡：0=否，1=是
    /**
     * An int, so only whole percentages can be held.
     */
    public int discountMeasure;//折扣百分数
}
