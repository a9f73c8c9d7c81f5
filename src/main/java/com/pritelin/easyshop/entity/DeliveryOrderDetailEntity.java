/*
 * Pairs a delivery record with its goods; ConfirmSignOrderDetailMode fetches it wrapped in
 * LzyResponse.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.bean.GoodsBean;

import java.util.List;

public class DeliveryOrderDetailEntity {
    public List<GoodsBean> goodsList;
    public DeliveryOrderEntity delivery;
}
