/*
 * Shows one order's detail in a scroll container and lets the user call the customer, cancel the
 * order or place it again for the same customer. initView reads the order id from the intent and
 * asks the presenter for the detail. queryOrderDetailSuccess stores the entity in mEntity and
 * rebuilds the whole content view from it, and the cancel and buy-again paths later read that
 * stored entity. A successful cancel reloads the detail. A successful buy-again sets the current
 * customer, posts refresh events on the default EventBus and closes the screen.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.ui.adapter.OrderDetailGoodsListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.OrderDetailContract;
import com.pritelin.easyshop.ui.main.me.impl.OrderDetailPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.CancelOrderReasonDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.GoodsListDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuotationOrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.IView {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.tvContactClients)
    TextView tvContactClients;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.tvBuyAgain)
    TextView tvBuyAgain;
    /**
     * Order id taken from the "id" extra; -1 when the intent has none.
     */
    private int mOrderId;

    /**
     * Builds the intent this screen expects, with the order id under the "id" key that initView
     * reads back.
     */
    public static Intent newIntent(Context context,int orderId) {
        return new Intent(context, QuotationOrderDetailActivity.class).putExtra("id",orderId);
    }

    private CancelOrderReasonDialog mCancelOrderDialog;
    /**
     * Latest detail from queryOrderDetailSuccess. It is null until the first load returns, and
     * cancelOrderSuccess and buyAgain read it.
     */
    private OrderDetailEntity mEntity;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_order_detail;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);

        // The id is read before the query starts, since provideOrderId returns this field and the
        // query is issued right after.
        mOrderId = getIntent().getIntExtra("id", -1);
        presenter.queryOrderDetail();
    }

    @Override
    public int provideOrderId() {
        // Returns the id read in initView, or -1 if the intent lacked it.
        return mOrderId;
    }

    @Override
    public void cancelOrderSuccess() {
        // The toast appears only when the order stored before the reload has a state other than 1.
        // Either way the detail is queried again, so the status and buttons reflect the change.
        if (mEntity.orders.orderstate != 1) {
            TS.show("申请成功，客服尽快为您处理");
        }
        presenter.queryOrderDetail();
    }

    @Override
    public void queryOrderDetailSuccess(OrderDetailEntity entity) {
        mEntity = entity;
        // A NestedScrollView may hold only one direct child, so the previous detail view is
        // removed before a reload adds the new one.
        container.removeAllViews();
        container.addView(getHelperView(R.layout.view_quotaion_order_detail, container, (itemHolder) ->
        {
            // Amounts arrive in hundredths and are divided by 100.0 with default double
            // formatting, so 1250 shows as "12.5元" and 1200 as "12.0元". Every visibility flag
            // hinges on distributiontype. The name, phone, address and arrival-time rows take the
            // "配送" test, and the reserved-phone, warehouse and delivery-time rows take the "自提"
            // test. The freight row takes the negation of the "自提" test. The same receiver fields
            // fill both the delivery rows and the pickup rows.
            itemHolder
                    .setText(R.id.tvDistributionType, entity.orders.distributiontype)
                    .setText(R.id.tvName, entity.orders.receivername)
                    .setText(R.id.tvPhone, entity.orders.receivermobile)
                    .setText(R.id.tvAddress, entity.orders.receiverregion + entity.orders.receiveraddress)
                    .setText(R.id.tvArrivalTime, entity.orders.arrivaltime)
                    .setText(R.id.tvGoodsCount, "共" + entity.orders.totalgoodsnumber + "件")
                    .setText(R.id.tvOrderNo, entity.orders.ordernumber)
                    .setText(R.id.tvOrderTime, entity.orders.submittime)
                    .setText(R.id.tvGoodsAmount, (entity.orders.goodsamount / 100.0) + "元")
                    .setText(R.id.tvFreight, (entity.orders.freightamount / 100.0) + "元")
                    .setText(R.id.tvActualAmount, entity.orders.ordersamount / 100.0 + "元")
                    .setText(R.id.tvOrderStatus, entity.orders.orderStateStr) //订单状态
                    .setText(R.id.tvCustomerName, entity.user.realname) //客户名字
                    .setText(R.id.tvPayKind, entity.orders.payTypeStr)
                    .setText(R.id.tvOrderMethod, orderMethod(entity.orders.substitutetype))//下单方式，自助下单、代客下单、拍照下单、报价转单
                    // 自提的时候显示一下内容
                    .setText(R.id.tvReservedPhone, entity.orders.receivermobile)
                    .setText(R.id.tvWarehouseAddress, entity.orders.receiverregion + entity.orders.receiveraddress)
                    .setText(R.id.tvDeliveryTime, entity.orders.arrivaltime)
                    .setGone(R.id.llName, entity.orders.distributiontype.equals("配送"))
                    .setGone(R.id.llPhone, entity.orders.distributiontype.equals("配送"))
                    .setGone(R.id.llAddress, entity.orders.distributiontype.equals("配送"))
                    .setGone(R.id.llArrivalTime, entity.orders.distributiontype.equals("配送"))
                    .setGone(R.id.llReservedPhone, entity.orders.distributiontype.equals("自提"))
                    .setGone(R.id.llWarehouse, entity.orders.distributiontype.equals("自提"))
                    .setGone(R.id.llDeliveryTime, entity.orders.distributiontype.equals("自提"))
                    //自提的时候隐藏掉运费
                    .setGone(R.id.llFreight, !entity.orders.distributiontype.equals("自提"));

            //判断是否显示再次购买
            if (entity.orders.orderstate == 5 || entity.orders.orderstate == 6) {
                // States 5 and 6 offer buy-again in place of cancel; every other state shows
                // cancel and hides buy-again.
                tvBuyAgain.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.GONE);
            } else {
                tvBuyAgain.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
            }
            // The customer's mobile is kept in the button's tag, so the click handler dials the
            // number from the most recent load.
            tvContactClients.setTag(entity.user.mobile);

            LinearLayout goodsContainer = itemHolder.getView(R.id.llGoodsCoverContainer);
            buildGoodsImageView(entity.goodsList, goodsContainer);
        }));
    }

    @OnClick({R.id.tvContactClients, R.id.tvCancelOrder, R.id.tvBuyAgain})
    public void onViewClicked(View view) {
        // All three buttons are routed here by id, and each action first goes through its own
        // dialog before any request or call is made.
        switch (view.getId()) {
            case R.id.tvContactClients:
                //联系客户
                covertContactCustomerDialog((String) view.getTag());
                break;
            case R.id.tvCancelOrder:
                //取消订单
                covertCancelOrderDialog();
                break;
            case R.id.tvBuyAgain:
                //再次购买，特别要注意下，业务员之间的切换订单
                showBuyAgainDialog();
                break;
        }
    }

    /**
     * The payment, arrival-time, receipt and signing callbacks of the shared contract do nothing
     * here; this screen only requests the detail, a cancel and a buy-again.
     */
    @Override
    public void queryALiPaySuccess(ALiPayInfoEntity entity) {

    }

    @Override
    public void queryWeChatPayInfoSuccess(WeChatPayResult result) {

    }

    @Override
    public void queryWalletPaySuccess(WalletPaySuccessEntity entity) {

    }

    @Override
    public void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> entity) {

    }

    @Override
    public void updateArrivalTimeSuccess() {

    }

    @Override
    public void arrivalTimeInvalid() {

    }

    @Override
    public void confirmReceiptSuccess() {

    }

    @Override
    public void uploadSignSuccess(UpLoadPhotoEntity entity) {

    }

    @Override
    public void signSuccess() {

    }

    /**
     * 再次购买成功
     */
    @Override
    public void buyAgainSuccess() {
        // The refresh notices carry no payload. Only the SHOW_PAGE event carries a value, 3, and
        // the activity finishes right after posting it.
        EventBus.getDefault().post(new Event<String>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event<String>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        EventBus.getDefault().post(new Event<Integer>(UserInfoEventImpl.BUY_AGAIN_SUCCESS));

        EventBus.getDefault().post(new Event<Integer>(UserInfoEventImpl.SHOW_PAGE, 3));
        finish();
    }

    private void showBuyAgainDialog() {
        new ConfirmDialog(
                mContext,
                Gravity.CENTER,
                "提示",
                "是否为此用户重新下单",
                "确认",
                dialog -> {
                    // buyAgain only starts the request; its result arrives later in
                    // buyAgainSuccess.
                    buyAgain();
                    dialog.dismiss();
                }).show();
    }

    private void buyAgain() {
        // Needs mEntity from a finished load. Four user fields of the order are copied into a new
        // customer and stored in App before VALET_ORDER is posted and the request is sent. This
        // way the app's current customer is already this order's user when buyAgainSuccess posts
        // its events.
        CustomerEntity entity = new CustomerEntity();
        entity.userId = mEntity.user.userId;
        entity.realname = mEntity.user.realname;
        entity.headportrait = mEntity.user.headportrait;
        entity.userstatus = mEntity.user.userstatus;
        App.getApp().setCustomerInfo(entity);
        EventBus.getDefault().post(new Event<Integer>(UserInfoEventImpl.VALET_ORDER));
        presenter.buyAgain(mOrderId);
    }


    /**
     * Adds one 60 dp square thumbnail per goods item, stretched with FIT_XY and spaced by an 8 dp
     * right margin. A null list adds no images, but the container still gets its click handler.
     */
    private void buildGoodsImageView(List<OrderDetailEntity.GoodsListBean> goods, LinearLayout goodsImageContainer) {
        if (goods != null) {
            for (OrderDetailEntity.GoodsListBean g : goods) {
                ImageView goodsImage = new ImageView(mContext);
                goodsImage.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.loadImage(goodsImage, g.picture);
                LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                        DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
                imageViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                imageViewLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
                goodsImage.setLayoutParams(imageViewLayoutParams);
                goodsImageContainer.addView(goodsImage);
            }
        }
        goodsImageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods dialog is built on the first tap with the list passed to this call,
                // and later taps reuse it. The isShowing check stops a second show while it is
                // open.
                if (mGoodsListDialog == null) {
                    mGoodsListDialog = new GoodsListDialog(mContext, holder -> {
                        RecyclerView recyclerView = holder.getView(R.id.rvGoods);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        OrderDetailGoodsListAdapter adapter = new OrderDetailGoodsListAdapter();
                        recyclerView.setAdapter(adapter);
                        adapter.setNewData(goods);
                    });
                }
                if (!mGoodsListDialog.isShowing()) {
                    mGoodsListDialog.show();
                }
            }
        });
    }

    private GoodsListDialog mGoodsListDialog;

    private void covertCancelOrderDialog() {
        if (mCancelOrderDialog == null) {
            // Built once and reused. A null or empty reason keeps the dialog open with a prompt.
            // Otherwise the reason goes to the presenter, the dialog closes, and the outcome
            // returns through cancelOrderSuccess.
            mCancelOrderDialog = new CancelOrderReasonDialog(getContext(), null, selectedText -> {
                if (selectedText == null || TextUtils.equals(selectedText, "")) {
                    TS.show("请选择取消原因");
                } else {
                    presenter.cancelOrder(selectedText);
                    mCancelOrderDialog.dismiss();
                }
            });
        }
        if (!mCancelOrderDialog.isShowing()) {
            mCancelOrderDialog.show();
        }
    }


    private void covertContactCustomerDialog(String phone) {
        new ConfirmDialog(
                mContext,
                Gravity.CENTER,
                "提示",
                "您需要拨通客户电话吗？",
                "确认",
                dialog -> {
                    contactCustomer(phone);
                    dialog.dismiss();
                }).show();
    }

    private void contactCustomer(String phone) {
        // CALL_PHONE is requested at runtime. On grant, an ACTION_DIAL intent with a "tel:" URI
        // opens the dialer with the number filled in but does not place the call; on denial, a
        // toast points the user to settings.
        AndPermission.with(mContext).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(
                data -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data1 = Uri.parse("tel:" + phone);
                    intent.setData(data1);
                    startActivity(intent);

                }).onDenied(data -> {
            TS.show("您取消了拨打电话权限，如需要请到设置里面设置");
        }).start();
    }

    /**
     * Maps substitutetype to its label, for example 2 gives "报价转单". Any value outside 0 to 3 falls
     * through to "未知".
     */
    private String orderMethod(int type) {
        switch (type) {
            case 0:
                return "自助下单";
            case 1:
                return "代客下单";
            case 2:
                return "报价转单";
            case 3:
                return "拍照下单";
        }
        return "未知";

    }
}
