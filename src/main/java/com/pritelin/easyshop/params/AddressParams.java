/*
 * Mutable bean for adding or editing a delivery address. It is filled by setters and read by
 * getters, with no validation or conversion.
 */
package com.pritelin.easyshop.params;

/**
 * 新增/修改收货地址的参数；经纬度以字符串保存（地图选点返回的形式）
 */
public class AddressParams {
    /**
     * Address id, 0 unless set.
     */
    private int id;
    private int usersid;
    private String receivername;
    private String mobile;
    private String region;
    private String address;
    /**
     * Default flag kept as an int next to the boolean setDefault. The two are independent fields,
     * and setting one does not change the other.
     */
    private int isdefault;
    private boolean setDefault;
    /**
     * Coordinates are strings, so callers format numbers before setting them and parse them after
     * reading.
     */
    private String longitude;
    private String latitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUsersid() {
        return usersid;
    }

    public void setUsersid(int usersid) {
        this.usersid = usersid;
    }

    public String getReceivername() {
        return receivername;
    }

    public void setReceivername(String receivername) {
        this.receivername = receivername;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public boolean isSetDefault() {
        return setDefault;
    }

    public void setSetDefault(boolean setDefault) {
        this.setDefault = setDefault;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
