/*
 * Represents one paged list of featured goods. Unlike GoodsListEntity.ListBean, its items
 * implement no interface and type most fields concretely as int, String or double. As a result, a
 * numeric field that is never set reads as 0 rather than null.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class MainPageFeaturedItemsEntity {

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    /**
     * list stays null when it was never set.
     */
    public List<ListBean> list;

    public static class ListBean {

        public String beginTime;
        public int brandid;
        public double companyprice;
        public String description;
        public double discountsprice;
        public double distributionprice;
        public String endtime;
        public int goodsclassid;
        public int haveSale;
        public int id;
        public String introduction;
        public int isdelete;
        public int isdiscounts;
        public int isdistribution;
        public int isnew;
        public int isrecommend;
        public int isshelves;
        public int isshelvescompany;
        public int isusespecification;
        public String keyword;
        public String name;
        /**
         * newsortorder and number are Strings here, while GoodsListEntity.ListBean types them as
         * Object.
         */
        public String newsortorder;
        public String number;
        public String picture;
        /**
         * pictureList, specKey, specTab and specValueList are wildcard lists, so their element
         * types are unknown and each element must be checked before casting.
         */
        public List<?> pictureList;
        public int recommendsortorder;
        public int saleNumber;
        public double saleprice;
        public String shelftime;
        public String shelvestime;
        public int shopCartCount;
        public String simplename;
        public List<?> specKey;
        public List<?> specTab;
        public List<?> specValueList;
        public String unit;
    }
}
