/*
 * Shows the app's version page. tvVersionName gets the version name from UpdateManager joined to a
 * fixed text, and tvVersionDesc gets the text_version_desc_content string resource. Other screens
 * open it through newIntent.
 */
package com.pritelin.easyshop.ui.main.me;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.utils.UpdateManager;

public class VersionDescActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, VersionDescActivity.class);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    @BindView(R.id.tvVersionDesc)
    TextView tvVersionDesc;

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // String.format joins the two parts with an underscore. Example: version name 1.2.0 is
        // shown as 1.2.0_ followed by the fixed text.
        tvVersionName.setText(String.format("%s_%s", UpdateManager.getVersionName(mContext), "2021-06-23"));
        tvVersionDesc.setText(R.string.text_version_desc_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_page;
    }

}
