/*
 * Shows a screen explaining a per-user daily discount limit. A caller builds the launching Intent
 * with newIntent, passing the limit as an int extra, and initView reads that number back and
 * formats it into two description lines.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

public class DiscountDescActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvDesc_1)
    TextView tvDesc1;
    @BindView(R.id.tvDesc_2)
    TextView tvDesc2;

    public static Intent newIntent(Context context, int maxBuyCount) {
        return new Intent(context, DiscountDescActivity.class).putExtra("maxBuyCount", maxBuyCount);
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Defaults to 0 when the extra is absent, for example if the screen is started without
        // newIntent, so both texts would then show 0.
        int maxBuyCount = getIntent().getIntExtra("maxBuyCount", 0);
        String string1 = String.format("该商品，每个用户每日限优惠%d个", maxBuyCount);
        tvDesc1.setText(string1);
        // The same count fills both %d placeholders, so a limit of 3 prints 3 in each position.
        String string2 = String.format("2.1每个认证用户（同一个手机号码）每日优惠%d个，超过%d个则按照商品原价收费", maxBuyCount, maxBuyCount);
        tvDesc2.setText(string2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_desc;
    }
}
