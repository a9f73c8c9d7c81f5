/*
 * Supplies images for Html rendering into a TextView. getDrawable returns an empty
 * LevelListDrawable at once and lets Glide fetch ApiConfig.IMAGE_TAG_URL plus the src. When the
 * bitmap arrives, it becomes level 1, is sized to the screen width, and the TextView text is reset
 * so it lays out again.
 */
package com.pritelin.easyshop.utils;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageGetter implements Html.ImageGetter {

    private TextView textView;
    private Context context;

    public ImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        //通过Glide获取Bitmap(通过异步获取)
        final LevelListDrawable drawable = new LevelListDrawable();

        Glide.with(context)
                .asBitmap()
                .load(ApiConfig.IMAGE_TAG_URL + source)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable d = new BitmapDrawable(resource);
                        drawable.addLevel(1, 1, d);
                        int imageHeight = resource.getHeight();
                        Log.e("图片高", imageHeight + "");
                        // Bitmaps under 30 pixels tall are shown at full screen height; taller
                        // ones keep their own height, while the width is always the screen width.
                        if (imageHeight < 30) {
                            imageHeight = DisplayUtil.getScreenHeight(context);
                        }
                        drawable.setBounds(0, 0, DisplayUtil.getScreenWidth(context), imageHeight);
                        drawable.setLevel(1);
                        textView.invalidate();
                        // Setting the same text again makes the TextView measure again with the
                        // new drawable bounds; invalidate alone only redraws.
                        textView.setText(textView.getText());
                    }
                });

        return drawable;
    }
}
