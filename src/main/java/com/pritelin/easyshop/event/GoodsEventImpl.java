/*
 * Integer codes for goods events: reload goods list, refresh cart count.
 */
package com.pritelin.easyshop.event;

public interface GoodsEventImpl {
    /**
     * 重载商品列表
     */
    int EVENT_CODE_REFRESH_GOODS_LIST = 0x20000;
    /**
     * 刷新购物车数量
     */
    int EVENT_CODE_REFRESH_SHOP_CART_COUNT = 0X20001;
}
