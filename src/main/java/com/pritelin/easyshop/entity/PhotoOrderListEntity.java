/*
 * Holds one page of photo orders: paging counters and a list of summary rows.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class PhotoOrderListEntity {

    public int currPage;
    public int totalCount;
    public int pageSize;
    public int totalPage;
    public List<ListBean> list;

    /**
     * Most row fields are typed Object, including orderState, payAmount and totalGoodsNumber,
     * which PhotoOrderDetailEntity declares as int or double. Reading them needs an instanceof
     * check or a conversion, and any of them may be null.
     */
    public static class ListBean {
        public int id;
        public int orderId;
        /**
         * 配送单截图上传集合
         */
        public List<String> imgList;
        public String ordersno;
        public int status;
        public int userid;
        public String username;
        public String submittime;
        public Object cancelreason;
        public String pictures;
        public Object longitude;
        public Object latitude;
        public Object receiverid;
        public Object receivername;
        public Object receivermobile;
        public Object receiveraddress;
        public Object receiverregion;
        public Object salesmanid;
        public Object salesmanname;
        public Object teamid;
        public Object teamname;
        public Object departid;
        public Object departname;
        public Object companyid;
        public Object companyname;
        public Object totalGoodsNumber;
        public Object receivertime; // 配送时间
        public Object payAmount;
        public String orderStateStr; // 订单状态描述
        public Object orderState; // 订单状态类型
        public int distributiontype;
    }
}
