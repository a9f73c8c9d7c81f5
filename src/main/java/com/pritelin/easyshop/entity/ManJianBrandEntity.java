/*
 * Represents a paged list of brands, where each brand carries a detailList of threshold rows
 * pairing fillstandard with discountsmoney. It is plain data and applies none of the thresholds
 * itself.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

/**
 * describe：满减品牌
 */
public class ManJianBrandEntity {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean {

        public String cbname;
        public int classBrandId;
        public int classId;
        public String description;
        public String ebname;
        public int fullId;
        /**
         * helpcode is an int here, while MainPageBrandWallEntity and
         * ManJianBrandGoodsEntity.BrandBean type it as String, so only a numeric value fits this
         * field.
         */
        public int helpcode;
        public String icon;
        public int id;
        public int isdelete;
        /**
         * isuse and sortorder are Strings here but ints in BrandBean, so values cannot be copied
         * between the two types without conversion.
         */
        public String isuse;
        public String sortorder;
        public List<DetailListBean> detailList;

        public static class DetailListBean {
            public int brandfilldiscountsid;
            /**
             * discountsmoney and fillstandard are whole ints, so fractional amounts do not fit.
             */
            public int discountsmoney;
            public int fillstandard;
            public int id;

        }
    }
}
