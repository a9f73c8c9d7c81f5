/*
 * Shows one order's details and runs the follow-up actions on it: paying, cancelling, confirming
 * receipt, picking a delivery slot, signing, and buying again. initView reads the order id from
 * the launch intent and asks the presenter for the order. Each queryOrderDetailSuccess then
 * rebuilds the scroll content from the returned entity, and covertServiceBtn picks the action
 * buttons from the order state, order type and pay type. Button taps open dialogs whose callbacks
 * call presenter methods, and the presenter answers through the view callbacks below, most of
 * which re-query the order so the page redraws. mEntity, mOrderId and the dialog fields carry
 * state between these steps, and EventBus posts tell other screens to refresh wallet, order-list
 * or cart data.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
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
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.entity.WalletPaySuccessEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.adapter.PhotoOrderGoodsListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.OrderDetailContract;
import com.pritelin.easyshop.ui.main.me.impl.OrderDetailPresenter;
import com.pritelin.easyshop.utils.ALiPayUtil;
import com.pritelin.easyshop.utils.BitmapUtil;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.PayResult;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.WxUtil;
import com.pritelin.easyshop.widget.OrderArrivalTimeDialog;
import com.pritelin.easyshop.widget.dialog.CancelOrderReasonDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.GoodsListDialog;
import com.pritelin.easyshop.widget.dialog.PayMethodDialog;
import com.pritelin.easyshop.widget.dialog.ServiceHotLineDialog_v1;
import com.pritelin.easyshop.widget.dialog.SignDialog;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.flexbox.FlexboxLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view side of the order-detail contract, so the presenter reports results by
 * calling the public callback methods of this class.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Created on first use and then reused, so the same reason dialog appears on every cancel tap.
     */
    private CancelOrderReasonDialog mCancelOrderDialog;
    /**
     * Read from the launch intent in initView and defaults to 0 when the extra is missing; every
     * pay, confirm, sign and buy-again call sends this id.
     */
    private int mOrderId;
    /**
     * Replaced with a new dialog each time the pay dialog opens; the pay-result callbacks dismiss
     * whichever instance is current.
     */
    private PayMethodDialog mPayKindDialog;
    private OrderArrivalTimeDialog arrivalTimeDialog;
    private SignDialog signDialog;
    /**
     * Latest order returned by the presenter; the click handlers and cancelOrderSuccess read it
     * after the view has been built.
     */
    private OrderDetailEntity mEntity;
    /**
     * At most one countdown runs at a time: covertCountDown cancels the previous timer before it
     * starts another, and onDestroy cancels the last one.
     */
    private CountDownTimer timer;

    /**
     * Builds the launch intent under the "orderNo" key that initView reads back, so both sides
     * must keep using the same key.
     */
    public static Intent getIntent(Context context, int orderNo) {
        return new Intent(context, OrderDetailActivity.class).putExtra("orderNo", orderNo);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_view;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // getIntent() here is the Activity's own launch intent, not the static two-argument helper
        // above.
        mOrderId = getIntent().getIntExtra("orderNo", 0);
        mParams = new ConfirmOrderParams();
        // queryOrderDetail takes no arguments and the view exposes the id through provideOrderId,
        // so mOrderId has to be set before this call.
        presenter.queryOrderDetail();
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A WeChat payment that completes elsewhere arrives here as an event, so this screen
        // closes the pay dialog and reloads the order instead of waiting for a callback.
        if (event.getAction() == UserInfoEventImpl.WE_CHAT_PAY_SUCCESS) {
            if (mPayKindDialog != null) {
                mPayKindDialog.dismiss();
            }
            EventBus.getDefault().post(new Event(UserInfoEventImpl.REFRESH_WALLET_INFO));
            presenter.queryOrderDetail();
        }
    }

    @Override
    public void queryOrderDetailSuccess(OrderDetailEntity entity) {
        // Stored before the view is built, because the button click handlers read mEntity rather
        // than the captured entity.
        mEntity = entity;
        // Clears the previous content so that each refresh swaps in a newly inflated layout rather
        // than stacking layouts.
        scrollView.removeAllViews();
        scrollView.addView(getHelperView(R.layout.view_order_detail, scrollView, holder -> {
            //收货信息
            if (entity.orders.distributiontype.equals("\u914d\u9001")) {
                holder.setGone(R.id.llName, true)
                        .setGone(R.id.llPhone, true)
                        .setGone(R.id.llAddress, true)
                        .setGone(R.id.llArrivalTime, true)
                        .setGone(R.id.llReservedPhone, false)
                        .setGone(R.id.llWarehouse, false)
                        .setGone(R.id.llDeliveryTime, false);
            } else {
                holder.setGone(R.id.llName, false)
                        .setGone(R.id.llPhone, false)
                        .setGone(R.id.llAddress, false)
                        .setGone(R.id.llArrivalTime, false)
                        .setGone(R.id.llReservedPhone, true)
                        .setGone(R.id.llWarehouse, true)
                        .setGone(R.id.llDeliveryTime, true);
            }
            // Both groups of rows are filled from the same receiver and arrival-time fields,
            // whichever group is shown.
            holder.setText(R.id.tvDistributionType, entity.orders.distributiontype)
                    .setText(R.id.tvName, entity.orders.receivername)
                    .setText(R.id.tvPhone, entity.orders.receivermobile)
                    .setText(R.id.tvAddress, entity.orders.receiverregion + entity.orders.receiveraddress)
                    .setText(R.id.tvArrivalTime, entity.orders.arrivaltime)
                    .setText(R.id.tvReservedPhone, entity.orders.receivermobile)
                    .setText(R.id.tvWarehouseAddress, entity.orders.receiverregion + entity.orders.receiveraddress)
                    .setText(R.id.tvDeliveryTime, entity.orders.arrivaltime)
            ;

            //商品信息
            holder.setText(R.id.tvGoodsCount, "\u5171" + entity.orders.totalgoodsnumber + "\u4ef6")
                    .setText(R.id.tvOrderNo, entity.orders.ordernumber);
            // Amounts are whole hundredths, divided by 100 for display; for example, a goodsamount
            // of 1990 shows as 19.9 followed by the unit suffix. Each discount row is toggled by
            // whether its value is non-zero.
            holder.setText(R.id.tvOrderTime, entity.orders.submittime)
                    .setText(R.id.tvGoodsAmount, entity.orders.goodsamount / 100. + "\u5143")
                    .setText(R.id.tvFreight, entity.orders.freightamount / 100. + "\u5143")
                    .setText(R.id.tvHandingAmount, entity.orders.handlingAmount / 100. + "\u5143")
                    .setGone(R.id.llFreight, entity.orders.distributiontype.equals("\u914d\u9001"))
                    .setText(R.id.tvActualAmount, entity.orders.payamount / 100. + "\u5143")
                    .setGone(R.id.llCoupon, entity.orders.couponsdeduction != 0)
                    .setGone(R.id.llBrandManJian, entity.orders.brandfilldiscounts != 0)
                    .setGone(R.id.llManJian, entity.orders.allfilldiscount != 0)
                    .setGone(R.id.llShoppingGold, entity.orders.commissiondeduction != 0)
                    .setGone(R.id.llVipDiscount, entity.orders.menberdiscount != 0)
                    .setText(R.id.tvCoupon, "-" + entity.orders.couponsdeduction / 100d + "\u5143")
                    .setText(R.id.tvBrandManJian, "-" + entity.orders.brandfilldiscounts / 100d + "\u5143")
                    .setText(R.id.tvManJian, "-" + entity.orders.allfilldiscount / 100d + "\u5143")
                    .setText(R.id.tvShoppingGold, "-" + entity.orders.commissiondeduction / 100d + "\u5143")
                    .setText(R.id.tvVipDiscount, "-" + entity.orders.menberdiscount / 100d + "\u5143")
                    .setText(R.id.tvOrderStatus, entity.orders.orderStateStr)
                    .setText(R.id.tvPayKind, entity.orders.payTypeStr)
                    .setText(R.id.tvRemark, entity.orders.remark == null ? "\u65e0\u5907\u6ce8" : entity.orders.remark)
                    .setClick(R.id.rlGoodsInfo, view -> covertGoodsList(entity))
                    .setGone(R.id.llReceiptCertificate, entity.receivePictureList != null && entity.receivePictureList.size() > 0)
                    .setGone(R.id.btnCheckSign, entity.orders.isSign == 1)
                    .setClick(R.id.btnCheckSign, v -> {
                        // Wraps the single signature picture in a list because the picture viewer
                        // takes an ArrayList.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(entity.orders.signPicture);
                        NavigationUtil.navigationPictureViewActivity(mContext, list);
                    })
                    .setText(R.id.tvGoodsInfo,
                            "\u5171" + entity.goodsList.size() + "\u4ef6\u5546\u54c1\uff0c\u70b9\u51fb\u67e5\u770b")
            ;
            //服务按钮
            covertServiceBtn(holder, entity);
            // The certificate grid is only filled when at least one picture is present, matching
            // the flag that toggles llReceiptCertificate above.
            if (entity.receivePictureList != null && entity.receivePictureList.size() > 0) {
                covertReceiptCertificate(holder, entity.receivePictureList);
            }
        }));
    }

    @Override
    public void queryWeChatPayInfoSuccess(WeChatPayResult result) {
        // The pay dialog is always created before a WeChat pay request is made, so mPayKindDialog
        // is non-null here; the final result arrives later through onEventBus.
        WxUtil util = new WxUtil().regToWx();
        util.wxPay(result);
        mPayKindDialog.dismiss();
    }

    @Override
    public void queryWalletPaySuccess(WalletPaySuccessEntity entity) {
        // Wallet payment completes at once, so this opens the result page with the returned cash
        // amount and closes the detail page.
        startActivity(OrderPayPromptActivity.newIntent(mContext, true, entity.returnCash, mOrderId));
        EventBus.getDefault().post(new Event(UserInfoEventImpl.REFRESH_WALLET_INFO));
        mPayKindDialog.dismiss();
        finish();
    }

    @Override
    public void queryALiPaySuccess(ALiPayInfoEntity entity) {
        // The Alipay result comes back as a message to mHandler below, not as a return value.
        new ALiPayUtil()
                .setUp(this, mHandler, entity.form)
                .aLiPay();
    }

    @Override
    public void arrivalTimeInvalid() {
        // Both dialogs are closed before asking again for arrival slots; queryArrivalTimeSuccess
        // then opens a new slot dialog with fresh data.
        if (mPayKindDialog != null && mPayKindDialog.isShowing()) {
            mPayKindDialog.dismiss();
        }
        if (arrivalTimeDialog != null && arrivalTimeDialog.isShowing()) {
            arrivalTimeDialog.dismiss();
        }
        presenter.queryArrivalTime();
    }


    /**
     * Fills the certificate area with one 78dp square image per picture URL, and a single tap on
     * the area opens the whole list.
     */
    private void covertReceiptCertificate(CommonViewHolder holder, List<String> data) {
        FlexboxLayout view = holder.getView(R.id.flexReceiptCertificate);
        view.removeAllViews();
        int layoutParamsSize = DisplayUtil.dip2px(mContext, 78);
        for (int i = 0; i < data.size(); i++) {
            String picture = data.get(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutParamsSize, layoutParamsSize);
            // Every fourth image, starting at index 0 (so 0, 4, 8 …), has no left margin, so each
            // row of four starts flush; the other images get a 10dp gap.
            if (i % 4 != 0) {
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 10);
            }
            layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 15);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            GlideUtil.loadImage(imageView, picture);
            view.addView(imageView);
        }
        view.setOnClickListener(v -> {
            // The cast requires that data really is an ArrayList at runtime, otherwise the click
            // throws.
            NavigationUtil.navigationPictureViewActivity(mContext, (ArrayList<String>) data);
        });
    }

    /**
     * 服务按钮
     */
    private void covertServiceBtn(CommonViewHolder holder, OrderDetailEntity entity) {
        // The cancel label depends on order type 1 combined with pay type and paid flag. For any
        // other order type none of these branches runs, and the label keeps its layout text.
        if (entity.orders.orderType == 1 && entity.orders.paytype == 1 && entity.orders.ispayed != 1) {
            holder.setText(R.id.btnCancelOrder, "\u53d6\u6d88\u8ba2\u5355");
        } else if (entity.orders.orderType == 1 && entity.orders.paytype == 1 && entity.orders.ispayed == 1) {
            holder.setText(R.id.btnCancelOrder, "\u7533\u8bf7\u53d6\u6d88");
        } else if (entity.orders.orderType == 1 && entity.orders.paytype == 2) {
            holder.setText(R.id.btnCancelOrder, "\u7533\u8bf7\u53d6\u6d88");
        }
        // orderstate selects the button set. States 1 to 7 each have a case, and any other value
        // leaves the buttons as the layout declares them.
        switch (entity.orders.orderstate) {
            case 1://待付款
                holder.setGone(R.id.btnPayNow, true)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnServiceHotLine, true)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnSignFor, false)
                        .setGone(R.id.btnApplyAfterSale, false);
                if (entity.orders.orderType == 1) {
                    holder.setGone(R.id.btnCancelOrder, true);
                } else {
                    holder.setGone(R.id.btnCancelOrder, false);
                }
                // Only pending-payment orders (state 1) show the auto-cancel countdown.
                covertCountDown(holder);
                break;

            case 7:
                holder.setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnServiceHotLine, true)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnSignFor, entity.orders.isSign != 1)
                        .setGone(R.id.btnPayNow, entity.orders.ispayed == 1 ? false : true);
                break;

            case 2:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnServiceHotLine, true)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnSignFor, false)
                        .setGone(R.id.btnConfirmReceipt, entity.orders.paytype == 1 ? false : true);
                if (entity.orders.orderType == 1) {
                    holder.setGone(R.id.btnCancelOrder, true);
                } else {
                    holder.setGone(R.id.btnCancelOrder, false);
                }

                break;
            case 3:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnServiceHotLine, true)
                        .setGone(R.id.btnBuyAgain, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnConfirmReceipt, entity.orders.paytype == 1 ? false : true)
                        .setGone(R.id.btnSignFor, entity.orders.isSign == 1 ? false : true);
                break;
            case 4:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnSignFor, false)
                        .setGone(R.id.btnServiceHotLine, true)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnBuyAgain, false);
                break;
            case 5:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnSignFor, false)
                        .setGone(R.id.btnServiceHotLine, true)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnBuyAgain, entity.orders.orderType == 1 ? true : false);
                break;
            case 6:
                holder.setGone(R.id.btnPayNow, false)
                        .setGone(R.id.btnCancelOrder, false)
                        .setGone(R.id.btnApplyAfterSale, false)
                        .setGone(R.id.btnConfirmReceipt, false)
                        .setGone(R.id.btnSignFor, entity.orders.isSign != 1)
                        .setGone(R.id.btnServiceHotLine, false)
                        .setGone(R.id.btnApplyAfterSale, true)
                        .setGone(R.id.btnBuyAgain, entity.orders.orderType == 1 ? true : false);
                break;
            default:
                break;
        }
        // One listener serves all seven buttons and dispatches on the view id, so a new button
        // needs both a case here and its id in the list below.
        holder.setMultiViewClick(view -> {
            switch (view.getId()) {
                case R.id.btnPayNow:
                    covertPayDialog(entity);
                    break;
                case R.id.btnApplyAfterSale:
                case R.id.btnServiceHotLine:
                    covertHotLineDialog();
                    break;
                case R.id.btnConfirmReceipt://确认收货
                    // Pay type 1 asks for confirmation; pay type 2 opens payment instead; any
                    // other pay type does nothing.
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
                case R.id.btnSignFor:
                    showSignDialog();
                    break;
            }
        }, R.id.btnPayNow, R.id.btnApplyAfterSale, R.id.btnServiceHotLine, R.id.btnConfirmReceipt, R.id.btnCancelOrder, R.id.btnBuyAgain, R.id.btnSignFor);
    }

    private void showSignDialog() {
        // A new sign dialog is built on each tap and kept in signDialog so uploadSignSuccess can
        // dismiss it.
        signDialog = new SignDialog(mContext, holder -> {
            SignaturePad view = holder.getView(R.id.signPad);
            holder.setClick(R.id.btnCommit, view1 -> {
                        CheckBox view2 = holder.getView(R.id.cbAgree);
                        // Submission needs a non-empty signature pad and the agreement checkbox
                        // ticked, checked in that order, each with its own toast.
                        if (view.isEmpty()) {
                            TS.show("\u8bf7\u586b\u5199\u7535\u5b50\u7b7e\u540d");
                            return;
                        }
                        if (!view2.isChecked()) {
                            TS.show("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u4ea7\u54c1\u8d2d\u9500\u5408\u540c");
                            return;
                        }
                        // The transparent signature bitmap is written to a file and uploaded;
                        // uploadSignSuccess then sends the returned image name to sign, so signing
                        // takes two round trips.
                        File file = BitmapUtil.bitmapToFile(view.getTransparentSignatureBitmap(), mContext, 360);
                        presenter.uploadSign(file, 1);
                    }
            ).setClick(R.id.btnClear, v -> view.clear());
            holder.setClick(R.id.tvPrompt, v -> startActivity(WebViewActivity.getIntent(mContext, "\u4ea7\u54c1\u8d2d\u9500\u5408\u540c", "http://erp.vendor.example/crm/protocols")));
        });
        signDialog.show();
    }

    /**
     * 支付
     */
    private void covertPayDialog(OrderDetailEntity entity) {
        mPayKindDialog = new PayMethodDialog(mContext, Gravity.BOTTOM);
        // The wallet balance from the app's marketing info and the order amount are both
        // hundredths, so both are divided by 100 before the dialog shows them.
        mPayKindDialog.setUpData(true, App.getApp().getMarketingInfo().balance / 100., entity.orders.payamount / 100., new PayMethodDialog.PayMethodInterface() {
            @Override
            public void onWalletPayClick() {
                // All three pay options send mOrderId rather than the entity's own fields; their
                // results come back through the matching query*Success callbacks.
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

    /**
     * 显示商品列表
     */
    private void covertGoodsList(OrderDetailEntity entity) {
        GoodsListDialog dialog = new GoodsListDialog(mContext, holder -> {
            RecyclerView view = holder.getView(R.id.rvGoods);
            view.setLayoutManager(new LinearLayoutManager(mContext));
            // Order type 1 uses the regular goods adapter; every other type uses the photo-order
            // adapter. Both get a copy of goodsList.
            if (entity.orders.orderType == 1) {
                ArrayList list = new ArrayList<>(entity.goodsList);
                GoodsListDialogAdapter adapter = new GoodsListDialogAdapter();
                view.setAdapter(adapter);
                adapter.setNewData(list);
            } else {
                ArrayList list = new ArrayList<>(entity.goodsList);
                PhotoOrderGoodsListAdapter adapter = new PhotoOrderGoodsListAdapter();
                view.setAdapter(adapter);
                adapter.setNewData(list);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public int provideOrderId() {
        // Lets the presenter read the current order id without it being passed to each query.
        return mOrderId;
    }

    @Override
    public void cancelOrderSuccess() {
        // The toast depends on the state the order had before cancelling; state 2 gets a different
        // message from the other states.
        if (mEntity.orders.orderstate == 2) {
            TS.show("\u7533\u8bf7\u6210\u529f\uff0c\u5ba2\u670d\u5c3d\u5feb\u4e3a\u60a8\u5904\u7406");
        } else {
            TS.show("\u53d6\u6d88\u6210\u529f");
        }
        presenter.queryOrderDetail();
        // After the order itself is re-queried, other screens are told to refresh the order list
        // and wallet.
        postEventBusToRefreshOrderList();
    }

    @Override
    public void confirmReceiptSuccess() {
        presenter.queryOrderDetail();
        // After receipt is confirmed, arrival slots are also requested, which opens the slot
        // dialog when they arrive.
        presenter.queryArrivalTime();
    }

    @Override
    public void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> entity) {
        // A new slot dialog replaces the old one each time, so its listener always sends the
        // current mOrderId.
        initArrivalDialog();
        arrivalTimeDialog.setDateData(entity);
        arrivalTimeDialog.show();
    }

    @Override
    public void updateArrivalTimeSuccess() {
        // Only reached after a slot is chosen in arrivalTimeDialog, so the field is non-null here.
        arrivalTimeDialog.dismiss();
        presenter.queryOrderDetail();
    }

    @Override
    public void buyAgainSuccess() {
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        EventBus.getDefault().post(new Event(UserInfoEventImpl.BUY_AGAIN_SUCCESS));
        // After the cart events, the SHOW_PAGE event carries the value 3, and this page then
        // closes.
        EventBus.getDefault().post(new Event(UserInfoEventImpl.SHOW_PAGE, 3));
        finish();
    }

    @Override
    public void uploadSignSuccess(UpLoadPhotoEntity entity) {
        // The sign request is sent before the dialog closes; the null check covers the case where
        // the dialog field was never set.
        presenter.sign(entity.imgName, mOrderId);
        if (signDialog != null) {
            signDialog.dismiss();
        }
    }

    @Override
    public void signSuccess() {
        TS.show("\u7b7e\u6536\u6210\u529f");
        presenter.queryOrderDetail();
    }

    /**
     * 取消订单提示
     */
    private void covertCancelOrderDialog() {
        if (mCancelOrderDialog == null) {
            mCancelOrderDialog = new CancelOrderReasonDialog(getContext(), null, reason -> {
                // Accepts only a reason that is non-null and non-empty; otherwise the dialog stays
                // open and shows a toast.
                if (!TextUtils.equals("", reason) && reason != null) {
                    presenter.cancelOrder(reason);
                    mCancelOrderDialog.dismiss();
                } else {
                    TS.show("\u8bf7\u9009\u62e9\u53d6\u6d88\u539f\u56e0");
                }

            });
        }
        // The isShowing check stops a second show call while the reused dialog is already visible.
        if (!mCancelOrderDialog.isShowing()) {
            mCancelOrderDialog.show();
        }
    }

    /**
     * 确认收货提示
     */
    private void covertConfirmReceiptDialog() {
        new ConfirmDialog(mContext, Gravity.CENTER, "\u63d0\u793a", "\u60a8\u5df2\u7ecf\u6536\u5230\u8d27\u4e86\u5417\uff1f", "\u786e\u8ba4", dialog1 -> {
            // The request is sent first and the dialog is then dismissed; confirmReceiptSuccess
            // reloads the order.
            presenter.confirmReceipt(mOrderId);
            dialog1.dismiss();
        }).show();
    }

    /**
     * 电话咨询
     */
    private void covertHotLineDialog() {
        new ServiceHotLineDialog_v1(mContext, Gravity.CENTER).show();
    }

    /**
     * 刷新订单列表
     */
    private void postEventBusToRefreshOrderList() {
        // Wallet info is refreshed with the order list, since cancelling can change the balance.
        EventBus.getDefault().post(new Event(OrderEventImpl.REFRESH_ORDER_LIST));
        EventBus.getDefault().post(new Event(UserInfoEventImpl.REFRESH_WALLET_INFO));
    }

    /**
     * 再次购买
     */
    private void showBuyAgainDialog() {
        new ConfirmDialog(mContext, Gravity.CENTER, "\u63d0\u793a", "\u8d2d\u7269\u8f66\u539f\u5546\u54c1\u5c06\u88ab\u6e05\u7a7a\uff0c\u662f\u5426\u5c06\u6b64\u8ba2\u5355\u5546\u54c1\u91cd\u65b0\u52a0\u5165\u8d2d\u7269\u8f66\uff1f", "\u786e\u8ba4", dialog1 -> {
            // buyAgainSuccess posts the cart and page events and closes this screen.
            presenter.buyAgain(mOrderId);
            dialog1.dismiss();
        }).show();
    }

    /**
     * 初始化送达时间选择器
     */
    private void initArrivalDialog() {
        arrivalTimeDialog = new OrderArrivalTimeDialog(mContext, Gravity.BOTTOM);
        arrivalTimeDialog.setListener(selectedTime -> presenter.updateArrivalTime(selectedTime, mOrderId));
    }

    /**
     * 取消订单自动倒计时
     */
    private void covertCountDown(CommonViewHolder holder) {
        // The countdown row is shown before the time is worked out, so an expired order still
        // shows the row with zero time.
        holder.setGone(R.id.llCountDown, true);
        // The auto-cancel deadline is the submit time plus 24 * 60 * 60 * 1000 = 86,400,000 ms. If
        // that moment has already passed, millisInFuture is zero or negative, no timer is
        // started and the countdown shows zero.
        long targetTime = DateTimeUtil.getLongTime(mEntity.orders.submittime) + 24 * 60 * 60 * 1000;
        long time = new Date().getTime();
        long millisInFuture = targetTime - time;
        // Cancels any timer from an earlier rebuild so two timers never write to the same view.
        if (timer != null) {
            timer.cancel();
        }
        if (millisInFuture <= 0) {
            holder.setText(R.id.tvCountDownTime, "0:0:0");
            return;
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by place value. For example, 3,723,000 ms gives hour
                // 1, min 2, s 3, shown as "1:2:3" without zero padding; day is worked out but not
                // shown.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                long min = ((millisUntilFinished % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
                long s = (((millisUntilFinished % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
                holder.setText(R.id.tvCountDownTime, hour + ":" + min + ":" + s);
            }

            @Override
            public void onFinish() {
                // When the deadline passes the order is reloaded; if it is still pending,
                // covertCountDown runs again and shows zero.
                presenter.queryOrderDetail();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot call the presenter after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    ConfirmOrderParams mParams;

    /**
     * Receives the Alipay result posted by ALiPayUtil; only message code 10086 is handled and any
     * other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10086: {
                    // msg.obj must be a String-to-String map for the unchecked cast to hold.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // The order-count event is posted before the status is checked, so it goes out
                    // whether the payment succeeded or failed.
                    EventBus.getDefault().post(new Event(UserInfoEventImpl.ORDER_COUNT));

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000代表支付成功
                    Log.i("\u652f\u4ed8\u5b9d\u652f\u4ed8\u7ed3\u679c\u7801======", resultStatus);
                    // Only status "9000" counts as success; success closes the pay dialog and
                    // reloads the order, and any other status shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TS.show("\u652f\u4ed8\u6210\u529f");
                        EventBus.getDefault().post(new Event(UserInfoEventImpl.REFRESH_WALLET_INFO));
                        mPayKindDialog.dismiss();
                        presenter.queryOrderDetail();
                    } else {
                        TS.show("\u652f\u4ed8\u5931\u8d25");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
