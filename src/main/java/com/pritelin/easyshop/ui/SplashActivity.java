/*
 * Splash screen that waits two seconds, then opens the main screen and closes itself.
 */
package com.pritelin.easyshop.ui;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.ui.main.MainActivity;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void initView() {
        // Posting on a view of the layout runs the callback on the main thread after 2000 ms.
        // finish() removes this screen, so Back does not return to it.
        findViewById(R.id.ivFlag).postDelayed(() -> {
            startActivity(MainActivity.newIntent(mContext));
            finish();
        },2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
