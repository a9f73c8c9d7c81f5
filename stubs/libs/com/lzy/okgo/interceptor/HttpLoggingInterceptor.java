/*
 * Stand-in for OkGo 3.x's HttpLoggingInterceptor (com.lzy.okgo), which no registry serves: logs
 * each call through java.util.logging, as much as the print level asks for.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each OkHttp call through a java.util.logging logger named by the tag: the request line,
 * then headers and text bodies as the print level allows, then status, URL and time taken, or the
 * IOException, which is rethrown. Nothing is logged at NONE or when the logger drops the colour
 * level; response text is peeked, at most 64 KiB, so the body is not consumed.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    /** Longest response body text logged. */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    /** The java.util.logging level the lines are logged at. */
    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = printLevel;
        java.util.logging.Level logLevel = colorLevel;
        Request request = chain.request();
        if (level == Level.NONE || !logger.isLoggable(logLevel)) return chain.proceed(request);

        boolean headers = level.compareTo(Level.HEADERS) >= 0;
        boolean bodies = level == Level.BODY;
        logger.log(logLevel, "--> " + request.method() + " " + request.url());
        if (headers && request.headers().size() > 0) {
            logger.log(logLevel, request.headers().toString().trim());
        }
        RequestBody requestBody = request.body();
        if (bodies && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.log(logLevel, buffer.readUtf8());
            } else {
                logger.log(logLevel, "(" + requestBody.contentType() + " body not logged)");
            }
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(logLevel, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log(logLevel, "<-- " + response.code() + " " + response.message() + " "
                + response.request().url() + " (" + tookMs + "ms)");
        if (headers && response.headers().size() > 0) {
            logger.log(logLevel, response.headers().toString().trim());
        }
        ResponseBody responseBody = response.body();
        if (bodies && responseBody != null) {
            if (isText(responseBody.contentType())) {
                logger.log(logLevel, response.peekBody(MAX_BODY).string());
            } else {
                logger.log(logLevel, "(" + responseBody.contentType() + " body not logged)");
            }
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.equals("x-www-form-urlencoded");
    }
}
