/*
 * Shows ShopCartFragment in its own screen with a toolbar, and hides the fragment's own title so
 * only the toolbar's title appears.
 */
package com.pritelin.easyshop.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

/**
 * 购物车（从商品页进入）：承载ShopCartFragment，标题由本页的ToolBar显示
 */
public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent getIntent(Context context) {
        return new Intent(context, ShopCartActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // After recreation the fragment manager brings back the fragment it had, so a new one is
        // added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            ShopCartFragment fragment = ShopCartFragment.newInstance();
            // commitNow attaches the fragment synchronously, so hideTitle can be called on it on
            // the next line.
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, fragment).commitNow();
            fragment.hideTitle();
        }
    }
}
