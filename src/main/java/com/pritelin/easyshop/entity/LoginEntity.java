/*
 * Holds the logged-in user's profile, arrears and permission flags as public fields, with no logic
 * or computed values. NORMAL_MEMBER and VIP_MEMBER give named values for comparing against
 * isMember.
 */
package com.pritelin.easyshop.entity;

public class LoginEntity {

    /**
     * Compare isMember against these constants instead of writing 0 or 1 directly.
     */
    public static final int NORMAL_MEMBER = 0;
    public static final int VIP_MEMBER = 1;

    public String appopenid;
    public String area;
    public String authenticationtime;
    public String codeimage;
    public String codeurl;
    public String companyid;
    public String companyname;
    public String companytype;
    public String createTime;
    public String departid;
    public String deptId;
    public String deptName;
    public String email;
    public String employeestatus;
    public String gender;
    public String headportrait;
    public String idcard;
    public String ispushmsg;
    public String limittype;
    public String mobile;
    public String msgopenid;
    public String openid;
    public String realname;
    public String salesmanid;
    public String salt;
    public String shopid;
    public String shoptype;
    public String source;
    public String teamid;
    public String unionid;
    public String updateTime;
    public String username;
    public double bdArrears;//越单欠款
    public double distanceDeviation;//距离误差
    public double userArrears;
    public int status;
    public int userId;
    // 是否能查看会员价格 0-普通会员；1-VIP会员
    public int isMember;
    public int createUserId;
    public int porterId;
    public int isTrucks;
    public int intervalTime;
    public int isLookMember;
    public int isProhibit;
    public int salesmanArrearsStatus;
    public int shopSettlementId;
    public int userArrearsStatus;
    /**
     * isOpenMember, roleId, isBuyShopGoods, userStatus and userstatus are boxed Integers, so a
     * missing value stays null, and unboxing one without a null check throws NullPointerException.
     */
    public Integer isOpenMember;
    //登录参数
    public Object roleIdList;
    //<角色> 0-正常(用户)，1-全辖-采购员，9-客服，13-配送人员，22-销售员, 24-网商确认人员
    public Integer roleId;
    public String roleName;
    public Integer isBuyShopGoods;
    //用户状态 0-正常，1-禁用
    public Integer userStatus;
    /**
     * userStatus and userstatus differ only by letter case but are two distinct fields, so reading
     * one never sees a value stored in the other.
     */
    public Integer userstatus;
    public String ycdopenid;
    public String vipopenid;
    public int isDriver;
    public String wapopenid;
}
