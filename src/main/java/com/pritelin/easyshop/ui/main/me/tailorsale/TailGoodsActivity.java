/*
 * Screen whose only setup of its own is binding the toolbar and title view and passing them to
 * initToolBar; everything else it shows comes from the activity_tail_goods layout.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

public class TailGoodsActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tail_goods;
    }

}
