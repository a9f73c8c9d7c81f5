package com.pritelin.easyshop.params;

/**
 * Paged order list. The int fields default to 0 unless set.
 */
public class OrderListParams extends PagingParams {
    public int witch;//0:全部,1:待付款订单 2:全部代发货订单 3:全部待收货订单
    public int orderState;//订单状态 (0）代审核、1代配送.代送货，已发货 3已送达-已签收, 4已取消, 5已拒绝
    public int isPay;//是否支付 0否 1是
    public int substituteId;//替别人代下单人的id
    public int confirmState;//审核状态，0:未审核（订单无需审核默认0），1:已审核
}
