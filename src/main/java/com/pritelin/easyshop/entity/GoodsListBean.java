/*
 * Holds one goods line as plain public fields and is Serializable, so the whole object can go
 * through Java serialization. Nothing here computes or validates a value; each field keeps
 * whatever the caller or deserializer assigns.
 */
package com.pritelin.easyshop.entity;

import java.io.Serializable;

public class GoodsListBean implements Serializable {

    public int id;
    public int goodsid;
    public String goodsname;
    public String picture;
    public String endTime;
    /**
     * salenum, preferentialnumber, isPurchase, purchaseNum, brandId and brandName are typed
     * Object, so their runtime type depends on the deserializer and callers must check it before
     * casting.
     */
    public Object salenum;
    public double preferentialprice;
    public String specificationValue;
    public int ispreferential;
    public Object preferentialnumber;
    public int quotationordersid;
    public Object isPurchase;
    public Object purchaseNum;
    public Object brandId;
    public Object brandName;
    public String specificationValueIDs;
    public int number;
    public double price;
    public String unit;
    public String defaultPicture;
    public int isAbleReturn;
    public int isCustomized;
    public String customizedTime;
    public int isUrgent;
    public int isReference;
    public int brandFillDiscountsId;
    public int goodsspecificationvalueid;
}
