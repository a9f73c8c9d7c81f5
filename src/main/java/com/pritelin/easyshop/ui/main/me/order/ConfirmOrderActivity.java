/*
 * Runs the order confirmation screen, from loading the order through picking options to paying. It
 * gets an OrderInfoEntity either from the launching intent or from the presenter, renders it into
 * a content view held in commonViewHolder, and gathers every buyer choice into one
 * ConfirmOrderParams that the presenter reads back through provideParams. The delivery or pickup
 * tab, the shopping-gold and freight-deduction switches, and distance results all lead to
 * calculateActualPrice. That method recomputes the payable amount in hundredths and asks the
 * presenter for arrears data, which decides whether cash on delivery stays selectable. After
 * submission, an own online order goes through a wallet, Alipay or WeChat choice that opens
 * OrderPayPromptActivity, while cash-on-delivery and valet orders leave the screen directly.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.CommitOrderEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.QuotationOrderPayInfoEntity;
import com.pritelin.easyshop.entity.TabEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.main.impl.ConfirmOrderContract;
import com.pritelin.easyshop.ui.main.impl.ConfirmOrderPresenter;
import com.pritelin.easyshop.ui.main.me.address.AddressManageActivity;
import com.pritelin.easyshop.ui.main.me.internal.ValetOrderSuccessActivity;
import com.pritelin.easyshop.ui.main.me.vip.VipIntroductionActivity;
import com.pritelin.easyshop.utils.ALiPayUtil;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.NumberUtil;
import com.pritelin.easyshop.utils.PayResult;
import com.pritelin.easyshop.utils.RegularUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.OrderArrivalTimeDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.DeliveryTimeDialog;
import com.pritelin.easyshop.widget.dialog.GoodsListDialog;
import com.pritelin.easyshop.widget.dialog.PayMethodDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the confirm-order contract: the presenter pulls input through the provide methods
 * and pushes server results into the Success callbacks, each of which updates the screen and
 * mParams.
 */
public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.rlBottomBar)
    RelativeLayout mBottomBar;


    /**
     * Holder for the inflated view_confirm_order content; it stays null until the getHelperView
     * callback in covertOrderInfo runs, which is why onActivityResult checks it before use.
     */
    CommonViewHolder commonViewHolder;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvVipActualPayMoney)
    TextView tvVipActualPayMoney;
    @BindView(R.id.tvActualPayMoney)
    TextView tvActualPayMoney;
    @BindView(R.id.flag)
    TextView flag;
    @BindView(R.id.flag1)
    TextView flag1;


    /**
     * Built on the first tap of the goods row and reused on every later tap.
     */
    private GoodsListDialog mGoodsListDialog;
    /**
     * Created in initArrivalDialog; queryArrivalTimeSuccess later fills its dates.
     */
    private OrderArrivalTimeDialog arrivalTimeDialog;
    /**
     * Exists only after an own online order is submitted; the wallet and Alipay success paths
     * dismiss it.
     */
    private PayMethodDialog mPayKindDialog;
    /**
     * Parsed submission result; its orderId feeds every payment callback and the WeChat event
     * handling, so those paths depend on commitOrderSuccess having set it.
     */
    private CommitOrderEntity onlinePayOrderInfo;
    private DeliveryTimeDialog mDeliveryTimeDialog;
    /**
     * Assigned in convertPayMethod; toggleCashOnDelivery restyles both buttons again whenever
     * arrears data arrives.
     */
    private TextView offlinePayBtn;
    private TextView onlinePayBtn;
    /**
     * Last payable amount in hundredths, written by calculateActualPrice.
     */
    private double orderPrice;
    /**
     * Starts true to match the shopping-gold switch, which is checked when the content view is
     * built; when false the deduction is added back to the price.
     */
    boolean isUseShoppingGold = true;
    /**
     * The user's last manual freight-deduction choice; only the listener for a pressed switch
     * changes it, so code that calls setChecked leaves it as it was.
     */
    boolean isUseFreightDeduction = false;
    /**
     * True only when the server reports freightCountNumber greater than zero; it gates whether the
     * deduction switch can be turned on.
     */
    boolean isUseFreightDeductionEnable = false;
    /**
     * Freight and freight deduction in hundredths, first taken from the order info and then
     * replaced by each distance result.
     */
    private double freight;
    private double frightDeduction;
    /**
     * Filled from the order info fields at load and then overwritten by every arrears query
     * result; toggleCashOnDelivery reads it.
     */
    private ArrearsInfoBean arrearsInfoBean;

    /**
     * These request codes separate the remark, address and warehouse picker results in
     * onActivityResult.
     */
    private final int REQUEST_CODE_REMARK = 10086;
    private final int REQUEST_CODE_ADDRESS = 10087;
    private final int REQUEST_CODE_WAREHOUSE = 10089;

    /**
     * Mirrors the server's isDG value: 1 shows a priced freight, any other value shows the
     * out-of-region notice; the stored value is reused when the user switches back to the delivery
     * tab.
     */
    private int isInDG = 1;
    /**
     * The single request object shared with the presenter; every selection on the screen writes
     * into it.
     */
    ConfirmOrderParams mParams;
    private OrderInfoEntity mOrderInfo;
    /**
     * 1 when a customer was set on App at start (valet ordering), otherwise 0;
     * toggleCashOnDelivery uses it to pick the wording of the tip.
     */
    private int orderState = 0;
    int tipState = 0;
    String offLinePayTip;//付款方式列表提示内容
    private SwitchMaterial useFreightDeduction;

    /**
     * Carries no orderInfo extra, so initView asks the presenter to create the order.
     */
    public static Intent getIntent(Context mContext) {
        return new Intent(mContext, ConfirmOrderActivity.class);
    }

    /**
     * The entity travels as a Serializable under "orderInfo"; its goodsList needs at least one
     * item because initView reads the first entry.
     */
    public static Intent getIntent(Context mContext, OrderInfoEntity orderInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfo", orderInfo);
        return new Intent(mContext, ConfirmOrderActivity.class).putExtras(bundle);
    }

    @Override
    protected ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Returning true registers the screen for event bus events, which is how the WeChat payment
     * result reaches onEventBus.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Fills the user fields of mParams first, then renders the order, taking the order either from
     * the intent extra or from the server.
     */
    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new ConfirmOrderParams();
        arrearsInfoBean = new ArrearsInfoBean();
        // With a customer set, the order is placed on that customer's behalf: userId and mobile
        // come from the customer and substituteId records the logged-in user. Without one, both
        // come from the login and substituteId is not touched here.
        if (App.getApp().getCustomerInfo() != null) {
            orderState = 1;
            mParams.userId = App.getApp().getCustomerInfo().userId;
            mParams.substituteId = App.getApp().getLoginInfo().userId;
            mParams.mobile = App.getApp().getCustomerInfo().mobile;
        } else {
            orderState = 0;
            mParams.userId = App.getApp().getLoginInfo().userId;
            mParams.mobile = App.getApp().getLoginInfo().mobile;
        }

        // A null extra means the order comes from presenter.createOrder, and rendering waits for
        // createOrderSuccess.
        mOrderInfo = (OrderInfoEntity) getIntent().getSerializableExtra("orderInfo");
        if (mOrderInfo == null) {//没有传入订单信息，由服务端生成
            presenter.createOrder();
        } else {
            covertOrderInfo(mOrderInfo);
            // Only the first goods entry's id, specification and quantity go into the params; an
            // empty goodsList would throw here.
            mParams.goodsId = mOrderInfo.goodsList.get(0).goodsid;
            mParams.specificationId = mOrderInfo.goodsList.get(0).goodsspecificationvalueid;
            mParams.number = mOrderInfo.goodsList.get(0).num;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK is ignored, so cancelling a picker keeps the previous
        // selection.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_REMARK:
                // The remark is stored only once the content view exists, so the text shown and
                // mParams never disagree.
                String orderRemark = data.getStringExtra("remark");
                if (commonViewHolder != null) {
                    commonViewHolder.setText(R.id.tvRemark, orderRemark);
                    mParams.remark = orderRemark;
                }
                break;
            case REQUEST_CODE_ADDRESS:
                // The chosen address replaces the shown receiver and receiverId; calculateDistance
                // then leads to calculateDistanceSuccess, which refreshes the freight and the
                // price.
                AddressListEntity.ListBean listBean = (AddressListEntity.ListBean) data.getSerializableExtra("address");
                if (commonViewHolder != null && listBean != null) {


                    commonViewHolder.setText(R.id.tvUserInfo, listBean.receivername + " " + listBean.mobile)
                            .setText(R.id.tvAddress, listBean.region + listBean.address)
                            .setVisible(R.id.tvUserInfo, true)
                            .setVisible(R.id.tvAddress, true)
                            .setVisible(R.id.tvDistance, true)
                            .setVisible(R.id.tvAddressPrompt, false);
                    mParams.receiverId = listBean.id;

                    //重新计算距离
                    presenter.calculateDistance();
                }
                break;
            case REQUEST_CODE_WAREHOUSE:
                // The warehouse label and coordinates become the pickup location;
                // Double.parseDouble throws if the latitude or longitude text is not a number.
                OrderInfoEntity.WarehouseListBean wareBean = (OrderInfoEntity.WarehouseListBean) data.getSerializableExtra("warehouse");
                if (commonViewHolder != null && wareBean != null) {
                    commonViewHolder.setText(R.id.tvWarehouse, wareBean.address + wareBean.name);
                    mParams.address = wareBean.address + wareBean.name;
                    mParams.latitude = Double.parseDouble(wareBean.latitude);
                    mParams.longitude = Double.parseDouble(wareBean.longitude);
                }
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        commitOrder();
    }

    /**
     * Both WeChat outcomes open the payment prompt with that order's id and close this screen;
     * they read onlinePayOrderInfo, which only an online submission sets.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        int eventType = event.getAction();
        switch (eventType) {
            case UserInfoEventImpl.WE_CHAT_PAY_SUCCESS:
                startActivity(OrderPayPromptActivity.newIntent(mContext, true, 0, onlinePayOrderInfo.result.orderId));
                finish();
                break;
            case UserInfoEventImpl.WE_CHAT_PAY_FAIL:
                startActivity(OrderPayPromptActivity.newIntent(mContext, false, 0, onlinePayOrderInfo.result.orderId));
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Prefers the customer being served, falls back to the logged-in user, and returns 0 when
     * neither is present.
     */
    @Override
    public int provideUserId() {
        int userId = 0;
        if (App.getApp().getCustomerInfo() != null) {
            userId = App.getApp().getCustomerInfo().userId;
        } else if (App.getApp().getLoginInfo() != null) {
            userId = App.getApp().getLoginInfo().userId;
        }
        return userId;
    }

    /**
     * mOrderInfo must be stored before covertOrderInfo, because that method reads it for
     * orderAmount and for calculateActualPrice.
     */
    @Override
    public void createOrderSuccess(OrderInfoEntity result) {
        mOrderInfo = result;
        covertOrderInfo(result);
    }

    /**
     * Copies the six arrears fields into the existing bean rather than replacing it, then
     * re-decides the pay buttons; calculateActualPrice triggers this callback each time it
     * recomputes.
     */
    @Override
    public void queryArrearsInfoSuccess(ArrearsInfoBean bean) {
        arrearsInfoBean.userArrearsStatus = bean.userArrearsStatus;
        arrearsInfoBean.userArrears = bean.userArrears;
        arrearsInfoBean.salesmanArrearsStatus = bean.salesmanArrearsStatus;
        arrearsInfoBean.overdueDay = bean.overdueDay;
        arrearsInfoBean.exceedTimeStatus = bean.exceedTimeStatus;
        arrearsInfoBean.bdArrears = bean.bdArrears;
        toggleCashOnDelivery(onlinePayBtn, offlinePayBtn);
    }

    /**
     * Replaces the freight values from the new address, redraws the freight and the deduction
     * label, and re-gates the switch. The switch is shown on again only if the user had chosen it
     * and uses remain; isUseFreight is zeroed, and commitOrder derives it again on submit.
     */
    @Override
    public void calculateDistanceSuccess(CalculateDistanceEntity result) {
        freight = result.freight;
        frightDeduction = result.frightDeduction;
        isInDG = result.isDG;
        covertInDG(result.isDG, result.freight);
        commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, result.frightDeduction / 100.0d);
        isUseFreightDeductionEnable = result.freightCountNumber > 0;
        mParams.isUseFreight = 0;
        useFreightDeduction.setChecked(isUseFreightDeduction && isUseFreightDeductionEnable);
        useFreightDeduction.setEnabled(isUseFreightDeductionEnable);//有次数才可以开启
        commonViewHolder.setText(R.id.tvDistance, NumberUtil.covertDistance(result.distance, "配送距离：0.00KM", "配送距离：0M"));
        calculateActualPrice(freight, frightDeduction);
    }

    /**
     * Example: isDG 1 and freight 1200 passes 12.0 into the format_price pattern; any other isDG
     * shows the out-of-region text, which says customer service confirms the freight after the
     * order is submitted.
     */
    private void covertInDG(int isDG, double freight) {
        if (isDG == 1) {
            commonViewHolder.setText(R.id.tvFreight, DisplayUtil.formatPriceSpan(mContext, String.format(getString(R.string.format_price), freight / 100.0d)));
        } else {
            commonViewHolder.setText(R.id.tvFreight, "订单已超东莞区域，客服在您提交订单后确认运费");
        }
    }

    @Override
    public ConfirmOrderParams provideParams() {
        return mParams;
    }


    /**
     * Four refresh events go out before any navigation, so goods, cart count, order count and
     * wallet views refresh whichever branch follows.
     */
    @Override
    public void commitOrderSuccess(String result) {
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.ORDER_COUNT));
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_WALLET_INFO));
        if (App.getApp().getCustomerInfo() == null) {
            // For an own order paid online, the raw JSON result is parsed to get the order id and
            // amount for the payment dialog.
            if (mParams.payType == 1) {
                onlinePayOrderInfo = new Gson().fromJson(result, CommitOrderEntity.class);
                mPayKindDialog = new PayMethodDialog(mContext, Gravity.BOTTOM);
                // The balance is shown after dividing by 100, while the amount from the submission
                // result is passed in unchanged.
                mPayKindDialog.setUpData(true, mOrderInfo.balance / 100.0, onlinePayOrderInfo.result.amount, new PayMethodDialog.PayMethodInterface() {
                    @Override
                    public void onWalletPayClick() {
                        presenter.payByWallet(onlinePayOrderInfo.result.orderId);
                    }

                    @Override
                    public void onALiPayClick() {
                        presenter.payByALi(onlinePayOrderInfo.result.orderId);
                    }

                    @Override
                    public void onWechatPayClick() {
                        presenter.payByWeChat(onlinePayOrderInfo.result.orderId);
                    }

                    @Override
                    public void onCloseClick() {
                        covertCancelPay();
                    }
                });
                mPayKindDialog.show();
            } else {//货到付款，直接跳转到订单详情
                // Cash on delivery needs no payment step; the parsed order id opens the order
                // detail screen.
                QuotationOrderPayInfoEntity offlineCommitInfo = new Gson().fromJson(result, QuotationOrderPayInfoEntity.class);
                startActivity(OrderDetailActivity.getIntent(mContext, offlineCommitInfo.result.orderId));
                finish();
            }
        } else {//代客下单不走支付流程
            startActivity(ValetOrderSuccessActivity.newIntent(mContext));
            finish();
        }
    }

    /**
     * Only the confirm action is wired: it opens the failed-payment prompt for the submitted order
     * and closes this screen.
     */
    private void covertCancelPay() {
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "您要取消支付吗？", "确认", confirmDialog -> {
            startActivity(OrderPayPromptActivity.newIntent(mContext, false, 0, onlinePayOrderInfo.result.orderId));
            confirmDialog.dismiss();
            finish();
        }).show();
    }

    /**
     * The payment outcome comes back later as a WE_CHAT_PAY_SUCCESS or WE_CHAT_PAY_FAIL event
     * handled in onEventBus.
     */
    @Override
    public void weChatPayInfoSuccess(WeChatPayResult result) {
        new WxUtil().regToWx().wxPay(result);
    }

    /**
     * The returnCash value from the wallet payment is forwarded to the prompt screen, and wallet
     * and order counts are refreshed before the screen closes.
     */
    @Override
    public void walletPaySuccess(WalletPaySuccessEntity result) {
        startActivity(OrderPayPromptActivity.newIntent(mContext, true, result.returnCash, onlinePayOrderInfo.result.orderId));
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.REFRESH_WALLET_INFO));
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.ORDER_COUNT));
        mPayKindDialog.dismiss();
        finish();
    }

    /**
     * mHandler is passed in so that the Alipay result comes back as a message on this screen.
     */
    @Override
    public void queryALiPaySuccess(ALiPayInfoEntity result) {
        new ALiPayUtil().setUp(this, mHandler, result.form).aLiPay();
    }

    /**
     * 支付宝支付回调handler
     */
    private final Handler mHandler = new Handler() {
        // Only message 10086 is handled; its obj holds the Alipay result map, and the order count
        // is refreshed before the status is judged.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10086:
                    // The cast assumes msg.obj is a Map; another type would throw
                    // ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //更新消息订阅者列表
                    EventBus.getDefault().post(new Event<>(UserInfoEventImpl.ORDER_COUNT));

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.i("支付宝支付结果码======", resultStatus);

                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mPayKindDialog.dismiss();
                        // Both the success and failure branches open the prompt screen with the
                        // same order id and finish; only success dismisses the payment dialog.
                        startActivity(OrderPayPromptActivity.newIntent(mContext, true, 0, onlinePayOrderInfo.result.orderId));
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        startActivity(OrderPayPromptActivity.newIntent(mContext, false, 0, onlinePayOrderInfo.result.orderId));
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requested only for valet orders; the first address in the list becomes the receiver and
     * triggers a distance recalculation, while an empty or null list shows the address prompt
     * instead.
     */
    @Override
    public void queryAddressListSuccess(AddressListEntity result) {
        if (result.list != null && result.list.size() > 0) {
            AddressListEntity.ListBean addressListBean = result.list.get(0);
            mParams.receiverId = addressListBean.id;
            commonViewHolder.setVisible(R.id.tvUserInfo, true)
                    .setVisible(R.id.tvAddress, true)
                    .setVisible(R.id.tvAddressPrompt, false)
                    .setVisible(R.id.tvDistance, true)
                    .setText(R.id.tvUserInfo, addressListBean.receivername + " " + addressListBean.mobile)
                    .setText(R.id.tvAddress, addressListBean.region + addressListBean.address);
            //重新计算距离
            presenter.calculateDistance();
        } else {
            commonViewHolder.setVisible(R.id.tvUserInfo, false)
                    .setVisible(R.id.tvAddress, false)
                    .setVisible(R.id.tvDistance, false)
                    .setVisible(R.id.tvAddressPrompt, true);
        }
    }

    /**
     * Returns fresh default paging values on every call.
     */
    @Override
    public PagingParams provideAddressParams() {
        return new PagingParams();
    }

    /**
     * arrivalTimeDialog already exists at this point, because initArrivalDialog runs in
     * covertOrderInfo before the arrival row can be tapped.
     */
    @Override
    public void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> result) {
        arrivalTimeDialog.setDateData(result);
    }

    /**
     * Copies freight and arrears data, shapes the bottom bar for member or non-member, builds the
     * content view, then wires the switches and computes the first price. Each call adds another
     * content view to container, and mOrderInfo must already hold the order.
     */
    private void covertOrderInfo(OrderInfoEntity orderInfo) {
        freight = orderInfo.freight;
        frightDeduction = orderInfo.frightDeduction;
        isInDG = orderInfo.isDG;
        arrearsInfoBean.bdArrears = orderInfo.bdArrears;
        arrearsInfoBean.exceedTimeStatus = orderInfo.exceedTimeStatus;
        arrearsInfoBean.overdueDay = orderInfo.overdueDay;
        arrearsInfoBean.salesmanArrearsStatus = orderInfo.salesmanArrearsStatus;
        arrearsInfoBean.userArrears = orderInfo.userArrears;
        arrearsInfoBean.userArrearsStatus = orderInfo.userArrearsStatus;
        // Member layout shows the struck-through original price and the member price, and hides
        // the plain amount.
        if (orderInfo.isMember == 1) {//会员，显示原价和会员价
            mBottomBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c434347));
            flag.setVisibility(View.GONE);
            tvActualPayMoney.setVisibility(View.GONE);
            flag1.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvVipActualPayMoney.setVisibility(View.VISIBLE);
        } else {//非会员，只显示实付金额
            // Non-member layout rebuilds the layout params so that flag sits 15dp from the left
            // edge and the amount 5dp after it, both centred vertically.
            tvVipActualPayMoney.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.leftMargin = DisplayUtil.dip2px(mContext, 15);
            flag.setVisibility(View.VISIBLE);
            flag1.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
            flag.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_VERTICAL);
            params1.addRule(RelativeLayout.END_OF, R.id.flag);
            params1.leftMargin = DisplayUtil.dip2px(mContext, 5);
            tvActualPayMoney.setLayoutParams(params1);
        }
        // Valet orders fetch the customer's addresses from the server; own orders take them from
        // receiverList in covertAddress.
        if (App.getApp().getCustomerInfo() != null) {
            presenter.queryAddressList();
        }
        initArrivalDialog();
        initDeliveryDialog();
        // The callback assigns commonViewHolder, and later code in this method depends on that
        // value being present.
        container.addView(getHelperView(R.layout.view_confirm_order, container, holder -> {
            commonViewHolder = holder;
            // The screen starts with online payment selected and the shopping-gold switch checked,
            // matching the initial value of isUseShoppingGold.
            holder.setSelected(R.id.btnOnLinePay, true)
                    .setGone(R.id.llOnlinePayPrompt, false)
                    .setText(R.id.tvOnLinePayRebateDesc, DisplayUtil.formatRebatePriceSpan(mContext, orderInfo.onLineReturn))
                    .setText(R.id.tvOffLineRebateDesc, DisplayUtil.formatRebatePriceSpan(mContext, orderInfo.deliveryReturn))
                    .setText(R.id.tvTotalPrice, DisplayUtil.formatPriceSpan(mContext, String.format(getString(R.string.format_price), orderInfo.goodsTotalPrice / 100.0d)))
                    .setText(R.id.tvBrandFillDiscount, DisplayUtil.formatPriceSpan_v1(mContext, String.format(getString(R.string.format_price_1), orderInfo.fillDiscountsMoney / 100d)))
                    .setText(R.id.tvDeduction, DisplayUtil.formatPriceSpan_v1(mContext, String.format(getString(R.string.format_price_1), orderInfo.deduction / 100d)))
                    .setText(R.id.tvOpenVipDifferencePrice, DisplayUtil.formatKeyWordToGoldColor(mContext, true, "开通易买会员，该订单立省" + orderInfo.totalMemberDiscount / 100d + "元", "元", "."))
                    .setChecked(R.id.swUseShoppingGold, true)
                    .setText(R.id.btnOpenVip, App.getApp().getLoginInfo().isOpenMember == 1 ? "续费会员" : "开通会员")
                    .setPriceSpan_1(R.id.tvFreightDeduction, frightDeduction / 100.0d)
                    .setMultiViewClick(v -> {
                        // One listener serves the six ids listed after it; the address and
                        // warehouse pickers return through onActivityResult with their request
                        // codes.
                        switch (v.getId()) {
                            case R.id.llChooseAddress:
                                startActivityForResult(AddressManageActivity.getIntent(mContext, true), REQUEST_CODE_ADDRESS);
                                break;
                            case R.id.btnShoppingGoldPrompt:
                                covertShoppingGoldPromptDialog();
                                break;
                            case R.id.btnFreightPrompt:
                                startActivity(WebViewActivity.getIntent(mContext, "配送收费规则", "http://erp.shop.example/crm/freightExplain"));
                                break;
                            case R.id.btnOpenVip:
                                startActivity(VipIntroductionActivity.newIntent(mContext));
                                break;
                            case R.id.llWarehouse:
                                NavigationUtil.navigationWarehouseListActivity(this, orderInfo.warehouseList, REQUEST_CODE_WAREHOUSE);
                                break;
                            case R.id.llSelfMention:
                                mDeliveryTimeDialog.show();
                                break;
                            default:
                                break;

                        }
                    }, R.id.llChooseAddress, R.id.btnShoppingGoldPrompt, R.id.btnFreightPrompt, R.id.btnOpenVip, R.id.llWarehouse, R.id.llSelfMention);
            // Own orders preselect the first receiver from the order info.
            if (App.getApp().getCustomerInfo() == null) {//独立登录显示 地址
                covertAddress(holder, orderInfo);
            }
            // Payment buttons are set up before the tabs, so offLinePayTip already has a value
            // when the pay buttons are tapped.
            convertPayMethod(holder, orderInfo.freight / 100.0d);
            convertDeliveryMethod(holder);
            covertArrivalTimeDialog(holder);
            covertGoodsListDialog(holder, orderInfo.goodsList);
            covertRemark(holder);
            covertCoupon(holder,orderInfo);
            // The first warehouse is preselected, so pickup coordinates exist even if the user
            // never opens the warehouse list.
            if (orderInfo.warehouseList != null && orderInfo.warehouseList.size() > 0) {
                covertWarehouse(orderInfo.warehouseList.get(0), holder);
            }
            // Sums the quantities rather than counting entries; items with num 2 and 3 show 5.
            int totalCount = 0;
            if (orderInfo.goodsList != null) {
                for (int i = 0; i < orderInfo.goodsList.size(); i++) {
                    totalCount += orderInfo.goodsList.get(i).num;
                }
            }

            holder.setText(R.id.tvGoodsCount, String.format(getString(R.string.fotmat_total_goods_count), totalCount));
            // Renders the freight the same way covertInDG does, using the order info's own values.
            if (orderInfo.isDG == 1) {
                holder.setText(R.id.tvFreight, DisplayUtil.formatPriceSpan(mContext, String.format(getString(R.string.format_price), orderInfo.freight / 100.0d)));
            } else {
                holder.setText(R.id.tvFreight, "订单已超东莞区域，客服在您提交订单后确认运费");
            }
        }));
        // Both switch setups read commonViewHolder, so they must run after the content view
        // callback above.
        covertUserShoppingGold(orderInfo);
        covertUseFreightDeduction(orderInfo);
        // The cast truncates toward zero, for example 9999.6 becomes 9999; freight and deductions
        // are not part of this amount.
        mParams.orderAmount = (int) mOrderInfo.discountTotalPrice;
        // The first price calculation also sends the first arrears query.
        calculateActualPrice(freight, frightDeduction);
    }

    /**
     * The listener sets isUserMoney to 1 or 0 and recomputes the price with the current freight
     * values.
     */
    private void covertUserShoppingGold(OrderInfoEntity orderInfo) {
        SwitchMaterial useShoppingGold = commonViewHolder.getView(R.id.swUseShoppingGold);
        useShoppingGold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isUseShoppingGold = isChecked;
            mParams.isUserMoney = isChecked ? 1 : 0;
            calculateActualPrice(freight, frightDeduction);
        });
    }

    /**
     * Wires the deduction switch, then starts it off and enables it only when uses remain.
     */
    private void covertUseFreightDeduction(OrderInfoEntity orderInfo) {
        useFreightDeduction = commonViewHolder.getView(R.id.swUseFreightDeduction);
        useFreightDeduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Changes made through setChecked are ignored, so only a real tap updates the
            // remembered choice and recomputes the price.
            if (!buttonView.isPressed()) {
                return;
            }
            isUseFreightDeduction = isChecked;
            mParams.isUseFreight = isChecked ? 1 : 0;
            calculateActualPrice(freight, frightDeduction);
        });
        isUseFreightDeductionEnable = orderInfo.freightCountNumber > 0;
        mParams.isUseFreight = 0;
        useFreightDeduction.setEnabled(isUseFreightDeductionEnable);//有次数才可以开启
        useFreightDeduction.setChecked(false);//重置开关状态
    }

    /**
     * Delivery shows the deduction amount and restores the switch from the remembered choice;
     * pickup shows 0 and locks the switch off. Both clear isUseFreight and recompute the price.
     */
    private void setUseFreightDeduction(boolean isDelivery) {
        if (isDelivery) {
            commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, frightDeduction / 100.0d);
            useFreightDeduction.setChecked(isUseFreightDeduction && isUseFreightDeductionEnable);
            mParams.isUseFreight = 0;
            useFreightDeduction.setEnabled(isUseFreightDeductionEnable);//有次数才可以开启
        } else {
            commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, 0d);
            useFreightDeduction.setChecked(false);
            useFreightDeduction.setEnabled(false);
            mParams.isUseFreight = 0;
        }
        calculateActualPrice(freight, frightDeduction);
    }

    /**
     * The coupon row shows only when a coupon with a non-null id is present; the id sent in the
     * params comes from couponsid, not from id.
     */
    private void covertCoupon(CommonViewHolder contentHolder,OrderInfoEntity orderInfo) {
        if(orderInfo.coupons!=null&&orderInfo.coupons.id!=null){
            contentHolder.setGone(R.id.rlCouponContainer, true)
                    .setText(R.id.tvCouponName, orderInfo.coupons.name)
                    .setPriceSpan_1(R.id.tvCouponAmount, orderInfo.coupons.denomination/100.0d);
            // With no coupon, couponsId keeps whatever value mParams already had.
            mParams.couponsId=orderInfo.coupons.couponsid;
        }else{
            contentHolder.setGone(R.id.rlCouponContainer, false);
        }
    }

    /**
     * Shows a static explanation of shopping gold; both buttons only dismiss it.
     */
    private void covertShoppingGoldPromptDialog() {
        new LDialog(getContext(), Gravity.CENTER) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_shopping_gold_prompt, null);
            }

            @Override
            public void helper() {
                holder.setMultiViewClick(v -> dismiss(), R.id.btnClose, R.id.btnConfirm);
            }

            @Override
            public int setDialogHeight() {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }.show();
    }

    /**
     * Hides the payment method block when a customer is set on App.
     */
    private void covertValetOrder(CommonViewHolder holder) {
        if (App.getApp().getCustomerInfo() != null) {
            holder.setGone(R.id.rlPayMethodContainer, false);
        }
    }

    /**
     * Takes the first receiver and the distance from the order info; with no receivers it hides
     * the receiver lines and shows the address prompt.
     */
    private void covertAddress(CommonViewHolder contentHolder, OrderInfoEntity orderInfo) {
        if (orderInfo.receiverList != null && orderInfo.receiverList.size() > 0) {
            OrderInfoEntity.ReceiverListBean addressListBean = orderInfo.receiverList.get(0);
            mParams.receiverId = addressListBean.id;
            contentHolder.setVisible(R.id.tvUserInfo, true)
                    .setVisible(R.id.tvAddress, true)
                    .setVisible(R.id.tvAddressPrompt, false)
                    .setVisible(R.id.tvDistance, true)
                    .setText(R.id.tvUserInfo, addressListBean.receivername + " " + addressListBean.mobile)
                    .setText(R.id.tvAddress, addressListBean.region + addressListBean.address)
                    .setText(R.id.tvDistance, NumberUtil.covertDistance(orderInfo.distance, "配送距离：0.00KM", "配送距离：0M"));
        } else {
            contentHolder.setVisible(R.id.tvUserInfo, false)
                    .setVisible(R.id.tvAddress, false)
                    .setVisible(R.id.tvDistance, false)
                    .setVisible(R.id.tvAddressPrompt, true);
        }
    }

    /**
     * 选择自提仓库
     */
    private void covertWarehouse(OrderInfoEntity.WarehouseListBean warehouseListBean, CommonViewHolder contentHolder) {
        // The phone field starts with mParams.mobile, which is the customer's number for a valet
        // order and the user's own otherwise.
        contentHolder.setText(R.id.tvWarehouse, warehouseListBean.address + warehouseListBean.name)
                .setText(R.id.etPhone, mParams.mobile);
        EditText etPhone = contentHolder.getView(R.id.etPhone);
        // Every edit is written straight into mParams.mobile, which commitOrder validates for
        // pickup orders.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mobile = s.toString();
            }
        });
        // Also sets the pickup address and coordinates; a coordinate that is not numeric makes
        // parseDouble throw.
        mParams.address = warehouseListBean.address + warehouseListBean.name;
        mParams.latitude = Double.parseDouble(warehouseListBean.latitude);
        mParams.longitude = Double.parseDouble(warehouseListBean.longitude);
    }

    /**
     * Opens the remark editor with the current remark, or "" when none is set yet.
     */
    private void covertRemark(CommonViewHolder contentHolder) {
        contentHolder.setClick(R.id.tvRemark, v -> {
            String result = mParams.remark == null ? "" : mParams.remark;
            startActivityForResult(OrderRemarkActivity.getIntent(mContext, result), REQUEST_CODE_REMARK);
        });
    }

    /**
     * Tapping the row opens a dialog with all goods; the row itself shows only thumbnails.
     */
    private void covertGoodsListDialog(CommonViewHolder contentHolder, List<OrderInfoEntity.GoodsListBean> goodsList) {
        contentHolder.setClick(R.id.llGoodsList, v -> {
            if (mGoodsListDialog == null) {
                mGoodsListDialog = new GoodsListDialog(mContext, holder -> {
                    RecyclerView rvGoodsList = holder.getView(R.id.rvGoods);
                    rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
                    // The adapter receives its own copy of the list, so it cannot change the
                    // order's list.
                    List<OrderInfoEntity.GoodsListBean> list = new ArrayList<>(goodsList);
                    GoodsListDialogAdapter mAdapter = new GoodsListDialogAdapter();
                    rvGoodsList.setAdapter(mAdapter);
                    mAdapter.setNewData(list);
                });
            }
            if (!mGoodsListDialog.isShowing()) {
                mGoodsListDialog.show();
            }
        });
        LinearLayout llGoodsList = contentHolder.getView(R.id.llGoodsList);
        // At most three thumbnails are drawn: five items give 3, and a null list gives none.
        int maxIndex = 0;
        if (goodsList != null) {
            maxIndex = Math.min(goodsList.size(), 3);
        }

        for (int i = 0; i < maxIndex; i++) {
            OrderInfoEntity.GoodsListBean goodsListBean = goodsList.get(i);
            ImageView img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadImage(img, goodsListBean.goodsPicture);
            // Each thumbnail is 60dp square with an 8dp right margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
            img.setLayoutParams(params);
            llGoodsList.addView(img);
        }
    }

    /**
     * Each tap queries the arrival times again, and the result goes to queryArrivalTimeSuccess.
     */
    private void covertArrivalTimeDialog(CommonViewHolder contentHolder) {
        contentHolder.setClick(R.id.llArrivalTime, v -> {
            presenter.queryArrivalTime();
        });
    }

    /**
     * A chosen slot is shown, stored as arrivalTime, and the dialog closes.
     */
    private void initArrivalDialog() {
        arrivalTimeDialog = new OrderArrivalTimeDialog(mContext, Gravity.BOTTOM);
        arrivalTimeDialog.setListener(selectedTime -> {
            commonViewHolder.setText(R.id.tvArrivalTime, selectedTime);
            mParams.arrivalTime = selectedTime;
            arrivalTimeDialog.dismiss();
        });
    }

    /**
     * The chosen pickup date is stored as deliveryTime, shown in the self-pickup row, and the
     * dialog closes.
     */
    private void initDeliveryDialog() {
        mDeliveryTimeDialog = new DeliveryTimeDialog(mContext, Gravity.BOTTOM, DateTimeUtil.getFutureThirtyDays(), new DeliveryTimeDialog.DeliveryTimeDialogInterface() {
            @Override
            public void onDeliveryTimeSelected(String result) {
                mParams.deliveryTime = result;
                commonViewHolder.setText(R.id.tvMentionTime, result);
                mDeliveryTimeDialog.dismiss();
            }
        });
    }

    /**
     * Builds the delivery and pickup tabs; the distribution type strings set here are what
     * calculateActualPrice and commitOrder compare against.
     */
    private void convertDeliveryMethod(CommonViewHolder holder) {
        CommonTabLayout tabLayout = holder.getView(R.id.stlTab);
        String[] mTitles = {"我要配送", "我要自提"};
        int[] mIconUnselectIds = {0, 0};
        int[] mIconSelectIds = {0, 0};
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Delivery shows the address and arrival rows, restores the freight text from the
                // stored isInDG and freight, and reprices with the freight included.
                if (position == 0) {//我要配送
                    holder.setGone(R.id.llChooseAddress, true)
                            .setGone(R.id.llSelfMention, false)
                            .setGone(R.id.llArrivalTime, true);
                    mParams.distributionType = "配送";
                    covertInDG(isInDG, freight);
                    setUseFreightDeduction(true);
                    calculateActualPrice(freight, frightDeduction);
                } else {//我要自提
                    holder.setGone(R.id.llChooseAddress, false)
                            .setGone(R.id.llSelfMention, true)
                            .setGone(R.id.llArrivalTime, false);
                    mParams.distributionType = "自提";
                    // The last call passes zeros, so the price excludes freight and deduction even
                    // when isUseFreightDeduction is still true from an earlier choice.
                    commonViewHolder.setPriceSpan(R.id.tvFreight, 0d);
                    setUseFreightDeduction(false);
                    calculateActualPrice(0, 0);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Stores both pay buttons, starts with online selected, then lets the arrears rules grey out
     * cash on delivery.
     */
    private void convertPayMethod(CommonViewHolder contentHolder, double freight) {
        offlinePayBtn = contentHolder.getView(R.id.btnOffLinePay);
        onlinePayBtn = contentHolder.getView(R.id.btnOnLinePay);
        covertPayBtn(onlinePayBtn, offlinePayBtn, 1);
        toggleCashOnDelivery(onlinePayBtn, offlinePayBtn);//是否允许货到付款
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.btnOnLinePay:
                    mParams.payType = 1;
                    contentHolder.setGone(R.id.llOnlinePayPrompt, false)
                            .setGone(R.id.llOfflinePayPrompt, false);
                    // Choosing online keeps the offline button greyed while a blocking tip is
                    // present.
                    if (offLinePayTip.equals("")) {
                        covertPayBtn(onlinePayBtn, offlinePayBtn, 1);
                    } else {
                        covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
                    }
                    break;
                case R.id.btnOffLinePay:
                    // While offline is blocked, a tap only shows the tip and payType stays
                    // unchanged.
                    if (!offLinePayTip.equals("")) {
                        new ConfirmDialog(mContext, Gravity.CENTER, "", offLinePayTip, "确认", false, dialog -> {
                            dialog.dismiss();
                        }).show();
                        return;
                    }
                    mParams.payType = 2;
                    contentHolder.setGone(R.id.llOnlinePayPrompt, false)
                            .setGone(R.id.llOfflinePayPrompt, false);
                    covertPayBtn(onlinePayBtn, offlinePayBtn, 2);
                    break;
                default:
                    break;

            }
        };
        contentHolder.setClick(R.id.btnOnLinePay, listener)
                .setClick(R.id.btnOffLinePay, listener);


    }

    /**
     * orderState picks between own-order and valet wording. Overdue orders are checked before the
     * arrears limit. Example: exceedTimeStatus 1 with overdueDay 30 sets the overdue tip and mode
     * 3, whatever userArrearsStatus is.
     */
    private void toggleCashOnDelivery(TextView onlinePayBtn, TextView offlinePayBtn) {

        if (orderState == 0) {
            if (arrearsInfoBean.exceedTimeStatus == 1) {
                offLinePayTip = "您存在" + arrearsInfoBean.overdueDay + "天以上未付款订单，暂不支持货到付款";
                covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
            } else if (arrearsInfoBean.userArrearsStatus == 1) {
                // The arrears amount is shown divided by 100, so 50000 reads as 500.0.
                offLinePayTip = "您的未付款金额已达到：" + arrearsInfoBean.userArrears / 100.0d + "元" + "，已超过欠款额度，" + "暂不支持货到付款";
                covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
            } else {
                offLinePayTip = "";
                // With no block, an earlier offline choice is kept and any other case returns to
                // online.
                covertPayBtn(onlinePayBtn, offlinePayBtn, mParams.payType == 2 ? 2 : 1);
            }
        } else {
            if (arrearsInfoBean.exceedTimeStatus == 1) {
                offLinePayTip = "客户存在逾期"+arrearsInfoBean.overdueDay+"天以上未付款订单，暂不支持货到付款。"+"若要解除下单限制，需催促客户回款或选择在线支付哦";
                covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
            } else if (arrearsInfoBean.userArrearsStatus == 1) {
                // Reads the customer's realname; orderState 1 means a customer was set when the
                // screen started.
                offLinePayTip = "客户"+App.getApp().getCustomerInfo().realname+"未付款金额已达到限制，暂不支持货到付款。"
                        +"若要解除下单限制，需催促客户回款或选择在线支付哦";
                covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
            } else {
                offLinePayTip = "";
                covertPayBtn(onlinePayBtn, offlinePayBtn, mParams.payType == 2 ? 2 : 1);
            }
        }


    }

    /**
     * 计算最终实付金额
     */
    private void calculateActualPrice(double freight, double frightDeduction) {
        // Worked example: discountTotalPrice 10000, delivery freight 800, shopping gold off with
        // deduction 500, freight deduction on at 800, gives 10000 + 800 + 500 - 800 = 10500, shown
        // as 105.0.
        orderPrice = mOrderInfo.discountTotalPrice;
        if (mParams.distributionType.equals("配送")) {
            orderPrice = orderPrice + freight;
        }
        if (!isUseShoppingGold) {
            orderPrice += mOrderInfo.deduction;
        }
        if (isUseFreightDeduction) {
            orderPrice -= frightDeduction;
        }

        //查询欠款信息
        presenter.queryArrearsInfo(mParams.userId, mParams.substituteId, orderPrice);

        if (mOrderInfo.isMember == 0) {
            SpannableStringBuilder spanStr = DisplayUtil.formatPriceSpan(mContext, String.format(getString(R.string.format_price), orderPrice / 100.0));
            tvActualPayMoney.setText(spanStr);
        } else {
            // The original price adds the member discount back: 10500 with totalMemberDiscount
            // 1500 gives 105.0 + 15.0 = 120.0, drawn with a strikethrough.
            tvOriginalPrice.setText("应付款:" + String.format(Locale.CHINA, getString(R.string.format_price), orderPrice / 100.0 + (mOrderInfo.totalMemberDiscount / 100.0)));
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//添加删除线
            SpannableStringBuilder spanStr = DisplayUtil.formatVipPriceSpan(mContext, String.format(getString(R.string.format_price), orderPrice / 100.0));
            tvVipActualPayMoney.setText(spanStr);
        }

    }

    /**
     * Delivery orders need an arrival time; pickup orders need a pickup time and a phone number
     * that passes RegularUtil.isChinaPhoneLegal. The first failing check shows a toast and stops
     * the submission.
     */
    private void commitOrder() {
        if (mParams.distributionType.equals("配送")) {
            if (TextUtils.isEmpty(mParams.arrivalTime) || mParams.arrivalTime.equals("")) {
                TS.show("请选择送货时间");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mParams.deliveryTime) || mParams.deliveryTime.equals("")) {
                TS.show("请选择自提时间");
                return;
            }
            if (TextUtils.isEmpty(mParams.mobile) || mParams.mobile.equals("")) {
                TS.show("预留手机号不能为空");
                return;
            }
            if (!RegularUtil.isChinaPhoneLegal(mParams.mobile)) {
                TS.show("请正确填写预留手机号");
                return;
            }
        }
        // isUseFreight is rewritten from the flag and the switch state at submit time, because
        // several UI paths zero it without clearing isUseFreightDeduction.
        if (isUseFreightDeduction && useFreightDeduction.isChecked()) {
            mParams.isUseFreight = 1;
        } else {
            mParams.isUseFreight = 0;
        }
        // The presenter reads the finished mParams through provideParams and answers through
        // commitOrderSuccess.
        presenter.commitOrder();
    }

    /**
     * The first button is online and the second is cash on delivery. Mode 1 highlights online,
     * mode 2 highlights offline, and mode 3 highlights online and greys offline. Every mode also
     * sets payType: 2 for mode 2 and 1 for the others.
     */
    private void covertPayBtn(TextView goldBtn, TextView moneyBtn, int payType) {
        switch (payType) {
            case 1://在线支付
                mParams.payType = 1;
                goldBtn.setBackgroundResource(R.drawable.bg_selected);
                moneyBtn.setBackgroundResource(R.drawable.shape_frame_grey_bg_white_r2);
                goldBtn.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                moneyBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c333333));
                break;
            case 2://货到付款
                mParams.payType = 2;
                goldBtn.setBackgroundResource(R.drawable.shape_frame_grey_bg_white_r2);
                moneyBtn.setBackgroundResource(R.drawable.bg_selected);
                moneyBtn.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                goldBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c333333));
                break;
            // Offline gets the grey background so it looks disabled, while its click still reaches
            // the tip dialog in convertPayMethod.
            case 3://在线支付，货到付款不可用
                mParams.payType = 1;
                goldBtn.setBackgroundResource(R.drawable.bg_selected);
                moneyBtn.setBackgroundResource(R.drawable.shape_frame_grey_bg_grey_r2);
                moneyBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c333333));
                goldBtn.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                break;
            default:
                break;

        }
    }

}
