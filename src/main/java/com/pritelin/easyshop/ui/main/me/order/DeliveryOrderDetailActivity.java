/*
 * Shows one delivery's detail, loaded through ConfirmSignOrderDetailPresenter from the id in the
 * intent. The success callback fills the header, then the state switch decides whether the arrival
 * and signing section is shown. The delivery-way switch sets the label and the driver fields, and
 * the goods list is filled last.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritelin.easyshop.base.BaseViewBindingMvpActivity;
import com.pritelin.easyshop.databinding.ActivityDeliveryOrderDetailBinding;
import com.pritelin.easyshop.entity.DeliveryOrderDetailEntity;
import com.pritelin.easyshop.ui.adapter.GirdPictureAdapter;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.main.me.impl.ConfirmSignOrderDetailContract;
import com.pritelin.easyshop.ui.main.me.impl.ConfirmSignOrderDetailPresenter;
import com.pritelin.easyshop.utils.GlideUtil;

import java.util.ArrayList;

public class DeliveryOrderDetailActivity extends BaseViewBindingMvpActivity<ActivityDeliveryOrderDetailBinding, ConfirmSignOrderDetailPresenter> implements ConfirmSignOrderDetailContract.IView {

    /**
     * The "OrderId" key must match the one read in initView. It starts the screen directly from
     * the given context.
     */
    public static void startThis(Context context, int orderId) {
        Intent intent = new Intent(context, DeliveryOrderDetailActivity.class);
        intent.putExtra("OrderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolBar(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, true);
        int orderId  = getIntent().getIntExtra("OrderId",0);
        presenter.fetchOrderDetail(orderId);
    }

    @Override
    protected ConfirmSignOrderDetailPresenter createPresenter() {
        return new ConfirmSignOrderDetailPresenter();
    }

    @Override
    public void fetchOrderDetailSuccess(DeliveryOrderDetailEntity entity) {
        binding.tvNo.setText(entity.delivery.deliveryordersnum);
        // For deliveryway 1 to 4 the switch below replaces this text with a fixed label.
        binding.tvDistributionType.setText(entity.delivery.deliveryordersnum);
        binding.tvName.setText(entity.delivery.consignee);
        binding.tvAddress.setText(entity.delivery.address);
        binding.tvDate.setText(entity.delivery.expectationarrivetime);

        // States 1 and 2 show only the status text. States 3 and 4 also reveal the signing time,
        // photos and signature. Any other state leaves the status text unset and the section
        // hidden.
        switch (entity.delivery.state) {
            case 1:
            case 2:
                binding.tvOrderStatus.setText("未到货");
                break;
            case 3:
            case 4:
                binding.tvOrderStatus.setText("已到货");
                binding.tvSignTitle.setVisibility(View.VISIBLE);
                binding.llPicture.setVisibility(View.VISIBLE);
                binding.llSignTime.setVisibility(View.VISIBLE);
                binding.llSign.setVisibility(View.VISIBLE);
                binding.tvSignTime.setText(entity.delivery.signingTime);
                // Delivery photos use a 3-column grid, and the signature image loads separately
                // through GlideUtil.
                binding.rcPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
                GirdPictureAdapter adapter1 = new GirdPictureAdapter(60);
                binding.rcPicture.setAdapter(adapter1);
                adapter1.setNewData(entity.delivery.picList);
                GlideUtil.loadImage(binding.ivSignPic, entity.delivery.deliveryPicture);
                break;
        }
        switch (entity.delivery.deliveryway) {
            // Only way 1 shows the driver name, phone and plate number; the other ways set just
            // the label.
            case 1:
                binding.tvDistributionType.setText("自营配送");
                binding.tvDriverName.setVisibility(View.VISIBLE);
                binding.tvDriverName.setText(entity.delivery.drivername);
                binding.tvDriverPhone.setVisibility(View.VISIBLE);
                binding.tvDriverPhone.setText(entity.delivery.drivermobile);
                binding.tvCarNo.setVisibility(View.VISIBLE);
                binding.tvCarNo.setText(entity.delivery.licenseNum);
                break;
            case 2:
                binding.tvDistributionType.setText("供应商配送");
                break;
            case 3:
                binding.tvDistributionType.setText("第三方配送");
                break;
            case 4:
                binding.tvDistributionType.setText("自提配送");
                break;
        }
        // The goods list is copied into a new list before it is handed to the adapter.
        ArrayList goodsList = new ArrayList<>(entity.goodsList);
        GoodsListDialogAdapter goodsListAdapter = new GoodsListDialogAdapter();
        binding.rcGoodsList.setAdapter(goodsListAdapter);
        goodsListAdapter.setNewData(goodsList);
    }
}
