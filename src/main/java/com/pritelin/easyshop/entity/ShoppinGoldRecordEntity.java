/*
 * Holds a commission total plus one page of transaction records, each tying a user and an order to
 * a deal amount and type.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class ShoppinGoldRecordEntity {

    public double commissionMoney;
    public PageBean page;

    public static class PageBean {

        public int pageSize;
        public int currPage;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public int userid;
            public int ordersid;
            /**
             * The money amounts in each record are ints, while commissionMoney at the top is a
             * double.
             */
            public int dealmoney;
            public int dealtype;
            public String dealtime;
            public String username;
            public String orderNumber;
            public String submitTime;
            public int payAmount;
            public int ordersmoney;
        }
    }
}
