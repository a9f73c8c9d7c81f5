/*
 * Flat customer record with public fields. Because it is Serializable, it can be stored in a
 * Bundle or Intent extra, provided the values held in its Object fields are serializable at
 * runtime.
 */
package com.pritelin.easyshop.entity;

import java.io.Serializable;

public class CustomerEntity implements Serializable {

    public int userArrearsStatus;// 用户挂账状态
    /**
     * isBuyShopGoods, shopSettlementId and porterId are boxed, so each can be null where an int
     * would read 0; unboxing them without a null check throws NullPointerException.
     */
    public Integer isBuyShopGoods;//是否买了菜店的商品（1=是，0=否）
    public int salesmanArrearsStatus;//业务员的挂账状态
    public Integer shopSettlementId;//店铺的结算方式
    public Integer porterId;//力工ID
    public int userId;
    /**
     * The Object-typed fields from here on need a cast or toString before use.
     */
    public Object authenticationtime;
    public String ispushmsg;
    public Object unionid;
    public int status;
    public String email;
    public String createTime;
    public String password;
    public String gender;
    public String realname;
    public String source;//来源
    public Object limittype;//额度权限
    public Object session_key;
    public String salt;
    public String headportrait;
    public String mobile;
    public Object ycdopenid;
    public Object vipopenid;
    public Object wapopenid;
    public Object teamid;
    public String codeimage;
    public Object employeestatus;
    public Object areaid;
    public String codeurl;
    public Object msgopenid;
    public String deptName;
    public String username;
    public Object deptId;
    public Object departid;
    public String roleName;
    public Object companyid;
    public Object shoptype;
    public String openid;
    public String roleIdList;
    public String updateTime;
    public String idcard;
    public String shopid;
    public Object companyname;
    public Object appopenid;
    public Object companytype;
    public int userstatus;
    public int createUserId;
    public int salesmanid;

}
