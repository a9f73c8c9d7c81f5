/*
 * Represents one paged list of goods: currPage, pageSize, totalCount and totalPage describe the
 * page, and list carries its items. Each ListBean implements GoodsInterface and SKUInterface, so
 * code that takes those interfaces can read an item without knowing its raw field names. The
 * methods only map fields to interface values, putting defaults in where a boxed field can be
 * null.
 */
package com.pritelin.easyshop.entity;

import android.text.TextUtils;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.interfaces.SKUInterface;

import java.util.List;

public class GoodsListEntity {

    //当前页
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * list stays null when no list was set; nothing here replaces it with an empty list.
     */
    public List<ListBean> list;

    public static class ListBean implements GoodsInterface, SKUInterface {

        public Object beginTime;
        public Object brandid;
        public double discountsprice;
        public Object description;
        public Object distributionprice;
        public String endtime;
        public Object goodsclassid;
        public Object haveSale;
        public int id;
        public Object introduction;
        public int isAbleReturn;
        public int isCustomized;
        public String customizedTime;
        public int isReference;
        public int isUrgent;
        public int isStopSale;
        public Object isdelete;
        //折扣标识(根据折扣类型isdiscounts 判断：1-折扣金额,2-折扣金额,3-折扣百分比)
        public Integer isdiscountfm;
        /**
         * isdiscountfm, discountfmmoney and ispreferential are boxed so that an absent value stays
         * null rather than becoming zero; the getters below turn null into 0.
         */
        public Double discountfmmoney;
        //0满减、1折扣、2第二件半价
        public int isdiscounts;
        public Object isdistribution;
        public Object isnew;
        public Integer ispreferential;//是否有优惠活动 1-有0-没有
        public Object isrecommend;
        public Object isshelves;
        public Object isshelvescompany;
        public Object isusespecification;
        public Object keyword;
        public String name;
        public Object newsortorder;
        public Object number;
        public double paygoodsprice;
        public String picture;
        public Object pictureList;
        public double preferentialprice;
        public Object recommendsortorder;
        public int saleNumber;
        public double saleprice;
        public Object shelftime;
        public Object shelvestime;
        //购物车内商品数量
        public int shopCartCount;
        public Object simplename;
        //下单数量
        public int buyCount;
        public Object specKey;
        public Object specTab;
        public Object specValueList;
        public String unit;
        public Object companyprice;

        @Override
        public String goodsName() {
            return name;
        }

        @Override
        public double goodsPrice() {
            return saleprice;
        }

        @Override
        public String goodsUnit() {
            // Maps a null or empty unit to "", unlike unit() below, which returns the raw field
            // and can return null.
            return TextUtils.isEmpty(unit) ? "" : unit;
        }

        @Override
        public String specValue() {
            // Always returns an empty string, because this item carries no selected spec value
            // text.
            return "";
        }

        @Override
        public String goodsCover() {
            return picture;
        }

        @Override
        public int isDiscount() {
            // Unboxing a null Integer would throw NullPointerException, so null maps to 0. For
            // example, ispreferential null gives 0 and ispreferential 1 gives 1.
            return ispreferential == null ? 0 : ispreferential;
        }

        @Override
        public int isVipGoods() {
            // Reports isdiscountfm, the discount-mark field, rather than any membership field;
            // null becomes 0.
            return isdiscountfm == null ? 0 : isdiscountfm;
        }

        @Override
        public double goodsVipPrice() {
            // A null discountfmmoney yields 0.0, so a caller cannot tell a missing amount from a
            // zero one.
            return discountfmmoney == null ? 0 : discountfmmoney;
        }

        @Override
        public double discountPrice() {
            return preferentialprice;
        }

        @Override
        public String endTime() {
            return endtime;
        }

        @Override
        public int count() {
            // Reports saleNumber, not shopCartCount or buyCount.
            return saleNumber;
        }

        @Override
        public String unit() {
            // Returns the raw field, possibly null; goodsUnit() above normalises it.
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
}
