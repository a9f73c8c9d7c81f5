/*
 * Holds one order's full detail as plain public fields: the order header, the buyer account, the
 * goods lines, delivery records and receipt pictures. Only GoodsListBean has logic. It adapts its
 * raw line fields to GoodsInterface and PhotoOrderGoodsInfo, so shared goods-display code reads
 * them through accessor methods rather than field names. Any list or bean field that is never
 * assigned stays null, so readers must check before iterating.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.interfaces.PhotoOrderGoodsInfo;

import java.util.List;

public class OrderDetailEntity {

    public OrdersBean orders;

    public UserBean user;

    public List<GoodsListBean> goodsList;

    public List<DeliveryOrderEntity> deliveryList;

    public List<String> receivePictureList;

    /**
     * Status and flag fields are plain int codes with no range check. Their only meanings are in
     * the inline notes. Fields typed Object, such as sendtime, completetime and substituteid,
     * accept any value including null, so readers need an instanceof check before casting.
     */
    public static class OrdersBean {
        public int id;
        public int sendordersstatus; // 配送单状态
        public int usersid;
        public String ordernumber;
        public int orderstate; // 订单状态
        public double goodsamount;
        public double freightamount;
        public String remark;
        public double ordersamount;
        public double deductionamount;
        public double payamount;
        public int paytype;
        public double alreadypayamount;
        public int ispayed;
        public int issalesman;  // 0是自购，1是代客下单
        public double isreturnamount;
        public double returnamount;
        public String submittime;
        public String receivermobile;
        public String receivername;
        public String receiveraddress;
        public String receiverregion;
        public Object sendtime;
        public String distributiontype;
        public Object completetime;
        public String arrivaltime;  // 到店时间
        public int frontsource;
        public int commissiondeduction;
        public int couponsdeduction;
        public Object substituteid;
        public Object substitutename;
        public int substitutetype;  // 代客户下单类型
        public double handlingAmount;
        public String confirmStateStr;
        public String orderStateStr;
        public String payTypeStr;
        public Object companyid;
        public Object purchasetime;
        public int orderType; // 0是现场拍照下单，1是到店到仓下单
        public Object excellentclientdiscount; // 优质老客折扣率
        public String signPicture;
        /**
         * photoPictureList sits on the header while receivePictureList sits on the outer entity.
         * They are separate fields, and nothing here keeps one in step with the other.
         */
        public List<String> photoPictureList;
        public int substituteway;  // 1指定,2.指派
        public Object orderDetailList; // 原单详情
        public Object realarrivetime; // 实际到店时间
        public double longitude;
        public double latitude;
        public double allfilldiscount; // 品牌商出账金额
        public double menberdiscount; // 会员返金额
        public int brandfilldiscounts; // 品牌补贴优惠
        public int totalgoodsnumber; // 商品数量
        public int examineStatus;
        public int isSign;
    }

    /**
     * Most fields from openid onward are typed Object, so each can hold null or a value of any
     * type. Only the int and String fields have a fixed type, and no link between userId and
     * createUserId is enforced here.
     */
    public static class UserBean {
        public int createUserId;
        public String createTime;
        public String updateTime;
        public int status;
        public String username;
        public String password;
        public String salt;
        public int userstatus;
        public String mobile;
        public String headportrait;
        public String realname;
        public Object openid;
        public String appopenid;
        public String unionid;
        public Object shopid;
        public Object salesmanid;
        public Object vipopenid;
        public Object ycdopenid;
        public Object wapopenid;
        public Object source;
        public Object idcard;
        public Object email;
        public Object gender;
        public String authenticationtime;
        public Object shoptype;
        public Object areaid;
        public Object departid;
        public Object teamid;
        public Object ispushmsg;
        public Object isAdmin;
        public Object companyid;
        public Object companyname;
        public Object companytype;
        public int userId;
        public Object msg;
        public Object msgopenid;
        public Object roleName;
        public Object isMember;
        public Object session_key;
        public Object isOpenMember;
        public Object deptId;
        public Object employeestatus;
        public Object codeurl;
        public Object deptName;
        public Object companyEntity;
        public Object limittype;
        public Object codeimage;
        public Object companyUsersEntity;
        public Object roleIdList;
    }

    /**
     * Several field names look alike, so note which field each accessor reads. goodsName() reads
     * lowercase goodsname rather than goodsName, goodsCover() reads picture rather than
     * defaultPicture, and count() reads purchasenum rather than num.
     */
    public static class GoodsListBean implements GoodsInterface, PhotoOrderGoodsInfo {
        public int id;
        public int ordersid;
        public int goodsid;
        public int num;
        public int purchasenum;
        public double goodsprice;
        public double totalgoodsprice;
        public double paygoodsprice;
        public int paytotalgoodsprice;
        public int ispreferential;
        public int goodssendstatus;
        public int alreadysend;
        public int goodsspecificationvalueid;
        public int ispresent;
        public String brandName;
        public String defaultPicture;
        public String picture;
        public int isCustomized;
        public String customizedTime;
        public int isUrgent;
        public int isReference;
        public String specificationValue;
        public String endTime;
        public int isAbleReturn;
        public String goodsname;
        public String goodsName;
        public String goodsspecificationvaluename;
        public Integer isDiscountFM;
        public double discountFMMoney;
        public double preferentialPrice;

        @Override
        public String goodsName() {
            return goodsname;
        }

        @Override
        public double goodsPrice() {
            return goodsprice;
        }

        @Override
        public String goodsCover() {
            return picture;
        }

        @Override
        public int isDiscount() {
            return ispreferential;
        }

        @Override
        public double discountPrice() {
            // The discounted price comes straight from paygoodsprice with no flag or end-time
            // check. OrderInfoEntity.GoodsListBean, by contrast, asks SkuUtil before choosing its
            // price.
            return paygoodsprice;
        }

        @Override
        public int isVipGoods() {
            // Unboxing a null Integer would throw NullPointerException, so null maps to 0. Any
            // other stored value is returned as is, e.g. 1 gives 1.
            return isDiscountFM == null ? 0 : isDiscountFM;
        }

        @Override
        public double goodsVipPrice() {
            return discountFMMoney;
        }

        @Override
        public String endTime() {
            return endTime;
        }

        @Override
        public String specValue() {
            return goodsspecificationvaluename;
        }

        @Override
        public int count() {
            return purchasenum;
        }

        @Override
        public int isCustomized() {
            return isCustomized;
        }

        @Override
        public String customizedTime() {
            return customizedTime;
        }

        @Override
        public int isUrgent() {
            return isUrgent;
        }

        @Override
        public int isReference() {
            return isReference;
        }

        @Override
        public int isAbleReturn() {
            return isAbleReturn;
        }

        @Override
        public String spec() {
            // Both spec() and specValue() return goodsspecificationvaluename, so both interfaces
            // see the same text.
            return goodsspecificationvaluename;
        }

        @Override
        public double price() {
            // Divides goodsprice by 100 in floating point, so nothing truncates: 1250.0 gives 12.5
            // and 199.0 gives 1.99. goodsPrice() returns the undivided value, so for the same line
            // the two accessors differ by a factor of 100.
            return goodsprice / 100;
        }

        @Override
        public String brand() {
            return brandName;
        }

        @Override
        public String goodsUnit() {
            // This bean has no unit field, so it returns an empty string rather than null. Callers
            // can display or concatenate it without a null check.
            return "";
        }
    }
}
