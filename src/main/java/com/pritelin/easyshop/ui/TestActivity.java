/*
 * Test screen that colours every digit of a fixed promotion message with a red text style and
 * shows a sample price formatted by DisplayUtil.
 */
package com.pritelin.easyshop.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.widget.Counter;

public class TestActivity extends BaseActivity {

    @Override
    protected void initView() {
        TextView textView = findViewById(R.id.text);

        String message = "满2万减1000，满5万减5000，满10万减";
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
                message);

        int lenSpanAll = message.length();

        // 设置某段文字的前景色
        for(int i = 0; i < lenSpanAll; i++){
            char charAt = message.charAt(i);
            // Only the Arabic digits pass this test. For example, in "满2万减1000" the spans land on
            // index 1 and indexes 4 to 7.
            if(Character.isDigit(charAt)){
                // A new span object is needed for each character, because setting the same span
                // object again only moves it, which would leave just the last digit coloured.
                TextAppearanceSpan span = new TextAppearanceSpan(getBaseContext(), R.style.RedTextColor);
                //设置[起始到终点]文字的前景色
                spanBuilder.setSpan(span, i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        textView.setText(spanBuilder);

        Counter counter = findViewById(R.id.counter);
        TextView tvPrice = findViewById(R.id.tvPrice);
        // formatPriceSpan is given a finished string that already carries the currency sign and
        // two decimals.
        tvPrice.setText(DisplayUtil.formatPriceSpan(mContext, "￥789.02"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }
}
