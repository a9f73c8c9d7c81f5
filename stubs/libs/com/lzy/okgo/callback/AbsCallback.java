/*
 * Stand-in for OkGo 3.x's AbsCallback (com.lzy.okgo), which no registry serves: what a request
 * reports to. convertResponse runs on OkHttp's worker thread, the others on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * OkGo's callback also has onCacheSuccess and uploadProgress.
 */
@SuppressWarnings("rawtypes")
public abstract class AbsCallback<T> {
    /** Turns a 2xx response into the body; what it throws reaches onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** The response holds the exception: an IOException, an HttpException or what convertResponse threw. */
    public void onError(Response<T> response) {
    }

    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Called after onSuccess or onError. */
    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
