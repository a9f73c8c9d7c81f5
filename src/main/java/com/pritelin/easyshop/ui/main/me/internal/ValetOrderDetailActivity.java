/*
 * Shows one order's detail and the actions on it: paying, cancelling, confirming receipt,
 * reordering and calling the customer. initView reads the order id from the intent and asks the
 * presenter for the detail, and queryOrderDetailSuccess rebuilds the whole page from the returned
 * entity, which it keeps in mEntity for the button handlers. Each action goes through the
 * presenter, and its success callback reloads the detail, posts EventBus events for other screens,
 * or finishes the activity. On success, the wallet callback, the WeChat event on the bus and the
 * Alipay message to mHandler each close the pay dialog. An unpaid order also runs a countdown
 * timer, which is replaced on every reload and cancelled in onDestroy.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.ALiPayInfoEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.main.me.impl.OrderDetailContract;
import com.pritelin.easyshop.ui.main.me.impl.OrderDetailPresenter;
import com.pritelin.easyshop.ui.main.me.order.OrderPayPromptActivity;
import com.pritelin.easyshop.utils.ALiPayUtil;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.IntentUtil;
import com.pritelin.easyshop.utils.PayResult;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;
import com.pritelin.easyshop.widget.dialog.CancelOrderReasonDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.GoodsListDialog;
import com.pritelin.easyshop.widget.dialog.PayMethodDialog;
import com.pritelin.easyshop.widget.dialog.ServiceHotLineDialog_v1;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ValetOrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.IView {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private int payMethod = 0;
    private CancelOrderReasonDialog mCancelOrderDialog;
    /**
     * Order id from the intent extra "orderNo", or 0 when the extra is absent. It is passed to
     * every pay, confirm and reorder call and returned by provideOrderId.
     */
    private int mOrderId;
    /**
     * Latest detail from queryOrderDetailSuccess. It is null until the first load returns, and the
     * confirm-receipt, cancel, reorder and countdown code read it.
     */
    private OrderDetailEntity mEntity;
    ConfirmOrderParams mParams;
    private PayMethodDialog mPayKindDialog;  //支付方式的选择
    private CommonViewHolder mPayDialogHolder;
    /**
     * Built on the first tap on the goods images and reused on later taps.
     */
    private GoodsListDialog mGoodsListDialog;
    /**
     * At most one timer is kept here: it is cancelled before each page rebuild and in onDestroy,
     * and covertCountDown stores the new one.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * The extra key must match the one initView reads, which falls back to 0 when the key is
     * missing.
     */
    public static Intent getIntent(Context mContext, int orderNo) {
        Intent intent = new Intent(mContext, ValetOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_view;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // The id is stored before the query so that provideOrderId already returns it when the
        // presenter asks for it.
        mOrderId = getIntent().getIntExtra("orderNo", 0);
        mParams = new ConfirmOrderParams();
        presenter.queryOrderDetail();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A WeChat payment result arrives through this event, not through a presenter callback.
        // The pay dialog may never have been created, hence the null check, and the reload shows
        // the order's new state.
        if (event.getAction() == UserInfoEventImpl.WE_CHAT_PAY_SUCCESS) {
            if (mPayKindDialog != null) {
                mPayKindDialog.dismiss();
            }
            presenter.queryOrderDetail();
        }
    }

    @Override
    public void queryOrderDetailSuccess(OrderDetailEntity entity) {
        mEntity = entity;
        // A reload starts a fresh countdown while the order is unpaid, so the old timer is stopped
        // first and two timers never write to the same page.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The content is discarded and inflated again on every load, so reloads after paying,
        // cancelling or the timer ending replace the page instead of adding to it.
        scrollView.removeAllViews();
        scrollView.addView(getHelperView(R.layout.view_valet_order_detail_v1, scrollView, holder -> {
            // Money fields are in hundredths of a yuan: a payamount of 1999 shows as "19.99元".
            // Each discount row gets true only when its amount is non-zero. The name, phone,
            // address and arrival rows get true for one distribution type string, and the reserved
            // phone, warehouse and delivery rows for the other. The freight row gets true whenever
            // the type is not that second string. A null remark shows a placeholder.
            holder.setText(R.id.tvDistributionType, entity.orders.distributiontype)
                    .setText(R.id.tvName, entity.orders.receivername)
                    .setText(R.id.tvPhone, entity.orders.receivermobile)
                    .setText(R.id.tvAddress, entity.orders.receiverregion + entity.orders.receiveraddress)
                    .setText(R.id.tvArrivalTime, entity.orders.arrivaltime)
                    .setText(R.id.tvGoodsCount, "共" + entity.orders.totalgoodsnumber + "件")
                    .setText(R.id.tvOrderNo, entity.orders.ordernumber)
                    .setText(R.id.tvOrderTime, entity.orders.submittime)
                    .setText(R.id.tvGoodsAmount, entity.orders.goodsamount / 100.0 + "元")
                    .setText(R.id.tvFreight, entity.orders.freightamount / 100.0 + "元")
                    .setText(R.id.tvActualAmount, entity.orders.payamount / 100.0 + "元")
                    .setGone(R.id.llCoupon, entity.orders.couponsdeduction == 0 ? false : true)
                    .setGone(R.id.llBrandManJian, entity.orders.brandfilldiscounts == 0 ? false : true)
                    .setGone(R.id.llManJian, entity.orders.allfilldiscount == 0 ? false : true)
                    .setGone(R.id.llShoppingGold, entity.orders.commissiondeduction == 0 ? false : true)
                    .setGone(R.id.llVipDiscount, entity.orders.menberdiscount == 0 ? false : true)
                    .setText(R.id.tvCoupon, "-" + entity.orders.couponsdeduction / 100 + "元")
                    .setText(R.id.tvBrandManJian, "-" + entity.orders.brandfilldiscounts / 100 + "元")
                    .setText(R.id.tvManJian, "-" + entity.orders.allfilldiscount / 100 + "元")
                    .setText(R.id.tvShoppingGold, "-" + entity.orders.commissiondeduction / 100 + "元")
                    .setText(R.id.tvVipDiscount, "-" + entity.orders.menberdiscount / 100 + "元")
                    .setText(R.id.tvOrderStatus,entity.orders.orderStateStr)
                    .setText(R.id.tvPayKind,entity.orders.payTypeStr)
                    .setText(R.id.tvRemark,entity.orders.remark == null ? "无备注" : entity.orders.remark)
                    .setText(R.id.tvOrderMethod, orderMethod(entity.orders.substitutetype))
                    .setText(R.id.tvOrderCustomer,entity.user.realname)
                    .setText(R.id.tvReservedPhone,entity.orders.receivermobile)
                    .setText(R.id.tvWarehouseAddress,entity.orders.receiverregion + entity.orders.receiveraddress)
                    .setText(R.id.tvDeliveryTime,entity.orders.arrivaltime)
                    .setGone(R.id.llName,entity.orders.distributiontype.equals("配送") == true)
                    .setGone(R.id.llPhone,entity.orders.distributiontype.equals("配送") == true)
                    .setGone(R.id.llAddress,entity.orders.distributiontype.equals("配送") == true)
                    .setGone(R.id.llArrivalTime,entity.orders.distributiontype.equals("配送") == true)
                    .setGone(R.id.llReservedPhone,entity.orders.distributiontype.equals("自提") == true)
                    .setGone(R.id.llWarehouse,entity.orders.distributiontype.equals("自提") == true)
                    .setGone(R.id.llDeliveryTime,entity.orders.distributiontype.equals("自提") == true)
                    .setGone(R.id.llFreight,entity.orders.distributiontype.equals("自提") == false)


            ;
            LinearLayout view = holder.getView(R.id.llGoodsCoverContainer);
            // The image strip and the state buttons are filled from the same entity inside the
            // inflate callback, so both are redone on every reload.
            buildGoodsImageView(entity.goodsList, view);
            covertServiceBtn(holder, entity);
        }));
    }

    private void covertPayDialog(OrderDetailEntity entity) {
        // A new dialog is made on each call and kept in mPayKindDialog so the wallet, WeChat and
        // Alipay callbacks can close it. The balance comes from the app's marketing info, and the
        // amount due is converted to yuan.
        mPayKindDialog = new PayMethodDialog(mContext, Gravity.BOTTOM);
        mPayKindDialog.setUpData(true, App.getApp().getMarketingInfo().balance, entity.orders.payamount / 100.0, new PayMethodDialog.PayMethodInterface() {
            @Override
            public void onWalletPayClick() {
                // Each option only sends a request. The result comes back through
                // queryWalletPaySuccess, queryWeChatPayInfoSuccess or queryALiPaySuccess.
                presenter.payByWallet(mOrderId);

            }

            @Override
            public void onALiPayClick() {
                presenter.payByALi(mOrderId);
            }

            @Override
            public void onWechatPayClick() {
                presenter.payByWeChat(mOrderId);
            }

            @Override
            public void onCloseClick() {
                mPayKindDialog.dismiss();
            }
        });
        mPayKindDialog.show();
    }

    private void buildGoodsImageView(List<OrderDetailEntity.GoodsListBean> goods, LinearLayout container) {
        // A null list adds no images, but the tap handler below is still set, and the dialog then
        // shows an empty list.
        if (goods != null) {
            for (OrderDetailEntity.GoodsListBean bean : goods) {
                ImageView view = new ImageView(mContext);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadImage(view, bean.picture);
                // Each thumbnail is a 60dp square, centred vertically, with 8dp of space on its
                // right. The sizes are converted to pixels for the current screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
                view.setLayoutParams(params);
                container.addView(view);
            }
        }
        container.setOnClickListener(v -> {
            // The dialog and its adapter are set up once, with a list copied from goods at that
            // time. Later taps only show the dialog again if it is not already showing.
            if (mGoodsListDialog == null) {
                mGoodsListDialog = new GoodsListDialog(mContext, holder -> {
                    RecyclerView recyclerView = holder.getView(R.id.rvGoods);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    GoodsListDialogAdapter adapter = new GoodsListDialogAdapter();
                    // The adapter gets its own list, so changes it makes do not touch the entity's
                    // list. A null goods list gives an empty list.
                    ArrayList<OrderDetailEntity.GoodsListBean> list = goods == null ? new ArrayList<OrderDetailEntity.GoodsListBean>() : new ArrayList<OrderDetailEntity.GoodsListBean>(goods);
                    recyclerView.setAdapter(adapter);
                    adapter.setNewData(list);

                });
            }
            if (!mGoodsListDialog.isShowing()) {
                mGoodsListDialog.show();
            }
        });
    }


    @Override
    public void queryWeChatPayInfoSuccess(WeChatPayResult result) {
        // WxUtil registers with WeChat and starts the payment. The outcome comes back later as the
        // WE_CHAT_PAY_SUCCESS event handled in onEventBus.
        new WxUtil().regToWx().wxPay(result);
        mPayKindDialog.dismiss();
    }

    @Override
    public void queryWalletPaySuccess(WalletPaySuccessEntity entity) {
        // A wallet payment ends this screen. The prompt activity receives the return cash and the
        // order id, other screens are told to refresh wallet info, and the activity finishes.
        startActivity(OrderPayPromptActivity.newIntent(mContext, true, entity.returnCash, mOrderId));
        EventBus.getDefault().post(new Event(UserInfoEventImpl.REFRESH_WALLET_INFO));
        mPayKindDialog.dismiss();
        finish();
    }

    @Override
    public void queryALiPaySuccess(ALiPayInfoEntity entity) {
        // mHandler is passed in so the Alipay result can be handled there as a message.
        new ALiPayUtil().setUp(this, mHandler, entity.form).aLiPay();
    }

    @Override
    public void uploadSignSuccess(UpLoadPhotoEntity entity) {

    }

    @Override
    public void arrivalTimeInvalid() {
    }

    @Override
    public void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> entity) {

    }

    @Override
    public void updateArrivalTimeSuccess() {

    }

    @Override
    public void signSuccess() {

    }

    private void covertServiceBtn(CommonViewHolder holder, OrderDetailEntity entity) {
        // States 4 to 6 give true to reorder and contact; state 3 only to contact; states 2 and 1
        // to cancel and contact, and state 1 also starts the payment countdown. Pay, confirm and
        // hotline get false in every listed state. Any other state leaves the buttons as the
        // layout defines them.
        switch (entity.orders.orderstate) {
            case 6:
            case 5:
            case 4:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnServiceHotLine, false)
                        .setGone(R.id.btnBuyAgain, true)
                        .setGone(R.id.btnContractCustomer, true);
                break;
            case 3:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnServiceHotLine, false)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnContractCustomer, true);
                break;
            case 2:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, true)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnServiceHotLine, false)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnContractCustomer, true);
                break;
            case 1:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, true)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnServiceHotLine, false)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnContractCustomer, true);
                //显示倒计时
                covertCountDown(holder);
                break;
            default:
                break;
        }
        // The click handler is attached to all six buttons whatever the state. The switch above
        // only sets their setGone flags.
        holder.setMultiViewClick(view -> {
            switch (view.getId()) {
                case R.id.btnContractCustomer:
                    contractCustomer(entity.user.mobile);
                    break;
                case R.id.btnPayNow:
                    covertPayDialog(entity);
                    break;
                case R.id.btnServiceHotLine:
                    covertHotLineDialog();
                    break;
                case R.id.btnConfirmReceipt:
                    // Pay type 1 asks the user to confirm receipt, pay type 2 opens the pay dialog
                    // instead, and any other pay type does nothing. The check reads mEntity, which
                    // holds the latest load.
                    if (mEntity.orders.paytype == 1) {
                        covertConfirmReceiptDialog();
                    } else if (mEntity.orders.paytype == 2) {
                        covertPayDialog(mEntity);
                    }
                    break;
                case R.id.btnCancelOrder:
                    covertCancelOrderDialog();
                    break;
                case R.id.btnBuyAgain:
                    showBuyAgainDialog();
                    break;
            }
        }, R.id.btnPayNow, R.id.btnServiceHotLine, R.id.btnConfirmReceipt, R.id.btnCancelOrder, R.id.btnBuyAgain, R.id.btnContractCustomer);
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps its onFinish from querying the presenter after the
        // activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    //订单编号
    @Override
    public int provideOrderId() {
        return mOrderId;
    }

    @Override
    public void cancelOrderSuccess() {
        // mEntity still holds the state from before the cancel, because the reload below has not
        // returned yet. The toast appears for every prior state except 1.
        if (mEntity.orders.orderstate != 1) {
            TS.show("申请成功，客服尽快为您处理");
        }
        presenter.queryOrderDetail();
        postEventBusToRefreshOrderList();
    }

    @Override
    public void confirmReceiptSuccess() {
        presenter.queryOrderDetail();
    }

    @Override
    public void buyAgainSuccess() {
        // Posts refresh events for the goods list and the cart count, a reorder notice, and a page
        // switch with argument 3, then closes this screen.
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        EventBus.getDefault().post(new Event(UserInfoEventImpl.BUY_AGAIN_SUCCESS));
        EventBus.getDefault().post(new Event(UserInfoEventImpl.SHOW_PAGE, 3));
        //再次购买成功就关闭订单详情
        finish();
    }


    private void covertCancelOrderDialog() {
        // The dialog is built once and reused. An empty or null reason keeps it open and shows a
        // prompt; any other reason sends the cancel request and closes it. The equals call is made
        // on the literal, so a null reason reaches the null check without an exception.
        if (mCancelOrderDialog == null) {
            mCancelOrderDialog = new CancelOrderReasonDialog(getContext(), null, reason -> {
                if ("".equals(reason) || reason == null) {
                    TS.show("请选择取消原因");
                } else {
                    presenter.cancelOrder(reason);
                    mCancelOrderDialog.dismiss();
                }
            });
        }
        if (!mCancelOrderDialog.isShowing()) {
            mCancelOrderDialog.show();
        }
    }

    private void covertConfirmReceiptDialog() {
        // The receipt request is sent only after the user confirms in this dialog.
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "您已经收到货了吗？", "确认", dialog -> {
            presenter.confirmReceipt(mOrderId);
            dialog.dismiss();
        }).show();
    }


    private void covertHotLineDialog() {
        new ServiceHotLineDialog_v1(mContext, Gravity.CENTER).show();
    }


    /**
     * 使订单列表刷新
     */
    private void postEventBusToRefreshOrderList() {
        EventBus.getDefault().post(new Event<>(OrderEventImpl.REFRESH_ORDER_LIST));
    }

    private void showBuyAgainDialog() {
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "是否为此用户重新下单？", "确认", dialog -> {
            buyAgain();
            dialog.dismiss();

        }).show();
    }


    private void buyAgain() {
        // The order's user is copied into a CustomerEntity and set as the app's current customer,
        // and VALET_ORDER is posted, all before the reorder request goes out.
        CustomerEntity entity = new CustomerEntity();
        entity.userId = mEntity.user.userId;
        entity.realname =mEntity.user.realname;
        entity.headportrait = mEntity.user.headportrait;
        entity.userstatus = mEntity.user.userstatus;
        App.getApp().setCustomerInfo(entity);
        EventBus.getDefault().post(new Event<>(UserInfoEventImpl.VALET_ORDER));
        presenter.buyAgain(mOrderId);
    }

    private void covertCountDown(CommonViewHolder holder) {
        holder.setGone(R.id.llCountDown, true);
        //下单时间起24小时内为付款期限
        long deadline = DateTimeUtil.getLongTime(mEntity.orders.submittime) + (1000 * 60 * 60 * 24);
        //转换为字符串
        Log.e("时间戳", DateTimeUtil.getStringTime(deadline, "yyyy-MM-dd HH:mm:ss"));
        long time1 = new Date().getTime();
        Log.e("时间戳1", DateTimeUtil.getStringTime(time1, "yyyy-MM-dd HH:mm:ss"));
        // The timer counts down from now to the deadline and ticks once per second; onFinish
        // reloads the order. If the deadline has already passed, no timer is started.
        if (deadline <= time1) {
            holder.setText(R.id.tvCountDownTime, "0:0:0");
            return;
        }
        // Counts from now to the deadline in 1000 ms steps. The check above ensures the duration
        // is positive.
        CountDownTimer timer = new CountDownTimer(deadline - time1, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is split by division and modulo: 3,723,000 ms gives 0 days,
                // 1 hour, 2 minutes and 3 seconds, shown as "1:2:3" with no zero padding. The day
                // count is only logged.
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (millisUntilFinished % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
                long second = ((millisUntilFinished % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
                Log.e("相差", "day" + day + "hour" + hour + "min" + minute + "sec" + second);

                holder.setText(R.id.tvCountDownTime, hour + ":" + minute + ":" + second);
            }

            @Override
            public void onFinish() {
                //倒计时结束，重新请求页面
                presenter.queryOrderDetail();
            }
        };
        timer.start();
        // Stored so that the next reload or onDestroy can cancel it.
        mCountDownTimer = timer;
    }

    /**
     * 联系客户 拨打电话
     */
    private void contractCustomer(String mobile) {
        // CALL_PHONE is requested at runtime. The dial intent starts only when the permission is
        // granted; a denial shows a toast asking the user to enable it in settings.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(data -> {
                    startActivity(IntentUtil.getCallPhoneIntent(mobile));
                })
                .onDenied(data -> TS.show("您没打电话权限，请到设置开启"))
                .start();
    }

    /**
     * 下单方式
     */
    private String orderMethod(int substituteType) {
        String str;
        // Maps the order's substitute type to a label. Values 0 to 3 each have their own text, for
        // example 1 gives "代客下单", and any other value gives "未知".
        switch (substituteType) {
            case 0:
                str = "自助下单";
                break;
            case 1:
                str = "代客下单";
                break;
            case 2:
                str = "报价转单";
                break;
            case 3:
                str = "拍照下单";
                break;
            default:
                str = "未知";
        }
        return str;
    }


    /**
     * Receives the Alipay result as a message whose obj is a map of strings.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the message code compared here is handled; any other message is ignored.
            if (msg.what == 10086) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // The order-count event is posted before the status is checked, so it also goes
                // out when the payment fails.
                Event carEvent = new Event(UserInfoEventImpl.ORDER_COUNT);
                EventBus.getDefault().post(carEvent);//发送消息
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.i("支付宝支付结果码======", resultStatus);
                // Only the status string compared here counts as success: the pay dialog closes
                // and the detail reloads. Any other status shows a failure toast and leaves the
                // dialog open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    TS.show("支付成功");
                    mPayKindDialog.dismiss();
                    presenter.queryOrderDetail();
                } else {
                    TS.show("支付失败");
                }
            }
        }
    };
}
