/*
 * Confirmation screen that shows only a toolbar and a check-order control; its click handler opens
 * MainActivity, posts SHOW_MAIN_PAGE and closes itself. Callers start it through newIntent, which
 * carries no extras.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class ValetOrderSuccessActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvCheckOrder)
    TextView tvCheckOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valet_order_pay_prompt_pay;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ValetOrderSuccessActivity.class);
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
    }

    /**
     * MainActivity is started before the event is posted, and finish runs last so this screen does
     * not stay behind it.
     */
    @OnClick(2131296428)
    public void onViewClicked() {
        startActivity(MainActivity.newIntent(mContext));
        //回主页刷新一下
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.SHOW_MAIN_PAGE));
        finish();
    }
}
