/*
 * Order-submission result: a state code and message, plus a ResultBean with the order id, number
 * and amount.
 */
package com.pritelin.easyshop.entity;

//提交订单成功
public class CommitOrderEntity {

    public int state;
    public ResultBean result;
    public String message;

    public static class ResultBean {

        public int orderId;
        public String number;
        public double amount;
    }
}
