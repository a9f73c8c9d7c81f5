package com.pritelin.easyshop.params;

import com.pritelin.easyshop.entity.CustomerEntity;

/**
 * Order-confirmation body. The constants below give the allowed codes for payType, payMethod,
 * isUserMoney and isUseFreight.
 */
public class ConfirmOrderParams {
    public static final int ONLINE_PAY = 1;//在线支付
    public static final int OFFLINE_PAY = 2;//线下支付

    public static final int PAY_METHOD_WALLET = 10;//钱包支付
    public static final int PAY_METHOD_WECHAT = 11;//微信
    public static final int PAY_METHOD_ALI = 12;//支付宝

    public static final int IS_USER_MONEY = 1;//使用余额
    public static final int UN_USER_MONEY = 0;

    public static final int IS_USER_FREIGHT = 1;//使用运费券
    public static final int UN_USER_FREIGHT = 0;

    public String distributionType;//配送方式(配送sendout 自提pickup)
    public int orderAmount;//订单总额
    public int payType = ONLINE_PAY;//付款方式，订单类型

    public int receiverId;//收货人id
    public int userId;//业务员或者客户id
    public int substituteId;//替别人下单修改的人的id
    public int specificationId;//场景id(不区分客户传0)
    public CustomerEntity customer;
    public String address;//地址
    public double longitude;//地址经度
    public double latitude;//地址纬度
    public String mobile;//手机号
    public int salesmanArrearsStatus;//业务员欠款状态 1业务员育欠款 0没欠款
    public int userArrearsStatus;//客户欠款状态 1客户欠款 0没欠款
    public int isUseFreight;//是否使用运费券
    public int payMethod;//只有在线支付有这个字段
    public int isUserMoney = IS_USER_MONEY;//是否使用余额

    public String arrivalTime;//预计到达时间
    public String deliveryTime;//配送时间
    public String remark;//备注
    public double actualPrice;//订单实际价格

    public int quotationId;
    public int number;
    public int goodsId;
    public int couponsId;//优惠券id

    /**
     * These defaults are online payment, using the balance, and no freight coupon.
     */
    public ConfirmOrderParams() {
        distributionType = "配送";
        // payMethod is set to ONLINE_PAY (1), not one of the PAY_METHOD_* codes (10 to 12).
        payMethod = ONLINE_PAY;
        isUseFreight = UN_USER_FREIGHT;
        isUserMoney = IS_USER_MONEY;
        payType = ONLINE_PAY;
    }

}
