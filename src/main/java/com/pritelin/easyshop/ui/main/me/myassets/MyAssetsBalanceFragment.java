/*
 * Shows the wallet balance above two child pages, recharge records and consumption records, which
 * are MyAssetsBalanceRecordFragment instances of different types. The fragment has no presenter of
 * its own. The balance figure is filled in only when a REFRESH_WALLET event arrives, which the
 * recharge record page posts after it loads. The recharge button opens the online recharge screen.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.graphics.Typeface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.pritelin.easyshop.ui.main.me.wallet.OnlineRechargeActivity;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyAssetsBalanceFragment extends BaseMvpFragment {
    @BindView(R.id.tvAccountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.stlChildTab)
    SlidingTabLayout stlChildTab;
    @BindView(R.id.container)
    NoScrollViewPager container;

    /**
     * The titles follow the order in which the child pages are added in initView.
     */
    private String[] mTitles = {"充值记录", "消耗记录"};


    public static MyAssetsBalanceFragment newInstance() {
        return new MyAssetsBalanceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected void initView() {
        List<BaseFragment> baseFragmentList = new ArrayList<>();
        baseFragmentList.add(MyAssetsBalanceRecordFragment.newInstance(MyAssetsBalanceRecordFragment.TYPE_RECHARGE));
        baseFragmentList.add(MyAssetsBalanceRecordFragment.newInstance(MyAssetsBalanceRecordFragment.TYPE_CONSUMPTION));
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), baseFragmentList);
        container.setAdapter(pageAdapter);
        stlChildTab.setViewPager(container, mTitles);
        // Swipe paging is turned off, so only tab taps change the page.
        container.setNoScroll(true);
        container.setCurrentItem(0);
        stlChildTab.setCurrentTab(0);
        // The first tab starts bold, and the listener below keeps only the selected tab bold.
        stlChildTab.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        stlChildTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Every title is reset to normal first, which clears the previously bold one
                // without tracking which tab it was.
                for (int j = 0; j < stlChildTab.getTabCount(); j++) {
                    stlChildTab.getTitleView(j).setTypeface(Typeface.DEFAULT);
                }
                stlChildTab.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    protected boolean regEvent() {
        // Returns true so the fragment takes part in event delivery and onEventBus below can
        // receive the wallet refresh.
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the page's data comes from its child fragments and from events.
        return null;
    }

    @OnClick(R.id.btnRecharge)
    public void onViewClicked() {
        startActivity(OnlineRechargeActivity.getIntent(mContext));
    }

    @Override
    public void onEventBus(Event event) {
        // balance update posted by the recharge record page
        if (event.getAction() == UserInfoEventImpl.REFRESH_WALLET) {
            // The (double) cast unboxes the Double posted by the record page, and data of any
            // other type would throw ClassCastException. The value is then formatted through
            // format_price.
            tvAccountBalance.setText(String.format(getString(R.string.format_price), (double)event.getData()));
        }
    }
}
