/*
 * Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask). The served SDK, with no Alipay
 * app on the device, pays through Alipay's web cashier and gateways and uploads its logs there, which
 * can't be reached here. This one is a billing service that takes no money: a payment answers "6001"
 * (the user left the payment) unless a test's own call has said what the next payment answers.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** What the next payment answers, e.g. "9000" (paid); a test's call. */
    public static synchronized void answerNext(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    /** Runs on a worker thread, as the SDK's own does; the order string is not checked. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
