/*
 * Wraps OkGo GET and POST calls behind one lazily created shared instance; each method builds a
 * request from a url and parameter map, then runs it asynchronously, so results arrive only
 * through the callback.
 */
package com.pritelin.easyshop.net;

import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class HttpUtil<T> {

    private static HttpUtil INSTANCE;

    public static HttpUtil getInstance() {

        if (INSTANCE == null) INSTANCE = new HttpUtil();
        return INSTANCE;
    }

    public void get(String url, Map<String, String> params, StringCallback callback) {

        // Unlike the JSON get, passes false as the second argument to params.
        GetRequest request = OkGo.get(url)//
                .params(params, false);
        request.execute(callback);
    }

    public void get(String url, Map<String, String> params, JsonCallback<T> callback) {
        GetRequest request = OkGo.get(url)
                .params(params);
        request.execute(callback);
    }

    public void post(String url, Map<String, String> params, JsonCallback<T> callback) {
        PostRequest request = OkGo.post(url).params(params);

        request.execute(callback);

    }
}
