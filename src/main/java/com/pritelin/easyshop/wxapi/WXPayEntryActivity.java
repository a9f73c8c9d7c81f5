/*
 * Turns WeChat's payment response into an EventBus event and closes. onCreate and onNewIntent both
 * hand the intent to handleIntent, which calls onResp here. A response that is not a payment posts
 * nothing but still closes the page.
 */
package com.pritelin.easyshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：微信客户端支付后打开本页，结果以事件告诉等待支付结果的页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            // An intent that handleIntent cannot dispatch closes the page.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are not acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any error code other than ERR_OK, including a user cancel, is reported as a failure
            // event.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new Event<>(UserInfoEventImpl.WE_CHAT_PAY_SUCCESS));
            } else {
                EventBus.getDefault().post(new Event<>(UserInfoEventImpl.WE_CHAT_PAY_FAIL));
            }
        }
        // Finishes for every response type, so the page never stays behind after a result.
        finish();
    }
}
