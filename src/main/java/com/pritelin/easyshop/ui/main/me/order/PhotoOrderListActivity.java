/*
 * Hosts three order-list tabs in a ViewPager under a SlidingTabLayout, with titles from the
 * purchase_order_list string array. Each title is also handed to its PhotoOrderListFragment and
 * later to the detail page, where it selects the status layout. Two listeners keep the tab strip
 * and the pager on the same position.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoOrderListActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PhotoOrderListActivity.class);
        return intent;
    }

    /**
     * 创建订单列表页
     *
     * @param purchaseStatusList 各标签页的状态名
     * @return 对应的列表页
     */
    private List<BaseFragment> getPurchaseOrderFragmentList(String[] purchaseStatusList) {
        List<BaseFragment> fragments = new ArrayList<>();
        // The array needs at least three entries. The (state, purchaseStatus) pairs are (0,1),
        // (0,2) and (1,0), matching PURCHASE_STATUS_UN_QUO, PURCHASE_STATUS_QUOTED and
        // STATE_TRANSFERRED in PhotoOrderListFragment, each paired with the title at the same
        // index.
        fragments.add(PhotoOrderListFragment.newInstance(0, 1, purchaseStatusList[0]));
        fragments.add(PhotoOrderListFragment.newInstance(0, 2, purchaseStatusList[1]));
        fragments.add(PhotoOrderListFragment.newInstance(1, 0, purchaseStatusList[2]));
        return fragments;
    }


    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);

        String[] purchaseStatusList = getResources().getStringArray(R.array.purchase_order_list);

        List<BaseFragment> fragmentList = getPurchaseOrderFragmentList(purchaseStatusList);
        vpContainer.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // The same titles label the tabs, so tab order and fragment order must stay aligned.
        stlTab.setViewPager(vpContainer, purchaseStatusList);
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator; taps on a tab move the pager in the
                // listener below.
                stlTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContainer.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps one page on each side of the current one alive when switching tabs.
        vpContainer.setOffscreenPageLimit(1);
        stlTab.setCurrentTab(0);
        vpContainer.setCurrentItem(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_order_list;
    }
}
