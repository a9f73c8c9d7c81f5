/*
 * Hosts four record screens in a pager that cannot be swiped, with a segmented tab strip as the
 * only way to switch between them. initView builds the fragment list and the tab titles in the
 * same order, so tab index i shows fragment i, and two listeners keep the tab and the pager
 * selection in step both ways. The screen also listens for bus events and closes itself when a
 * repeat purchase succeeds.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Context;
import android.content.Intent;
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
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class QuotationRecordActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stlTab)
    SegmentTabLayout stlTab;
    @BindView(R.id.vpContainer)
    NoScrollViewPager vpContainer;

    /**
     * Tab labels; their order must match the order fragments are added in initView, because a tab
     * position is passed straight to the pager as its page index.
     */
    private String[] titles = {"我的报价记录", "报价记录", "转单记录", "数据统计"};

    /**
     * 获取跳转的Intent
     *
     * @param context 上下文
     * @return intent
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, QuotationRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_record;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Swiping is turned off, so pages change only through the tab listener below.
        vpContainer.setNoScroll(true);
        List<BaseFragment> list = new ArrayList<>();
        list.add(QuotationRecordFragment.newInstance());
        list.add(AllQuotationRecordFragment.newInstance());
        list.add(TransformRecordFragment.newInstance());
        list.add(DataStatisticsFragment.newInstance());
        stlTab.setTabData(titles);
        vpContainer.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position maps directly to page index, e.g. tapping the third tab shows the
                // third fragment in the list.
                vpContainer.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors page changes back onto the tab strip so the highlighted tab always
                // matches the visible page.
                stlTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean regEvent() {
        // Returns the negation of the base class's answer rather than a fixed value.
        return !super.regEvent();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only BUY_AGAIN_SUCCESS closes the screen; every other action is left to the base handler
        // called above.
        if (event.getAction() == UserInfoEventImpl.BUY_AGAIN_SUCCESS) {
            finish();
        }
    }
}
