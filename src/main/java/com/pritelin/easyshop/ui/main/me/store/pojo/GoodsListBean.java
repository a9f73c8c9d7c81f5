/*
 * Plain public-field holder for one goods entry inside a settle-in store detail; overdueTime,
 * isTailGoods and stock are typed Object, so they take whatever value shape arrives.
 */
package com.pritelin.easyshop.ui.main.me.store.pojo;

public class GoodsListBean{

    public String goodsName;
    public int isDelete;
    public Object overdueTime;
    public String createTime;
    public String goodsPicture;
    public String unit;
    public Object isTailGoods;
    public String price;
    public int shopId;
    public Object stock;
    public int id;
    public String createName;
    public int createId;
}
