/*
 * Hosts three order-list tabs (all, waiting for payment, paid) in a pager with swiping turned off,
 * so pages change only through the SlidingTabLayout. Tab titles come from the
 * quotation_order_status array and pair with the fragments in the order they are added. It must be
 * attached to a QuotationRecordActivity.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Context;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class TransformRecordFragment extends BaseMvpFragment {


    @BindView(R.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R.id.container)
    NoScrollViewPager container;
    private QuotationRecordActivity mActivity;


    public static TransformRecordFragment newInstance() {
        return new TransformRecordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is kept so that initView can hand it to setViewPager.
        mActivity = (QuotationRecordActivity) context;
    }

    @Override
    protected void initView() {
        container.setNoScroll(true);
        String[] tabTitles = getResources().getStringArray(R.array.quotation_order_status);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TransformRecordOrderListFragment.newInstance(TransformRecordOrderListFragment.ALL_STATE));
        fragmentList.add(TransformRecordOrderListFragment.newInstance(TransformRecordOrderListFragment.WAIT_PAY_STATE));
        fragmentList.add(TransformRecordOrderListFragment.newInstance(TransformRecordOrderListFragment.PAYED_STATE));
        stlTab.setViewPager(container, tabTitles, mActivity, fragmentList);
        // Keeps one page on each side of the current page alive.
        container.setOffscreenPageLimit(1);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created here; each child list fragment loads its own orders.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transform_record;
    }


}
