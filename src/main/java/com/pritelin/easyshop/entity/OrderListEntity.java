/*
 * Holds one page of an order list: paging counters plus a list of order summaries, each with its
 * own detail lines and photo picture strings. All members are plain public fields with no logic.
 * The counters are stored as given and are never checked against list.size().
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class OrderListEntity{

    public int currPage;
    public int totalCount;
    public int pageSize;
    public int totalPage;
    public List<ListBean> list;


    /**
     * These fields overlap OrderDetailEntity.OrdersBean, but some types differ: substituteway is a
     * String and substituteid an int here. Copying between the two beans needs conversion, not a
     * field-for-field copy.
     */
    public static class ListBean {

        public int id;
        public int usersid;
        public String ordernumber;
        public int orderstate;
        public int sendordersstatus;
        public double isreturnamount;
        public double returnamount;
        public double deductionamount;
        public double alreadypayamount;
        public int paytype;
        public int ispayed;
        public String submittime;
        public double goodsamount;
        public double freightamount;
        public double ordersamount;
        public double payamount;
        public String remark;
        public int issalesman;
        public String completetime;
        public String realarrivetime;
        public String sendtime;
        public String distributiontype;
        public int substitutetype;
        public int substituteid;
        public String substitutename;
        public int frontsource;
        public int totalgoodsnumber;
        public String orderStateStr;
        public String confirmStateStr;
        public String purchasetime;
        public String payTypeStr;
        public String substituteway;
        public int orderType;
        public List<OrderDetailListBean> orderDetailList;
        public List<String> photoPictureList;

        /**
         * Every amount here is a double, including paytotalgoodsprice, which
         * OrderDetailEntity.GoodsListBean declares as int.
         */
        public static class OrderDetailListBean {

            public int id;
            public int goodsid;
            public String picture;
            public int goodsspecificationvalueid;
            public double goodsprice;
            public int purchasenum;
            public int goodssendstatus;
            public int ispresent;
            public int ordersid;
            public int alreadysend;
            public String specificationValue;
            public String goodsName;
            public double paytotalgoodsprice;
            public int ispreferential;
            public double totalgoodsprice;
            public String defaultPicture;
            public double paygoodsprice;
        }
    }
}
