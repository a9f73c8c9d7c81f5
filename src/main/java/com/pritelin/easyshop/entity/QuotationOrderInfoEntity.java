/*
 * Holds receivers, warehouses, price and rebate totals, arrears flags and goods lines for one
 * quotation order. Only GoodsListBean has behaviour: it exposes price, quantity and discount
 * through GoodsInterface and decides its discounted price through SkuUtil. Unlike OrderInfoEntity,
 * the outer class is not Serializable and coupons is typed Object.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.utils.SkuUtil;

import java.io.Serializable;
import java.util.List;

public class QuotationOrderInfoEntity {

    public List<ReceiverListBean> receiverList;
    public Object coupons;
    public double deliveryReturnProportion;
    public double onLineReturnProportion;
    /**
     * The element type is OrderInfoEntity.WarehouseListBean, not the same-named class nested
     * below. Despite identical fields, the two are distinct types and their instances cannot be
     * assigned to each other.
     */
    public List<OrderInfoEntity.WarehouseListBean> warehouseList;

    public double goodsTotalPrice;
    /**
     * Declared int, unlike goodsTotalPrice, so only whole amounts fit.
     */
    public int discountTotalPrice;
    public double distance;
    public double freight;
    public double deduction;
    public double deliveryReturn;
    public double onLineReturn;
    public double balance;
    public int freightCountNumber; // 满多少件免运费
    public double frightDeduction;
    public double userArrears;

    public int userArrearsStatus; // 订单签约主体用户账期欠款状态。=1已欠款
    public int salesmanArrearsStatus;
    public int exceedTimeStatus; // 超1小时需要填写补贴价格

    public double bdArrears;
    public int overdueDay; // 已逾期天数
    public double fillDiscountsMoney; // 优质老客折扣率
    public double brandFillDiscounts; // 品牌商补贴优惠
    public int isDG; // 到仓到店下单后是否展示代购

    public List<GoodsListBean> goodsList;

    public static class ReceiverListBean {

        public int id;
        public int usersid;
        public String receivername;
        public String mobile;
        public String address;
        public Object postcode;
        public int isdefault;
        public String region;
        public double latitude;
        public double longitude;
    }

    /**
     * goodsPrice() and count() read price and number, where OrderInfoEntity's bean reads saleprice
     * and num. goodsUnit() returns an empty string, as this bean has no unit field.
     */
    public static class GoodsListBean implements GoodsInterface {

        public int id;
        public int quotationordersid;
        public int goodsid;
        public int goodsspecificationvalueid;
        public int number;
        public double price;
        public double preferentialprice;
        public int preferentialnumber;
        public int ispreferential;
        public String goodsname;
        public String picture;
        public String defaultPicture;
        public String specificationValue;
        public String brandName;
        public int brandId;
        public int brandFillDiscountsId;
        public double paygoodsprice;
        public int purchaseNum;
        public int salenum;
        public int isPurchase;
        public int isCustomized;
        public String customizedTime;
        public int isUrgent;
        public int isReference;
        public int isAbleReturn;
        public String endTime;
        public Integer isDiscountFM;
        public double discountFMMoney;

        @Override
        public String goodsName() {
            return goodsname;
        }

        @Override
        public double goodsPrice() {
            return price;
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
            // The flag reaches SkuUtil.isDiscountGoods through isDiscount(), which returns
            // ispreferential, together with endTime(). True yields preferentialprice and false
            // yields price, matching goodsPrice(). Example: with price 8.0 and preferentialprice
            // 6.5, the result is 6.5 or 8.0 depending on that answer.
            if (SkuUtil.isDiscountGoods(isDiscount(), endTime())) {
                return preferentialprice;
            } else {
                return price;
            }
        }

        @Override
        public int isVipGoods() {
            // A null isDiscountFM maps to 0, since unboxing null would throw NullPointerException.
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
            return specificationValue;
        }

        @Override
        public int count() {
            return number;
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
        public String goodsUnit() {
            return "";
        }
    }

    public static class WarehouseListBean implements Serializable {
        public String name;
        public String address;
        public String longitude;
        public String latitude;
    }
}
