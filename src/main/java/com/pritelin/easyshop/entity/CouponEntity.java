package com.pritelin.easyshop.entity;

public class CouponEntity {

    public String usebegintime; //使用开始时间
    public String useendtime; //使用结束时间
    public int buildnum; //是否通用 1=通用 0=不通用
    public int denomination; //面值
    public int id;
    public int days; //距离过期时间
    public int isdelete; //是否删除
    public int isuse; //是否使用
    public String name; // name
    public String getbegintime; //startdate
    public String getendtime; //endtime
    public int usetype; //优惠券类型 1=减元 2=运费
    /**
     * buyamount is Integer. null differs from 0, and unboxing null throws a NullPointerException.
     */
    public Integer buyamount; //购物满多少金额 0=无条件
    public String userBeginDate;//用户开始时间
    public String userEndDate;//用户结束时间
    /**
     * isUsed may be null. Unboxing it without a null check throws.
     */
    public Integer isUsed;//是否已经用过了
}
