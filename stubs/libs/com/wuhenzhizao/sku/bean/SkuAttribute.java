// Stand-in for the app's customised fork of the SKU selector (com.wuhenzhizao.sku), which no registry serves.
package com.wuhenzhizao.sku.bean;

/** One attribute value of a sku: the attribute name (key), the value, and their ids. */
public class SkuAttribute {
    private String id;
    private String key;
    private String value;
    private String goodsClassValueId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGoodsClassValueId() {
        return goodsClassValueId;
    }

    public void setGoodsClassValueId(String goodsClassValueId) {
        this.goodsClassValueId = goodsClassValueId;
    }
}
