package com.pritelin.easyshop.interfaces;

/**
 * A read-only view of one goods line in a photo order.
 */
public interface PhotoOrderGoodsInfo {
    /**
     * 商品的名称
     *
     * @return
     */
    String goodsName();

    /**
     * 商品的规格描述
     *
     * @return
     */
    String spec();

    /**
     * 商品的数量
     *
     * @return
     */
    int count();

    /**
     * 商品的价格
     *
     * @return
     */
    double price();

    /***
     * 品牌
     */
    String brand();
}
