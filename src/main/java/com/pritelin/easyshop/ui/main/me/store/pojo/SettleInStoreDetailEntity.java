/*
 * Public-field holder for the full detail of a store's settle-in application: shop identity,
 * address and coordinates, business hours, review state and settlement type. It also carries three
 * typed lists: goods entries as GoodsListBean, certificate picture strings, and check records as
 * RecordListBean. Unlike SettleInStoreEntity, its goods and record lists are typed rather than
 * Object.
 */
package com.pritelin.easyshop.ui.main.me.store.pojo;

import java.util.List;

public class SettleInStoreDetailEntity {

    public String applicationNo;
    public String storeName;
    public String shopRegion;
    public double distance;
    public String shopDetailAddress;
    public int isShow;
    public String typeName;
    public String shopIntroduce;
    public int settlementType;
    public String createTime;
    public String shopName;
    public double longitude;
    public int isTailGoods;
    public String shopMobile;
    public double latitude;
    public String certificatesPicture;
    public int shopTypeId;
    public String shopAddress;
    public int userId;
    public String businessEndTime;
    public int id;
    public int examineState;
    public String businessBeginTime;
    public String nextCheckId;
    public List<GoodsListBean> goodsList;
    public List<String> certificatesPictureList;
    public List<RecordListBean> recordList;
    public String closeingTime;

}
