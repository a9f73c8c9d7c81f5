/*
 * Holds the request fields for adding goods to the cart: goods id, spec id and value, price and
 * quantity. It also carries the goods object, goodsInterface and the chosen sku.
 */
package com.pritelin.easyshop.params;

import com.pritelin.easyshop.interfaces.GoodsInterface;
import com.pritelin.easyshop.sku.SpecValueListBean;

import java.io.Serializable;

public class AddToCartParams<T> extends BaseParams implements Serializable {

    public int goodsId;
    public int isPreferential;//是否满减活动
    public int usersId;//客户id
    /**
     * This declares its own specificationId, so code reading the object through a BaseParams
     * reference sees the inherited field instead.
     */
    public int specificationId;
    public String specificationValue;
    public double salePrice;//价格
    /**
     * The quantity starts at 1.
     */
    public int number = 1;

    public T goodsInfo;
    public GoodsInterface goodsInterface;
    public SpecValueListBean mCurrentSku;
}
