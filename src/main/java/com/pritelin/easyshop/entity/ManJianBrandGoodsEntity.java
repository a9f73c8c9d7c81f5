/*
 * Holds one brand's goods page. page carries the paged goods, brand the brand with its threshold
 * rows, and labelList and classList the tags and goods classes that sit alongside them. Each
 * PageBean.ListBean maps itself onto GoodsInterface and SKUInterface so that shared code reads it
 * the same way as GoodsListEntity.ListBean. Several mappings differ, however: isDiscount reads
 * isdiscounts, count always returns 0, and goodsUnit can return null.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.interfaces.SKUInterface;

import java.util.List;

/**
 * describe：满减品牌商品列表
 */

public class ManJianBrandGoodsEntity {
    /**
     * page and brand stay null when they were never set, so check them before reading page.list or
     * brand.detailList.
     */
    public PageBean page;
    public BrandBean brand;
    /**
     * classList : [{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":392,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"调味","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":591,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"酱油","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":592,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"食醋","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":601,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"番茄沙司","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":603,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"西餐酱","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":602,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"泰式酱","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":612,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"火锅酱","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":613,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"料酒","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":638,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"日式酱","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":639,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"糖","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":640,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"食用油","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":123,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"方便面","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":158,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"方便食品","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":160,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"粮油米面","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":636,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"盐","pid":388,"sortorder":null,"url":null},{"childrenClass":null,"commentList":null,"goodsclasspath":null,"icon":null,"id":637,"isbrand":0,"isdelete":0,"isspecification":0,"isuse":0,"levels":2,"name":"调味品","pid":388,"sortorder":null,"url":null}]
     */

    public List<LabelListBean> labelList;

    /**
     * Classes arrive as a flat list; each ClassListBean carries pid and levels, but no hierarchy
     * is built from them here.
     */
    public List<ClassListBean> classList;

    public static class ClassListBean {
        /**
         * childrenClass, commentList, goodsclasspath, icon and url are typed Object, so their
         * runtime shape depends on the deserializer.
         */
        public Object childrenClass;
        public Object commentList;
        public Object goodsclasspath;
        public Object icon;
        public int id;
        public int isbrand;
        public int isdelete;
        public int isspecification;
        public int isuse;
        public int levels;
        public String name;
        public int pid;
        /**
         * sortorder is a primitive int, so a value that was never set reads as 0 rather than null.
         */
        public int sortorder;
        public Object url;
    }

    public static class PageBean {
        /**
         * brandList and labelList here are untyped Object and are separate from the typed
         * labelList on the outer class.
         */
        public Object brandList;
        public int currPage;
        public Object labelList;
        public List<ListBean> list;
        public int pageSize;
        public int totalCount;
        public int totalPage;

        /**
         * Adapts one goods record to GoodsInterface and SKUInterface. Boxed fields are unboxed
         * with a default of 0 wherever null is possible, and the remaining getters return their
         * fields unchanged.
         */
        public static class ListBean implements GoodsInterface, SKUInterface {
            public Object beginTime;
            public int brandid;
            public Object companyprice;
            public String description;
            public double discountsprice;
            public double distributionprice;
            public String endtime;
            public int goodsclassid;
            public Object haveSale;
            public int id;
            public String introduction;
            public int isAbleReturn;
            public int isdelete;
            public int isdiscounts;
            public int isdistribution;
            public Object isnew;
            public int isrecommend;
            public int isshelves;
            public int isshelvescompany;
            public int isusespecification;
            public String keyword;
            public String name;
            public Object newsortorder;
            public String number;
            public String picture;
            public Object pictureList;
            public double preferentialprice;
            public int recommendsortorder;
            /**
             * saleNumber is typed Object, and count() below does not read it.
             */
            public Object saleNumber;
            public double saleprice;
            public String shelftime;
            public String shelvestime;
            public int shopCartCount;

            public int isCustomized;
            public String customizedTime;
            //是否为急送单
            public int isUrgent;
            //是否可以参照下单 0 否 1 可以
            public int isReference;
            /**
             * isStopSale is a primitive int, so a value that was never set reads as 0, the
             * not-stopped value noted on its getter.
             */
            public int isStopSale;
            //折扣标识(根据折扣类型isdiscounts 判断：1-折扣金额,2-折扣金额,3-折扣百分比)
            public Integer isdiscountfm;
            //折扣金额
            public Double discountfmmoney;
            public String simplename;
            public Object specKey;
            public Object specTab;
            public Object specValueList;
            public String unit;
            /**
             * ispreferential is kept, but isDiscount() reads isdiscounts instead, whereas
             * GoodsListEntity.ListBean reads ispreferential for the same method.
             */
            public Integer ispreferential;//是否有优惠活动 1-有0-没有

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
                // Returns unit unchanged, so the result can be null; GoodsListEntity.ListBean maps
                // a null or empty unit to "".
                return unit;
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
                // Returns the discount-type field isdiscounts as it is; for example, isdiscounts 2
                // gives 2, with no null handling needed because the field is a primitive int.
                return isdiscounts;
            }

            @Override
            public int isVipGoods() {
                // A null isdiscountfm gives 0; unboxing it directly would throw
                // NullPointerException.
                return isdiscountfm == null ? 0 : isdiscountfm;
            }

            @Override
            public double goodsVipPrice() {
                // A null discountfmmoney gives 0.0, so a missing amount looks the same as a zero
                // one.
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
                // Always returns 0, whatever saleNumber or shopCartCount hold.
                return 0;
            }

            @Override
            public String unit() {
                // Here unit() and goodsUnit() return the same raw field, and either can be null.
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
            public int isStopSale() {//是否停售 0-否；1-是
                return isStopSale;
            }
        }
    }


    /**
     * Describes one tag tied to a goods class through goodsclassid; sortorder is typed Object and
     * may be null.
     */
    public static class LabelListBean {
        public int goodsclassid;
        public int id;
        public int isdelete;
        public Object sortorder;
        public String tag;
    }

    /**
     * Describes the brand shown on this page, with detailList holding its threshold rows;
     * classBrandId, classId, fullId and sortorder are typed Object and may be null.
     */
    public static class BrandBean {

        public String cbname;
        public Object classBrandId;
        public Object classId;
        public String description;
        public String ebname;
        public Object fullId;
        public String helpcode;
        public String icon;
        public int id;
        public int isdelete;
        public int isuse;
        public Object sortorder;
        public List<DetailListBean> detailList;

        /**
         * Has the same fields as ManJianBrandEntity.ListBean.DetailListBean but is a separate
         * type, so values must be copied field by field to move between the two.
         */
        public static class DetailListBean {
            public int brandfilldiscountsid;
            public int discountsmoney;
            public int fillstandard;
            public int id;

        }
    }
}
