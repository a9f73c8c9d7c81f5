/*
 * Wraps cart lines for a sectioned list: header rows come from a flag and title, item rows from
 * one goods line, and extra fields carry per-brand selection and discount data.
 */
package com.pritelin.easyshop.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ShopCartSectionEntity extends SectionEntity<ShopCartEntity.ListBean.GoodsListBean> {


    /**
     * Header row; both values go straight to SectionEntity.
     */
    public ShopCartSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row holding one goods line.
     */
    public ShopCartSectionEntity(ShopCartEntity.ListBean.GoodsListBean goodsListBean) {
        super(goodsListBean);
    }

    public List<ShopCartEntity.ListBean.GoodsListBean> goodsListBeans;
    public String discountMsg;
    public boolean isAllSelect;
    public int brandId;

    public List<ShopCartEntity.ListBean.BrandPriceListBean> brandPriceListBeans;
}
