/*
 * Stand-in for OkGo 3.x's HttpException (com.lzy.okgo), which no registry serves: a response with
 * an HTTP status outside 2xx.
 */
package com.lzy.okgo.exception;

public class HttpException extends Exception {
    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
