/*
 * Goods detail record that also implements SKUInterface: the interface methods return the name,
 * unit, discount and stop-sale fields, and goodsCover takes its image from the first spec value.
 * Prices are doubles, while isdiscountfm, shopGoodsStock and discountfmmoney are boxed and can be
 * null.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.sku.SpecTabBean;
import com.pritelin.easyshop.sku.SpecValueListBean;

import java.util.List;

public class GoodsDetailEntity implements SKUInterface {
    public String introduction;
    public double discountsprice;
    public double saleprice;
    public int isrecommend;
    public Object newsortorder;
    public String unit;
    public String number;
    public String simplename;
    public Object recommendsortorder;
    public double distributionprice;
    public int shopGoodsType;
    public Object picture;
    public String shelftime;
    /**
     * Because this field is boxed, it can be null, and unboxing it without a null check throws
     * NullPointerException.
     */
    public Integer isdiscountfm;//是否开启折扣打折 0=不开启 1=开启
    public int isStopSale;
    public String shelvestime;
    public int goodsclassid;
    public String keyword;
    public int brandid;
    public int isshelves;//是否上下架
    public int isdelete;//是否删除
    public int isdiscounts;//是否开启阶段价格 0=不开启 1=开启
    public Object specKey;
    public String beginTime;
    public int isusespecification;
    public String mobiledescription;
    public Integer shopGoodsStock; //是否显示私有库存 null或-1=未启用库存
    public Object isnew;
    public Object saleNumber;
    public Double discountfmmoney; //折扣金额
    public String endtime;
    public int id;
    public int isshelvescompany;
    public String protectTime;
    public int shopCartCount; //购物车数量
    public List<PictureListBean> pictureList;
    public List<SpecTabBean> specTab;
    public String description;
    //阶段分销  批发价
    public List<SpecValueListBean> specValueList;
    public int isdistribution;//是否开启分销 0=不开启 1=开启
    public String name;
    public double companyprice;

    public static class PictureListBean {

        public int goodsid;
        public int id;
        public int ismain;//是否为主图
        public String url;
        public int sortorder;
    }


    @Override
    public String goodsName() {
        return name;
    }

    @Override
    public String goodsCover() {
        // Returns the first spec value's aboutpic, or an empty string when specValueList is null
        // or empty; for example, a list of two entries yields the first entry's aboutpic, which
        // may itself be null.
        return specValueList != null && !specValueList.isEmpty() ? specValueList.get(0).aboutpic : "";
    }

    @Override
    public int isDiscount() {
        return isdiscounts;
    }

    @Override
    public String unit() {
        return unit;
    }


    /**
     * The field and the method share the name isStopSale, which Java allows; the method returns
     * the field.
     */
    @Override
    public int isStopSale() {
        return isStopSale;
    }

}
