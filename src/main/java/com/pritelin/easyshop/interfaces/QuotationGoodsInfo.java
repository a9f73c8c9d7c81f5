package com.pritelin.easyshop.interfaces;

/**
 * purchaseNum and number are separate counts. preferentialprice applies only when ispreferential
 * is 1.
 */
public interface QuotationGoodsInfo {
    /**
     * 商品编号
     */
    int goodsId();

    /**
     * 采购数量
     */
    int purchaseNum();

    /**
     * 当前商品所选规格
     */
    String goodsspecificationvalue();

    /**
     * 当前商品所选规格id
     */
    int goodsspecificationvalueid();

    /**
     * 商品封面图片
     */
    String pic();
    /**
     * 商品名字
     */
    String name();
    /**
     * 商品单价
     */
    double price();
    /**
     * 打折价
     */
    double preferentialprice();
    /**
     * 是否打折 0代表否 1代表是
     */
    int ispreferential();
    /**
     * 商品数量
     */
    int number();

}
