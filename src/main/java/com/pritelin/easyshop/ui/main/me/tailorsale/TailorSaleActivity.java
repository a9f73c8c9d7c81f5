/*
 * Shows two goods lists, SaleGoodsFragment and TailGoodsFragment, as pages of a ViewPager under a
 * MagicIndicator tab strip. The indicatorTitle array sets the tab count and labels. Its order must
 * match the fragment list, because tab index i both shows title i and selects page i. Tapping a
 * title moves the pager, and ViewPagerHelper.bind makes the pager's scrolling and page changes
 * move the indicator.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.ui.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 特卖、尾货列表
 */
public class TailorSaleActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The order must match fragmentList: index 0 labels SaleGoodsFragment and index 1 labels
     * TailGoodsFragment.
     */
    private String[] indicatorTitle = {"特卖商品","尾货商品"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tailor_sale;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // In adjust mode the titles share the navigator's width instead of scrolling, which suits
        // a fixed count of two.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c333333));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.cE52B2B));
                colorTransitionPagerTitleView.setText(indicatorTitle[index]);
                // The lambda captures this title's index, so tapping the second title selects page
                // 1.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws the line under the selected title, in the same red as the selected title
                // color.
                LinePagerIndicator mIndicator = new LinePagerIndicator(context);
                //颜色
                mIndicator.setColors(Color.parseColor("#E52B2B"));
                //线条的模式
                mIndicator.setMode(0);
                return mIndicator;
            }
        });
        //fragment
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SaleGoodsFragment());
        fragmentList.add(new TailGoodsFragment());
        // Pages are created in list order, which lines them up with the title indices above.
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colors follow swipes. Tap-to-select comes from the title listeners, not from this call.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

}
