/*
 * Integer codes asking the order list or photo order list to refresh.
 */
package com.pritelin.easyshop.event;

public interface OrderEventImpl {
    /**
     * 重新刷新我的订单
     */
    int REFRESH_ORDER_LIST = 0X200011;
    int REFRESH_PHOTO_ORDER_LIST = 0X200012;
}
