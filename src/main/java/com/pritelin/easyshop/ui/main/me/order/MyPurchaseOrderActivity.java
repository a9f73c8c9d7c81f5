/*
 * Inflates the purchase order layout and nothing more: it supplies no presenter, and initView
 * binds no views or data.
 */
package com.pritelin.easyshop.ui.main.me.order;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.mvp.BasePresenter;

public class MyPurchaseOrderActivity extends BaseMvpActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purchase_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
