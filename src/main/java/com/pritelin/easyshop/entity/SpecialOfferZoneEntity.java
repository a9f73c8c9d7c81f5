/*
 * Holds one page of special-offer goods: paging counters and a list of items with prices, a sale
 * time window, cart quantity and many loosely typed attributes.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class SpecialOfferZoneEntity {


    public int pageSize;
    public int currPage;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;

    /**
     * Unlike the search result item, many flags here are typed Object rather than int, so they can
     * hold any stored value, including null; check the type before casting or comparing.
     */
    public static class ListBean {

        /**
         * Quantity already in the cart for this item; as a plain int it reads as 0 when never
         * assigned.
         */
        public int shopCartCount;
        public double saleprice;
        public int haveSale;
        public double distributionprice;
        public Object isdiscounts;
        public String endtime;
        public Object simplename;
        public Object brandid;
        public double companyprice;
        public Object isrecommend;
        public Object isnew;
        public Object isshelves;
        public Object specValueList;
        public Object goodsclassid;
        public String picture;
        public Object isusespecification;
        public Object isshelvescompany;
        public Object specTab;
        public double discountsprice;
        public Object shelvestime;
        public Object recommendsortorder;
        public Object isdistribution;
        public Object pictureList;
        public int number;
        public Object specKey;
        public int id;
        public Object shelftime;
        public Object description;
        public Object newsortorder;
        public Object keyword;
        public Object saleNumber;
        public Object unit;
        public String name;
        /**
         * beginTime and endtime stay as raw strings; nothing here parses or compares them.
         */
        public String beginTime;
        public Object introduction;
        public Object isdelete;
    }
}
