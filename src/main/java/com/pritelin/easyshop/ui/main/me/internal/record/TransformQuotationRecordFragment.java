/*
 * Shows a paged, optionally searchable list of quotation records inside a host activity, and opens
 * a dialog to view, edit, share or order one quotation. initView builds the page params, wires the
 * list adapter's load-more, item-click and merge callbacks, then asks the presenter for the first
 * page. The presenter reads state back through provideParams and provideQuotationParams and
 * reports through the success callbacks. Tapping a record loads its detail, which snapshots raw
 * quantities and prices, builds mQuotationParams and opens the dialog whose goods adapter shares
 * that same params object. Deleting goods, changing a spec or editing a price changes the beans in
 * place; cancel restores them from the snapshots and deleteIds, while save sends the update and
 * reloads page 1.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.QuotationRecordPageParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.main.me.internal.ShareQuotationActivity;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationRecordAdapter;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationRecordGoodsAdapter;
import com.pritelin.easyshop.ui.main.me.internal.record.contract.QuotationRecordContract;
import com.pritelin.easyshop.ui.main.me.internal.record.contract.QuotationRecordPresenter;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.EditPriceDialog;
import com.pritelin.easyshop.widget.dialog.QuotationRecordDialog;
import com.noober.background.view.BLEditText;
import com.wuhenzhizao.sku.bean.Sku;

import java.io.Serializable;

public class TransformQuotationRecordFragment extends BaseMvpFragment<QuotationRecordPresenter> implements QuotationRecordContract.IView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etKeyWord)
    BLEditText etKeyWord;

    /**
     * Selects the all-records mode: it shows the keyword search box, passes 0 in place of the
     * login user id when sharing or ordering, and is copied into the page params and the list
     * adapter.
     */
    private boolean allIs = false;

    private QuotationRecordAdapter mAdapter;
    /**
     * The presenter reads this object through provideParams; page is raised by load-more and reset
     * to 1 by search, save and refreshData.
     */
    private QuotationRecordPageParams mParams;

    private BaseActivity mActivity;
    /**
     * Rebuilt each time a quotation detail arrives; it holds the goods shown in the dialog, the
     * removed goods in deleteIds and, in updateSku, the bean whose spec is being changed.
     */
    private QuotationParams<QuotationDetailEntity> mQuotationParams;
    /**
     * Null whenever no dialog is showing, because the dismiss listener clears it; showDialog
     * builds a new dialog only in that case.
     */
    private QuotationRecordDialog mDialog;
    private QuotationRecordGoodsAdapter mGoodsAdapter;
    private SkuDialog mSkuDialog;
    /**
     * The goods bean whose spec is being picked, handed to SkuDialog when the spec data arrives.
     */
    private SKUInterface mSkuInterface;
    public TransformQuotationRecordFragment() {
    }

    /**
     * The flag is also stored in the arguments because initView reads it from there, so a fragment
     * re-created through the empty constructor gets it back only from its arguments.
     */
    public TransformQuotationRecordFragment(boolean allIs) {
        this.allIs = allIs;
        Bundle args = new Bundle();
        args.putBoolean("allIs", allIs);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_quotation_record;
    }

    @Override
    protected QuotationRecordPresenter createPresenter() {
        return new QuotationRecordPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    protected void initView() {
        // Overwrites the field set by the constructor; getArguments() is null if the empty
        // constructor was used with no arguments set, and this line would then throw.
        allIs = getArguments().getBoolean("allIs");
        mParams = new QuotationRecordPageParams();
        mParams.allIs = allIs;
        mParams.isOrder = 1;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new QuotationRecordAdapter(allIs,true);
        recyclerView.setAdapter(mAdapter);
        // Load-more raises the page before querying, so queryQuotationRecordSuccess sees a page
        // above 1 and appends instead of replacing.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page ++;
            presenter.queryQuotationRecord();
        },recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The record at the clicked position supplies the id that every action below sends to
            // the presenter.
            int quotationId = mAdapter.getData().get(position).id;
            int userId = mAdapter.getData().get(position).createuserid;
            switch (view.getId()){
                case R.id.itemContainer:
                    presenter.queryQuotationDetailById(quotationId);
                    break;
                case R.id.btnGetNewQuotation:
                    // After confirming, this button calls copyQuotationOrderById while
                    // btnCopyQuotationOrder calls copyOldQuotationOrderById; in both cases the
                    // presenter's success callback is copyQuotationOrder, which refreshes the
                    // host.
                    new ConfirmDialog(mContext, Gravity.CENTER,"提示", "此操作将复制报价单，并生成平台最新报价，是否继续？", "确认", dialog -> {
                        presenter.copyQuotationOrderById(quotationId);
                        dialog.dismiss();
                    }).show();
                    break;
                case R.id.btnCopyQuotationOrder:
                    new ConfirmDialog(mContext, Gravity.CENTER,"提示", "此操作将复制报价单，是否继续？", "确认", dialog -> {
                        presenter.copyOldQuotationOrderById(quotationId);
                        dialog.dismiss();
                    }).show();
                    break;
            }
        });

        if(allIs) {
            etKeyWord.setVisibility(View.VISIBLE);
            etKeyWord.setOnEditorActionListener((v, actionId, event) -> {
                // 处理搜索事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // A search empties the shown list at once and restarts at page 1, so the
                    // results replace the old rows; returning true consumes the IME action.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mParams.keyWord = v.getText().toString();
                    mParams.page= 1;
                    presenter.queryQuotationRecord();
                    return true; // 表示事件已处理
                }
                return false; // 表示事件未处理
            });
        }else{
            etKeyWord.setVisibility(View.GONE);
        }

        // Merge selections from the adapter go to whichever of the two record activities hosts the
        // fragment; with any other host they are dropped.
        mAdapter.setListener((orderIds,type) -> {
            if(mActivity instanceof MyQuotationRecordActivity) {
                ((MyQuotationRecordActivity) mActivity).addMergeOrder(type,orderIds);
            }else if(mActivity instanceof AllQuotationRecordActivity){
                ((AllQuotationRecordActivity) mActivity).addMergeOrder(type,orderIds);

            }
        });

        presenter.queryQuotationRecord();
    }

    @Override
    public void queryQuotationRecordSuccess(QuotationRecordEntity entity) {
        // Page 1 replaces the list and any later page appends to it.
        if(mParams.page == 1){
            mAdapter.setNewData(entity.list);
        }else{
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        // With totalPage 3, load-more is switched off after the third page arrives; with totalPage
        // 1 or 0 it is switched off right after page 1.
        if(mParams.page >= entity.totalPage){
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public QuotationRecordPageParams provideParams() {
        return mParams;
    }

    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity entity) {
        // The dialog preselects the current spec value of updateSku, which the tvSpec click must
        // have set before queryGoodsSpec was called.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, entity.SpecValueList, entity.specTab, String.valueOf(mQuotationParams.updateSku.goodsspecificationvalueid), mSkuInterface, mSkuDialogInterface);
        mSkuDialog.setBtnTitle("确认修改");
        mSkuDialog.setShowStock(true);
        // Closing the spec dialog, whether confirmed or not, resets the spec id, number back to 1
        // and the spec bean on the params.
        mSkuDialog.setOnDismissListener(dialog -> {
            mSkuDialog = null;
            mQuotationParams.specificationId = 0;
            mQuotationParams.number = 1;
            mQuotationParams.specValueListBean = null;
        });
        mSkuDialog.show();
    }

    @Override
    public void queryQuotationDetailSuccess(QuotationDetailEntity entity) {
        //订单报价重新定义
        for(int i=0;i<entity.quoGoodsList.size();i++){
            QuotationDetailEntity.QuoGoodsListBean bean = entity.quoGoodsList.get(i);
            bean.rawNumber = bean.number;
            bean.rawMaxPrice = bean.maxPrice;
            bean.rawSalePrice = bean.price;
            bean.rawPreferentialprice = bean.preferentialprice;
            if(bean.ispreferential== 1){
                bean.currentPrice = bean.preferentialprice;
            }else{
                bean.currentPrice = bean.price;
            }
        }

        // A new params object per detail; the goods adapter and the dialog built in showDialog
        // both read and change this same object.
        mQuotationParams = new QuotationParams<QuotationDetailEntity>(mContext);
        mQuotationParams.quotationId = entity.quoDetail.id;
        mQuotationParams.goodsInfo = entity;
        mQuotationParams.goodsList = entity.quoGoodsList;

        showDialog(entity);
    }

    @Override
    public QuotationParams<QuotationDetailEntity> provideQuotationParams() {
        return mQuotationParams;
    }

    @Override
    public void updateQuotationSuccess() {
        // After a save the goods list and removed goods are emptied, the dialog is closed, and the
        // record list reloads from page 1, where setNewData replaces the old rows.
        TS.show("修改成功");
        mQuotationParams.goodsList.clear();
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }

        mParams.page = 1;
        presenter.queryQuotationRecord();
    }

    @Override
    public void copyQuotationOrder() {
        // Any host other than MyQuotationRecordActivity is cast to AllQuotationRecordActivity,
        // which throws for a third kind of host.
        if(mActivity instanceof MyQuotationRecordActivity) {
            ((MyQuotationRecordActivity)mActivity).refreshFragmentData();
            ((MyQuotationRecordActivity) mActivity).showPage(0);
        }else{
            ((AllQuotationRecordActivity)mActivity).refreshFragmentData();
            ((AllQuotationRecordActivity) mActivity).showPage(0);
        }

    }

    /**
     * On confirm, writes the chosen sku onto the updateSku bean in place; the spec id is parsed
     * from the sku's string id and throws NumberFormatException if it is not an integer.
     */
    private SkuDialog.SkuDialogInterface mSkuDialogInterface = new SkuDialog.SkuDialogInterface() {
        @Override
        public void onSkuDialogBtnClick(Sku sku, int number) {
            QuotationDetailEntity.QuoGoodsListBean bean = mQuotationParams.updateSku;
            bean.goodsspecificationvalueid = Integer.parseInt(sku.getId());
            bean.number = number;
            bean.ispreferential = sku.getIspreferential();
            bean.preferentialprice = sku.getPreferentialprice();
            bean.price = sku.getCalculatePrice();
            bean.purchaseNum = 0;
            bean.specificationValue = sku.getSpecificationvalue();
            bean.picture = sku.getCover();
            bean.isDecrease = sku.getIsDecrease();
            bean.minPrice = sku.getMinPrice();
            bean.minPriceNum = sku.getMinPriceNum();
            bean.radius = sku.getRadius();
            bean.currentPrice = sku.getCalculatePrice();

            bean.inventoryAmount = sku.getInventoryAmount();
            bean.royaltyRate = sku.getRoyaltyRate();

            // The price ceiling is the preferential price for a preferential sku, else the sale
            // price; rawMaxPrice is overwritten too, so a later cancel keeps this new ceiling.
            if(sku.getIspreferential() == 1){
                bean.maxPrice = sku.getPreferentialprice();
            }else {
                bean.maxPrice = sku.getSalePrice();
            }
            bean.salePrice = sku.getSalePrice();

            bean.rawMaxPrice = bean.maxPrice;
            bean.isAbleReturn = sku.getIsAbleReturn();
            bean.isCustomized = sku.getIsCustomized();
            bean.customizedTime = sku.getCustomizedTime();
            bean.isUrgent = sku.getIsUrgent();
            bean.isReference = sku.getIsReference();
            mGoodsAdapter.notifyDataSetChanged();
            // Recomputes the totals into the dialog's price and commission views, which the goods
            // adapter holds.
            mQuotationParams.setPrice(mGoodsAdapter.getPriceView(),mGoodsAdapter.getCommissionView());
            mSkuDialog.dismiss();
        }
    };

    /**
     * Puts removed goods back at the end of the list, so their order may differ, then resets each
     * bean's number and prices from the raw snapshots and clears hasEditPrice.
     */
    private void restoreData(){
        mQuotationParams.goodsList.addAll(mQuotationParams.deleteIds);
        for(int i=0;i<mQuotationParams.goodsList.size();i++){
            QuotationDetailEntity.QuoGoodsListBean bean = mQuotationParams.goodsList.get(i);
            bean.hasEditPrice = false;
            bean.number = bean.rawNumber;
            bean.maxPrice = bean.rawMaxPrice;
            bean.price = bean.rawSalePrice;
            bean.preferentialprice = bean.rawPreferentialprice;
            // Same choice of current price as in queryQuotationDetailSuccess, so a restored bean
            // matches its freshly loaded state.
            if(bean.ispreferential== 1){
                bean.currentPrice = bean.preferentialprice;
            }else{
                bean.currentPrice = bean.price;
            }
        }
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void showDialog(QuotationDetailEntity entity){
        // A new goods adapter per detail; the holder lambda below attaches rvGoods to it only when
        // the dialog is being built here.
        mGoodsAdapter = new QuotationRecordGoodsAdapter(mQuotationParams);
        if(null == mDialog){
            mDialog = new QuotationRecordDialog(mContext, holder -> {
                // goodsPrice is divided by 100.0, so 12345 shows as 123.45; the commission text
                // comes from the params through SkuUtil.RoundHalfUp.
                holder.setPriceSpan(R.id.tvTotalPrice,entity.goodsPrice/100.0)
                        .setText(R.id.tvTotalCommission,"￥" + SkuUtil.RoundHalfUp(mQuotationParams.getCommission()))
                        .setText(R.id.tvOrderNo,"报价单编号" + entity.quoDetail.quotationordersnum)
                        .setGone(R.id.itvEditQuotation,false)
                        .setGone(R.id.btnSaveGenerateOrder,false)
                        .setMultiViewClick(view -> {
                            switch (view.getId()){
                                case R.id.itvEditQuotation://编辑报价
                                    // Entering edit mode swaps the control bars and turns on the
                                    // adapter's edit status, which editPrice depends on.
                                    holder.setGone(R.id.llControlBar,false)
                                            .setGone(R.id.llEditQuotationControlBar,true);
                                    mGoodsAdapter.toggleEditStatus();
                                    break;
                                case R.id.btnCancelEdit://取消编辑
                                    holder.setGone(R.id.llControlBar,true)
                                            .setGone(R.id.llEditQuotationControlBar,false);
                                    // Data is restored before edit status is toggled back, so the
                                    // list redraws with the original values.
                                    restoreData();
                                    mGoodsAdapter.toggleEditStatus();
                                    break;
                                case R.id.btnAddGoods://添加商品
                                    // Hands the current goods and removed goods back to the host
                                    // as its result, then closes the dialog and finishes the host;
                                    // the lists are cast to Serializable and must be so at
                                    // runtime.
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("quotationGoods",(Serializable) mQuotationParams.goodsList);
                                    bundle.putSerializable("quotationGoodsDeleteIds",(Serializable) mQuotationParams.deleteIds);
                                    bundle.putInt("quotationId",mQuotationParams.goodsInfo.quoDetail.id);
                                    intent.putExtras(bundle);
                                    mActivity.setResult(Activity.RESULT_OK, intent);
                                    mDialog.dismiss();
                                    mActivity.finish();
                                    break;
                                case R.id.btnSaveEdit://保存修改
                                    // Saving an empty goods list is refused with a message instead
                                    // of sending the update.
                                    if(null != mQuotationParams.goodsList && mQuotationParams.goodsList.size()>0) {
                                        presenter.updateQuotation();
                                    }else{
                                        TS.show("购物列表为空不能保存报价单");
                                    }
                                    break;
                                case R.id.itvShareQuotation://分享报价
                                    // In all-records mode the share screen gets 0 in place of the
                                    // login user id; ordering below follows the same rule.
                                    if(allIs) {
                                        startActivity(ShareQuotationActivity.newIntent(mContext,entity.quoDetail.id,0));
                                    }else{
                                        startActivity(ShareQuotationActivity.newIntent(mContext,entity.quoDetail.id, App.getApp().getLoginInfo().userId));
                                    }
                                    break;
                                case R.id.btnSaveGenerateOrder://保存并生成订单
                                    if (allIs) {
                                        NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, mQuotationParams.quotationId,0);
                                    } else {
                                        NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, mQuotationParams.quotationId, App.getApp().getLoginInfo().userId);
                                    }
                                    break;
                            }
                        },R.id.itvEditQuotation,R.id.btnCancelEdit,R.id.btnAddGoods,R.id.btnSaveEdit,R.id.itvShareQuotation,R.id.btnSaveGenerateOrder);
                RecyclerView rvGoods = holder.getView(R.id.rvGoods);
                rvGoods.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                rvGoods.setAdapter(mGoodsAdapter);
                mGoodsAdapter.setPriceView(holder.getView(R.id.tvTotalPrice));
                mGoodsAdapter.setCommissionView(holder.getView(R.id.tvTotalCommission));
            });
        }

        // Delete moves the bean to deleteIds before removing it from the shown list, so a cancel
        // can put it back, then recomputes the totals.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuotationDetailEntity.QuoGoodsListBean bean = mGoodsAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.btnDelete:
                    mQuotationParams.deleteIds.add(bean);
                    mGoodsAdapter.getData().remove(position);
                    mGoodsAdapter.notifyDataSetChanged();
                    mQuotationParams.setPrice(mGoodsAdapter.getPriceView(),mGoodsAdapter.getCommissionView());
                    break;
                case R.id.tvSpec://选择规格
                    QuotationDetailEntity.QuoGoodsListBean quoGoodsListBean = mGoodsAdapter.getData().get(position);
                    // The bean is stored both as the sku interface and as updateSku; the spec
                    // dialog opens only when queryGoodsSpecSuccess arrives.
                    mSkuInterface = quoGoodsListBean;
                    mQuotationParams.updateSku = quoGoodsListBean;
                    presenter.queryGoodsSpec(quoGoodsListBean.goodsid);
                    break;
                case R.id.tvPrice://修改价格
                    // Price taps are ignored unless the adapter is in edit mode.
                    if(mGoodsAdapter.getEditStatus()) {
                        editPrice(bean);
                    }
                    break;
            }
        });
        mGoodsAdapter.setNewData(entity.quoGoodsList);
        mDialog.setOnDismissListener(dialog -> mDialog = null);
        mDialog.show();
    }

    /**
     * Opens a price dialog bounded by the bean's max and min prices and its isDecrease flag; on
     * confirm it marks the bean as edited, stores the new current price and recomputes the totals.
     */
    private void editPrice(QuotationDetailEntity.QuoGoodsListBean bean){
        double oldPrice;
        if(bean.ispreferential == 1){
            oldPrice = bean.rawPreferentialprice;
        }else {
            oldPrice = bean.rawSalePrice;
        }

        if(bean.hasEditPrice){
            oldPrice = bean.editPrice;
        }
        EditPriceDialog dialog = new EditPriceDialog(mContext, Gravity.CENTER, bean.currentPrice,bean.maxPrice,bean.minPrice,bean.isDecrease,price -> {
            bean.hasEditPrice = true;
            bean.currentPrice = price;
            mGoodsAdapter.notifyDataSetChanged();
            mQuotationParams.setPrice(mGoodsAdapter.getPriceView(),mGoodsAdapter.getCommissionView());
        });
        dialog.show();
    }

    /**
     * Passes the merge checkbox state straight to the list adapter.
     */
    public void setMergeState(boolean checkState){
        mAdapter.setMergeState(checkState);
    }
    public QuotationRecordAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * Restarts paging at 1 so the next result replaces the list instead of appending to it.
     */
    public void refreshData() {
        mParams.page = 1;
        presenter.queryQuotationRecord();
    }
}
