/*
 * Drives the account page: the profile header, role label, wallet, shopping-gold and coupon
 * totals, order-count tiles and a grid of entries that open other screens. When a login exists,
 * initView and the LOGIN_SUCCESS event ask the presenter for three things: user info, order counts
 * and marketing info. The presenter answers through queryUserInfoSuccess, queryOrderCountSuccess
 * and queryMarketingInfoSuccess, which fill the views and store the results on the App singleton;
 * the covert* helpers, onResume and the click handlers read them back from there. Clicks on most
 * entries require a login, and many also divert to a certification dialog while App reports
 * certificationIs(). Logout resets the views, clears the login and customer state on App and in
 * Hawk, and posts EXIT_LOGIN last.
 */
package com.pritelin.easyshop.ui.main;

import com.pritelin.easyshop.net.ApiConfig;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.ImmersionMvpFragment;
import com.pritelin.easyshop.entity.LoginEntity;
import com.pritelin.easyshop.entity.MarketingInfoEntity;
import com.pritelin.easyshop.entity.OrderCountEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.floatwindow.FloatWindowManager;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.ui.main.impl.UserInfoContract;
import com.pritelin.easyshop.ui.main.impl.UserInfoPresenter;
import com.pritelin.easyshop.ui.main.me.HelpCenterActivity;
import com.pritelin.easyshop.ui.main.me.ServiceDescriptionActivity;
import com.pritelin.easyshop.ui.main.me.VipServiceActivity;
import com.pritelin.easyshop.ui.main.me.address.AddressManageActivity;
import com.pritelin.easyshop.ui.main.me.internal.QuotationActivity;
import com.pritelin.easyshop.ui.main.me.internal.ValetOrderListActivity;
import com.pritelin.easyshop.ui.main.me.myassets.MyAssetsActivity;
import com.pritelin.easyshop.ui.main.me.order.BuyOftenListActivity_v1;
import com.pritelin.easyshop.ui.main.me.vip.VipCenterActivity;
import com.pritelin.easyshop.ui.main.me.vip.VipIntroductionActivity;
import com.pritelin.easyshop.ui.main.me.wallet.OnlineRechargeActivity;
import com.pritelin.easyshop.ui.user.AuthenticationActivity;
import com.pritelin.easyshop.ui.user.EditCertificationInformationActivity;
import com.pritelin.easyshop.ui.user.LoginActivity;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.IconTitleView;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.ServiceHotLineDialog_v1;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */
public class MeFragment extends ImmersionMvpFragment<UserInfoPresenter> implements UserInfoContract.IView, View.OnClickListener {
    /**
     * Header views: queryUserInfoSuccess fills the avatar, name and badge, and logout resets them
     * to the signed-out look.
     */
    @BindView(R.id.ivUserHead)
    RoundedImageView ivUserHead;
    /**
     * Order tiles in the header: queryOrderCountSuccess sets counts only on itvWaitPay and
     * itvWaitReceipt, and logout zeroes them together with itvWaitShip.
     */
    @BindView(R.id.itvWaitPay)
    IconTitleView itvWaitPay;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvVipMark)
    BLTextView tvVipMark;
    @BindView(R.id.itvWaitReceipt)
    IconTitleView itvWaitReceipt;
    @BindView(R.id.itvWaitShip)
    IconTitleView itvWaitShip;
    @BindView(R.id.itvSign)
    IconTitleView itvSign;
    @BindView(R.id.itvHelpCenter)
    IconTitleView itvHelpCenter;
    @BindView(R.id.itvVersionDesc)
    IconTitleView itvVersionDesc;
    /**
     * These three totals are written by queryMarketingInfoSuccess, by onResume from the cached
     * entity, and by logout with zeros.
     */
    @BindView(R.id.tvWalletMoney)
    TextView tvWalletMoney;
    /**
     * Text and visibility come from covertMyRight; a click on it branches on whether the login has
     * a mobile number.
     */
    @BindView(R.id.tvMyRights)
    TextView tvMyRights;
    @BindView(R.id.tvShoppingGoldMoney)
    TextView tvShoppingGoldMoney;
    @BindView(R.id.tvCouponCount)
    TextView tvCouponCount;

    /**
     * Confirm-order tiles: each passes its own status code to the confirm order list (wait apply
     * 1, wait confirm 2, confirmed 3, part sign 4, sign 5).
     */
    @BindView(R.id.itvConfirmed)
    IconTitleView itvConfirmed;
    @BindView(R.id.itvPartSign)
    IconTitleView itvPartSign;
    @BindView(R.id.itvWaitConfirm)
    IconTitleView itvWaitConfirm;
    @BindView(R.id.itvWaitApply)
    IconTitleView itvWaitApply;
    @BindView(R.id.itvFinish)
    IconTitleView itvFinish;
    @BindView(R.id.itvCancel)
    IconTitleView itvCancel;

    /**
     * Role label written by covertPosition and blanked on logout.
     */
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    /**
     * Made visible on LOGIN_SUCCESS and set INVISIBLE, keeping its space, by logout.
     */
    @BindView(R.id.itvExitLogin)
    IconTitleView itvExitLogin;

    /**
     * Shown in place of tvUserName while no login info exists; queryUserInfoSuccess swaps them
     * back.
     */
    @BindView(R.id.btnLogin)
    TextView btnLogin;

    /**
     * Panel shown only when the login info carries a roleId.
     */
    @BindView(R.id.llInternalOperating)
    LinearLayout llInternalOperating;

    private ServiceHotLineDialog_v1 mDialog;

    /**
     * Valet-order banner: VALET_ORDER fills and shows it from App's customer info, and
     * btnExitTheOrder or logout hides it.
     */
    @BindView(R.id.rlValetOrderCustomerInfo)
    RelativeLayout rlValetOrderCustomerInfoContainer;
    @BindView(R.id.tvCustomerValetOrderState)
    TextView tvCustomerValetOrderState;
    @BindView(R.id.ivCustomerHead)
    RoundedImageView ivCustomerHead;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvCustomerPosition)
    TextView tvCustomerPosition;
    @BindView(R.id.btnExitTheOrder)
    TextView btnExitTheOrder;
    /**
     * Shown by covertArrears only for internal members with a positive bdArrears.
     */
    @BindView(R.id.tvBDArrears)
    TextView tvBDArrears;
    @BindView(R.id.tvCheckAllOrder)
    TextView tvCheckAllOrder;

    /**
     * Confirm callback for the "no store settled in" dialog built under itvMyStore: it opens the
     * store settle-in screen, then closes the dialog.
     */
    private ConfirmDialog.ConfirmDialogInterface storeSettleInListener = new ConfirmDialog.ConfirmDialogInterface() {
        @Override
        public void onConfirmClick(LDialog dialog) {
            NavigationUtil.navigationStoreSettleInActivity(mContext);
            dialog.dismiss();
        }
    };

    /**
     * Same as storeSettleInListener, for the worker dialog built under itvMyWorker.
     */
    private ConfirmDialog.ConfirmDialogInterface workerSettleInListener = new ConfirmDialog.ConfirmDialogInterface() {
        @Override
        public void onConfirmClick(LDialog dialog) {
            NavigationUtil.navigationWorkerSettleInActivity(mContext);
            dialog.dismiss();
        }
    };

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    public void needCertification() {}

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected boolean setImmersionBarEnable() {
        return true;
    }

    @Override
    protected void initView() {
        // The three queries are independent; each callback paints only its own views, so results
        // may arrive in any order.
        if (App.getApp().getLoginInfo() != null) {
            presenter.queryUserInfo();
            presenter.queryOrderCount();
            presenter.queryMarketingInfo();
        } else {
            tvUserName.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        }
        // The click re-checks the login because this button bypasses the onViewClicked gate; with
        // a login present it does nothing.
        btnLogin.setOnClickListener(view -> {
            if (App.getApp().getLoginInfo() == null) {
                startActivity(LoginActivity.newIntent(mContext));
            }
        });
        // These two entries use onClick rather than the @OnClick handler, so they open even when
        // signed out.
        itvHelpCenter.setOnClickListener(this);
        itvVersionDesc.setOnClickListener(this);
    }

    /**
     * The badge tracks App.isMember(); OPEN_VIP_SUCCESS shows it directly without rechecking.
     */
    private void covertVip() {
        tvVipMark.setVisibility(App.getApp().isMember() ? View.VISIBLE : View.GONE);//VIP
    }

    /**
     * Reads App's login info rather than an entity, so it needs a non-null login and must run
     * after setLoginInfo, as queryUserInfoSuccess does.
     */
    private void covertPosition() {
        // userstatus is compared with null, so this test must come before the switch unboxes it;
        // null and 0 both take the first label.
        if (App.getApp().getLoginInfo().userstatus == null || App.getApp().getLoginInfo().userstatus == 0) {
            tvPosition.setText("普通用户");
        } else {
            // Only codes 1, 2, 3, 5, 6 and 7 have labels; any other code, such as 4, leaves the
            // previous text in place.
            switch (App.getApp().getLoginInfo().userstatus) {
                case 1:
                    tvPosition.setText("项目经理");
                    break;
                case 2:
                    tvPosition.setText("装修公司");
                    break;
                case 3:
                    tvPosition.setText("老师傅");
                    break;
                case 5:
                    tvPosition.setText("其它");
                    break;
                case 6:
                    tvPosition.setText("客户经理");
                    break;
                case 7:
                    tvPosition.setText("地推经理");
                    break;
            }
        }
        // roleId decides the internal-operations panel, whatever userstatus says.
        if (App.getApp().getLoginInfo().roleId != null) {
            llInternalOperating.setVisibility(View.VISIBLE);
        } else {
            llInternalOperating.setVisibility(View.GONE);
        }
    }

    /**
     * Needs non-null login info in App, like covertPosition; it is called after the user info
     * arrives and on SUCCESSFUL_CERTIFICATION.
     */
    private void covertMyRight() {
        if (App.getApp().certificationIs()) {
            tvMyRights.setText("去认证");
        } else {
            tvMyRights.setVisibility(View.GONE);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.cFFFFFF)
            .navigationBarDarkIcon(true)
            .init();
    }

    @Override
    public void onEventBus(Event event) {
        // A fresh login runs all three queries, as initView does for an existing login, and shows
        // the logout entry.
        if (event.getAction() == UserInfoEventImpl.LOGIN_SUCCESS) {
            //登录成功
            presenter.queryUserInfo();
            presenter.queryOrderCount();
            presenter.queryMarketingInfo();
            itvExitLogin.setVisibility(View.VISIBLE);
        } else if (event.getAction() == UserInfoEventImpl.REFRESH_USER_INFO) {
            presenter.queryUserInfo();
        } else if (event.getAction() == UserInfoEventImpl.REFRESH_WALLET_INFO) {
            presenter.queryMarketingInfo();
        } else if (event.getAction() == UserInfoEventImpl.VALET_ORDER) {
            rlValetOrderCustomerInfoContainer.setVisibility(View.VISIBLE);
            tvCustomerValetOrderState.setText(String.format("正在为%s下单", App.getApp().getCustomerInfo().realname));
            GlideUtil.loadImageWithOutHost(ivCustomerHead, App.getApp().getCustomerInfo().headportrait);
            tvCustomerName.setText(App.getApp().getCustomerInfo().realname);
            // Uses the same role labels as covertPosition, switched on the customer's userstatus.
            // An unlisted value leaves tvCustomerPosition unchanged.
            switch (App.getApp().getCustomerInfo().userstatus) {
                case 1:
                    tvCustomerPosition.setText("项目经理");
                    break;
                case 2:
                    tvCustomerPosition.setText("装修公司");
                    break;
                case 3:
                    tvCustomerPosition.setText("老师傅");
                    break;
                case 5:
                    tvCustomerPosition.setText("其它");
                    break;
                case 6:
                    tvCustomerPosition.setText("客户经理");
                    break;
                case 7:
                    tvCustomerPosition.setText("地推经理");
                    break;
            }
        } else if (event.getAction() == UserInfoEventImpl.ORDER_COUNT) {
            presenter.queryOrderCount();

        } else if (event.getAction() == UserInfoEventImpl.SUCCESSFUL_CERTIFICATION) {

            covertPosition();
            covertMyRight();

        } else if (event.getAction() == UserInfoEventImpl.OPEN_VIP_SUCCESS) {
            tvVipMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every entry listed here goes through the login gate first; without login info, it opens the
     * login dialog and returns before the switch.
     */
    @OnClick({R.id.btnPriceFeedBackList,R.id.btnQuotation,R.id.btnValetOrder,R.id.tvBDArrears,R.id.itvPorter,R.id.btnCheckVip, R.id.itvExitLogin,R.id.tvCheckAllOrder,R.id.btnExitTheOrder,R.id.itvServiceDescription, R.id.itvVipServices, R.id.itvOftenEnoughList, R.id.itvPartSign, R.id.itvAddressManagement, R.id.itvAboutUs, R.id.itvWaitPay, R.id.itvWaitReceipt, R.id.itvSign, R.id.itvWaitConfirm, R.id.itvWaitApply, R.id.itvFinish, R.id.itvCancel, R.id.itvApplyCancel, R.id.itvAssets, R.id.tvMyRights, R.id.llWallet, R.id.itvChargeOnline, R.id.llShoppingGold, R.id.llCoupon, R.id.itvMyStore, R.id.itvMyWorker, R.id.itvSettleInStore, R.id.itvConfirmed})
    public void onViewClicked(View view) {
        // The cases below dereference getLoginInfo() (tvMyRights, itvMyStore, itvMyWorker), so
        // this return must stay ahead of the switch.
        if (App.getApp().getLoginInfo() == null) {
            NavigationUtil.navigationLoginDialog(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.btnPriceFeedBackList:
                NavigationUtil.navigationPriceFeedBackListActivity(mContext);
                break;
            case R.id.btnQuotation:
                // Pattern used by many cases: while certificationIs() is true, the certification
                // dialog opens instead of the target screen.
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    startActivity(QuotationActivity.getIntent(mContext));
                }
                break;
            case R.id.tvBDArrears:
                break;
            case R.id.btnValetOrder:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    // Opens the valet order list with argument 0.
                    startActivity(ValetOrderListActivity.getIntent(mContext, 0));
                }
                break;
            case R.id.itvSign:
                NavigationUtil.navigationConfirmOrderListActivity(mContext, 5);
                break;
            case R.id.itvChargeOnline:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(OnlineRechargeActivity.getIntent(mContext));
                }
                break;
            case R.id.itvExitLogin:
                exitLogin();
                break;
            case R.id.tvMyRights:
                // An empty or null mobile number sends the user to edit certification details;
                // otherwise the authentication screen opens.
                if (TextUtils.isEmpty(App.getApp().getLoginInfo().mobile)) {
                    startActivity(EditCertificationInformationActivity.newIntent(mContext));
                } else {
                    startActivity(AuthenticationActivity.newIntent(mContext));
                }
                break;
            case R.id.itvAddressManagement:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(AddressManageActivity.getIntent(mContext));
                }
                break;
            case R.id.itvAboutUs:
                startActivity(WebViewActivity.getIntent(mContext, "关于我们", "http://erp.shop.example/shop-crm/aboutUs"));
                break;
            // Order list codes used in this switch: 0 all (tvCheckAllOrder), 1 wait pay, 2 wait
            // receipt, 3 apply cancel, 4 cancelled.
            case R.id.itvCancel:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    NavigationUtil.navigationOrderListActivity(mContext, 4);
                }
                break;
            case R.id.itvApplyCancel:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    NavigationUtil.navigationOrderListActivity(mContext, 3);
                }
                break;
            // Opens MyAssetsActivity with 0, as llWallet does; llShoppingGold passes 1 and
            // llCoupon passes 2.
            case R.id.itvAssets:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(MyAssetsActivity.getIntent(mContext, 0));
                }
                break;
            case R.id.itvConfirmed:
                NavigationUtil.navigationConfirmOrderListActivity(mContext, 3);
                break;
            case R.id.itvPartSign:
                NavigationUtil.navigationConfirmOrderListActivity(mContext, 4);
                break;
            case R.id.itvVipServices:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(VipServiceActivity.newIntent(mContext));
                }
                break;
            case R.id.itvOftenEnoughList:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(BuyOftenListActivity_v1.getIntent(mContext));
                }
                break;
            case R.id.itvSettleInStore:
                NavigationUtil.navigationSettleInStoreListActivity(mContext);
                break;
            case R.id.itvPorter:
                NavigationUtil.navigationToWorkerList(mContext);
                break;
            case R.id.itvServiceDescription:
                startActivity(ServiceDescriptionActivity.newIntent(mContext));
                break;
            // Three outcomes: a settled-in store opens its detail page by shopSettlementId; an
            // internal member gets TS.show with a refusal text; anyone else gets a confirm dialog
            // wired to storeSettleInListener.
            case R.id.itvMyStore:
                if (App.getApp().shopSettleIn()) {
                    NavigationUtil.navigationSettleInStoreDetailActivity(mContext, App.getApp().getLoginInfo().shopSettlementId);
                } else {
                    if (App.getApp().internalMemberIs()) {
                        TS.show("内部员工不能入驻");
                    } else {
                        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "您还没入驻门店", "去入驻", storeSettleInListener)
                            .show();
                    }
                }
                break;
            // Same three outcomes as itvMyStore, using workerSettleIn(), porterId and
            // workerSettleInListener.
            case R.id.itvMyWorker:
                if (App.getApp().workerSettleIn()) {
                    NavigationUtil.navigationWorkerDetailActivity(mContext, App.getApp().getLoginInfo().porterId);
                } else {
                    if (App.getApp().internalMemberIs()) {
                        TS.show("内部员工不能入驻");
                    } else {
                        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "您还没入驻工人", "去入驻", workerSettleInListener)
                            .show();
                    }
                }
                break;
            case R.id.itvWaitPay:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    NavigationUtil.navigationOrderListActivity(mContext, 1);
                }
                break;
            case R.id.itvWaitReceipt:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    NavigationUtil.navigationOrderListActivity(mContext, 2);
                }
                break;
            case R.id.itvWaitApply:
                NavigationUtil.navigationConfirmOrderListActivity(mContext, 1);
                break;
            case R.id.itvWaitConfirm:
                NavigationUtil.navigationConfirmOrderListActivity(mContext, 2);
                break;

            case R.id.btnCheckVip:
                // Past the certification check, non-members go to the VIP introduction and members
                // to the VIP center.
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    if (!App.getApp().isMember()) {
                        startActivity(VipIntroductionActivity.newIntent(mContext));
                    } else {
                        startActivity(VipCenterActivity.newIntent(mContext));
                    }

                }
                break;
            case R.id.llWallet:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(MyAssetsActivity.getIntent(mContext, 0));
                }
                break;
            case R.id.llShoppingGold:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(MyAssetsActivity.getIntent(mContext, 1));
                }
                break;
            case R.id.llCoupon:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    mContext.startActivity(MyAssetsActivity.getIntent(mContext, 2));
                }
                break;
            // Leaves valet mode: it hides the banner, drops App's customer info, closes the
            // floating window, then posts two goods events so the goods list and cart count
            // refresh.
            case R.id.btnExitTheOrder:
                rlValetOrderCustomerInfoContainer.setVisibility(View.GONE);
                App.getApp().setCustomerInfo(null);
                FloatWindowManager.getInstance().dismissWindow();
                EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
                EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
                break;
            case R.id.tvCheckAllOrder:
                if (App.getApp().certificationIs()) {
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                } else {
                    NavigationUtil.navigationOrderListActivity(mContext, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void queryOrderCountSuccess(OrderCountEntity entity) {
        itvWaitPay.setCount(entity.unpaid);
        itvWaitReceipt.setCount(entity.paid);
    }

    @Override
    public void queryMarketingInfoSuccess(MarketingInfoEntity entity) {
        App.getApp().setMarketingInfo(entity);
        tvWalletMoney.setText(String.format(getString(R.string.format_price), entity.balance / 100.0));
        tvShoppingGoldMoney.setText(String.format(getString(R.string.format_price), entity.commissionMoney / 100.0));
        tvCouponCount.setText(String.valueOf(entity.counponsCount));
    }

    @Override
    public void queryUserInfoSuccess(LoginEntity entity) {
        Hawk.put("loginJson", new Gson().toJson(entity));
        App.getApp().setLoginInfo(entity);
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_USER_INFO_SUCCESS));

        Glide.with(ivUserHead).load(entity.headportrait).into(ivUserHead);
        // A null path or an absolute http/https URL loads as given; any other value is treated as
        // relative and prefixed with ApiConfig.URL, so "img/a.png" loads ApiConfig.URL +
        // "img/a.png".
        if (entity.headportrait == null || entity.headportrait.startsWith("https://") || entity.headportrait.startsWith("http://")){
            Glide.with(ivUserHead).load(entity.headportrait).into(ivUserHead);
        }else{
            Glide.with(ivUserHead).load(ApiConfig.URL + entity.headportrait).into(ivUserHead);
        }

        if (TextUtils.isEmpty(entity.mobile)) {//没有手机号时显示用户名
            tvUserName.setText(entity.username);
        } else {
            tvUserName.setText(entity.realname);
        }
        // Swaps the login button out for the name, the reverse of what logout does.
        btnLogin.setVisibility(View.GONE);
        tvUserName.setVisibility(View.VISIBLE);

        // These helpers read App.getLoginInfo(), so they must stay after setLoginInfo above.
        covertPosition();
        covertMyRight();
        covertVip();
        covertArrears();
    }

    /**
     * bdArrears is in hundredths: 2500 is passed as 25.0 into the bd_arrears format. Both
     * conditions must hold, so a non-internal user never sees it.
     */
    private void covertArrears() {
        if (App.getApp().internalMemberIs() && App.getApp().getLoginInfo().bdArrears > 0) {
            tvBDArrears.setVisibility(View.VISIBLE);
            tvBDArrears.setText(String.format(getString(R.string.bd_arrears), App.getApp().getLoginInfo().bdArrears / 100d));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MeFragment", "onResume");

        if (App.getApp().getMarketingInfo() != null && App.getApp().loginIs()) {
            tvWalletMoney.setText(String.format(getString(R.string.format_price), App.getApp().getMarketingInfo().balance / 100.0));
            tvShoppingGoldMoney.setText(String.format(getString(R.string.format_price), App.getApp().getMarketingInfo().commissionMoney / 100.0));
            tvCouponCount.setText(String.valueOf(App.getApp().getMarketingInfo().counponsCount));
        }
    }

    /**
     * logout runs only from the confirm callback; dismissing the dialog any other way leaves the
     * session as it is.
     */
    private void exitLogin() {
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "您要退出当前账号吗？", "确认", dialog -> {
            logout();
            dialog.dismiss();
        })
            .show();
    }

    /**
     * The reset is posted to tvWalletMoney's message queue, so it runs on the UI thread after the
     * current dialog callback returns.
     */
    private void logout() {
        tvWalletMoney.post(new Runnable() {
            @Override
            public void run() {
                tvWalletMoney.setText(String.format(getString(R.string.format_price), 0d));
                tvShoppingGoldMoney.setText(String.format(getString(R.string.format_price), 0d));
                tvCouponCount.setText(String.valueOf(0));
                itvWaitPay.setCount(0);
                itvWaitReceipt.setCount(0);
                itvWaitShip.setCount(0);

                ivUserHead.setImageResource(R.mipmap.icon_customer_services);
                tvUserName.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
                tvPosition.setText("");
                tvVipMark.setVisibility(View.GONE);
                itvExitLogin.setVisibility(View.INVISIBLE);
                // From here on, onViewClicked's gate routes every listed click to the login
                // dialog.
                App.getApp().setLoginInfo(null);
                llInternalOperating.setVisibility(View.GONE);
                rlValetOrderCustomerInfoContainer.setVisibility(View.GONE);

                App.getApp().setCustomerInfo(null);
                FloatWindowManager.getInstance().dismissWindow();
                // The stored login JSON is overwritten here, after App's copy is cleared, so both
                // copies are reset before EXIT_LOGIN is posted.
                Hawk.put("loginJson", "");
                // Posted last, so anything handling EXIT_LOGIN already sees cleared login and
                // customer info.
                EventBus.getDefault().post(new Event<>(UserInfoEventImpl.EXIT_LOGIN));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itvHelpCenter:
                startActivity(HelpCenterActivity.newIntent(mContext));
                break;
            case R.id.itvVersionDesc:
                NavigationUtil.navigationVersionDescActivity(mContext);
                break;
            default:
                break;

        }
    }
}
