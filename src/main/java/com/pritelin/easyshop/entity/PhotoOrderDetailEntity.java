/*
 * Holds one photo order's detail: submitter, status, receiver and delivery data, settled amounts,
 * and separate collections of goods and images. Fields are plain and unvalidated. pictures is a
 * single String while imgList is a list, and nothing here keeps them consistent.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class PhotoOrderDetailEntity {

        public Object companyid;
        public Object companyname;
        public Object departid;
        public Object departname;
        public int id;
        public int orderId;
        public String ordersno;
        public int status;
        public String username;
        public int userid;
        public String submittime;
        public String cancelTime;
        public Object cancelreason;
        public String pictures;
        public double longitude;
        public double latitude;
        public Object receiverid;
        public String receivername;
        public String receivermobile;
        public String receiveraddress;
        public String receiverregion;
        public Object salesmanid;
        public Object salesmanname;
        public Object teamid;
        public Object teamname;
        public double payAmount;
        public String orderStateStr; // 订单状态描述
        public int totalGoodsNumber;  // 商品数量
        public String receivertime; // 配送时间
        public int orderState; // 订单状态类型
        public int distributiontype;
        public double goodsAmount; // 商品结算金额
        public double deliveryAmount; // 配送费
        public double handlingAmount; // 装卸费
        public double payTotalAmount; // 支付总金额
        public int changeOrderType; // 1-是否转为普通订单 1-转为普通订单 0-否 为普通订单

        /**
         * shopGoodsList and goodsList hold different element types, SelfOperatedGoodsBean and
         * StoreGoodsBean, so each list is handled through its own type.
         */
        public List<SelfOperatedGoodsBean> shopGoodsList;

        public List<StoreGoodsBean> goodsList;

        public List<String> imgList;

}
