/*
 * Shows one page in a WebView. getIntent packs title and url extras, and initView reads them back
 * to title the toolbar and load the page. Back steps through web history before closing the
 * activity.
 */
package com.pritelin.easyshop.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

/**
 * 网页：标题和地址由调用方给出
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * The keys "title" and "url" must match the reads in initView. A missing extra reads back as
     * null there.
     */
    public static Intent getIntent(Context context, String title, String url) {
        return new Intent(context, WebViewActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        initToolBar(toolBar, tvTitle, true);
        // JavaScript and DOM storage are turned on for pages that rely on scripts and local
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first. Only when there is no history does the activity
        // close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
