/*
 * Shows the activity_authentication layout with its toolbar and title set up through initToolBar,
 * and does nothing else.
 */
package com.pritelin.easyshop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Builds the explicit Intent that callers pass to startActivity to open this screen.
     */
    public static Intent newIntent(Context context){
        return new Intent(context,AuthenticationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar,tvTitle,true);
    }
}
