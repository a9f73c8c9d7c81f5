/*
 * Flat account record with public fields. Many fields are typed Object and need a cast or toString
 * before use, and userId is the only boxed number.
 */
package com.pritelin.easyshop.entity;

public class AccountManagerEntity {

    public String username;
    public int status;
    public String password;
    public String salt;
    public String mobile;
    public int userstatus;
    public String realname;
    public String headportrait;
    public Object idcard;
    public Object gender;
    public int salesmanid;
    public String openid;
    public Object teamid;
    public Object source;
    public String createTime;
    public String updateTime;
    public Object companyid;
    public String ycdopenid;
    public int createUserId;
    public Object wapopenid;
    public Object departid;
    public Object vipopenid;
    public String authenticationtime;
    public Object roleName;
    public String unionid;
    public Object session_key;
    public Object codeimage;
    public Object roleIdList;
    public Object shopid;
    public Object areaid;
    public Object employeestatus;
    public Object email;
    public Object ispushmsg;
    public Object companytype;
    public Object limittype;
    public Object shoptype;
    public Object codeurl;
    public Object msgopenid;
    /**
     * Because userId is an Integer, it can be null where the int fields read 0, and unboxing it
     * without a check throws NullPointerException.
     */
    public Integer userId;
    public Object appopenid;
    public Object companyname;
    public Object deptId;
    public Object deptName;
}
