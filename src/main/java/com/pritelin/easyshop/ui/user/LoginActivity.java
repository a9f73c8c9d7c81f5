/*
 * Entry screen for signing in. The agreement checkbox must be ticked before either WxUtil's login
 * or the phone login screen starts. Two links open the agreement pages in WebViewActivity.
 * Whenever the screen resumes with login info already present, it shows a toast and closes itself.
 */
package com.pritelin.easyshop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnAgree)
    CheckBox btnAgree;
    /**
     * Mirrors the checkbox state through its listener, and both login buttons read it.
     */
    private boolean mAgree;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // The listener is set before setChecked, so that call updates mAgree whenever it changes
        // the box's state.
        btnAgree.setOnCheckedChangeListener((compoundButton, b) -> mAgree = b);
        btnAgree.setChecked(true);
    }

    @OnClick({R.id.btnLoginByWx, R.id.btnLoginByPhone, R.id.btnPolicy, R.id.btnProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLoginByWx:
                // If mAgree is false, each login button shows the same toast asking the user to
                // accept the user agreement and the privacy policy.
                if (mAgree)
                    new WxUtil().regToWx().wxLogin();
                else TS.show("请先同意《用户协议》和《隐私政策》");
                break;
            case R.id.btnLoginByPhone:
                if (mAgree) startActivity(PhoneLoginActivity.getIntent(mContext));
                else TS.show("请先同意《用户协议》和《隐私政策》");

                break;
            case R.id.btnProtocol:
                //用户协议
                startActivity(WebViewActivity.getIntent(mContext, "用户协议", "http://www.shop.example/mobile/userAgreement.jsp"));
                break;
            case R.id.btnPolicy:
                //隐私政策
                startActivity(WebViewActivity.getIntent(mContext, "隐私政策", "http://www.shop.example/mobile/exemption.jsp"));
                break;
        }
    }

    /**
     * Catches a login that finished elsewhere, such as in PhoneLoginActivity, so returning here
     * closes this screen too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (App.getApp().getLoginInfo() != null) {
            TS.show("登录成功");
            finish();
        }
    }


}
