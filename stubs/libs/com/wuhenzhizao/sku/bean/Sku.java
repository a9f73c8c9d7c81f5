// Stand-in for the app's customised fork of the SKU selector (com.wuhenzhizao.sku), which no registry serves.
package com.wuhenzhizao.sku.bean;

import java.util.List;
import java.util.Map;

/** One buyable variant of a goods item: its attribute values, prices (in cents) and flags. */
public class Sku {
    private String id;
    private String cover;
    private List<SkuAttribute> attributes;
    private double calculatePrice;
    private String customizedTime;
    private boolean inStock;
    private int inventoryAmount;
    private int isAbleReturn;
    private int isCustomized;
    private int isDecrease;
    private int isReference;
    private int isUrgent;
    private Integer ispreferential;
    private double limitMinPrice;
    private String marketPrice;
    private double minPrice;
    private int minPriceNum;
    private double preferentialprice;
    private double radius;
    private double royaltyRate;
    private double salePrice;
    private Map<Integer, List<String>> specValues;
    private String specificationvalue;
    private int stockQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    public double getCalculatePrice() {
        return calculatePrice;
    }

    public void setCalculatePrice(double calculatePrice) {
        this.calculatePrice = calculatePrice;
    }

    public String getCustomizedTime() {
        return customizedTime;
    }

    public void setCustomizedTime(String customizedTime) {
        this.customizedTime = customizedTime;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(int inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public int getIsAbleReturn() {
        return isAbleReturn;
    }

    public void setIsAbleReturn(int isAbleReturn) {
        this.isAbleReturn = isAbleReturn;
    }

    public int getIsCustomized() {
        return isCustomized;
    }

    public void setIsCustomized(int isCustomized) {
        this.isCustomized = isCustomized;
    }

    public int getIsDecrease() {
        return isDecrease;
    }

    public void setIsDecrease(int isDecrease) {
        this.isDecrease = isDecrease;
    }

    public int getIsReference() {
        return isReference;
    }

    public void setIsReference(int isReference) {
        this.isReference = isReference;
    }

    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    public Integer getIspreferential() {
        return ispreferential;
    }

    public void setIspreferential(Integer ispreferential) {
        this.ispreferential = ispreferential;
    }

    public double getLimitMinPrice() {
        return limitMinPrice;
    }

    public void setLimitMinPrice(double limitMinPrice) {
        this.limitMinPrice = limitMinPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public int getMinPriceNum() {
        return minPriceNum;
    }

    public void setMinPriceNum(int minPriceNum) {
        this.minPriceNum = minPriceNum;
    }

    public double getPreferentialprice() {
        return preferentialprice;
    }

    public void setPreferentialprice(double preferentialprice) {
        this.preferentialprice = preferentialprice;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRoyaltyRate() {
        return royaltyRate;
    }

    public void setRoyaltyRate(double royaltyRate) {
        this.royaltyRate = royaltyRate;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSpecValues(Map<Integer, List<String>> specValues) {
        this.specValues = specValues;
    }

    public String getSpecificationvalue() {
        return specificationvalue;
    }

    public void setSpecificationvalue(String specificationvalue) {
        this.specificationvalue = specificationvalue;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }
}
