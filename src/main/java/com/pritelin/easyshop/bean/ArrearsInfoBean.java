package com.pritelin.easyshop.bean;

/**
 * Description:欠款情况描述类
 */
public class ArrearsInfoBean {
    /**
     * userArrears : 0.0
     * userArrearsStatus : -1  -1获取超时时间失败，用默认时间及赊账情况
     * bdArrears : 0.0
     * salesmanArrearsStatus : 0
     * overdueDay : 0
     */

    public double userArrears; //累计欠款
    /**
     * Read -1 as a lookup failure, not as a debt amount; the default limits then apply.
     */
    public int userArrearsStatus; //累计欠款标志  -1 获取超时时间失败，采用默认超时限制及赊账设置
    public double bdArrears; //	本单欠款
    /**
     * Only 2 blocks the order; 1 still allows it but needs a prompt first.
     */
    public int salesmanArrearsStatus; //	是否允许下本单   0 不超时，可以赊账 1可以赊账，但下单时要弹出提示 2不允许赊账   3 中台未配置赊账时间
    public int exceedTimeStatus; //0 未超时，1 超时
    public int overdueDay; //	逾期天数
}
