/*
 * Shows one photo-purchase order. initView reads the order id and status text from the launching
 * intent and asks the presenter for details, and queryPhotoOrderDetailSuccess keeps the returned
 * entity and renders it into the scroll container. The status text comes from the intent, not from
 * the entity, and covertOrderStatus uses it to choose which bottom buttons and detail sections
 * appear. A cancel goes from a confirm dialog to the presenter and back to cancelOrderSuccess,
 * which sets the status text to '申请取消', reloads the detail and tells the list pages to refresh.
 * Clicks set during rendering open the goods list dialog, the photo order page and the image
 * viewer.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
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

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.PhotoOrderDetailEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.OrderEventImpl;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.adapter.PhotoOrderGoodsListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.PhotoOrderDetailContract;
import com.pritelin.easyshop.ui.main.me.impl.PhotoOrderDetailPresenter;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.DrawableTextView;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.GoodsListDialog;
import com.pritelin.easyshop.widget.dialog.ServiceHotLineDialog_v1;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PhotoOrderDetailActivity extends BaseMvpActivity<PhotoOrderDetailPresenter> implements
        PhotoOrderDetailContract.IView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnCancelOrder)
    DrawableTextView btnCancelOrder;
    @BindView(R.id.btnServiceHotLine)
    DrawableTextView btnServiceHotLine;
    @BindView(R.id.btnCheckDetail)
    TextView btnCheckDetail;
    @BindView(R.id.llServiceBtnContainer)
    LinearLayout llServiceBtnContainer;
    @BindView(R.id.container)
    NestedScrollView container;

    /**
     * Order id from the intent extra 'id', or 0 when the extra is absent; reused for every reload
     * and for the cancel request.
     */
    private int mId;
    /**
     * Status text that drives covertOrderStatus; starts as the list tab's title and is replaced
     * here after a cancel request succeeds.
     */
    private String mStatusStr;
    /**
     * Latest detail from the presenter, replaced on each successful query.
     */
    private PhotoOrderDetailEntity mEntity;
    /**
     * Holder of the most recently rendered detail view, set inside the render callback.
     */
    private CommonViewHolder mParentHolder;


    /**
     * The extra keys 'id' and 'statusStr' must match the keys read in initView.
     */
    public static Intent newIntent(Context context, int id, String statusStr) {
        return new Intent(context, PhotoOrderDetailActivity.class)
                .putExtra("id", id)
                .putExtra("statusStr", statusStr);
    }

    @Override
    protected PhotoOrderDetailPresenter createPresenter() {
        return new PhotoOrderDetailPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mId = getIntent().getIntExtra("id", 0);
        mStatusStr = getIntent().getStringExtra("statusStr");
        // The result arrives later through queryPhotoOrderDetailSuccess, which renders it.
        presenter.queryPhotoOrderDetailById(mId);
    }

    @Override
    public void queryPhotoOrderDetailSuccess(PhotoOrderDetailEntity entity) {
        mEntity = entity;
        covertOrderDetail(entity);
    }

    @Override
    public void cancelOrderSuccess() {
        TS.show("申请成功，客服尽快为您处理");
        // The refreshed entity does not supply the status, so it is set by hand; the reload below
        // re-renders with the '申请取消' layout, which hides the service buttons.
        mStatusStr = "申请取消";
        presenter.queryPhotoOrderDetailById(mId);
        // PhotoOrderListFragment listens for this action to reload its list.
        EventBus.getDefault().post(new Event<>(OrderEventImpl.REFRESH_PHOTO_ORDER_LIST));
    }


    /**
     * 渲染代购订单详情
     *
     * @param entity
     */
    private void covertOrderDetail(PhotoOrderDetailEntity entity) {
        // The lambda fills the view returned by getHelperView through its holder; that view
        // becomes the container's child below.
        View helperView = getHelperView(R.layout.view_photo_order_detail, container, holder -> {
            mParentHolder = holder;
            // Each amount is divided by 100D and concatenated as a double, so goodsAmount 1250
            // shows as '12.5元' and 1200 as '12.0元'.
            holder
                    .setText(R.id.tvOrderStatus, covertOrderStatus(mStatusStr, holder))
                    .setText(R.id.tvOrderNo, entity.ordersno)
                    .setText(R.id.tvOrderTime, entity.submittime)
                    .setText(R.id.tvCancelTime, entity.cancelTime)
                    .setText(R.id.tvGoodsAmount, entity.goodsAmount / 100D + "元")
                    .setText(R.id.tvHandingAmount, entity.handlingAmount / 100D + "元")
                    .setText(R.id.tvFareAmount, entity.deliveryAmount / 100D + "元")
                    .setText(R.id.tvTotalAmount, entity.payTotalAmount / 100D + "元")
                    .setClick(R.id.rlGoodsInfo, v -> {
                        covertGoodsListDialog(entity);
                    })
                    .setClick(R.id.btnCheckPhotoOrder, v -> {
                        startActivity(MyPhotoOrderActivity.newIntent(mContext, entity.pictures));
                    })
                    .setClick(R.id.flexPurchaseOrder, v -> {
                        NavigationUtil.navigationPictureViewActivity(mContext, (ArrayList<String>) entity.imgList);
                    });

            // changeOrderType 1 takes the count from goodsList and any other value from
            // shopGoodsList; covertGoodsListDialog makes the same choice, so the count matches the
            // dialog rows.
            if (entity.changeOrderType == 1) {
                holder.setText(R.id.tvGoodsInfo, "共" + entity.goodsList.size() + "件商品，点击查看");
            } else {
                holder.setText(R.id.tvGoodsInfo, "共" + entity.shopGoodsList.size() + "件商品，点击查看");
            }

            FlexboxLayout flexLayout = holder.getView(R.id.flexPurchaseOrder);
            // Cleared first so the grid holds only this entity's images.
            flexLayout.removeAllViews();

            for (int i = 0; i < entity.imgList.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtil.dip2px(mContext, 78),
                        DisplayUtil.dip2px(mContext, 78));
                // Indexes 0, 4, 8 and so on get no left margin, so each run of four 78dp tiles
                // starts flush and the other three are spaced 10dp apart.
                if (i % 4 != 0) {
                    params.leftMargin = DisplayUtil.dip2px(mContext, 10);
                }
                params.topMargin = DisplayUtil.dip2px(mContext, 5);
                params.bottomMargin = DisplayUtil.dip2px(mContext, 5);
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                GlideUtil.loadImage(imageView, entity.imgList.get(i));
                flexLayout.addView(imageView);
            }
        });
        // Stored on the button so onViewClicked can read it back as an int when the '已转单' layout
        // shows this button.
        btnCheckDetail.setTag(entity.orderId);
        // NestedScrollView takes only one direct child, so the previous render must be removed
        // before a reload adds the new one.
        container.removeAllViews();
        container.addView(helperView);
    }

    // 代购订单状态
    private String covertOrderStatus(String statusStr, CommonViewHolder holder) {

        // Sets the bottom buttons and detail sections for the status and returns the text to show;
        // statusStr must not be null, since switching on a null String throws
        // NullPointerException. A null holder or an unmatched status returns an empty string and
        // changes no visibility.
        if (holder != null) {
            switch (statusStr) {
                // 待报价
                case "待报价":
                    btnCancelOrder.setVisibility(View.VISIBLE);
                    btnServiceHotLine.setVisibility(View.VISIBLE);
                    btnCheckDetail.setVisibility(View.GONE);
                    // rlGoodsInfo and llQuoInfo get true only for '已报价' and '已转单', llCancelTime
                    // only for '已取消'; every other case passes false.
                    holder
                            .setGone(R.id.rlGoodsInfo, false)
                            .setGone(R.id.llQuoInfo, false)
                            .setGone(R.id.llCancelTime, false);
                    return statusStr;
                // 已报价
                case "已报价":
                    btnCancelOrder.setVisibility(View.GONE);
                    btnServiceHotLine.setVisibility(View.VISIBLE);
                    btnCheckDetail.setVisibility(View.GONE);
                    holder
                            .setGone(R.id.rlGoodsInfo, true)
                            .setGone(R.id.llQuoInfo, true)
                            .setGone(R.id.llCancelTime, false);
                    return statusStr;
                case "申请取消":
                    // Both cancel states hide the whole button row, and no case in this class
                    // makes llServiceBtnContainer visible again, so it stays hidden for the rest
                    // of this activity.
                    llServiceBtnContainer.setVisibility(View.GONE);
                    holder
                            .setGone(R.id.rlGoodsInfo, false)
                            .setGone(R.id.llQuoInfo, false)
                            .setGone(R.id.llCancelTime, false);
                    return statusStr;
                case "已取消":
                    llServiceBtnContainer.setVisibility(View.GONE);
                    holder
                            .setGone(R.id.rlGoodsInfo, false)
                            .setGone(R.id.llQuoInfo, false)
                            .setGone(R.id.llCancelTime, true);
                    return statusStr;
                case "已转单":
                    btnCancelOrder.setVisibility(View.GONE);
                    btnServiceHotLine.setVisibility(View.GONE);
                    btnCheckDetail.setVisibility(View.VISIBLE);
                    holder
                            .setGone(R.id.rlGoodsInfo, true)
                            .setGone(R.id.llQuoInfo, true)
                            .setGone(R.id.llCancelTime, false);
                    return statusStr;
            }
        }
        return "";
    }


    /**
     * 取消代购订单
     */
    private void covertCancelOrderDialog() {
        ConfirmDialog dialog = new ConfirmDialog(
                mContext,
                Gravity.CENTER,
                "提示",
                "您要取消这个订单吗？",
                "确认",
                dialog1 -> {
                    // Uses the id from the intent; success comes back through cancelOrderSuccess.
                    presenter.cancelPhotoOrderById(mId);
                    dialog1.dismiss();
                });
        dialog.show();
    }


    /**
     * 联系客服
     */
    private void covertContactServiceHotLine() {
        ServiceHotLineDialog_v1 serviceDialog = new ServiceHotLineDialog_v1(mContext, Gravity.CENTER);
        serviceDialog.show();
    }


    /**
     * 显示商品列表
     *
     * @param entity
     */
    private void covertGoodsListDialog(PhotoOrderDetailEntity entity) {
        // The lambda sets up the dialog's RecyclerView, choosing the adapter by changeOrderType
        // exactly as the goods count in covertOrderDetail does.
        GoodsListDialog dialog = new GoodsListDialog(mContext, holder -> {
            RecyclerView recyclerView = holder.getView(R.id.rvGoods);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            if (entity.changeOrderType == 1) {
                ArrayList goodsList = new ArrayList<>(entity.goodsList);
                GoodsListDialogAdapter adapter = new GoodsListDialogAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setNewData(goodsList);
            } else {
                ArrayList goodsList = new ArrayList<>(entity.shopGoodsList);
                PhotoOrderGoodsListAdapter adapter = new PhotoOrderGoodsListAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setNewData(goodsList);
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Click entry point for the three bottom buttons, wired by
     * PhotoOrderDetailActivity_ViewBinding.
     */
    @OnClick({R.id.btnCancelOrder, R.id.btnCheckDetail, R.id.btnServiceHotLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancelOrder:
                covertCancelOrderDialog();
                break;
            case R.id.btnServiceHotLine:
                covertContactServiceHotLine();
                break;
            case R.id.btnCheckDetail:
                // The tag holds the entity's orderId from covertOrderDetail, not mId, and opens
                // the regular order detail page.
                int orderId = (int) view.getTag();
                startActivity(OrderDetailActivity.getIntent(mContext, orderId));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_order_detail;
    }
}
