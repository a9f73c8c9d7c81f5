package com.pritelin.easyshop.interfaces;

/**
 * 商品规格值
 */
public interface SKUInterface {
    /**
     * 商品规格
     */
    String unit();

    /**
     * 该规格是否停售
     */
    int isStopSale();

    /**
     * 商品详情图片
     */
    String goodsCover();

    /**
     * 商品在系统中的名称
     */
    String goodsName();

    /**
     * 是否为打折商品
     */
    int isDiscount();
}
