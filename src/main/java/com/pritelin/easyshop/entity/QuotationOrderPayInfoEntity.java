/*
 * Wraps a message, an int state and a ResultBean holding an order id and four double amounts.
 * Nothing here links state to whether result is set, and result stays null unless assigned.
 */
package com.pritelin.easyshop.entity;

public class QuotationOrderPayInfoEntity {

    /**
     * 消息
     */

    public String message;

    /**
     * 状态
     */

    public int state;

    /**
     * 结果
     */

    public ResultBean result;

    public static class ResultBean {


        /**
         * orderId : 1501
         * payCount : 140005.0
         * deliverCount : 140005.0
         * receivingCount : 140005.0
         * completedCount : 140005.0
         */

        /**
         * 订单id
         */

        public int orderId;

        /**
         * 应付款
         */

        public double payCount;

        /**
         * 待发货
         */

        public double deliverCount;

        /**
         * 待收货
         */

        public double receivingCount;

        /**
         * 已完成
         */

        public double completedCount;
    }
}
