/*
 * Shows one order's full detail, lets the user cancel it or confirm receipt, and lists its
 * deliveries, which open DeliveryOrderDetailActivity. Every successful cancel or confirm fetches
 * the detail again, so initDetail rebuilds the screen and works out the button visibility anew. It
 * also posts REFRESH_ORDER_LIST, so the open list fragments reload.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseViewBindingMvpActivity;
import com.pritelin.easyshop.databinding.ActivityConfirmSignOrderDetailBinding;
import com.pritelin.easyshop.entity.OrderDetailEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.ui.adapter.DeliveryOrderAdapter;
import com.pritelin.easyshop.ui.adapter.GirdPictureAdapter;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.adapter.PhotoOrderGoodsListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.ConfirmSignOrderContract;
import com.pritelin.easyshop.ui.main.me.impl.ConfirmSignOrderPresenter;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.CancelOrderReasonDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConfirmSignOrderDetailActivity extends BaseViewBindingMvpActivity<ActivityConfirmSignOrderDetailBinding, ConfirmSignOrderPresenter> implements ConfirmSignOrderContract.IView {

    /**
     * Read from the "orderId" extra, with 0 when the extra is missing, and reused by every later
     * fetch, cancel and confirm.
     */
    private int mOrderId;
    /**
     * Created on first use and kept, so its reason callback and show state last across taps.
     */
    private CancelOrderReasonDialog mCancelOrderDialog;

    public static Intent newIntent(Context context, int orderId) {
        Intent intent = new Intent(context, ConfirmSignOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }
    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    private final View.OnClickListener btnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.btnCancelOrder) {
             covertCancelOrderDialog();
        } else if (id == R.id.btnConfirm) {
            // The confirm request sends the logged-in user's id along with this order's id.
            presenter.userConfirmOrder(App.getApp().getLoginInfo().userId, mOrderId);
        }
    };

    @Override
    protected void initView() {
        initToolBar(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, true);
        mOrderId = getIntent().getIntExtra("orderId", 0);
        presenter.fetchOrderDetail(mOrderId);
    }

    @Override
    protected ConfirmSignOrderPresenter createPresenter() {
        return new ConfirmSignOrderPresenter();
    }


    @Override
    public void fetchOrderDetailSuccess(OrderDetailEntity orderDetailEntity) {
        initDetail(orderDetailEntity);
    }


    /**
     * Called after every fetch and rebuilds each view. Amounts are divided by 100.0 before "元" is
     * added, so a goodsamount of 1250 shows "12.5元".
     */
    private void initDetail(OrderDetailEntity orderDetailEntity) {
        binding.tvOrderStatus.setText(orderDetailEntity.orders.confirmStateStr);
        binding.tvDistributionType.setText(orderDetailEntity.orders.distributiontype);
        binding.tvName.setText(orderDetailEntity.orders.receivername);
        binding.tvPhone.setText(orderDetailEntity.orders.receivermobile);
        // Region and address are joined with no separator.
        binding.tvAddress.setText(orderDetailEntity.orders.receiverregion + orderDetailEntity.orders.receiveraddress);
        binding.tvArrivalTime.setText(orderDetailEntity.orders.arrivaltime);
        binding.tvOrderNo.setText(orderDetailEntity.orders.ordernumber);
        binding.tvOrderTime.setText(orderDetailEntity.orders.submittime);
        binding.tvGoodsAmount.setText(orderDetailEntity.orders.goodsamount / 100.0 + "元");
        binding.tvFreight.setText(orderDetailEntity.orders.freightamount / 100.0 + "元");
        binding.tvPayKind.setText(orderDetailEntity.orders.payTypeStr);
        binding.tvRemark.setText(orderDetailEntity.orders.remark == null ? "无备注" : orderDetailEntity.orders.remark);
        binding.tvActualAmount.setText(orderDetailEntity.orders.payamount / 100.0 + "元");
//  处理拍照下单的图片
        if (orderDetailEntity.orders.photoPictureList != null && orderDetailEntity.orders.photoPictureList.size() > 0) {
            binding.tvPurchaseOrderTitle.setVisibility(View.VISIBLE);
            binding.rcPurchaseOrderList.setVisibility(View.VISIBLE);
            binding.rcPurchaseOrderList.setLayoutManager(new GridLayoutManager(mContext, 4));
            GirdPictureAdapter photoAdapter = new GirdPictureAdapter(64);
            binding.rcPurchaseOrderList.setAdapter(photoAdapter);
            photoAdapter.setNewData(orderDetailEntity.orders.photoPictureList);
        }

        // A new adapter replaces the old one on every load. Clicking a delivery opens its detail
        // with that delivery's id.
        DeliveryOrderAdapter adapter = new DeliveryOrderAdapter();
        binding.rcDeliverOrder.setAdapter(adapter);
        adapter.setNewData(orderDetailEntity.deliveryList);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            DeliveryOrderDetailActivity.startThis(mContext, adapter.getData().get(position).id);
        });

       // orderType 1 uses the plain goods adapter, and any other value uses the photo-order
       // adapter. Both receive a copy of goodsList.
       if (orderDetailEntity.orders.orderType == 1) {  // 普通下单
            ArrayList goodsList = new ArrayList<>(orderDetailEntity.goodsList);
            GoodsListDialogAdapter goodsListAdapter = new GoodsListDialogAdapter();
            binding.goodsListView.setAdapter(goodsListAdapter);
            goodsListAdapter.setNewData(goodsList);
        } else {  //拍照下单
            ArrayList goodsList = new ArrayList<>(orderDetailEntity.goodsList);
            PhotoOrderGoodsListAdapter goodsListAdapter = new PhotoOrderGoodsListAdapter();
            binding.goodsListView.setAdapter(goodsListAdapter);
            goodsListAdapter.setNewData(goodsList);
        }
        // Both buttons start hidden on every load and are then shown only if their condition
        // holds.
        binding.btnCancelOrder.setVisibility(View.GONE);
        binding.btnConfirm.setVisibility(View.GONE);
        //  待付款 待发货
        if (orderDetailEntity.orders.orderType == 1) {
            // Only normal orders awaiting payment or shipment can be cancelled. The button is
            // hidden first on every load, so after a reload it only shows if still allowed.
            if (orderDetailEntity.orders.orderStateStr.equals("待付款") || orderDetailEntity.orders.orderStateStr.equals("待发货")) {
                binding.btnCancelOrder.setVisibility(View.VISIBLE);
            }
        }
        // 审批通过  并且是  待确认  并且不是 部分签收 全部签收 可以用户签收
        if (orderDetailEntity.orders.examineStatus == 2 && orderDetailEntity.orders.sendordersstatus == 5
                && (orderDetailEntity.orders.orderstate != 4 && orderDetailEntity.orders.orderstate != 5) ){
            binding.btnConfirm.setVisibility(View.VISIBLE);
        }
        // Attaching the listeners again on each load replaces the ones set before.
        binding.btnCancelOrder.setOnClickListener(btnClickListener);
        binding.btnConfirm.setOnClickListener(btnClickListener);
    }

    @Override
    public void cancelOrderSuccess() {
        // Fetching the detail again updates the status and buttons. The posted event makes the
        // list fragments reload from page 1.
        presenter.fetchOrderDetail(mOrderId);
        EventBus.getDefault().post(new Event(OrderEventImpl.REFRESH_ORDER_LIST));

    }

    @Override
    public void userConfirmOrderSuccess() {
        presenter.fetchOrderDetail(mOrderId);
        EventBus.getDefault().post(new Event(OrderEventImpl.REFRESH_ORDER_LIST));
    }

    /**
     * An empty or null reason only shows a prompt and leaves the dialog open. A chosen reason
     * sends the cancel and dismisses the dialog.
     */
    private void covertCancelOrderDialog() {
        if (mCancelOrderDialog == null) {
            mCancelOrderDialog = new CancelOrderReasonDialog(getContext(), null, reason -> {
                if (TextUtils.equals("", reason) || reason == null) {
                    TS.show("请选择取消原因");
                } else {
                    presenter.cancelOrder(mOrderId, reason);
                    mCancelOrderDialog.dismiss();
                }
            });
        }
        // The isShowing check keeps a repeated tap from showing the dialog a second time.
        if (!mCancelOrderDialog.isShowing()) {
            mCancelOrderDialog.show();
        }
    }

}
