/*
 * Shows recharge offers in a two-column grid, lets the user pick one, and starts a WeChat payment
 * for it. The presenter loads the offers when the view is built, and the adapter holds the
 * selection. The presenter's payment result is handed to WxUtil. A WeChat payment success event on
 * the bus triggers a wallet refresh event.
 */
package com.pritelin.easyshop.ui.main.me.wallet;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.ui.main.me.impl.OnlineRechargeContract;
import com.pritelin.easyshop.ui.main.me.impl.OnlineRechargePresenter;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineRechargeActivity extends BaseMvpActivity<OnlineRechargePresenter>
        implements OnlineRechargeContract.IView{

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    private RechargeListAdapter adapter;

    /**
     * Builds a launch intent with no extras; the screen loads its own data.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, OnlineRechargeActivity.class);
    }

    @Override
    protected OnlineRechargePresenter createPresenter() {
        return new OnlineRechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        rvRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The adapter is set before the query is sent, so queryDiscountListSuccess always has a
        // list to fill.
        adapter = new RechargeListAdapter();
        rvRecyclerView.setAdapter(adapter);

        presenter.queryDiscountList();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Nothing is sent until a cell has been tapped; the toast asks the user to choose an
        // amount.
        if (adapter.getSelected() == null) {
            TS.show("请选择要充值的金额");
            return;
        }
        int id = adapter.getSelected().id;
        presenter.rechargeByWechat(id);
    }

    @Override
    public void queryDiscountListSuccess(List<RechargeDiscountEntity> entityList) {
        adapter.setNewData(entityList);
    }

    @Override
    public void weChatRechargeSuccess(WeChatPayResult entity) {
        // Registers the app with WeChat before launching the payment with the presenter's result.
        new WxUtil()
                .regToWx()
                .wxPay(entity);
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // WeChat payment finished: ask for the balance to be refreshed
        if (event.getAction() == UserInfoEventImpl.WE_CHAT_PAY_SUCCESS){
            Log.i("充值=======","成功");
            // Posted to the default bus; this screen does no refresh itself.
            EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_WALLET_INFO));
        }
    }
}
