/*
 * Holds one page of VIP goods: paging counters and item rows carrying prices, VIP discount fields
 * and many loosely typed attributes.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

/**
 * vip商品列表
 */
public class VipGoodsListEntity {


    public int pageSize;
    public int currPage;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;

    /**
     * Unlike the search item, isdiscountfm and discountfmmoney are primitives here, so they read
     * as 0 when unassigned instead of being null.
     */
    public static class ListBean {

        public int shopCartCount;
        public double saleprice;
        public String simplename;
        public int goodsclassid;
        /**
         * isshelves is a double here, while the other flags are int or Object.
         */
        public double isshelves;
        public String picture;
        public Object isusespecification;
        public Object haveSale;
        public Object isshelvescompany;
        public String shelvestime;
        public Object recommendsortorder;
        public Object isdistribution;
        public int number;
        public String shelftime;
        public Object newsortorder;
        public Object specKey;
        public Object beginTime;
        public Object companyprice;
        public Object brandEntity;
        public Object endtime;
        public int isrecommend;
        public Object isnew;
        /**
         * Typed Object, so its runtime type depends on what was stored; convert it before doing
         * any arithmetic.
         */
        public Object discountMeasure;
        public int brandid;
        public Object buyCount;
        public double discountsprice;
        public Object distributionprice;
        public int isdiscounts;
        public String keyword;
        public int id;
        public Object description;
        public double discountfmmoney;
        public int isdelete;
        public Object discountfmsort;
        public int isdiscountfm;
        public String name;
        public Object introduction;
        public Object specValueList;
        public Object specTab;
        public Object pictureList;
        public Object saleNumber;
        public Object unit;
    }
}
