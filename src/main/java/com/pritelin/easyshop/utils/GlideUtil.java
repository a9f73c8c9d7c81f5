package com.pritelin.easyshop.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pritelin.easyshop.R;

public class GlideUtil {

    /**
     * Relative image paths are prefixed with the server host; null or empty urls load nothing and
     * leave the ImageView unchanged.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtil.isNotEmpty(url)) {
            if (!url.startsWith("/")) {
                url = "/" + url;
            }
            Glide.with(imageView).load("http://203.0.113.10:8180/shop-api" + url).error(R.drawable.drawable_error).into(imageView);
        }
    }

    /**
     * Also adds a leading slash, so a full URL passed in becomes "/http..." and no longer works.
     */
    public static void loadImageWithOutHost(ImageView imageView, String url) {
        if (TextUtil.isNotEmpty(url)) {
            if (!url.startsWith("/")) {
                url = "/" + url;
            }
            Glide.with(imageView).load(url).into(imageView);
        }
    }

}
