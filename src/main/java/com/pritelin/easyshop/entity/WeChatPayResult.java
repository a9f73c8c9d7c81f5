package com.pritelin.easyshop.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters needed to start a WeChat payment.
 */
public class WeChatPayResult {
    /**
     * appId : string
     * nonceStr : string
     * package : string
     * paySign : string
     * partnerId : string
     * prepayId : string
     * returnCash : int
     * sign : string
     * timeStamp : string
     */

    public String appId;
    public String nonceStr;
    /**
     * Maps the JSON key "package", which cannot be a Java field name because it is a keyword.
     */
    @SerializedName("package")
    public String packageX;
    public String paySign;
    public String partnerId;
    public String prepayId;
    public int returnCash;
    public String sign;
    public String timeStamp;
}
