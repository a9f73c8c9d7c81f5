/*
 * Builds an OkGo HttpParams through chained calls. Each putValue stores one key and returns the
 * same builder. The putWithout variants skip values that are empty, zero or negative, and get
 * hands back the accumulated instance.
 */
package com.pritelin.easyshop.utils;

import android.text.TextUtils;

import com.pritelin.easyshop.App;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONArray;

public class HttpParamsUtil {
    private HttpParams params = new HttpParams();


    public HttpParamsUtil putValue(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtil putValue(String key, double value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtil putValue(String key, int value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtil putValue(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtil putValue(String key, float value) {
        params.put(key, value);
        return this;
    }

    public HttpParamsUtil putValue(String key, long value) {
        params.put(key, value);
        return this;
    }

    /**
     * The array is sent as its JSON text, e.g. "[1,2]".
     */
    public HttpParamsUtil putValue(String key, JSONArray array) {
        params.put(key, array.toString());
        return this;
    }

    public HttpParamsUtil putWithoutEmptyValue(String key, String value) {
        // TextUtils.equals("", null) is false, so a null string still reaches putValue; only an
        // exact "" is skipped.
        if (TextUtils.equals("", value)) return this;
        return putValue(key, value);
    }

    public HttpParamsUtil putWithoutEmptyValue(String key, double value) {
        if (value == 0) return this;
        return putValue(key, value);
    }

    public HttpParamsUtil putWithoutEmptyValue(String key, int value) {
        if (value == 0) return this;
        return putValue(key, value);
    }

    /**
     * Unlike the zero-skipping int variant, this keeps 0 and drops only negatives: -1 is skipped,
     * 0 is sent.
     */
    public HttpParamsUtil putWithoutLessThanZeroValue(String key, int value) {
        if (value < 0) return this;
        return putValue(key, value);
    }

    public HttpParamsUtil putWithoutEmptyValue(String key, float value) {
        if (value == 0) return this;
        return putValue(key, value);
    }

    public HttpParamsUtil putWithoutEmptyValue(String key, long value) {
        if (value == 0) return this;
        return putValue(key, value);
    }

    /**
     * Does nothing when no login info exists; otherwise sends the same user id under both
     * "usersId" and "userId".
     */
    public HttpParamsUtil putUserId() {
        if (App.getApp().getLoginInfo() == null) {
            return this;
        }
        putValue("usersId", App.getApp().getLoginInfo().userId);
        return putValue("userId", App.getApp().getLoginInfo().userId);
    }

    /**
     * Returns the live instance, so later putValue calls still change what a caller already holds.
     */
    public HttpParams get() {
        return params;
    }
}
