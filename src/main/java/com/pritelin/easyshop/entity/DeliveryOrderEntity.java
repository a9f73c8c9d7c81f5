/*
 * Delivery record for one order: address, driver and truck details, times, pictures, coordinates
 * and integer codes for state, payment and delivery mode. Times and several ids are strings, so
 * sorting or arithmetic on them needs parsing first.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class DeliveryOrderEntity {

    public String address;
    public String arriveReward;
    public String signingTime;
    public String realarrivetime;
    public String predictSendTime;
    public String picture;
    public String drivermobile;
    public String remark;
    public String planarrivetime;
    public String takeway;
    public String lastestarrivetime;
    public String driverid;
    public String sendtime;
    public String deliveryPicture;
    public int createuserid;
    public String consignee;
    public String distanceSite;
    /**
     * These coordinates are doubles, unlike the float pair in AddressListEntity.
     */
    public double latitude;//纬度
    public double longitude;//经度
    public String trucksId;
    public int id;
    public int deliveryway;//  0=裸车 1=发货
    public String createtime;
    public String mobile;
    public String autographPicture;
    public String deliveryordersnum;
    public int state; //0=配送单已生成 1=完成(未签收) 2=已签收 3=已申请结算
    public String expectationarrivetime;
    public String drivername;
    /**
     * ordersid holds the order id as an int, while driverid and trucksId are strings.
     */
    public int ordersid;
    public int deliveryCost;//快递费
    public String licenseNum; //车牌号
    public int ispay; //0=未支付 1=已支付 2=用户未点用于中转站运费支付
    public int payway;
    public String isReceiverByDriver; // 0:买家in="0",1:买家3公里，1:买家5公里,2,司机接单
    /**
     * Like any reference field, picList can be null, so it needs a check before iteration.
     */
    public List<String> picList;// 司机上传相关的图片（多张）
    public String arriveTimeProportion;//'送达时间',
    public String distanceState;//'定位距离';'0:买家in="0",1:买家3公里，1:买家5公里'
    public String arriveType;//'是否自动签收 0:否 1:是',
    public int payStatus;//'是否结算配送费(status=5(已卸货完成)，且isPay=1(已付运费)，且payStatus=0（签收前），且isReceiverByDriver=2（司机接单），且deliveryCost>0，显示按钮“配送费”，帮助司机）',

}
