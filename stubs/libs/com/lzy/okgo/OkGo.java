/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: the calls this app makes, handed
 * on to OkHttp.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Global settings for all requests. Usable before init (with a default client); the settings may
 * be changed from any thread and are read when a request executes.
 */
public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private volatile Application context;
    private volatile OkHttpClient client = new OkHttpClient();
    private volatile int retryCount;
    private final HttpParams commonParams = new HttpParams();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    /** Only NO_CACHE exists: every request goes to the network. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Nothing is cached (NO_CACHE), so there is no entry for the time to apply to. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How many more times a request that timed out is sent again. */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** Parameters sent with every request except upJson ones; a request's own value for the same key wins. */
    public OkGo addCommonParams(HttpParams params) {
        synchronized (commonParams) {
            commonParams.putAll(params);
        }
        return this;
    }

    /** Cancels the queued and running calls whose request was given this tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public Application getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** A copy of the common parameters, for one request to add its own to. */
    public HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        synchronized (commonParams) {
            copy.putAll(commonParams);
        }
        return copy;
    }
}
