/*
 * Holds the figures and choices for one order: goods lines, price and discount totals, arrears
 * flags, an optional coupon, warehouse choices and saved receiver addresses. The outer class and
 * every nested bean implement Serializable, so the whole graph can be written with Java
 * serialization. Object-typed fields must then hold serializable values at runtime, or writing
 * fails with NotSerializableException. Only GoodsListBean has behaviour: it exposes its fields
 * through GoodsInterface and chooses its discounted price through SkuUtil.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.utils.SkuUtil;

import java.io.Serializable;
import java.util.List;

public class OrderInfoEntity implements java.io.Serializable {

    /**
     * id : 45
     * usersid : null
     * createtime : 2022-08-05 20:13:13
     * specificationValue : 1盒
     * specificationValueId : 3971
     * unit : 1
     * goodsid : 2122
     * picture : 1654569503nWRWPujb6nrZz.jpg
     * goodsname : 001素材体验-牛奶
     * number : 1
     * defaultPicture : 1
     * price : 0.17
     * ispreferential : 0
     * preferentialprice : 0.12
     * preferentialnumber : 0
     * endTime : 23:30
     * isCustomized : 0
     * customizedTime : null
     * isUrgent : 1
     */

    public List<GoodsListBean> goodsList;

    public double distance;
    /**
     * Totals are stored as given and none is derived from the goods lines. goodsTotalPrice is not
     * recomputed when goodsList changes.
     */
    public double goodsTotalPrice;
    public double discountTotalPrice;
    public double totalMemberDiscount;
    public double deduction;
    public double onLineReturn;
    public double deliveryReturn;
    public double balance;
    public double freight;
    public double frightDeduction;
    public double userArrears;
    public int userArrearsStatus;
    public int salesmanArrearsStatus;
    /**
     * Stays null if never assigned. Inside it, id is a boxed Integer that can itself be null,
     * while couponsid is an int that defaults to 0.
     */
    public CouponsBean coupons;

    public int exceedTimeStatus; // 超1小时需要填写补贴价格
    public double bdArrears; // 品牌补贴冲免金额
    public int overdueDay;
    public List<WarehouseListBean> warehouseList; // 配送时间段
    public List<ReceiverListBean> receiverList;
    public double fillDiscountsMoney; // 优质老客折扣率
    public double brandFillDiscounts; // 品牌商补贴优惠
    public int isDG; // 到仓到店下单后是否展示代购
    public int isMember; // 是否可以产生会员折扣
    public int freightCountNumber; // 满多少件免运费

    /**
     * denomination is the only amount. The dates are plain Strings, so comparing begindate,
     * enddate or gettime needs parsing first.
     */
    public static class CouponsBean implements Serializable {
        /**
         * id : 5
         * couponsid : 3
         * userid : 54
         * gettime : 2022-10-29 17:33:54
         * getuserid : 54
         * isused : 0
         * usetime : null
         * companyid : 29
         * salesmanid : null
         * ordersid : null
         * name : 新人专享券
         * denomination : 10
         * begindate : 2022.05.11
         * enddate : 2023.09.13
         */

        public Integer id;
        public int couponsid;
        public int userid;
        public String gettime;
        public int isused;
        public String name;
        public String enddate;
        public double denomination;
        public Object usetime;
        public String begindate;
        public Object salesmanid;
        public Object ordersid;

    }

    /**
     * Accessors read different fields than the same-named beans elsewhere. goodsName() reads
     * camel-case goodsName, goodsCover() reads goodsPicture, goodsPrice() reads saleprice, and
     * count() reads num rather than number.
     */
    public static class GoodsListBean implements Serializable, GoodsInterface {
        /**
         * id : 45
         * usersid : null
         * createtime : 2022-08-05 20:13:13
         * specificationValue : 1盒
         * specificationValueId : 3971
         * unit : 1
         * goodsid : 2122
         * picture : 1654569503nWRWPujb6nrZz.jpg
         * goodsname : 001素材体验-牛奶
         * number : 1
         * defaultPicture : 1
         * price : 0.17
         * ispreferential : 0
         * preferentialprice : 0.12
         * preferentialnumber : 0
         * endTime : 23:30
         * isCustomized : 0
         * customizedTime : null
         * isUrgent : 1
         */

        public int id;
        public Object usersid;
        public String createtime;
        public String specificationValue;
        public String unit;
        public int goodsid;
        public String picture;
        public String goodsname;
        public int number;
        public String defaultPicture;
        public int ispreferential;
        public int preferentialnumber;
        public String endTime;
        public int isCustomized;
        public String customizedTime;
        public int isUrgent;
        public int num;
        public int goodsspecificationvalueid;
        public String goodsspecificationvaluename;
        public Object isPurchase;
        public double paygoodsprice;
        public String brandName;
        public int brandId;
        public Object goodsNumber;
        public int isDiscounts;
        public int saleNum;
        public Object purchaseNum;
        public double saleprice;
        public double discountFMMoney;
        public Object brandPriceList;
        public Object explainMsg;
        public Object brandFillDiscountsId;
        public String goodsPicture;
        public String goodsName;
        public int isAbleReturn;
        public int isReference;
        public double preferentialPrice;
        public Integer isDiscountFM;

        public String icon;
        public int isselected;

        public String specificationValueIds;

        @Override
        public String goodsName() {
            return goodsName;
        }

        @Override
        public double goodsPrice() {
            return saleprice;
        }

        @Override
        public String goodsUnit() {
            return unit;
        }

        @Override
        public String goodsCover() {
            return goodsPicture;
        }

        @Override
        public int isDiscount() {
            return ispreferential;
        }

        @Override
        public double discountPrice() {
            // The flag and end time go to SkuUtil.isDiscountGoods. If it answers true the line
            // prices at preferentialPrice, otherwise at saleprice, the same value goodsPrice()
            // gives. Example: with saleprice 5.0 and preferentialPrice 4.0, the result is 4.0 on
            // true and 5.0 on false.
            if (SkuUtil.isDiscountGoods(ispreferential, endTime())) { // 是折扣商品，并且在有效期内
                return preferentialPrice;
            } else {
                return saleprice;
            }
        }

        @Override
        public int isVipGoods() {
            // A null isDiscountFM maps to 0 to avoid the NullPointerException that unboxing null
            // would throw.
            return isDiscountFM==null?0:isDiscountFM;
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
            return specificationValue;
        }

        @Override
        public int count() {
            return num;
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
    }

    /**
     * Coordinates are Strings here, unlike the double latitude and longitude of ReceiverListBean,
     * so they must be parsed before any numeric use.
     */
    public static class WarehouseListBean implements Serializable {
        public String name;
        public String address;
        public String longitude;
        public String latitude;
    }

    public static class ReceiverListBean implements Serializable {

        public int id;
        public int usersid;
        public double latitude;
        public double longitude;
        public String receivername;
        public String region;
        public Object postcode;
        public String mobile;
        public String address;
        public int isdefault;
    }
}
