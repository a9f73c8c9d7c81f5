/*
 * Stand-in for OkGo 3.x's request base (com.lzy.okgo), which no registry serves: the builder the
 * app's requests share, run through OkHttp with the callback called on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/** R is the subclass itself, so each builder call returns the subclass. */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    // There are no headers(), cacheMode() or synchronous execute() here, all of which OkGo's
    // Request offers.
    protected final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** The tag OkGo.cancelTag finds this request by. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the value, or adds it to the key's values when isReplace is false. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(HttpParams httpParams) {
        params.putAll(httpParams);
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params(entry.getKey(), entry.getValue(), isReplace);
        }
        return (R) this;
    }

    /** The OkHttp request, given the common parameters with this request's own put over them. */
    protected abstract okhttp3.Request.Builder newRequest(HttpParams allParams);

    /**
     * Calls onStart on the main thread and sends the request on OkHttp's dispatcher;
     * convertResponse runs there, then onSuccess or onError and onFinish run on the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            main.post(() -> callback.onStart(this));
        }
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request request;
        try {
            HttpParams allParams = okGo.getCommonParams();
            allParams.putAll(params);
            request = newRequest(allParams).tag(tag).build();
        } catch (RuntimeException e) {
            // A malformed URL or a missing file ends the request like a failed call.
            deliver(main, callback, null, e);
            return;
        }
        enqueue(okGo.getOkHttpClient(), request, main, callback, okGo.getRetryCount());
    }

    private void enqueue(OkHttpClient client, okhttp3.Request request, Handler main,
                         AbsCallback<T> callback, int retries) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException && retries > 0 && !call.isCanceled()) {
                    enqueue(client, request, main, callback, retries - 1);
                } else {
                    deliver(main, callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                try {
                    if (!response.isSuccessful()) throw new HttpException(response);
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliver(main, callback, null, t);
                    return;
                } finally {
                    response.close();
                }
                deliver(main, callback, body, null);
            }
        });
    }

    private static <T> void deliver(Handler main, AbsCallback<T> callback, T body, Throwable error) {
        main.post(() -> {
            Response<T> response = new Response<>(body, error);
            if (error == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
