/*
 * Help-center page, opened through newIntent. After ButterKnife binds the views, initView sets up
 * the toolbar and hides the second title and the confirm button, leaving the protocol and policy
 * buttons visible. Tapping either button opens WebViewActivity with a fixed title and a fixed page
 * address.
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
import com.pritelin.easyshop.ui.WebViewActivity;

public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, HelpCenterActivity.class);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * tvTitle1 is bound to R.id.tvTitle, which is a different view from the toolbar title bound to
     * R.id.tv_title.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle1;
    @BindView(R.id.btnProtocol)
    TextView btnProtocol;
    @BindView(R.id.btnPolicy)
    TextView btnPolicy;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;


    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        tvTitle1.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
    }

    /**
     * Only these two ids are wired to this handler. The user-agreement button and the
     * privacy-policy button each start WebViewActivity with their own title and page.
     */
    @OnClick({R.id.btnProtocol, R.id.btnPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnProtocol:
                startActivity(WebViewActivity.getIntent(mContext, "用户协议", "http://www.shop.example/mobile/userAgreement.jsp"));
                break;
            case R.id.btnPolicy:
                startActivity(WebViewActivity.getIntent(mContext, "隐私政策", "http://www.shop.example/mobile/exemption.jsp"));
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

}
