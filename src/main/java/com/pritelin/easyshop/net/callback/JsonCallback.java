/*
 * Turns an OkGo HTTP response into the callback's type argument and reports failures to the user.
 * convertResponse reads the type that a concrete subclass fills in and parses the body with Gson.
 * For LzyResponse results it also checks the state field and turns each failing state into a
 * distinct exception type. onError picks its log output and toast text by exception type, so the
 * exceptions thrown in convertResponse and the branches in onError must change together.
 */
package com.pritelin.easyshop.net.callback;

import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.SimpleResponse;
import com.pritelin.easyshop.utils.TS;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) throws Throwable {
        Type genType = getClass().getGenericSuperclass();
        // Works only when a subclass, often anonymous, fixes the type, as in new
        // JsonCallback<LzyResponse<Foo>>(){}; an unparameterized superclass makes this cast fail.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // The argument must itself be generic, such as LzyResponse<Foo> or List<Foo>; a plain
        // class like String is rejected here.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        // For LzyResponse<Foo> this is Foo; Void marks a call with no payload.
        Type afterType = ((ParameterizedType) type).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null)
            return null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Any type other than LzyResponse is parsed as is, with no state check.
        if (rawType != LzyResponse.class) {
            T data = gson.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            // 没有返回数据，报成功
            if (afterType == Void.class) {
                // The no-payload case is read as SimpleResponse and converted, so it skips the
                // state check below.
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {// 有返回数据
                LzyResponse<T> lzyResponse = gson.fromJson(jsonReader, type);
                response.close();
                // State 0 returns the parsed wrapper; 2000 throws CloneNotSupportedException, 200
                // throws NoSuchFieldError, and any other value throws IllegalStateException, each
                // carrying the server message.
                int code = lzyResponse.state;
                if (code == 0) {
                    return (T) lzyResponse;
                } else if (code == 2000) {
                    System.out.print("错误代码：" + code + ",错误信息:" + lzyResponse.message + "url" + response.request().url());
                    throw new CloneNotSupportedException(lzyResponse.message);
                } else if (code == 200) {
                    throw new NoSuchFieldError(lzyResponse.message);
                } else {
                    System.out.println("错误代码：" + code + ",错误信息:" + lzyResponse.message + "url" + response.request().url());
                    throw new IllegalStateException(lzyResponse.message);
                }
            }

        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) {
            exception.printStackTrace();
        }
        // Network failures and timeouts get fixed texts, HttpException is only logged, the three
        // state exceptions show the server message, and anything else only prints its stack trace.
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            System.out.println("网络连接失败，请连接网络");
            showToast("网络连接失败，请连接网络");
        } else if (exception instanceof SocketTimeoutException) {
            System.out.println("网络连接超时");
            showToast("网络连接超时");
        } else if (exception instanceof HttpException) {
            System.out.println("服务器响应码404和500了");
        } else if (exception instanceof IllegalStateException) {
            String problem = exception.getMessage();
            System.out.println(problem);
            showToast(problem);
        } else if (exception instanceof CloneNotSupportedException) {
            String problem = exception.getMessage();
            System.out.println(problem);
            showToast(problem);
        } else if (exception instanceof NoSuchFieldError) {
            showToast(exception.getMessage());
        }
    }

    private void showToast(String info) {
        TS.show(info);
    }
}
