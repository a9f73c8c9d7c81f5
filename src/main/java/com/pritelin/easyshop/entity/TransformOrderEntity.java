/*
 * Holds one page of orders with paging counters. Each order carries its state both as a code and
 * as a text label, its creator, an integer total and a list of goods lines with price, quantity,
 * preferential and brand data.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class TransformOrderEntity {


    public int pageSize;
    public int currPage;
    public int totalCount;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean {

        /**
         * The total is kept as an int, like the price fields of the goods lines.
         */
        public int allmoney;
        public int createuserid;
        public String createtime;
        public String purchaseTime;
        public int id;
        public String source;
        /**
         * Text label delivered beside the numeric orderState; nothing here keeps the two in step,
         * and state is a further separate field.
         */
        public String orderStateStr;
        public int orderState;
        public String quotationordersnum;
        public int state;
        public String username;
        public List<GoodsListBean> goodsList;
        public int ordersid;

        /**
         * One goods line; price and preferentialprice are ints, whereas the cart goods type uses
         * doubles for its prices.
         */
        public static class GoodsListBean {

            public int id;
            public int quotationordersid;
            public int goodsid;
            public String picture;
            public int price;
            public int number;
            public int brandFillDiscountsId;
            public int ispreferential;
            public String goodsname;
            public int preferentialnumber;
            public int salenum;
            public int preferentialprice;
            public String endTime;
            public int brandId;
            public String brandName;
            public String specificationValue;
            public String defaultPicture;
            public int isPurchase;
            public int purchaseNum;
            public int goodsspecificationvalueid;
        }
    }
}
