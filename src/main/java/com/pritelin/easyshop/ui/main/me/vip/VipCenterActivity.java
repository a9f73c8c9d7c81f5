/*
 * Shows the VIP center for the logged-in user. initView fills the header from the App's login
 * info, asks the presenter for the user's VIP card and restyles the three discount lines. The
 * presenter reports back through queryVipCardSuccess, which writes the expiry text. Button clicks
 * open the VIP payment screen, the VIP goods list, or the main screen; going to the main screen
 * also posts an event and closes this screen.
 */
package com.pritelin.easyshop.ui.main.me.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.VipCardEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.ui.main.goods.VipGoodsListActivity;
import com.pritelin.easyshop.ui.main.me.vip.imp.VipCenterContract;
import com.pritelin.easyshop.ui.main.me.vip.imp.VipCenterPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import org.greenrobot.eventbus.EventBus;

public class VipCenterActivity extends BaseMvpActivity<VipCenterPresenter> implements VipCenterContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivUserHead)
    RoundedImageView ivUserHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvExpireDate)
    TextView tvExpireDate;
    @BindView(R.id.btnOpenVip)
    BLTextView btnOpenVip;
    @BindView(R.id.tvDiscount1)
    TextView tvDiscount1;
    @BindView(R.id.tvDiscount2)
    TextView tvDiscount2;
    @BindView(R.id.tvDiscount3)
    TextView tvDiscount3;

    /**
     * 新建一个意图
     *
     * @param context
     * @return
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, VipCenterActivity.class);
    }

    @Override
    protected VipCenterPresenter createPresenter() {
        return new VipCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vip_center;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Assumes the user is logged in; a null login info fails on the next line.
        LoginEntity loginInfo = App.getApp().getLoginInfo();
        Glide.with(ivUserHead).load(loginInfo.headportrait).into(ivUserHead);
        tvUserName.setText(loginInfo.username);
        //获取VIP会员
        presenter.queryVipCard(App.getApp().getLoginInfo().userId);
        // Each discount line keeps its layout text and is only restyled. The first line passes "."
        // and "折" to the formatter, and the other two pass "." and "%".
        String text = tvDiscount1.getText().toString();
        tvDiscount1.setText(DisplayUtil.formatKeyWordToGoldColor(mContext, true, text, ".", "折"));
        text = tvDiscount2.getText().toString();
        tvDiscount2.setText(DisplayUtil.formatKeyWordToGoldColor(mContext, true, text, ".", "%"));
        text = tvDiscount3.getText().toString();
        tvDiscount3.setText(DisplayUtil.formatKeyWordToGoldColor(mContext, true, text, ".", "%"));
    }

    @Override
    public void queryVipCardSuccess(VipCardEntity entity) {
        // Keeps only the first ten characters of endtime. A null endtime throws
        // NullPointerException, and one shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        tvExpireDate.setText("会员时间：" + entity.endtime.substring(0, 10) + "到期");
    }

    /**
     * btnCheckDiscount1 and btnCheckDiscount2 have no fields; they are bound only to route their
     * clicks here.
     */
    @OnClick({R.id.btnOpenVip, R.id.btnCheckDiscount1, R.id.btnCheckDiscount2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOpenVip:
                startActivity(OpenVipPayActivity.newIntent(mContext));
                break;
            case R.id.btnCheckDiscount1:
                // Posts the SHOW_MAIN_PAGE event after starting MainActivity and then finishes.
                // Unlike the other two cases, which leave this screen below the new one, it drops
                // this screen from the back stack.
                startActivity(MainActivity.newIntent(mContext));
                EventBus.getDefault().post(new Event<>(UserInfoEventImpl.SHOW_MAIN_PAGE));
                finish();
                break;
            case R.id.btnCheckDiscount2:
                startActivity(VipGoodsListActivity.newIntent(mContext));
                break;
        }
    }
}
