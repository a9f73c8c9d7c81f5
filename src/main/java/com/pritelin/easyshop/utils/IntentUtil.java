/*
 * Holds action type codes and builds an ACTION_DIAL intent with a tel: URI, which opens the dialer
 * with the number filled in without placing the call.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    public static final int ACTION_WEB = 1;
    public static final int ACTION_GOODS_DETAIL = 2;
    public static final int ACTION_COUPON = 3;

    public static Intent getCallPhoneIntent(String mobile) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
    }

    public static void actionIntent(int type, Context context) {
        switch (type) {
            case ACTION_WEB:
                break;
        }
    }
}
