/*
 * Holds the app's network addresses as string constants: three base addresses, an image base
 * derived from the first, and many endpoint addresses, each built by appending a relative path to
 * one base. Every value is computed once, when the class is initialised, in declaration order, so
 * a system property changed after the class has loaded has no effect on any constant. Nothing here
 * sends a request; HttpUtil takes such a string as its url argument.
 */
package com.pritelin.easyshop.net;

/**
 * Every member is a public static final String and there is no instance state; each initialiser
 * that names URL, MAP_URL or WX_URL must stay below that base, since reading it earlier by simple
 * name is rejected as an illegal forward reference.
 */
public class ApiConfig {

    /**
     * The server's base comes from the setting easyshop.api (a Java system property), the outside web
     * services' from easyshop.mapApi and easyshop.wxApi; each defaults to the address the app was given.
     */
    public static final String URL = System.getProperty("easyshop.api", "http://203.0.113.10:8180/shop-api/");
    /**
     * Within this class only API_POI_SEARCH is built on MAP_URL, so overriding easyshop.mapApi
     * moves that one lookup and nothing else; the value needs a trailing slash for the same reason
     * as URL.
     */
    public static final String MAP_URL = System.getProperty("easyshop.mapApi", "https://apis.map.qq.com/");
    /**
     * Only the two sns/ addresses in the login group are built on WX_URL; all other endpoints but
     * the map lookup go to URL.
     */
    public static final String WX_URL = System.getProperty("easyshop.wxApi", "https://api.weixin.qq.com/");
    public static final String IMAGE_URL = URL.substring(0, URL.length() - 1);
    public static final String IMAGE_TAG_URL = IMAGE_URL + "/image";
    public static final String API_GET_VERIFICATION_CODE = URL + "wx/getMobileCode";
    public static final String API_GET_WX_SECRET = URL + "wx/weChatSecret";
    public static final String API_LOGIN = URL + "wx/loginByMobile";
    public static final String API_FETCH_AGREEMENT = URL + "wx/agreement/info";

    /**
     * None of the addresses in this class carries a query string; HttpUtil's get and post take the
     * url and a separate parameter map, which OkGo attaches to the request, so parameters belong
     * in that map and not in these constants.
     */
    public static final String API_GET_SYSTEM_PARAMS = URL + "wx/paramsList";
    public static final String API_GET_MAIN_BANNER = URL + "sys/business_ad/ad/homeBannerList";//主页banner
    public static final String API_GET_OFFER_GOODS = URL + "ycs/goods/preferentialList";//获取1角钱 5角钱 1元钱商品
    public static final String API_SALE_TAIL_GOODS = URL + "ycs/goods/shopGoodsList";//获取临期处理的商品

    public static final String API_QUERY_MAIN_MENU = URL + "ycs/goodsClass/getAppFirstClass";//获取一级菜单
    public static final String API_GET_GOODS_ALL_CLASSIFY = URL + "ycs/goodsClass/getAppClass";//获取所有商品分类

    public static final String API_QUERY_BUY_OFTEN_GOODS_LIST = URL + "wx/regularPurchaseList";//常购的商品列表
    public static final String API_QUERY_USER_INFO = URL + "wx/appMyInfo";//获取用户信息

    /**
     * This address and the next go to the outside service under WX_URL, while
     * API_WX_LOGIN_TO_SERVER, in the same group, goes to the app's own server under URL.
     */
    public static final String API_WX_LOGIN_ACCESS_TOKEN = WX_URL + "sns/oauth2/access_token";
    public static final String API_WX_GET_USER_INFO = WX_URL + "sns/userinfo";
    public static final String API_WX_LOGIN_TO_SERVER = URL + "wx/appLogin";

    /**
     * From here the goods, cart and order addresses share the ycs/ segment after the base;
     * easyshop.api moves all of them at once, but a change to that segment has to be made in each
     * constant.
     */
    public static final String API_GET_GOODS_DETAIL = URL + "ycs/goods/appGoodsDetail";
    public static final String API_GET_FEATURED_ITEMS = URL + "ycs/goods/recommendGoodsList";//获取推荐商品
    public static final String API_QUERY_GOODS_SPEC = URL + "ycs/goods/appGoodsAllSpecifition";
    public static final String API_ADD_TO_SHOP_CART = URL + "ycs/cart/appAddCart";
    public static final String API_UPDATE_SHOP_CART_GOODS_SPEC = URL + "ycs/cart/updateCartSpecifition";
    public static final String API_UPDATE_SHOP_CART_GOODS_NUM = URL + "ycs/cart/updateCartNumber";
    public static final String API_DELETE_SHOP_CART = URL + "ycs/cart/appDeleteCart";
    public static final String API_SHOP_CART_LIST = URL + "ycs/cart/list";
    public static final String API_IS_CHECK_CART = URL + "ycs/cart/appIsCheckCart";//购物车选中或者取消商品
    public static final String API_CONFIRM_ORDER = URL + "ycs/cart/appConfirmOrder";
    public static final String API_SUBMIT_ORDER = URL + "ycs/orders/submitOrder";
    public static final String API_PAY_BY_WECHAT = URL + "ycs/orders/appWeCharPay";
    public static final String API_QUERY_ORDER_LIST = URL + "ycs/orders/appOrderList";
    public static final String API_QUERY_ORDER_COUNT = URL + "ycs/orders/appStatisticalOrder";
    public static final String API_QUERY_ORDER_DETAIL = URL + "ycs/orders/orderDetail";
    public static final String API_SIGN_ORDER = URL + "ycs/orders/signOrder";
    public static final String API_USER_CONFIRM_ORDER = URL + "/ycs/orders/userConfirmOrder";
    /**
     * The wxMy/ and wxCart/ addresses hang off the same base as the ycs/ ones, so a single
     * easyshop.api setting redirects every family together.
     */
    public static final String API_GET_PORTER_LIST = URL + "wxMy/porter/list";
    /**
     * Ends with a slash, so whatever is appended to this string becomes a new path segment instead
     * of running on from info.
     */
    public static final String API_GET_PORTER_DETAIL = URL + "wxMy/porter/info/";
    public static final String API_DELETE_ADDRESS = URL + "wxCart/receiver/appDeleteAddress";
    public static final String API_UPDATE_ADDRESS = URL + "wxCart/receiver/appUpdateAddress";
    public static final String API_ADDRESS_LIST = URL + "wxCart/receiver/appAddress";
    public static final String API_SAVE_ADDRESS = URL + "wxCart/receiver/save";
    public static final String API_VIP_GOODS_LIST = URL + "ycs/goods/memberGoodsList";//获取会员专享商品
    public static final String API_GET_ORDER_ARRIVAL_TIME = URL + "ycs/orders/driverTimeList";//获取配送时间段
    public static final String API_CALCULATE_DISTANCE = URL + "ycs/orders/appCalculatedDistance";//计算距离
    public static final String API_MAN_JIAN_BRAND_LIST = URL + "wxGoods/brand/brandFullList";
    public static final String API_MERGE_QUOTATION_ORDER = URL + "wxCart/quotationorders/mergeQuotationOrders";
    public static final String API_MAN_JIAN_BRAND_GOODS_LIST = URL + "wxGoods/brand/brandFullGoodsList";
    public static final String API_CREATE_QUOTATION_ORDER = URL + "wxCart/quotationorders/quotationConfirmOrder";
    public static final String API_QUOTATION_RECORD = URL + "wxCart/quotationorders/list";

    /**
     * The registration addresses below share one prefix per family and differ only in the last
     * segment (save, list, update, info and so on), so keep a family in step when its prefix
     * changes.
     */
    public static final String API_STORE_SETTLE_IN = URL + "wxMy/shopsettlement/save";
    public static final String API_STORE_TYPE = URL + "wxMy/shopsettlement/shopTypeList";
    public static final String API_WORKER_SETTLE_IN = URL + "wxMy/porter/save";
    public static final String API_QUERY_WORKER_TYPE = URL + "wxMy/porter/typeList";
    public static final String API_STORE_LIST_SETTLE_IN = URL + "wxMy/shopsettlement/list";
    public static final String API_AUTHENTICATION_USERS = URL + "wx/authenticationUsers";

    public static final String API_WORKER_UPDATE = URL + "wxMy/porter/update";
    public static final String API_SETTLE_IN_STORE_GOODS = URL + "wxMy/shopsettlement/goodsList";
    public static final String API_SETTLE_IN_STORE_DETAIL = URL + "wxMy/shopsettlement/info";
    public static final String API_SETTLE_IN_STORE_UPDATE = URL + "wxMy/shopsettlement/update";
    /**
     * Like the porter detail address, this one ends with a slash so an appended value forms its
     * own path segment.
     */
    public static final String API_SETTLE_IN_STORE_DELETE = URL + "wxMy/shopsettlement/delete/";

    public static final String API_SHOP_CART_MAN_JIAN_INFO = URL + "wxCart/filldiscounts/list";
    public static final String API_MAIN_PAGE_BRAND_WALL = URL + "wxGoods/brand/brandListToHome";
    public static final String API_BRAND_WALL = URL + "wxGoods/brand/brandArea";
    public static final String API_SHOP_CART_COUNT = URL + "ycs/cart/shopCartCount";
    public static final String API_QUERY_TRANSFORM_ORDER_LIST = URL + "wxCart/quotationorders/slipRecord";
    public static final String API_QUERY_SHARE_QUOTATION_INFO = URL + "wxCart/quotationorders/shareQuotation";
    public static final String API_QUERY_WORKER_BANNER = URL + "sys/business_ad/ad/bannerListByName";
    public static final String API_SEARCH_GOODS = URL + "ycs/goods/appGoodsByClassId";
    public static final String API_COPY_QUOTATION_ORDER = URL + "wxCart/quotationorders/copy";
    public static final String API_COPY_OLD_QUOTATION_ORDER = URL + "wxCart/quotationorders/copyOld";
    public static final String API_SAVE_QUOTATION_ORDER = URL + "wxCart/quotationorders/save";
    public static final String API_UPDATE_QUOTATION = URL + "wxCart/quotationorders/update";
    public static final String API_QUOTATION_DETAIL_BY_ID = URL + "wxCart/quotationorders/quotationDetail";
    public static final String API_SAVE_PURCHASE_ORDER = URL + "wxCart/photographorders/save";
    public static final String API_UPLOAD_PHOTO = URL + "wxCart/photographorders/savePhtoImg";
    public static final String API_QUERY_PURCHASE_ORDER_LIST = URL + "wxCart/photographorders/list";
    public static final String API_QUERY_CUSTOMER = URL + "wx/UsersListBySalesmanId";
    public static final String API_QUERY_PRICE_FEED_BACK_LIST = URL + "wxGoods/pricefeedbackrecord/list";
    public static final String API_QUERY_PRICE_FEED_BACK_DETAIL = URL + "wxGoods/pricefeedbackrecord/info";
    public static final String API_CANCEL_PHOTO_ORDER_DETAIL_BY_ID = URL + "wxCart/photographorders/cancel";
    public static final String API_DELETE_WORKER_BY_ID = URL + "/wxMy/porter/delete/";
    public static final String API_WORKER_EDIT_INFO = URL + "wxMy/porter/auditUpdate";
    public static final String API_UPLOAD_CAR_LOCATION = URL + "wxIndex/truckstrack/save";
    public static final String API_QUERY_MARKETING_INFO = URL + "ycs/marketing/info";
    public static final String API_OPEN_VIP_PAY_BY_WE_CHAT = URL + "ycs/membershipcard/appWxMemberPay";
    public static final String API_OPEN_VIP_PAY_BY_A_LI = URL + "ycs/membershipcard/appAliMemberPay";
    public static final String API_RECEIVE_VIP = URL + "ycs/membershipcard/freeGiveMember";
    public static final String API_QUERY_VIP_CARD_RECHARGE_INFO = URL + "ycs/membershipcard/info";
    public static final String API_QUERY_VIP_CARD_INFO = URL + "ycs/membershipcard/myCard";
    public static final String API_QUERY_SHOPPING_GOLD_RECORD = URL + "ycs/marketing/commissionInfo";
    public static final String API_ADD_GOODS_PRICE_FEED_BACK = URL + "wxGoods/pricefeedbackrecord/save";
    public static final String API_COMMIT_QUOTATION_ORDER = URL + "wxCart/quotationorders/quotationSubmitOrder";
    public static final String API_CANCEL_ORDER = URL + "ycs/orders/cancelOrders";
    public static final String API_WALLET_PAY = URL + "ycs/orders/walletPay";
    public static final String API_COLLECT_COUPONS = URL + "ycs/marketing/receiveCoupon";
    public static final String API_ARREARS_INFO = URL + "ycs/orders/arrearsInfo";
    public static final String API_QUERY_A_LI_PAY_INFO = URL + "ycs/orders/appAliPay";
    public static final String API_QUERY_RECHARGE_RECORD = URL + "ycs/marketing/walletInfo";
    public static final String API_CHECK_APP_UPDATE = URL + "wx/getAndroidVersion";
    public static final String API_QUERY_DATA_STATISTICS = URL + "wxCart/quotationorders/dataStatistics";
    public static final String API_BUY_NOW = URL + "ycs/orders/appBuyNow";
    public static final String API_ORDER_BUY_AGAIN = URL + "ycs/orders/againBuy";
    public static final String API_RECHARGE_WALLET_BY_WECHAT = URL + "ycs/orders/appRechargePay";
    public static final String API_QUERY_COUPON_LIST = URL + "ycs/marketing/couponsInfo";
    public static final String API_QUERY_RECHARGE_DISCOUNT_LIST = URL + "ycs/marketing/discountsList";
    public static final String API_APP_COUPON = URL + "ycs/marketing/appVipCoupons";
    public static final String API_QUERY_NEW_CUSTOMER_COUPONS = URL + "ycs/marketing/newCustomerCoupons";
    public static final String API_CONFIRM_RECEIPT = URL + "ycs/orders/compleOrder";

    public static final String API_QUERY_PHOTO_ORDER_DETAIL_BY_ID = URL + "wxCart/photographorders/info";
    public static final String API_FETCH_DELIVERY_ORDER_DETAIL = URL + "ycs/orders/deliveryDetail";
    public static final String API_UPDATE_ARRIVAL_TIME = URL + "ycs/orders/updateArrayTime";
    public static final String API_CALCULATION_RETURN_CASH = URL + "wxCart/quotationorders/calculationReturnCash";


    /**
     * Built on MAP_URL, so it follows easyshop.mapApi and not easyshop.api; its trailing slash is
     * part of the path, and anything added after it starts after that slash.
     */
    public static final String API_POI_SEARCH = MAP_URL + "ws/geocoder/v1/";



}
