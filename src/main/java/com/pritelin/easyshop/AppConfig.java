/*
 * Groups the app's fixed settings as static constants: third-party service keys, the support
 * hotline, the codes that tell a product banner to open a web page or a dialog, and the H5 pages
 * for agreements, shipping, freight, about-us, after-sale and policy.
 */
package com.pritelin.easyshop;

public class AppConfig {

    /**
     * 微信AppID
     */
    public static final String WX_API_KEY = "YOUR_WX_APP_ID";
    /**
     * 微信appSecret
     */
    public static final String WX_SECRET = "";

    /**
     * 腾讯key
     */
    public static final String TENCENT_MAP_KEY = "YOUR_TENCENT_MAP_KEY";

    /**
     * 微信小程序key
     */
    public static final String WX_MINI_PROGRAM_KEY = "YOUR_WX_MINI_PROGRAM_ID";
    /**
     * Bugly设置
     */
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_ID";
    /**
     * Support phone number used where the app offers a customer service hotline.
     */
    public static final String SUPPORT_HOT_LINE = "000-0000-0000";
    /**
     * 商品轮播广告功能
     * WEB
     */
    public static final int BANNER_ACTION_WEB = 1;
    /**
     * 商品轮播广告功能
     * Dialog
     */
    public static final int BANNER_ACTION_DIALOG = 2;

    /**
     * Agreement, shipping, freight and about-us pages share one CRM web path.
     */
    public static final String H5_URL_PRODUCT_SALES_AGREEMENT = "http://erp.shop.example/shop-crm/protocols";
    public static final String H5_URL_FREE_SHIPPING_DESC = "http://erp.shop.example/shop-crm/freeShipping";
    public static final String H5_URL_FREIGHT_EXPLAIN = "http://erp.shop.example/shop-crm/freightExplain";
    public static final String H5_URL_ABOUT_US = "http://erp.shop.example/shop-crm/aboutUs";
    /**
     * The after-sale page passes showTitle=1 in its query string.
     */
    public final static String H5_URL_AFTER_SALE = "https://m.shop.example/pages/serve/afterSale/index?showTitle=1";
    public final static String H5_URL_PROTOCOL = "http://www.mall.example/mobile/userAgreement.jsp";
    public final static String H5_URL_POLICY = "http://www.mall.example/mobile/exemption.jsp";

}
