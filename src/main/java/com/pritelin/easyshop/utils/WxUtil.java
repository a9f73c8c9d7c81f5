/*
 * Wraps the WeChat Open SDK for login, payment, mini-program launch and image sharing. regToWx
 * creates and registers the IWXAPI kept in api, and every method that uses api needs it to run
 * first; launchMiniProgramPayOrder builds its own instance instead. Login is a chain of network
 * callbacks: getWxSecret takes an authorization code and fetches the app secret from the app
 * server, then getAccessToken, getWxUserInfo and loginToServer each start the next step from their
 * success handler. The last step stores the login, posts EventBus events and finishes the passed
 * activity, which each failure path also finishes.
 */
package com.pritelin.easyshop.utils;

import com.pritelin.easyshop.net.ApiConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogStringCallBack;
import com.pritelin.easyshop.ui.user.EditCertificationInformationActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WxUtil {
    /**
     * Log tag used by the login callbacks.
     */
    public final static String TAG = "WxUtil";

    /**
     * Null until regToWx runs; login, pay and share calls on a fresh instance would throw a
     * NullPointerException.
     */
    private IWXAPI api;

    /**
     * Returns this so creation and a call can be chained, e.g. new WxUtil().regToWx().wxLogin();
     * the SDK is created from the application's base context.
     */
    public WxUtil regToWx() {
        api = WXAPIFactory.createWXAPI(App.getApp().getBaseContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        return this;
    }

    public boolean isInstalledWx() {
        return api.isWXAppInstalled();
    }


    public void wxLogin() {
        // 检查是否安装微信客户端
        boolean b = api.isWXAppInstalled();
        // Only warns with a toast; the auth request below is still sent.
        if (!b) {
            TS.show("您还没安装微信客户端");
        }

        // 向微信客户端发送登录请求
        SendAuth.Req req = new SendAuth.Req();
        // 写入应用请求的权限，如果权限有控制，需要到微信开发者平台申请，否则会导致微信终端内无法登录的问题
        req.scope = "snsapi_userinfo";
        // 自定义的状态值，可用于第三方请求场景的校验来防止csrf攻击
        req.state = "yicaisu_wx_login";
        // The SDK delivers the auth reply through its own response callback, not as a return value
        // here; the code in that reply is what getWxSecret expects.
        api.sendReq(req);
    }


    /**
     * 微信支付
     *
     * @param result 服务端返回
     */
    public void wxPay(WeChatPayResult result) {
        // Every signing field comes from the server's prepay result; the request is only as valid
        // as that signature.
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = result.partnerId;
        req.prepayId = result.prepayId;
        // The app-payment package value the WeChat SDK expects, fixed rather than taken from the
        // server.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = result.nonceStr;
        req.timeStamp = result.timeStamp;
        req.sign = result.paySign;
        api.sendReq(req);
    }

    public void launchMiniProgramPayOrder(Context context, int orderId) {
        // Uses the caller's context and a separate IWXAPI, so this works even if regToWx was never
        // called.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id 
        // The order id is appended as a query parameter, e.g. orderId 42 opens
        // "pages/main/pages/order/detail/index?orderId=42".
        req.path = "pages/main/pages/order/detail/index?orderId=" + orderId; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }

    /**
     * 分享图片,二维码等(本地资源)
     *
     * @param imgPath 图片地址 （ 传递bitmap 为 ''  ）
     * @param imageBitmap
     */
    public void wxShareImage(android.graphics.Bitmap imageBitmap, String imgPath) {
        WXImageObject imageObject;
        // A null or empty path sends the bitmap itself; any other path sends the file. The bitmap
        // must be non-null in both cases because the thumbnail is always scaled from it.
        if (TextUtils.isEmpty(imgPath) || TextUtils.equals("", imgPath)) {
            imageObject = new WXImageObject(imageBitmap);
        } else {
            imageObject = new WXImageObject();
            //设置图片的本地地址
            imageObject.setImagePath(imgPath);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //设置缩略图
        Bitmap thumbBmp = android.graphics.Bitmap.createScaledBitmap(imageBitmap, 120, 120, true);
        // The caller's bitmap is recycled here, after the 120x120 thumbnail has been made, so it
        // must not be drawn or reused after this call.
        imageBitmap.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a distinct id of "img" followed by the current time in milliseconds.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Requires a logged-in user, since the open id is read from the stored login info.
        req.userOpenId = App.getApp().getLoginInfo().openid;
        api.sendReq(req);
    }

    /**
     * 分享图片,二维码等
     *
     * @param imgPath 图片地址
     */
    public void wxShareImage(String imgPath) {
        // Path-only variant: no bitmap is needed and no thumbnail is attached.
        WXImageObject imageObject = new WXImageObject();
        //设置图片的本地地址
        imageObject.setImagePath(imgPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = App.getApp().getLoginInfo().openid;
        api.sendReq(req);
    }


    /**
     * First network step of login: posts the code and reads result.appSecret. A missing field
     * becomes an empty string through optString and the chain still continues; only malformed JSON
     * ends it with a toast and finish.
     */
    public void getWxSecret(final String code, final Activity activity) {
        OkGo.<String>post(ApiConfig.API_GET_WX_SECRET)
                .params("code", code)
                .execute(new LoadingDialogStringCallBack(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Log.i(TAG, "onSuccess");
                        try {
                            JSONObject object = new JSONObject(response.body());
                            JSONObject jsonObject = object.getJSONObject("result");
                            String appSecret = jsonObject.optString("appSecret");
                            getAccessToken(code, appSecret, activity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            TS.show("微信登录失败");
                            activity.finish();
                        }


                    }
                });

    }

    /**
     * Builds the OAuth access_token request by plain concatenation of the app id, secret and code;
     * the reply's access_token, openid and unionid are passed on, each empty if absent.
     */
    public void getAccessToken(final String code, String appSecret, final Activity activity) {
        //获取微信的access_token
        OkGo.<String>get(ApiConfig.API_WX_LOGIN_ACCESS_TOKEN + "?appid=" + "YOUR_WX_APP_ID" + "&secret=" + appSecret + "&code=" + code + "&grant_type=authorization_code")
                .execute(new LoadingDialogStringCallBack(activity) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(TAG, "onSuccess");

                        try {
                            JSONObject object = new JSONObject(response.body());
                            String accessToken = object.optString("access_token");
                            String openId = object.optString("openid");
                            String unionId = object.optString("unionid");
                            getWxUserInfo(accessToken, openId, unionId, activity);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any HTTP failure ends the login flow by closing the activity.
                        super.onError(response);
                        TS.show("微信登录失败");
                        activity.finish();
                    }
                });
    }

    /**
     * Fetches the profile with the token; openId and unionId are not read from this reply but
     * passed through from the previous step.
     */
    public void getWxUserInfo(String accessToken, final String openId, final String unionId, final Activity activity) {
        //获取微信的用户信息
        OkGo.<String>get(ApiConfig.API_WX_GET_USER_INFO + "?access_token=" + accessToken + "&openid=" + openId)
                .execute(new LoadingDialogStringCallBack(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String headPortrait = jsonObject.optString("headimgurl");
                            String username = jsonObject.optString("nickname");
                            // Avatar URL and nickname, empty strings if absent, are the only
                            // profile fields sent to the app server.
                            loginToServer(headPortrait, openId, unionId, username, activity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TS.show("微信登录失败");
                        activity.finish();
                    }
                });

    }

    /**
     * Final step: sends the WeChat identity as a JSON body and receives the app's LoginEntity.
     */
    public void loginToServer(String headPortrait, String openId, String unionId, String username, final Activity activity) {
        //通知服务器登录绑定
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("headPortrait", headPortrait);
            jsonObject.put("openid", openId);
            jsonObject.put("unionid", unionId);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<LoginEntity>>post(ApiConfig.API_WX_LOGIN_TO_SERVER)
                .upJson(jsonObject.toString())
                .execute(new LoadingDialogCallback<LzyResponse<LoginEntity>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginEntity>> response) {
                        // The login is persisted under "loginJson" and set on App before the
                        // events are posted, so subscribers reacting to LOGIN_SUCCESS already see
                        // the new login info.
                        Hawk.put("loginJson", new Gson().toJson(response.body().result));
                        App.getApp().setLoginInfo(response.body().result);
                        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.LOGIN_SUCCESS));
                        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
                        // An empty or null mobile means identity is not yet certified: the
                        // certification screen is opened before this activity closes. Either way
                        // the activity finishes.
                        if (TextUtils.isEmpty(response.body().result.mobile) || TextUtils.equals(response.body().result.mobile, "")) {
                            TS.show("您未认证身份，请先认证");
                            activity.startActivity(EditCertificationInformationActivity.newIntent(activity));
                            activity.finish();
                        }else {
                            activity.finish();
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginEntity>> response) {
                        super.onError(response);
                        activity.finish();
                    }
                });
    }

    /**
     * A null type yields only the millisecond timestamp; otherwise the type is prefixed, e.g.
     * "img" plus the current millis.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

}
