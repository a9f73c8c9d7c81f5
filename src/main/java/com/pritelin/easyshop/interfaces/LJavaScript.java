package com.pritelin.easyshop.interfaces;

import android.webkit.JavascriptInterface;

/**
 * Js调用java
 */
public class LJavaScript {

    /**
     * 网页调用的操作
     *
     * @param page 页面
     */
    @JavascriptInterface
    public void handleAction(int page) {
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void back() {
    }
}
