/*
 * Service-description menu. The toolbar is set up in initView, and each of four buttons opens
 * ProtocolActivity through its navigation helper with a fixed Chinese title: delivery, after-sale,
 * restocking or carrying upstairs. The buttons are not stored as fields; they are bound only for
 * the click handler.
 */
package com.pritelin.easyshop.ui.main.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.ui.user.ProtocolActivity;

public class ServiceDescriptionActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, ServiceDescriptionActivity.class);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_description;
    }

    /**
     * The default branch does nothing; only the four listed ids are wired to this method.
     */
    @OnClick({R.id.btnDelivery, R.id.btnAfterSale, R.id.btnFreightPrompt, R.id.btnGoUpstairs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDelivery:
                ProtocolActivity.navigation(mContext, "配送服务说明");
                break;
            case R.id.btnAfterSale:
                ProtocolActivity.navigation(mContext, "售后服务说明");
                break;
            case R.id.btnFreightPrompt:
                ProtocolActivity.navigation(mContext, "补货服务说明");
                break;
            case R.id.btnGoUpstairs:
                ProtocolActivity.navigation(mContext, "上楼服务说明");
                break;
            default:
        }
    }
}
