/*
 * Recharge history: the current balance plus a PageBean whose list holds one ListBean per recharge
 * record.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class BalanceRechargeEntity {

    /**
     * balance is a double, while the amount fields in ListBean are ints and so carry whole units
     * only.
     */
    public double balance;
    public PageBean page;

    public static class PageBean {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int balanceback;
            public int balancebefor;
            public int wallet;
            public String rechargenumber;
            public String createtime;
            public int userid;//用户id
            public int id;
            public int consumemoney;//消费
            public int rechargemoney;// 总充值
            public int payway;//支付方式
            public int orderid;
            public int issucceed;//是否充值成功(1=成功，0=失败)
            public int realitymoney;// 实际充值
            public String username;//用户名
            public int companyid;
            public int givemoney;//赠送金额
        }
    }
}
