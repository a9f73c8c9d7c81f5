/*
 * Shows a paged list of quotation records and lets the user open one in a dialog to view, edit,
 * share or turn it into an order. The presenter reads the paging state and the edit state back
 * through provideParams and provideQuotationParams, then reports through the success callbacks
 * here. Opening a record snapshots every goods line's original numbers so that cancelling an edit
 * can restore them. Deleted lines are parked in deleteIds rather than dropped, and every change to
 * quantity, price or the line set recomputes the dialog's price and commission totals through
 * setPrice.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationRecordAdapter;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationRecordGoodsAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationRecordContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationRecordPresenter;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.EditPriceDialog;
import com.pritelin.easyshop.widget.dialog.QuotationRecordDialog;

/**
 * mParams holds the page number shared with the presenter; mQuotationParams holds the record being
 * edited and exists only after a detail has loaded.
 */
public class QuotationRecordFragment extends BaseMvpFragment<QuotationRecordPresenter> implements QuotationRecordContract.IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private QuotationRecordAdapter mAdapter;
    private QuotationRecordActivity mActivity;
    private PagingParams mParams;
    private QuotationRecordGoodsAdapter mGoodsAdapter;
    private QuotationRecordDialog mDialog;
    private QuotationParams<QuotationDetailEntity> mQuotationParams;

    public QuotationRecordFragment() {
    }

    public static QuotationRecordFragment newInstance() {
        return new QuotationRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to QuotationRecordActivity; attaching it to any other host
        // throws ClassCastException.
        mActivity = (QuotationRecordActivity) context;
    }

    @Override
    protected QuotationRecordPresenter createPresenter() {
        return new QuotationRecordPresenter();
    }

    @Override
    protected void initView() {
        mParams = new PagingParams();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuotationRecordAdapter(false, false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the query because the presenter reads the page number
            // from provideParams.
            mParams.page++;
            presenter.queryQuotationRecord(false);
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int oid = mAdapter.getData().get(position).id;
            // sellerId is read here but not passed to either presenter call below.
            int sellerId = mAdapter.getData().get(position).createuserid;
            switch (view.getId()) {
                case R.id.btnGetNewQuotation:
                    presenter.copyQuotationOrderById(oid);
                    break;
                case R.id.btnOrderDetail:
                    presenter.queryQuotationDetailById(oid);
                    break;
            }
        });
        presenter.queryQuotationRecord(false);
    }

    @Override
    public void queryQuotationRecordSuccess(QuotationRecordEntity entity) {
        // Page 1 replaces the list, so a reload after copy or update drops stale rows; later pages
        // append and close the load-more spinner.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        // Stops further load-more once the last page is reached, e.g. with totalPage 3, the
        // response for page 3 ends loading.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }


    @Override
    public void queryQuotationDetailSuccess(QuotationDetailEntity detailEntity) {
        // Copies each line's number and prices into raw fields, which restoreData later uses to
        // undo edits.
        for (int i = 0; i < detailEntity.quoGoodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean item = detailEntity.quoGoodsList.get(i);
            item.rawNumber = item.number;
            item.rawMaxPrice = item.maxPrice;
            item.rawSalePrice = item.price;
            item.rawPreferentialprice = item.preferentialprice;
            // Picks the price shown for the line: with price 1000, preferentialprice 800 and
            // ispreferential 1, currentPrice becomes 800; any other ispreferential value gives
            // 1000.
            if (item.ispreferential == 1) {
                item.currentPrice = item.preferentialprice;
            } else {
                item.currentPrice = item.price;
            }
        }
        // A fresh params object is built per opened record, replacing any earlier one; goodsList
        // points at the same list the dialog will display.
        mQuotationParams = new QuotationParams<>(mContext);
        mQuotationParams.quotationId = detailEntity.quoDetail.id;
        mQuotationParams.goodsInfo = detailEntity;
        mQuotationParams.goodsList = detailEntity.quoGoodsList;
        showDialog(detailEntity);
    }

    @Override
    public void updateQuotationSuccess() {
        TS.show("修改成功");
        // Empties both the working list and the parked deletions, so nothing from the saved edit
        // carries into the next record.
        mQuotationParams.goodsList.clear();
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        // Returns to page 1 so the refreshed list replaces the current rows instead of being
        // appended.
        mParams.page = 1;
        presenter.queryQuotationRecord(false);
    }

    @Override
    public QuotationParams<QuotationDetailEntity> provideQuotationParams() {
        return mQuotationParams;
    }

    @Override
    public void copyQuotationOrder() {
        // A copied quotation appears as a new record, so the list is reloaded from page 1.
        mParams.page = 1;
        presenter.queryQuotationRecord(false);
    }

    /**
     * 还原数据
     */
    private void restoreData() {
        // Deleted lines are put back first so the loop below also resets their values; they return
        // at the end of the list, not at their old positions.
        mQuotationParams.goodsList.addAll(mQuotationParams.deleteIds);
        for (int i = 0; i < mQuotationParams.goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean item = mQuotationParams.goodsList.get(i);
            // Clears the edited-price flag and restores every snapshot value, then recomputes
            // currentPrice with the same rule used when the record was loaded.
            item.hasEditPrice = false;
            item.number = item.rawNumber;
            item.maxPrice = item.rawMaxPrice;
            item.price = item.rawSalePrice;
            item.preferentialprice = item.rawPreferentialprice;
            if (item.ispreferential == 1) {
                item.currentPrice = item.preferentialprice;
            } else {
                item.currentPrice = item.price;
            }
        }
        mQuotationParams.deleteIds.clear();
        // The totals are recalculated after the restore so the dialog shows the original sums
        // again.
        mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
    }

    /**
     * 显示编辑报价对话框
     *
     * @param orderDetail 报价单详情
     */
    private void showDialog(QuotationDetailEntity orderDetail) {
        // A new goods adapter is made on every open, while the dialog itself is built only when
        // none exists; dismissing sets mDialog to null, so each open after a dismiss builds a
        // dialog bound to the new orderDetail.
        mGoodsAdapter = new QuotationRecordGoodsAdapter(mQuotationParams);
        if (mDialog == null) {
            mDialog = new QuotationRecordDialog(mContext, holder -> {
                // The total is divided by 100.00, so goodsPrice 12345 shows as 123.45.
                holder.setPriceSpan(R.id.tvTotalPrice, orderDetail.goodsPrice / 100.00)
                        .setText(R.id.tvTotalCommission, "￥" + SkuUtil.RoundHalfUp(mQuotationParams.getCommission()))
                        .setText(R.id.tvOrderNo, "报价单编号" + orderDetail.quoDetail.quotationordersnum)
                        .setMultiViewClick(view -> {
                            switch (view.getId()) {
                                case R.id.itvEditQuotation:
                                    // Edit mode swaps the normal control bar for the edit bar;
                                    // cancel swaps them back.
                                    holder.setGone(R.id.llControlBar, false).setGone(R.id.llEditQuotationControlBar, true);
                                    mGoodsAdapter.toggleEditStatus();
                                    break;
                                case R.id.btnCancelEdit:
                                    holder.setGone(R.id.llControlBar, true).setGone(R.id.llEditQuotationControlBar, false);
                                    // Values are restored before leaving edit mode, so any unsaved
                                    // deletions and price changes are discarded.
                                    restoreData();
                                    mGoodsAdapter.toggleEditStatus();
                                    break;
                                case R.id.btnAddGoods:
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    // Hands the current lines, the parked deletions and the
                                    // quotation id back to the calling screen as the activity
                                    // result, then closes the dialog and this activity so the
                                    // caller can add goods.
                                    bundle.putSerializable("quotationGoods", mQuotationParams.goodsList);
                                    bundle.putSerializable("quotationGoodsDeleteIds", mQuotationParams.deleteIds);
                                    bundle.putInt("quotationId", mQuotationParams.goodsInfo.quoDetail.id);
                                    intent.putExtras(bundle);
                                    mActivity.setResult(Activity.RESULT_OK, intent);
                                    mDialog.dismiss();
                                    mActivity.finish();
                                    break;
                                case R.id.btnSaveEdit:
                                    // Saving an empty quotation is refused with a message and no
                                    // request is sent.
                                    if (mQuotationParams.goodsList == null || mQuotationParams.goodsList.size() <= 0) {
                                        TS.show("购物列表为空不能保存报价单");
                                        return;
                                    }
                                    presenter.updateQuotation();
                                    break;
                                case R.id.itvShareQuotation:
                                    startActivity(ShareQuotationActivity.newIntent(mContext, orderDetail.quoDetail.id, orderDetail.quoDetail.createuserid));
                                    break;
                                case R.id.btnSaveGenerateOrder:
                                    NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, mQuotationParams.quotationId, orderDetail.quoDetail.createuserid);
                                    break;
                                default:
                                    break;
                            }
                        }, R.id.itvEditQuotation, R.id.btnCancelEdit, R.id.btnAddGoods, R.id.btnSaveEdit, R.id.itvShareQuotation, R.id.btnSaveGenerateOrder);

                RecyclerView rvGoods = holder.getView(R.id.rvGoods);
                rvGoods.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                rvGoods.setAdapter(mGoodsAdapter);
                // The adapter keeps these two views so that setPrice calls elsewhere can update
                // the totals in place.
                mGoodsAdapter.setPriceView(holder.getView(R.id.tvTotalPrice));
                mGoodsAdapter.setCommissionView(holder.getView(R.id.tvTotalCommission));
            });
        }
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuotationDetailEntity.QuoGoodsListBean goodsBean = mGoodsAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btnDelete:
                    // A deleted line is moved into deleteIds, not discarded, so cancel can bring
                    // it back and the update request can see what was removed.
                    mQuotationParams.deleteIds.add(goodsBean);
                    mGoodsAdapter.getData().remove(position);
                    mGoodsAdapter.notifyDataSetChanged();
                    mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
                    break;
                case R.id.tvPrice:
                    // Price taps are ignored unless the adapter is in edit mode.
                    if (mGoodsAdapter.getEditStatus()) {
                        editPrice(goodsBean);
                    }
                    break;
            }
        });
        mGoodsAdapter.setNewData(orderDetail.quoGoodsList);
        // Clearing the field on dismiss forces the next showDialog to build a fresh dialog.
        mDialog.setOnDismissListener(dialog -> mDialog = null);
        mDialog.show();
    }

    /**
     * 编辑价格
     *
     * @param goodsBean 物品属性
     */
    private void editPrice(QuotationDetailEntity.QuoGoodsListBean goodsBean) {
        // The dialog gets the line's current, maximum and minimum prices and its isDecrease value;
        // the callback marks the line as edited, stores the new price, refreshes the rows and
        // recomputes the totals.
        new EditPriceDialog(mContext, Gravity.CENTER, goodsBean.currentPrice, goodsBean.maxPrice, goodsBean.minPrice, goodsBean.isDecrease, price -> {
            goodsBean.hasEditPrice = true;
            goodsBean.currentPrice = price;
            mGoodsAdapter.notifyDataSetChanged();
            mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
        }).show();
    }

}
