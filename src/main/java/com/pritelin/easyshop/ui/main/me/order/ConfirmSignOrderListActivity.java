/*
 * Hosts six ConfirmOrderListFragment pages in a ViewPager linked to a sliding tab bar, one page
 * for each confirm state, and opens on the tab given in the intent. Both the page-change listener
 * and the tab-select listener move the other control and make only the selected title bold, so
 * swipes and taps stay in sync.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseViewBindingActivity;
import com.pritelin.easyshop.base.BaseViewBindingFragment;
import com.pritelin.easyshop.databinding.ActivityOrderListBinding;
import com.pritelin.easyshop.ui.adapter.PageAdapter2;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ConfirmSignOrderListActivity extends BaseViewBindingActivity<ActivityOrderListBinding>{

    public static Intent getIntent(Context context, int position) {
             // The "position" extra selects the tab that is shown first and defaults to 0.
             return new Intent(context, ConfirmSignOrderListActivity.class).putExtra("position",position);
    }

    @Override
    protected void initView() {
        initToolBar(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, true);
        int position = getIntent().getIntExtra("position", 0);
        // The titles are paired with the fragments by index, so the array needs one entry for each
        // fragment below.
        String[] mTitles = getResources().getStringArray(R.array.confirm_order_list);
        List<BaseViewBindingFragment> fragments = new ArrayList<>();
        // Each page's index equals the state argument given to its fragment, so page 2 lists state
        // 2.
        fragments.add(ConfirmOrderListFragment.newInstance(0));
        fragments.add(ConfirmOrderListFragment.newInstance(1));
        fragments.add(ConfirmOrderListFragment.newInstance(2));
        fragments.add(ConfirmOrderListFragment.newInstance(3));
        fragments.add(ConfirmOrderListFragment.newInstance(4));
        fragments.add(ConfirmOrderListFragment.newInstance(5));
        // Tabs use a fixed width of 80 instead of sharing the bar's width equally.
        binding.stlTab.setTabSpaceEqual(false);
        binding.stlTab.setTabWidth(80);
        binding.vpContainer.setAdapter(new PageAdapter2(getSupportFragmentManager(), fragments));
        binding.stlTab.setViewPager(binding.vpContainer, mTitles);
        binding.vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.stlTab.setCurrentTab(position);
                for (int i = 0; i < binding.stlTab.getTabCount(); i++) {
                    binding.stlTab.getTitleView(i).setTypeface(Typeface.DEFAULT);
                }
                binding.stlTab.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap moves the pager and bolds the title itself; the resulting page change
                // bolds the same title again.
                binding.vpContainer.setCurrentItem(position);
                for (int i = 0; i < binding.stlTab.getTabCount(); i++) {
                    binding.stlTab.getTitleView(i).setTypeface(Typeface.DEFAULT);
                }
                binding.stlTab.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps pages up to two away from the current one alive, so their fragments are not
        // rebuilt when the user switches back.
        binding.vpContainer.setOffscreenPageLimit(2);
        binding.stlTab.setCurrentTab(position);
        // the first page fires no page change, so bold its title here
        if (position == 0) {
                binding.stlTab.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Called after the listeners are registered, so for any starting position other than 0
        // onPageSelected bolds the right title.
        binding.vpContainer.setCurrentItem(position);

        ImmersionBar.with(this).statusBarColor(R.color.cFFFFFF).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

}
