/*
 * Converts between dp and pixels, reads the screen and status bar sizes, shortens large counts to
 * 万 units, and builds styled SpannableStringBuilder text for prices, rebates and keyword
 * highlights. Each span method copies its input into a new builder. It then attaches
 * TextAppearanceSpan styles from R.style to single characters or to ranges found with indexOf or a
 * per-character scan. Most price methods expect a ￥ sign followed later by a decimal point. When
 * either is missing, indexOf returns -1 and setSpan rejects the range. All methods are static and
 * share no state.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pritelin.easyshop.R;

import java.math.BigDecimal;

public class DisplayUtil {

    /**
     * 根据手机的分辨率从 px() 的单位 转成为 dp
     */
    public static int px2dp(Context context, int px) {
        // Divides by the display density and adds 0.5 before truncating, which rounds positive
        // results to the nearest dp; e.g. 100 px at density 3.0 gives 33.33 + 0.5, truncated to
        // 33.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((px / scale) + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Same rounding in the other direction: 16 dp at density 2.75 gives 44.0 + 0.5, truncated
        // to 44 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Splits a price like "￥12.50" into three styled pieces: the ￥ at index 0 and ".50" from index
     * 3 to the end take the small style, and "12" between them takes the large style. The decimal
     * point must come after the ￥, otherwise the large span starts after it ends.
     */
    public static SpannableStringBuilder formatPriceSpan(Context context, String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        int startValue = price.indexOf("￥");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSize), startValue, startValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int pointIndex = price.indexOf(".");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSize), pointIndex, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceLargeTextSize), startValue + 1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Only the ￥ is small; everything after it, decimals included, takes the large coupon style,
     * so no decimal point is required. E.g. "￥20" styles index 0 small and "20" large.
     */
    public static SpannableStringBuilder formatCouponPriceSpan(Context context, String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        int startValue = price.indexOf("￥");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.CouponPriceSmallTextSize), startValue, startValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.CouponPriceLargeTextSize), startValue + 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Same three-part split as formatPriceSpan, with the VIP small and large styles.
     */
    public static SpannableStringBuilder formatVipPriceSpan(Context context, String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        int startValue = price.indexOf("￥");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.VipPriceSmallTextSize), startValue, startValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int pointIndex = price.indexOf(".");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.VipPriceSmallTextSize), pointIndex, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.VipPriceLargeTextSize), startValue + 1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Same three-part split as formatPriceSpan, using the white-colored small and large styles.
     */
    public static SpannableStringBuilder formatPriceSpanColorWhite(Context context, String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        int startValue = price.indexOf("￥");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSizeColorWhite), startValue, startValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int pointIndex = price.indexOf(".");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSizeColorWhite), pointIndex, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceLargeTextSizeColorWhite), startValue + 1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Applies exactly the same styles and ranges as formatPriceSpanColorWhite.
     */
    public static SpannableStringBuilder formatPriceSpanColorWhiteBigSize(Context context, String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        int startValue = price.indexOf("￥");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSizeColorWhite), startValue, startValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int pointIndex = price.indexOf(".");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSizeColorWhite), pointIndex, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceLargeTextSizeColorWhite), startValue + 1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Like formatPriceSpan, but the first character is also styled small wherever the ￥ sits, so
     * "-￥3.00" gets "-" and "￥" small, "3" large and ".00" small.
     */
    public static SpannableStringBuilder formatPriceSpan_v1(Context context, String price) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int moneyIndex = price.indexOf("￥");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSize), moneyIndex, moneyIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int pointIndex = price.indexOf(".");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceSmallTextSize), pointIndex, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PriceLargeTextSize), moneyIndex + 1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Styles each digit on its own with VipCardPrice, leaving every other character, including any
     * ￥ or decimal point, at the default appearance.
     */
    public static SpannableStringBuilder formatVipCardPriceSpan(Context context, String value) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                ssb.setSpan(new TextAppearanceSpan(context, R.style.VipCardPrice), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    public static SpannableStringBuilder formatRebatePriceSpan(Context context, double value) {
        // Builds the sentence from the double with Java's default formatting, so 5 becomes
        // "返现5.0元购物金"; the digits 5 and 0, the point and 元 are then colored red while the words
        // stay plain.
        String content = "返现" + value + "元购物金";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The check skips values rendered without a point, such as NaN or Infinity; only the first
        // point found is styled.
        if (content.contains(".")) {
            int pointValue = content.indexOf(".");
            ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), pointValue, pointValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 元 is always present here because the method inserts it into the sentence itself.
        int moneyValue = content.indexOf("元");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), moneyValue, moneyValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Same red styling for caller-supplied text, but here the content must contain 元, since
     * indexOf returns -1 otherwise and the span range is invalid.
     */
    public static SpannableStringBuilder formatRebatePriceSpan_1(Context context, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (content.contains(".")) {
            int pointValue = content.indexOf(".");
            ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), pointValue, pointValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int moneyValue = content.indexOf("元");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), moneyValue, moneyValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder formatPhotoOrderSuccessPrompt(Context context) {
        String content = context.getString(R.string.text_photo_order_success_prompt);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Styles the string resource from its first "3" through its first "钟" inclusive (end index
        // + 1); the resource must contain both, with the "3" first, or the range is rejected.
        int startValue = content.indexOf("3");
        int endValue = content.indexOf("钟");
        ssb.setSpan(new TextAppearanceSpan(context, R.style.PhotoOrderSuccessPromptStyle), startValue, endValue + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Digits in red, everything else untouched; a multi-digit number gets one span per digit.
     */
    public static SpannableStringBuilder formatDigitCharRedColor(Context context, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Optionally colors every digit red, then colors each character equal to one of the keywords.
     * Keywords are compared with single characters, so only one-character keywords can match: "元"
     * does, "元购" never does. With no keywords only the digit pass runs. A digit that is also a
     * keyword gets two identical spans.
     */
    public static SpannableStringBuilder formatKeyWordToRedColor(Context context, boolean needDigitFormat, String content, String... keyWord) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        if (needDigitFormat) {
            for (int i = 0; i < content.length(); i++) {
                if (Character.isDigit(content.charAt(i))) {
                    ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        for (String aKeyWord : keyWord) {
            for (int i = 0; i < content.length(); i++) {
                if (String.valueOf(content.charAt(i)).equals(aKeyWord)) {
                    ssb.setSpan(new TextAppearanceSpan(context, R.style.RedTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    /**
     * Same matching rules as formatKeyWordToRedColor, using GoldTextColor.
     */
    public static SpannableStringBuilder formatKeyWordToGoldColor(Context context, boolean needDigitFormat, String content, String... keyWord) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        if (needDigitFormat) {
            for (int i = 0; i < content.length(); i++) {
                if (Character.isDigit(content.charAt(i))) {
                    ssb.setSpan(new TextAppearanceSpan(context, R.style.GoldTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        for (String aKeyWord : keyWord) {
            for (int i = 0; i < content.length(); i++) {
                if (String.valueOf(content.charAt(i)).equals(aKeyWord)) {
                    ssb.setSpan(new TextAppearanceSpan(context, R.style.GoldTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    /**
     * Same matching rules as formatKeyWordToRedColor, using YellowTextColor.
     */
    public static SpannableStringBuilder formatKeyWordToYellowColor(Context context, boolean needDigitFormat, String content, String... keyWord) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        if (needDigitFormat) {
            for (int i = 0; i < content.length(); i++) {
                if (Character.isDigit(content.charAt(i))) {
                    ssb.setSpan(new TextAppearanceSpan(context, R.style.YellowTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        for (String aKeyWord : keyWord) {
            for (int i = 0; i < content.length(); i++) {
                if (String.valueOf(content.charAt(i)).equals(aKeyWord)) {
                    ssb.setSpan(new TextAppearanceSpan(context, R.style.YellowTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    /**
     * Every character gets a span here: digits yellow and all others white, e.g. "3天" yields a
     * yellow 3 and a white 天.
     */
    public static SpannableStringBuilder formatDigitCharYellowColor(Context context, String content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                ssb.setSpan(new TextAppearanceSpan(context, R.style.YellowTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new TextAppearanceSpan(context, R.style.WhiteTextColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Fills a fresh DisplayMetrics from the default display of the window service and returns its
     * pixel size as {width, height}.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new int[]{screenWidth, screenHeight};
    }


    /**
     * Each call repeats the full display lookup; callers needing both dimensions can call
     * getScreenSize once.
     */
    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and converts it to whole pixels;
     * if the name resolves to id 0, getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * 格式化
     */
    public static String formatUnit(int currentNum) {

        BigDecimal numUnit1 = new BigDecimal("1000");
        BigDecimal numUnit2 = new BigDecimal("10000");
        BigDecimal numUnit3 = new BigDecimal("100000000");

        BigDecimal current = new BigDecimal(currentNum);

        // Counts up to 9999 are returned as plain digits. Larger ones are divided by 10000 with
        // rounding mode 4 (ROUND_HALF_UP) at the dividend's scale of 0, so the result is a whole
        // number of 万: 12345 gives "1万", 15000 gives "2万".
        if (currentNum > 9999) {
            return current.divide(numUnit2, 4).toString() + "万";
        } else {
            return String.valueOf(currentNum);
        }
    }
}
