/*
 * Activity for the collection page; it only supplies its layout, layout_swipe_recycler_view, to
 * the MVP base activity.
 */
package com.pritelin.easyshop.ui.main.me.collection;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.mvp.BasePresenter;

public class MyCollectionActivity extends BaseMvpActivity {

  @Override protected int getLayoutId() {
    return R.layout.layout_swipe_recycler_view;
  }

  @Override protected void initView() {

  }

  @Override protected BasePresenter createPresenter() {
    return null;
  }
}
