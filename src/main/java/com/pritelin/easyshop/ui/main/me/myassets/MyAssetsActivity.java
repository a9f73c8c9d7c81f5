/*
 * Shows the assets screen as three tabbed pages (wallet, shopping gold and coupons) in a ViewPager
 * with a CommonTabLayout above it. Two listeners keep tabs and pages in step: tapping a tab moves
 * the pager, and a page change moves the tab highlight. The page opened first comes from the
 * position extra set by getIntent.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.TabEntity;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.pritelin.easyshop.ui.main.me.impl.MyAssetsContract;
import com.pritelin.easyshop.ui.main.me.impl.MyAssetsPresenter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资产
 */
public class MyAssetsActivity extends BaseMvpActivity<MyAssetsPresenter> implements MyAssetsContract.View {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tlTab)
    CommonTabLayout tlTab;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;

    /**
     * mTitles, mSelectIconRes and mUnSelectIconRes are read by the same index. All three arrays
     * must stay the same length and follow the fragment order used in initView.
     */
    private String mTitles[] = {"钱包", "购物金", "优惠券"};
    private int[] mSelectIconRes = {R.mipmap.my_assets_wallet, R.mipmap.my_assets_shopping_gold, R.mipmap.my_assets_coupon};
    /**
     * The unselected icons repeat the selected ones, so a tab shows the same icon in either state.
     */
    private int[] mUnSelectIconRes = {R.mipmap.my_assets_wallet, R.mipmap.my_assets_shopping_gold, R.mipmap.my_assets_coupon};

    /**
     * position is the page index to open: 0 wallet, 1 shopping gold, 2 coupon, matching the order
     * the fragments are added in initView.
     */
    public static Intent getIntent(Context context, int position) {
        return new Intent(context, MyAssetsActivity.class)
                .putExtra("position", position);
    }

    @Override
    protected MyAssetsPresenter createPresenter() {
        return new MyAssetsPresenter();
    }

    @Override
    protected void initView() {
        // Without the extra, the screen opens on the wallet page.
        int position = getIntent().getIntExtra("position", 0);
        initToolBar(toolBar, tvTitle, true);
        ArrayList<CustomTabEntity> mTabBeanList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabBeanList.add(new TabEntity(mTitles[i], mSelectIconRes[i], mUnSelectIconRes[i]));
        }

        List<BaseFragment> baseFragmentList = new ArrayList<>();
        baseFragmentList.add(MyAssetsBalanceFragment.newInstance());
        baseFragmentList.add(MyAssetsShoppingGoldFragment.newInstance());
        baseFragmentList.add(MyAssetsCouponFragment.newInstance());
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), baseFragmentList);
        vpContainer.setAdapter(pageAdapter);
        tlTab.setTabData(mTabBeanList);
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContainer.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar in step when the page changes, whether by swipe or by
                // setCurrentItem.
                tlTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The tab is reset to 0 first. If position differs, setCurrentItem fires onPageSelected,
        // which moves the tab to match; for example, position 2 ends with the coupon tab
        // highlighted.
        tlTab.setCurrentTab(0);
        vpContainer.setCurrentItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_assets;
    }
}
