/*
 * Hosts the order list as swipeable pages under a sliding tab strip, with one OrderListFragment
 * per order state, and opens on the tab the caller chose. Page swipes and tab taps are wired to
 * each other so the pager and the strip stay on the same index. Both paths reset every tab title
 * to normal weight and then bold the selected one. The screen also subscribes to events and closes
 * itself when a buy-again success event arrives.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;

    /**
     * position is the tab index to open on, 0 to 4 for the five pages built in initView, and it
     * defaults to 0 when the extra is missing.
     */
    public static Intent getIntent(Context context, int position) {
        return new Intent(context, OrderListActivity.class)
                .putExtra("position", position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        int position = getIntent().getIntExtra("position", 0);
        // Titles are matched to pages by index, so the array order must follow the fragment order
        // below.
        String[] titles = getResources().getStringArray(R.array.order_list);
        List<BaseFragment> list = new ArrayList<>();
        // Each page gets an order state and a pay flag, and only the WAIT_RECEPIE_STATE page
        // passes 1 as the pay flag.
        list.add(OrderListFragment.newInstance(OrderListFragment.ALL_STATE, 0));
        list.add(OrderListFragment.newInstance(OrderListFragment.WAIT_PAY_STATE, 0));
        list.add(OrderListFragment.newInstance(OrderListFragment.WAIT_RECEPIE_STATE, 1));
        list.add(OrderListFragment.newInstance(OrderListFragment.APPLYING_CANCEL, 0));
        list.add(OrderListFragment.newInstance(OrderListFragment.CANCEL_STATE, 0));
        vpContainer.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        stlTab.setViewPager(vpContainer, titles);
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This runs after a swipe or a setCurrentItem call, and it mirrors the index into
                // the strip so both show the same page.
                stlTab.setCurrentTab(i);
                //改变选中字体
                for (int j = 0; j < stlTab.getTabCount(); j++) {
                    stlTab.getTitleView(j).setTypeface(Typeface.DEFAULT);
                }
                stlTab.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // A tap drives the pager from the strip side, and the loop below leaves only the
                // tapped title bold.
                vpContainer.setCurrentItem(i);
                //改变选中字体
                for (int j = 0; j < stlTab.getTabCount(); j++) {
                    stlTab.getTitleView(j).setTypeface(Typeface.DEFAULT);
                }
                stlTab.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Keeps two pages on each side of the current one alive, so swiping between nearby tabs
        // does not rebuild their fragments.
        vpContainer.setOffscreenPageLimit(2);
        stlTab.setCurrentTab(position);
        //改变选中字体
        if (position == 0) {
            stlTab.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
        }
        vpContainer.setCurrentItem(position);
        // Sets a white status bar with dark icons, and fitsSystemWindows keeps the content from
        // drawing under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.cFFFFFF)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected boolean regEvent() {
        // Inverts the base class default, so this activity is subscribed to events exactly when
        // the base class would not subscribe by default.
        return !super.regEvent();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A successful buy-again closes the list screen.
        if (event.getAction() == UserInfoEventImpl.BUY_AGAIN_SUCCESS) {
            finish();
        }
    }
}
