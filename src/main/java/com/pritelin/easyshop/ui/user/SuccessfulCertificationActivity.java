/*
 * Shows the certification-success layout with a toolbar, and its only button closes the screen.
 */
package com.pritelin.easyshop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

public class SuccessfulCertificationActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnGoToMain)
    TextView btnGoToMain;

    /**
     * Opened by EditCertificationInformationActivity, which finishes itself right after. Closing
     * this screen therefore returns to whatever lay beneath that one.
     */
    public static Intent newIntent(Context context){
        return new Intent(context,SuccessfulCertificationActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_successful_certification;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar,tvTitle,true);
    }


    @OnClick(R.id.btnGoToMain)
    public void onViewClicked() {
        // Closes only this screen; the certification screen that opened it has already finished.
        finish();
    }
}
