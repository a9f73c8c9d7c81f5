/*
 * Starts an Alipay payment for a prepared order string and hands the SDK's result map back through
 * an Android Handler. Callers must call setUp with the activity, handler and order string before
 * aLiPay, and each aLiPay call runs the payment on a new thread.
 */
package com.pritelin.easyshop.utils;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.pritelin.easyshop.base.BaseActivity;

import java.util.Map;

public class ALiPayUtil {

    public static final int SDK_PAY_FLAG = 10086;
    private String orderInfo;
    private Handler mHandler;
    private BaseActivity mActivity;

    public ALiPayUtil setUp(BaseActivity activity, Handler handler, String orderInfo) {
        this.orderInfo = orderInfo;
        mActivity = activity;
        mHandler = handler;
        return this;
    }

    /**
     * 支付宝
     */
    public void aLiPay() {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The reply comes back only through mHandler, so the handler must pick out payment
            // replies by what == SDK_PAY_FLAG and cast obj to the result map.
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
