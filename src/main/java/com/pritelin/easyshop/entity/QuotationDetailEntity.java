/*
 * Holds a quotation's header, its goods lines, a brand subsidy figure and a goods total. Every
 * class is Serializable, and quoGoodsList is declared as ArrayList, itself serializable.
 * QuoDetailBean's Object fields must hold serializable values at runtime for writing to succeed.
 * QuoGoodsListBean exposes its name, cover, discount flag and unit through SKUInterface.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.SKUInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class QuotationDetailEntity implements Serializable {

    public QuoDetailBean quoDetail;

    /**
     * Declared int here, whereas OrderInfoEntity and QuotationOrderInfoEntity use double for the
     * same name, so no fractional value fits.
     */
    public int brandFillDiscounts; // 品牌商补贴优惠
    public double goodsPrice;
    public ArrayList<QuoGoodsListBean> quoGoodsList;

    public static class QuoDetailBean implements Serializable {

        public Object purchaseTime;
        public Object goodsList;
        public int id;
        public int ordersid;
        public String quotationordersnum;
        public double allmoney;
        public String createtime;
        public int state;
        public String username;
        public int createuserid;
        public int source;

    }

    /**
     * Raw, edited and computed prices sit side by side: price, editPrice, calculatePrice,
     * currentPrice and the raw fields. None is derived from another here, and hasEditPrice starts
     * false and is not updated when editPrice changes.
     */
    public static class QuoGoodsListBean implements Serializable, SKUInterface {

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
        public String unit;
        public String specificationValue;
        public String brandName;
        public Object brandId;
        public double minPrice; // 最小价格
        public double maxPrice; // 最大价格
        public double editPrice; // 编辑后的价格
        public boolean hasEditPrice;
        public double calculatePrice;
        public double currentPrice;
        public int rawNumber; // 原单产品数量
        public double rawPreferentialprice;
        public double rawSalePrice;
        public double radius;
        public String endTime;
        public int salenum;
        public double salePrice;
        public int purchaseNum;
        public int isDecrease;
        public double rawMaxPrice;
        public double limitMinPrice;
        public int minPriceNum; // 最小价格的数量
        public int inventoryAmount; // 库存数
        public int brandFillDiscountsId;
        public int isCustomized;
        public String customizedTime;
        public int isUrgent;
        public int isReference;
        public double royaltyRate; // 优质老客折扣率
        public int isPurchase;
        public int isAbleReturn;

        @Override
        public String goodsName() {
            return goodsname;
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
        public String unit() {
            return unit;
        }

        @Override
        public int isStopSale() {
            // Returns 0 whatever the field values, as this bean has no stop-sale field to read.
            return 0;
        }
    }
}
