/*
 * Integer codes for login, payment, wallet, VIP, page-navigation, user-info and update events, all
 * kept in the 0x1000xx range.
 */
package com.pritelin.easyshop.event;

/**
 * The last three codes are written in decimal: 1048597, 1048598 and 1048599 equal 0x100015,
 * 0x100016 and 0x100017, continuing after BUY_AGAIN_SUCCESS at 0x100014; REFRESH_WALLET_INFO and
 * REFRESH_WALLET are separate codes with the same description.
 */
public interface UserInfoEventImpl {
    /**
     * 登录成功
     */
    int LOGIN_SUCCESS=0X100001;
    /**
     * 刷新我的钱包
     */
    int REFRESH_WALLET_INFO=0X100002;
    /**
     * 微信支付成功
     */
    int WE_CHAT_PAY_SUCCESS=0X100003;
    /**
     * 代客下单
     */
    int VALET_ORDER=0X100004;
    /**
     * 刷新订单数量
     */
    int ORDER_COUNT=0X100005;
    /**
     * 退出登录
     */
    int EXIT_LOGIN=0X100007;
    /**
     * 刷新我的钱包
     */
    int REFRESH_WALLET=0X100009;
    /**
     * 实名认证成功
     */
    int SUCCESSFUL_CERTIFICATION=0X100008;
    /**
     * 微信支付失败
     */
    int WE_CHAT_PAY_FAIL=0X100006;
    /**
     * 重购购物车成功
     */
    int BUY_AGAIN_SUCCESS=0X100014;
    /**
     * 开通VIP成功
     */
    int OPEN_VIP_SUCCESS= 0X100011;
    /**
     * 刷新购物金
     */
    int REFRESH_SHOPPING_GOLD=0X100010;
    /**
     * 跳转到主页某个界面
     */
    int SHOW_MAIN_PAGE=0X100012;
    /**
     * 从主页分离出来的某个页面
     */
    int SHOW_PAGE=0X100013;
    /**
     * 刷新用户信息
     */
    int REFRESH_USER_INFO = 1048598;
    /**
     * 刷新用户信息成功
     */
    int REFRESH_USER_INFO_SUCCESS = 1048599;
    /**
     * 检查更新
     */
    int CHECK_UPDATE_APP = 1048597;

}
