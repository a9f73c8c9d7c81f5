/*
 * Holds request fields for settled-in store queries, with paging inherited from PagingParams. The
 * list screen uses the location, settlementType, shopRegion and shopTypeId fields, and the others
 * describe a single store.
 */
package com.pritelin.easyshop.ui.main.me.store;

import com.pritelin.easyshop.params.PagingParams;

import java.util.List;

/**
 *@describe 入驻门店请求参数实体类
 */
public class SettleInStoreParams extends PagingParams {


    public double latitude; //纬度
    public double longitude; //经度
    public int isTailGoods;  //是否含有生鲜 1==含有
    public int settlementType = 0; // 入驻类型 0,为查看全部商家
    /**
     * Starts empty rather than null, so a region filter is always present in the request even
     * before any region is chosen.
     */
    public String shopRegion = "";
    public int shopTypeId;  // 商家类型ID
    public String storeName; //店铺名称
    public String shopMobile; //商家手机
    public String shopAddress; //商家地址
    public String businessBeginTime; //营业开始时间
    public String businessEndTime;  // 营业结束时间
    public int shopGoodsType;  // 经营类型：1个人2企业
    public String certificatesPicture; //门店照片
    public String shopName; // 商家全称
    public String shopIntroduce;

    public int id;  // 商家id
    public String shopDetailAddress;  //商家详细地址

    /**
     * getShopRegion reads this list, not the shopRegion field that the region popup sets.
     */
    public List<String> mRangeData;
    // 取片区列表的第一项，没有时返回空串
    public String getShopRegion(){
        if (mRangeData != null  &&  mRangeData.size()>0){
            return mRangeData.get(0);
        }
        return "";
    }


}
