/*
 * Full-screen image viewer: the activity reads a list of image URLs from the intent that launched
 * it and shows them as pages of a banner, each page a zoomable photo view filled through
 * GlideUtil. The adapter is installed before any data is set, so every page that setData creates
 * is filled by it.
 */
package com.pritelin.easyshop.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.utils.GlideUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 图片浏览页面
 */
public class PictureViewActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_view;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        bgaBanner.setAdapter(new BGABanner.Adapter<PhotoView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, PhotoView itemView, String model, int position) {
                // CENTER_INSIDE keeps the whole picture visible and never scales it up past its
                // own size.
                itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                GlideUtil.loadImage(itemView, model);
            }
        });
        // A missing extra or an empty list skips setData, leaving the banner with no pages.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("photos");
        if (urls != null && urls.size() > 0) {
            // The empty third list gives the pages no caption text.
            bgaBanner.setData(R.layout.item_photo_view, urls, new ArrayList<String>());
        }
    }
}
