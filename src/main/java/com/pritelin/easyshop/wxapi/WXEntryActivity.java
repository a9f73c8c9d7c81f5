/*
 * Receives WeChat's responses for this app and acts only on a successful login authorisation.
 * handleIntent decodes the incoming intent and calls onReq or onResp on this activity. An intent
 * it cannot handle closes the page at once.
 */
package com.pritelin.easyshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：微信把登录（SendAuth）的结果交到这里，拿到 code 后由 WxUtil 换取用户信息并登录，
 * 流程结束时 WxUtil 关闭本页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // false means the intent carried no WeChat message to dispatch.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest message when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check comes first, so the cast below only sees a SendAuth response.
        // Cancellations, denials and other command types all take the failure branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The page is not finished here; it is passed on so the login flow can end it.
            new WxUtil().getWxSecret(((SendAuth.Resp) resp).code, this);
        } else {
            TS.show("微信登录失败");
            finish();
        }
    }
}
