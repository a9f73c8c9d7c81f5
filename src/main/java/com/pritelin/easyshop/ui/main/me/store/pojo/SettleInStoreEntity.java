/*
 * Public-field holder for a store settle-in application in summary form. goodsList, recordList and
 * settlementType are declared as Object, so whatever shape they arrive in stays untyped.
 * certificatesPictureList is the only typed list; the detail entity types the others.
 */
package com.pritelin.easyshop.ui.main.me.store.pojo;

import java.util.List;

public class SettleInStoreEntity {

    public String applicationNo;
    public String storeName;
    public String shopRegion;
    public Object goodsList;
    public double distance;
    public int isShow;
    public String typeName;
    public String shopIntroduce;
    public Object settlementType;
    public String createTime;
    public String shopName;
    public double longitude;
    public int isTailGoods;
    public String shopMobile;
    public double latitude;
    public String certificatesPicture;
    public int shopTypeId;
    public String shopAddress;
    public Object recordList;
    public int userId;
    public String businessEndTime;
    public int id;
    public int examineState;
    public String businessBeginTime;
    public String nextCheckId;
    public List<String> certificatesPictureList;

}
