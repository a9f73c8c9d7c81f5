package com.pritelin.easyshop.params;

/**
 * Paged goods search. The codes for sort, goodsId and classId are listed on each field.
 */
public class SearchParams extends PagingParams {
    public int sort;// 0综合排序 1销量 2最新 3价格
    public int goodsId;// 全网商品 1 全网商品  0 公司商品
    public int classId;//3 新品上市  5品牌专区 2热销产品 4限时优惠  6满减专区
    public int brandId;//品牌id
    public int labelId;//标签id
    public double minPrice;//最低价格
    public double maxPrice;//最高价格
    public String keyword;
}
