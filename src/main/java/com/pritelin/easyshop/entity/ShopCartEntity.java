/*
 * Holds a shopping cart grouped by brand: a cart-level price, a list of brand groups, each with
 * its goods lines and its price tiers, and two fill-discount amounts. Goods lines adapt to
 * SKUInterface, mapping ispreferential to isDiscount() and goodsPicture to goodsCover(). All other
 * data is public fields with no logic.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.SKUInterface;

import java.util.List;

public class ShopCartEntity {

    public double goodsPrice;
    public List<ListBean> list;

    /**
     * One brand group: brand identity, its goods lines, and its tiers in brandPriceList.
     */
    public static class ListBean {

        public int sort;
        public int id;
        public String icon;
        public String brandName;
        public List<GoodsListBean> goodsList;
        public int brandid;
        public String explainMsg;
        public String isrecommend;
        public List<BrandPriceListBean> brandPriceList;

        /**
         * One cart line for a goods item and specification; goodsNumber, num, purchaseNum and
         * saleNum are separate counters, and nothing here keeps them consistent.
         */
        public static class GoodsListBean implements SKUInterface {

            public double saleprice;
            public int goodsNumber;
            public int id;
            public int goodsspecificationvalueid;
            public String goodsPicture;
            public int goodsid;
            public Object usersid;
            public int ispreferential;
            public String createtime;
            public int preferentialnumber;
            public String defaultPicture;
            public String goodsName;
            public double preferentialPrice;
            public Object isPurchase;
            public int purchaseNum;
            public int saleNum;
            public String specificationValue;
            public int isStopSale;
            public int isDiscounts;
            public String explainMsg;
            public int brandId;
            public String brandName;
            public int isselected;//是否全选：0=否，1=是
            public int num;
            public String unit;
            public Object brandFillDiscountsId;
            public String endTime;
            /**
             * Typed as Object here, whereas the group-level brandPriceList is a typed list.
             */
            public Object brandPriceList;
            public String icon;
            public String specificationValueIds;

            @Override
            public String goodsName() {
                return goodsName;
            }

            /**
             * The cover comes from goodsPicture; defaultPicture is not used by these accessors.
             */
            @Override
            public String goodsCover() {
                return goodsPicture;
            }

            /**
             * Reports ispreferential, not isDiscounts, as the discount flag; the two fields can
             * hold different values.
             */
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
                return isStopSale;
            }
        }

        /**
         * One tier row; fillstandard and discountsmoney are ints, while the cart-level fill
         * amounts at the end of the outer class are doubles.
         */
        public static class BrandPriceListBean {

            public int id;
            public int brandfilldiscountsid;
            public int fillstandard;
            public int discountsmoney;
        }
    }

    /**
     * Declared after the nested types but belongs to the outer cart object, together with
     * fillDiscounts.
     */
    public double fillDiscountsMoney;

    public double fillDiscounts;
}
