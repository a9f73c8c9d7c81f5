/*
 * Converts bitmaps to other forms: it renders a NestedScrollView's full content into one bitmap,
 * encodes a bitmap to PNG bytes, and writes a bitmap under the app's external cache. One
 * bitmapToFile writes it at its own size as JPEG; the other first scales it to a size×size square
 * and writes PNG. Each file is named with the current Date text, and the file methods return null
 * on an IOException.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pritelin.easyshop.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class BitmapUtil {

    public static Bitmap scrollView2Bitmap(NestedScrollView scrollView,Context context) {
        //Get the dimensions of the View
        int mBgColor = ContextCompat.getColor(context, R.color.cEED0A6);
        // The height comes from the children rather than the view, so content scrolled out of
        // sight is drawn too; the view must already be laid out, or a zero width or height fails
        // in createBitmap.
        int h = 0;
        //获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // This recolours the children themselves, and they keep the colour after this call
            // returns.
            scrollView.getChildAt(i).setBackgroundColor(mBgColor);
        }

        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        scrollView.draw(canvas);
        return bitmap;
    }



    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // With needRecycle true the caller's bitmap is unusable after this call; the bytes are
        // already produced, so the result is not affected.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将Bitmap 图片保存到本地路径，并返回路径
     */
    public static File bitmapToFile(Bitmap bitmap,Context context) {
        // The poster directory is created if missing; mkdir's result is not checked.
        String filePath = context.getExternalCacheDir() + "/poster";
        File file1 = new File(filePath);
        if (!file1.exists()) {
            file1.mkdir();
        }
        File file = null;
        try {
            file = new File(filePath + new Date().toString() + ".jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the half-made File is discarded and callers get null.
            file = null;
        }
        return file;
    }


    /**
     * @param size 大小  w == h
     */
    public static File bitmapToFile(Bitmap bitmap,Context context,int size) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled on their own, so a non-square image is stretched: 200×100
        // with size 100 uses scales 0.5 and 1.0 and gives 100×100.
        matrix.postScale(size/w,size/h);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)w, (int)h, matrix, true);

        String filePath = context.getExternalCacheDir() + "/poster";
        File file1 = new File(filePath);
        if (!file1.exists()) {
            file1.mkdir();
        }
        File file = null;
        try {
            file = new File(filePath + new Date().toString() + ".png");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    public static Bitmap compressImage(Bitmap image) {
        return null;
    }


}
