/*
 * Holds one page of a goods search result: paging counters, the goods items on that page, and the
 * brand and label lists returned with them. The item type adapts its raw fields to the
 * GoodsInterface and SKUInterface accessors, so display code can read these items the same way as
 * other goods sources. Boxed fields are unboxed with a default of 0 when null. The brand and label
 * types are plain public fields with no logic.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.interfaces.SKUInterface;

import java.util.List;

public class SearchGoodsResultEntity {


    /**
     * Paging counters: pageSize items per page, currPage the current page index, totalCount all
     * matches, totalPage the number of pages.
     */
    public int pageSize;
    public int currPage;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;
    public List<BrandListBean> brandList;
    public List<LabelListBean> labelList;

    /**
     * Several price fields sit side by side (saleprice, discountsprice, preferentialprice,
     * discountfmmoney, currentPrice, calculatePrice); the accessors below pick specific ones, so
     * check them before changing price display.
     */
    public static class ListBean implements GoodsInterface, SKUInterface {

        public int isusespecification;
        public double saleprice;
        public int goodsclassid;
        /**
         * Boxed so it can be null; isVipGoods() turns null into 0.
         */
        public Integer isdiscountfm;
        /**
         * Nullable; goodsVipPrice() returns 0 when this is null.
         */
        public Double discountfmmoney;
        public double discountsprice;
        public Object companyprice;
        public int isdistribution;
        public String introduction;
        public double preferentialprice;
        public int id;
        public int isshelves;
        public String name;
        public String keyword;
        public int isUrgent;
        public int isReference;
        public int isAbleReturn;
        public String customizedTime;
        public int isStopSale;
        public int isCustomized;

        public String endtime;
        public Object distributionprice;

        public int isrecommend;
        public int isdiscounts;
        public double currentPrice;
        public Object newsortorder;
        public int brandid;
        public Object saleNumber;
        public String simplename;
        public Object specValueList;
        public Object specTab;
        public double calculatePrice;
        public Object pictureList;
        public int isshelvescompany;
        public Object shelftime;

        public Object shelvestime;
        public String description;
        public Object isnew;
        public Object recommendsortorder;

        public String unit;
        public String number;
        //订货数量
        public int shopCartCount;
        /**
         * Boxed, so it can be null, unlike the int flags around it.
         */
        public Integer ispreferential;
        public int isdelete;//是否删除:0=否,1=是

        public String picture;
        public Object specKey;

        @Override
        public String goodsName() {
            return name;
        }

        /**
         * The list price comes from saleprice; the discounted price is exposed separately through
         * discountPrice().
         */
        @Override
        public double goodsPrice() {
            return saleprice;
        }

        @Override
        public String goodsUnit() {
            return unit;
        }

        /**
         * Unboxes discountfmmoney and falls back to 0 when it is null, so the primitive return
         * never throws on a missing value.
         */
        @Override
        public double goodsVipPrice() {
            return discountfmmoney == null ? 0 : discountfmmoney;
        }

        @Override
        public String goodsCover() {
            return picture;
        }

        /**
         * Returns an empty string for every item and ignores specValueList and specKey, so callers
         * always get a non-null value.
         */
        @Override
        public String specValue() {
            return "";
        }

        /**
         * Same null-to-0 unboxing as goodsVipPrice(), applied to isdiscountfm: null reads as 0,
         * and 1 reads as 1.
         */
        @Override
        public int isVipGoods() {
            return isdiscountfm == null ? 0 : isdiscountfm;
        }

        @Override
        public int isDiscount() {
            return isdiscounts;
        }

        /**
         * Reads preferentialprice, not discountsprice, even though both fields are present.
         */
        @Override
        public double discountPrice() {
            return preferentialprice;
        }

        @Override
        public String endTime() {
            return endtime;
        }

        /**
         * Always returns 0 and does not use shopCartCount, which holds the order quantity on this
         * bean.
         */
        @Override
        public int count() {
            return 0;
        }

        /**
         * Returns the same unit field as goodsUnit(), one accessor for each interface.
         */
        @Override
        public String unit() {
            return unit;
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
        public int isStopSale() {
            return isStopSale;
        }
    }

    /**
     * Brand entry returned with the search page; fields only.
     */
    public static class BrandListBean {


        public int isuse;
        public String cbname;
        public int isdelete;
        public String ebname;
        public String description;
        public Object classBrandId;
        public Object classId;
        public String icon;
        public String helpcode;
        public Object sortorder;
        public int id;
    }

    /**
     * Label entry linked to a goods class through goodsclassid; fields only.
     */
    public static class LabelListBean {

        public String tag;
        public int goodsclassid;
        public int id;
        public int sortorder;
        public int isdelete;
    }
}
