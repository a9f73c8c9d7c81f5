/*
 * Deprecated result screen for a submitted photo order, whose intent carries the order id under
 * the key "id".
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

@Deprecated
public class CommitPhotoOrderResultActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnCheckOrder)
    TextView btnCheckOrder;
    @BindView(R.id.btnGoToMain)
    TextView btnGoToMain;

    public static Intent newIntent(Context context, int id) {
        return new Intent(context, CommitPhotoOrderResultActivity.class)
                .putExtra("id", id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_commit_purchase_order_result;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
    }

    @OnClick({R.id.btnCheckOrder, R.id.btnGoToMain})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Finishing returns to whatever screen is below in the back stack rather than starting
            // a new main screen.
            case R.id.btnGoToMain:
                finish();
                break;
        }
    }
}
