package com.pritelin.easyshop.utils;

import com.pritelin.easyshop.net.ApiConfig;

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
            Glide.with(imageView).load(ApiConfig.IMAGE_URL + url).error(R.drawable.drawable_error).into(imageView);
        }
    }

    /**
     * Adds a leading slash only to paths without a scheme; a full URL passed in is loaded as given.
     */
    public static void loadImageWithOutHost(ImageView imageView, String url) {
        if (TextUtil.isNotEmpty(url)) {
            if (!url.startsWith("/") && !url.contains("://")) {
                url = "/" + url;
            }
            Glide.with(imageView).load(url).into(imageView);
        }
    }

}
