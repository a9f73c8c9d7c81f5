/*
 * Shows one store's settlement application, with its certificate images in a banner and its goods
 * in a paged two-column grid. initView builds the shared request params from the intent id and
 * asks the presenter for the details, which it reads back through provideParams. Each detail
 * result fills the texts and stores the phone number and coordinates as view tags for the click
 * handlers. It then switches the panels by review state, resets goods paging to page 1 and
 * requests the goods. Goods results either replace or append the grid, and load-more raises the
 * page by one.
 */
package com.pritelin.easyshop.ui.main.me.store;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.store.adapter.SettleInStoreGoodsAdapter;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.imp.SettleInStoreDetailPresenter;
import com.pritelin.easyshop.ui.main.me.store.pojo.GoodsListBean;
import com.pritelin.easyshop.ui.main.me.store.pojo.RecordListBean;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreDetailEntity;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.IntentUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.NumberUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.ChooseNavigationApkDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.noober.background.view.BLTextView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

/**
 * 门店入驻详情
 */
public class SettleInStoreDetailActivity extends BaseMvpActivity<SettleInStoreDetailPresenter> implements SettleInStoreContract.IDetailView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvAuditStatus)
    BLTextView tvAuditStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDistance)
    BLTextView tvDistance;
    @BindView(R.id.tvRange)
    BLTextView tvRange;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvBusinessHour)
    TextView tvBusinessHour;
    @BindView(R.id.tvMainBusiness)
    TextView tvMainBusiness;
    @BindView(R.id.rcGoods)
    RecyclerView rcGoods;
    @BindView(R.id.btnState)
    BLTextView btnState;
    @BindView(R.id.btnPhoneCall)
    BLTextView btnPhoneCall;
    @BindView(R.id.btnNavigation)
    BLTextView btnNavigation;
    @BindView(R.id.llApprovedState)
    LinearLayout llApprovedState;
    @BindView(R.id.btnDelete)
    BLTextView btnDelete;
    @BindView(R.id.btnModify)
    BLTextView btnModify;
    @BindView(R.id.llRejectState)
    LinearLayout llRejectState;
    @BindView(R.id.llRejectInfo)
    LinearLayout llRejectInfo;
    @BindView(R.id.llAuditInfo)
    LinearLayout llAuditInfo;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.btnIconNavigation)
    TextView btnIconNavigation;
    @BindView(R.id.btnIconPhone)
    TextView btnIconPhone;

    /**
     * Request state shared with the presenter through provideParams: the store id, the goods page,
     * and the latest known coordinates.
     */
    private SettleInStoreParams mParams;
    private SettleInStoreGoodsAdapter mGoodsAdapter;

    @Override
    protected SettleInStoreDetailPresenter createPresenter() {
        return new SettleInStoreDetailPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new SettleInStoreParams();
        // A missing extra gives id 0, and onResume only re-queries when the id is above 0.
        mParams.id = getIntent().getIntExtra("id", 0);
        initGoodsView();
        presenter.queryDetail();
    }

    private void initGoodsView() {
        rcGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGoodsAdapter = new SettleInStoreGoodsAdapter();
        rcGoods.setAdapter(mGoodsAdapter);
        // Reaching the end of the grid calls loadMore, which requests the next page with the same
        // params.
        mGoodsAdapter.setOnLoadMoreListener(() -> loadMore(), rcGoods);
        // Each banner item is a plain image URL string loaded into its ImageView.
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> GlideUtil.loadImage(itemView, model));
    }

    @Override
    public PagingParams provideParams() {
        // Coordinates are copied only when a location is known; otherwise the params keep whatever
        // latitude and longitude they already held.
        if (App.getApp().getCurrentLocation() != null) {
            mParams.latitude = App.getApp().getCurrentLocation().getLatitude();
            mParams.longitude = App.getApp().getCurrentLocation().getLongitude();
        }
        return mParams;
    }

    @Override
    public void deleteSuccess() {
        // Once the record is deleted, the settlement id cached on the login info is set to 0
        // before the screen closes.
        App.getApp().getLoginInfo().shopSettlementId = 0;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the details whenever the screen returns to the foreground, as long as initView
        // has set up params with a positive id.
        if (mParams != null && mParams.id > 0) presenter.queryDetail();
    }

    @Override
    public void querySuccess(SettleInStoreDetailEntity entity) {
        // Latitude comes first and longitude second; both navigation views share this array, and
        // onViewClicked casts the tag back to double[].
        double[] location = new double[]{entity.latitude, entity.longitude};
        btnNavigation.setTag(location);
        btnIconNavigation.setTag(location);
        tvBusinessHour.setText(String.format("%s-%s", entity.businessBeginTime, entity.businessEndTime));
        tvRange.setText(entity.shopRegion);
        // The raw distance is divided by 1000 before formatting, so 1500 is passed to
        // covertDistance as 1.5.
        tvDistance.setText(String.format("距离%s", NumberUtil.covertDistance(entity.distance / 1000.0, "0.00KM", "0M")));
        tvName.setText(entity.storeName);
        tvAddress.setText(String.format("具体地址:%s%s", entity.shopAddress, entity.shopDetailAddress));
        tvMainBusiness.setText(entity.shopIntroduce != null ? entity.shopIntroduce : "");
        btnPhoneCall.setTag(entity.shopMobile);
        btnIconPhone.setTag(entity.shopMobile);
        // With no current location the distance label is hidden, and nothing in this class shows
        // it again.
        if (App.getApp().getCurrentLocation() == null) {
            tvDistance.setVisibility(View.GONE);
        }

        //0-待审核 1-审核中 2-审核通过 3-审核拒绝
        switch (entity.examineState) {
            //待审核
            case 0:
            //审核中
            case 1:
                // States 0 and 1 share the same waiting layout, with only the status banner and
                // state button visible.
                llAuditInfo.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("您的申请正在审核中，请耐心等待!");
                tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.malachite));
                btnState.setVisibility(View.VISIBLE);
                llApprovedState.setVisibility(View.GONE);
                llRejectState.setVisibility(View.GONE);
                llRejectInfo.setVisibility(View.GONE);
                break;
            //审核通过
            case 2:
                llAuditInfo.setVisibility(View.GONE);
                // The approved layout is applied first; the disabled and expired checks below can
                // then override it.
                tvAuditStatus.setVisibility(View.GONE);
                btnState.setVisibility(View.GONE);
                llApprovedState.setVisibility(View.VISIBLE);
                llRejectState.setVisibility(View.GONE);
                llRejectInfo.setVisibility(View.GONE);
                // An isShow of 0 means the store is disabled. The break here skips the expiry
                // check, so the disabled message wins even when membership has also lapsed.
                if (entity.isShow == 0) {
                    llAuditInfo.setVisibility(View.VISIBLE);
                    tvAuditStatus.setText("您已被禁用，暂无法展示，请联系客户经理了解详情!");
                    tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                    tvAuditStatus.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    tvAuditStatus.setVisibility(View.VISIBLE);
                    btnState.setVisibility(View.GONE);
                    llApprovedState.setVisibility(View.GONE);
                    llRejectState.setVisibility(View.GONE);
                    llRejectInfo.setVisibility(View.GONE);
                    break;
                }
                String currentTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                // The store counts as expired when the difference from now to closingTime is zero
                // or below. The approved actions stay visible beside the renewal message.
                long jetLag = DateTimeUtil.calculationTimeDifference(currentTime, entity.closeingTime);
                //关店时间小于等于0，则要续费了
                if (jetLag <= 0) {
                    llAuditInfo.setVisibility(View.VISIBLE);
                    tvAuditStatus.setText("您的门店会员时间已过期，请及时续费!");
                    tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                    tvAuditStatus.setGravity(Gravity.CENTER);
                    tvAuditStatus.setVisibility(View.VISIBLE);
                    btnState.setVisibility(View.GONE);
                    llApprovedState.setVisibility(View.VISIBLE);
                    llRejectState.setVisibility(View.GONE);
                    llRejectInfo.setVisibility(View.GONE);
                }
                break;
            //审核拒绝
            case 3:
                llAuditInfo.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("您的申请已被驳回，请检查信息重新提交申请");
                tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                btnState.setVisibility(View.GONE);
                llApprovedState.setVisibility(View.GONE);
                llRejectState.setVisibility(View.VISIBLE);
                llRejectInfo.setVisibility(View.VISIBLE);
                // Old rows are cleared first, because this method runs again on every resume and
                // would otherwise stack duplicate reject records.
                llRejectInfo.removeAllViews();
                // One inflated row per review record, showing its reviewer, time and reason;
                // recordList must not be null in this state.
                for (int i = 0; i < entity.recordList.size(); i++) {
                    RecordListBean bean = entity.recordList.get(i);
                    llRejectInfo.addView(getHelperView(R.layout.view_settle_in_store_reject_item, llRejectInfo, holder -> {
                        holder.setText(R.id.tvReviewer, String.format("审核人：%s", bean.checkUserName))
                                .setText(R.id.tvAuditTime, String.format("审核时间：%s", bean.checkTime))
                                .setText(R.id.tvAuditDesc, "拒绝原因：" + bean.checkExplain);
                    }));
                }
                break;
        }
        // Goods load after every detail result, starting again from the first page.
        mParams.page = 1;
        presenter.queryStoreGoodsList();
        // The second list holds the banner tip texts; passing an empty list shows images only.
        bgaBanner.setData(entity.certificatesPictureList, new ArrayList<>());
    }

    @Override
    public void queryStoreGoodsListSuccess(PageBean<GoodsListBean> goodsListBeans) {
        // Page 1 replaces the list, for example after a resume. Later pages append their items and
        // finish the pending load-more.
        if (goodsListBeans.currPage == 1) {
            mGoodsAdapter.setNewData(goodsListBeans.list);
        } else {
            mGoodsAdapter.addData(goodsListBeans.list);
            mGoodsAdapter.loadMoreComplete();
        }
        // Reaching or passing the last page stops further load-more calls; for example, currPage 3
        // with totalPage 3 ends paging.
        if (goodsListBeans.currPage >= goodsListBeans.totalPage) {
            mGoodsAdapter.loadMoreEnd();
        }
    }

    private void loadMore() {
        // The page is raised before the request so the presenter reads the new value from the
        // shared params.
        mParams.page++;
        presenter.queryStoreGoodsList();
    }

    //拨打电话
    private void phoneCall(String phone) {
        // Asks for the call permission at runtime. The call intent starts only if it is granted; a
        // refusal shows a toast.
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onDenied(data -> TS.show("您没打电话权限，请到设置开启"))
                .onGranted(data -> startActivity(IntentUtil.getCallPhoneIntent(phone)))
                .start();
    }

    //拨打电话提示
    private void showPhoneCallDialog(String phone) {
        // The user must confirm first; the dialog closes after the permission flow has been
        // started.
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "是否拨打电话", "确定", dialogInterface -> {
            phoneCall(phone);
            dialogInterface.dismiss();
        }).show();
    }

    @OnClick({R.id.btnPhoneCall, R.id.btnNavigation, R.id.btnDelete, R.id.btnModify, R.id.btnIconNavigation, R.id.btnIconPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //拨打电话
            case R.id.btnIconPhone:
            case R.id.btnPhoneCall:
                // Both phone views carry the number set in querySuccess; before any details arrive
                // the tag is null.
                showPhoneCallDialog((String) view.getTag());
                break;
            //导航到达
            case R.id.btnIconNavigation:
            case R.id.btnNavigation: {
                // The address passed on is the label's full text, including its prefix.
                showNavigationDialog((double[]) view.getTag(), tvAddress.getText().toString());
                break;
            }
            //删除入驻信息
            case R.id.btnDelete:
                showDeleteConfirmDialog();
                break;
            //修改入驻信息
            case R.id.btnModify:
                // Opens the settlement form with the same store id so the record can be edited.
                NavigationUtil.navigationStoreSettleInActivity(mContext, mParams.id);
                break;
        }
    }

    //显示【是否删除入驻信息dialog】
    private void showDeleteConfirmDialog() {
        int center = Gravity.CENTER;
        String title = "提示";
        String msg = "您要删除入驻吗?";
        String txt_confirm = "确认";
        new ConfirmDialog(mContext, center, title, msg, txt_confirm, dialogInterface -> {
            // The presenter deletes the record by id; deleteSuccess is called back when it
            // succeeds.
            presenter.deleteById();
            dialogInterface.dismiss();
        }).show();
    }

    //显示【选择导航dialog】
    private void showNavigationDialog(double[] position, String address) {
        ChooseNavigationApkDialog mDialog = new ChooseNavigationApkDialog(getContext(), position, address);
        //1.没有安装所有软件
        if (mDialog.getAllUnInstall()) {
            TS.show("您没有安装导航软件，请去应用商店安装！");
        } else {
            //2.有安装任意一个导航软件
            mDialog.showPopupWindow();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_in_store_detail;
    }
}
