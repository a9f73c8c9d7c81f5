/*
 * Shows the shopping-gold total above two tabbed child pages, one record list per deal type.
 * initView builds the recharge and consumption record fragments and hands them to a pager. It then
 * links the tab strip to that pager and keeps the selected tab's title bold. The total is not
 * fetched here: it arrives as a REFRESH_SHOPPING_GOLD event that the recharge record fragment
 * posts after each load.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import android.graphics.Typeface;
import android.widget.TextView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物金
 */
public class MyAssetsShoppingGoldFragment extends BaseMvpFragment {
    @BindView(R.id.tvShoppingGoldMoney)
    TextView tvShoppingGoldMoney;
    @BindView(R.id.stlChildTab)
    SlidingTabLayout stlChildTab;
    @BindView(R.id.container)
    NoScrollViewPager container;

    /**
     * Titles in tab order; they must match the order of the fragments added in initView, with
     * recharge first.
     */
    private String[] mTitles = {"返现记录","消耗记录"};

    public static MyAssetsShoppingGoldFragment newInstance() {
        return new MyAssetsShoppingGoldFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_gold;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initView() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(MyAssetsShoppingGoldRecordFragment.newInstance(MyAssetsShoppingGoldRecordFragment.TYPE_RECHARGE));
        list.add(MyAssetsShoppingGoldRecordFragment.newInstance(MyAssetsShoppingGoldRecordFragment.TYPE_CONSUMPTION));
        container.setAdapter(new PageAdapter(getChildFragmentManager(), list));
        stlChildTab.setViewPager(container, mTitles);
        container.setNoScroll(true);
        container.setCurrentItem(0);
        stlChildTab.setCurrentTab(0);
        // Tab 0 is bolded directly because the listener that handles bolding is attached only
        // after this.
        stlChildTab.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        stlChildTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is reset to normal before the selected one is bolded, so exactly one
                // title stays bold.
                for (int i = 0; i < stlChildTab.getTabCount(); i++) {
                    stlChildTab.getTitleView(i).setTypeface(Typeface.DEFAULT);
                }
                stlChildTab.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onEventBus(Event event) {
        // shopping gold total amount event
        if (event.getAction() == UserInfoEventImpl.REFRESH_SHOPPING_GOLD) {
            // The data is posted as a boxed Double, for example 1250 / 100.0 gives 12.5; a
            // different data type would make this cast throw.
            double money = (double) event.getData();
          tvShoppingGoldMoney.setText(String.format(getString(R.string.format_price), money));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
