/*
 * Holds one page of quotation records: paging counters and rows, each with its own goods lines.
 * Only the row's check field has an initializer.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

/**
 * 报价单第一条规数据
 */
public class QuotationRecordEntity {

    public int currPage;
    public int totalCount;
    public int pageSize;
    public int totalPage;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int ordersid;
        public String purchaseTime;
        public String quotationordersnum;
        public int createuserid;

        /**
         * source is a String here but an int in QuotationDetailEntity.QuoDetailBean. allmoney is
         * an int here but a double there, so mapping between the two beans needs conversion.
         */
        public String source;
        public int state;
        public String username;
        public boolean check = false;

        public int allmoney;
        public String createtime;
        public List<GoodsListBean> goodsList;

        public static class GoodsListBean {

            public int id;
            public int quotationordersid;
            public int goodsid;
            public int goodsspecificationvalueid;
            public int number;
            public double price;
            public double preferentialprice;
            public int ispreferential;
            public String goodsname;
            public String picture;
            public String defaultPicture;
            public String specificationValue;
            public String brandName;
            public int purchaseNum;
            public int preferentialnumber;
            public int salenum;
            public String endTime;
            public int brandId;
            public int brandFillDiscountsId;
            public int isPurchase; // 快速代购标识
        }
    }
}
