/*
 * Marked deprecated: it inflates the shared recycler view layout and does no setup in initView, so
 * its list stays empty.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseFragment;

@Deprecated
public class MyAssetsBalanceConsumptionRecordFragment extends BaseFragment {

    public static MyAssetsBalanceConsumptionRecordFragment newInstance() {
        return new MyAssetsBalanceConsumptionRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recylcer_view;
    }

    @Override
    protected void initView() {

    }
}
