/*
 * Plain data record for one specification value of a goods item, with public fields and no logic.
 */
package com.pritelin.easyshop.sku;

public class SpecValueListBean {

    public int id;
    public int goodsid;
    public String specificationvalue;
    public String specificationvalueids;
    public String marketPrice;
    public double saleprice;
    public String aboutpic;
    public int isdefault;
    public int isdelete;
    public int stock;
    public String unit;
    public int totalPurchaseNum;
    public int minPriceNum;
    public int preNumber;
    public double royaltyRate;
    public double companyPrice;
    public int isShelvesCompany;
    public int isAbleReturn;
    public double limitMinPrice;
    public double radius;
    public int warningvalue;
    /**
     * The boxed Integer and Double fields here and below can hold null when unset, while the
     * primitive int and double fields default to 0, so callers must null-check these before
     * unboxing.
     */
    public Integer ispurchase;
    public Integer ispreferential;
    public double preferentialprice;
    public int isshelves;
    public Integer isdiscountfm;
    public Double discountfmmoney;
    public int saleNum;
    public int isusepresent;
    public double minPrice;
    public int inventoryAmount;
    public double distributionPrice;
    public int isUrgent;
    public String customizedTime;
    public int isDecrease;
    public int isCustomized;
    public int isDistribution;
    public int isReference;
}
