/*
 * Reads the order id and status text from the launching intent, shows a formatted prompt, and on
 * either button opens the next screen and finishes itself so this page is not left on the back
 * stack. Callers build the launch intent with getIntent, whose extra keys must match the ones read
 * in initView.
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
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.utils.DisplayUtil;

/**
 * Shown after a photographed purchase order was submitted: the quoting prompt, then either the
 * new order's detail or the main page.
 */
public class PhotoOrderSuccessActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvPrompt)
    TextView tvPrompt;

    private int mPhotoId;
    private String mStatusStr;

    /**
     * statusStr is handed on to the detail page, which picks the shown status by it.
     */
    public static Intent getIntent(Context context, int photoId, String statusStr) {
        return new Intent(context, PhotoOrderSuccessActivity.class)
                .putExtra("photoId", photoId)
                .putExtra("statusStr", statusStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_order_success;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Missing extras give 0 for the id and null for the status, and both are passed on to the
        // detail page unchanged.
        mPhotoId = getIntent().getIntExtra("photoId", 0);
        mStatusStr = getIntent().getStringExtra("statusStr");
        tvPrompt.setText(DisplayUtil.formatPhotoOrderSuccessPrompt(mContext));
    }

    @OnClick({R.id.btnCheckOrder, R.id.btnGoToMain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCheckOrder:
                startActivity(PhotoOrderDetailActivity.newIntent(mContext, mPhotoId, mStatusStr));
                finish();
                break;
            case R.id.btnGoToMain:
                startActivity(MainActivity.newIntent(mContext));
                finish();
                break;
            // Only the two ids bound by @OnClick reach this switch; any other id does nothing.
            default:
        }
    }
}
