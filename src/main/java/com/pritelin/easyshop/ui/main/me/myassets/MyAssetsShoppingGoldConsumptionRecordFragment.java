/*
 * Fragment that only inflates a recycler-view layout and has an empty initView, so it shows no
 * data and takes no action.
 */
package com.pritelin.easyshop.ui.main.me.myassets;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseFragment;

@Deprecated
public class MyAssetsShoppingGoldConsumptionRecordFragment extends BaseFragment {
  public static MyAssetsShoppingGoldConsumptionRecordFragment newInstance() {
    return new MyAssetsShoppingGoldConsumptionRecordFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_recylcer_view;
  }

  @Override
  protected void initView() {

  }

}
