package com.pritelin.easyshop.interfaces;

/**
 * Flags return int, 1 for yes and 0 for no where documented. discountPrice applies when isDiscount
 * is 1, customizedTime when isCustomized is 1, and goodsVipPrice when isVipGoods is 1. Prices are
 * doubles, so totals may show rounding error.
 */
public interface GoodsInterface {
    /**
     * 商品图片
     *
     * @return
     */
    String goodsCover();

    /**
     * 商品标题
     *
     * @return
     */
    String goodsName();

    /**
     * 商品价格
     *
     * @return
     */
    double goodsPrice();

    /**
     * 商品是否是重点商品 0否 1是
     *
     * @return
     */
    int isReference();

    /**
     * 是否支持加急
     *
     * @return int
     */
    int isUrgent();

    /**
     * 商品是打折商品 0否 1是
     *
     * @return
     */
    int isDiscount();

    /**
     * 打折价
     *
     * @return
     */
    double discountPrice();

    /**
     * 商品购物数量
     *
     * @return
     */
    int count();

    /**
     * 商品是否支持退货
     *
     * @return int
     */
    int isAbleReturn();

    /**
     * 商品单位
     *
     * @return
     */
    String goodsUnit();

    /**
     * 打单时间
     *
     * @return
     */
    String endTime();

    /**
     * 规格值描述
     *
     * @return
     */
    String specValue();

    /**
     * 商品是否是定制商品
     *
     * @return
     */
    int isCustomized();

    /**
     * 如果是定制商品，定制的时间
     *
     * @return
     */
    String customizedTime();

    /**
     * 是否是vip商品
     *
     * @return 1代表是，0代表否
     */
    int isVipGoods();

    /**
     * vip商品的价格
     */
    double goodsVipPrice();
}
