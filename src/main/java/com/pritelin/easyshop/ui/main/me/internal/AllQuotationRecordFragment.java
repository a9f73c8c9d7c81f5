/*
 * Lists the user's quotation records page by page with keyword search, and opens a dialog to view,
 * edit, share, order from or add goods to one quotation. Record queries read paging state from
 * mParams, and the presenter answers through queryQuotationRecordSuccess. Opening a detail fetches
 * the quotation, copies each item's number and prices into raw fields, and wraps it in
 * mQuotationParams. The dialog, the goods adapter, restoreData and the presenter's update call all
 * share that object. Edits change the item beans in place, and deleted beans move into deleteIds,
 * so cancelling can rebuild the list from both.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.QuotationRecordParams;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationRecordAdapter;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationRecordGoodsAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationRecordContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationRecordPresenter;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.EditPriceDialog;
import com.pritelin.easyshop.widget.dialog.QuotationRecordDialog;
import com.noober.background.view.BLEditText;

/**
 * 报价记录全部报价单
 */
public class AllQuotationRecordFragment extends BaseMvpFragment<QuotationRecordPresenter> implements QuotationRecordContract.IView {

    @BindView(R.id.etKeyWord)
    BLEditText etKeyWord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in onAttach. It is used only by add-goods, which returns the goods as the host's result
     * and finishes it, so the host must be a QuotationRecordActivity or the cast in onAttach
     * throws.
     */
    private QuotationRecordActivity mActivity;

    /**
     * Paging and keyword state the presenter reads through provideParams. Each fresh query resets
     * page to 1, and load-more increments it.
     */
    private QuotationRecordParams mParams;
    private QuotationRecordAdapter mAdapter;

    /**
     * State of the quotation open in the dialog. It is null until the first detail query succeeds
     * and is replaced on each later one. Its goodsList is the fetched entity's own quoGoodsList
     * list object.
     */
    private QuotationParams<QuotationDetailEntity> mQuotationParams;
    /**
     * Built lazily in showDialog and set back to null when dismissed, so the next detail opens a
     * fresh dialog for the new entity.
     */
    private QuotationRecordDialog mDialog;
    /**
     * Rebuilt on every showDialog. restoreData and updateQuotationSuccess use it, so they run only
     * after a dialog has been shown.
     */
    private QuotationRecordGoodsAdapter mGoodsAdapter;

    public static AllQuotationRecordFragment newInstance() {
        return new AllQuotationRecordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (QuotationRecordActivity) context;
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
    protected void initView() {
        mParams = new QuotationRecordParams();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuotationRecordAdapter(true, true);
        recyclerView.setAdapter(mAdapter);
        // Load-more advances the page before querying. Because the page is then no longer 1, the
        // success callback appends the results instead of replacing them.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            presenter.queryQuotationRecord(true);
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both buttons act on the tapped record's id. Reorder copies the quotation and
            // refreshes through copyQuotationOrder, and detail loads the quotation and opens the
            // dialog through queryQuotationDetailSuccess.
            int id = mAdapter.getData().get(position).id;
            int createUserId = mAdapter.getData().get(position).createuserid;
            switch (view.getId()) {
                case R.id.btnGetNewQuotation:
                    presenter.copyQuotationOrderById(id);

                    break;
                case R.id.btnOrderDetail:
                    presenter.queryQuotationDetailById(id);
                    break;
            }
        });

        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null when the keyboard sends an action without a key event, so the
                // check keeps the Enter comparison from throwing.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The old results are cleared first so they don't stay visible while the new
                    // keyword loads. Resetting page to 1 makes the success callback replace the
                    // list rather than append to it.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mParams.keyWord = textView.getText().toString();
                    mParams.page = 1;
                    presenter.queryQuotationRecord(true);
                    return true;
                }
                return false;
            }
        });
        presenter.queryQuotationRecord(true);
    }

    @Override
    public void queryQuotationRecordSuccess(QuotationRecordEntity quotationRecordEntity) {
        // Page 1 replaces the list, and later pages append and close the pending load-more.
        // Load-more ends once the page reaches totalPage, for example page 3 with totalPage 3, or
        // page 1 when totalPage is 0.
        if (mParams.page == 1) {
            mAdapter.setNewData(quotationRecordEntity.list);
        } else {
            mAdapter.addData(quotationRecordEntity.list);
            mAdapter.loadMoreComplete();
        }
        if (mParams.page >= quotationRecordEntity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    @Override
    public void queryQuotationDetailSuccess(QuotationDetailEntity entity) {
        // Each item's number and prices are copied into raw fields so restoreData can undo edits.
        // currentPrice starts as the preferential price when ispreferential is 1 and as the sale
        // price otherwise.
        for (int i = 0; i < entity.quoGoodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean bean = entity.quoGoodsList.get(i);
            bean.rawNumber = bean.number;
            bean.rawMaxPrice = bean.maxPrice;
            bean.rawSalePrice = bean.price;
            bean.rawPreferentialprice = bean.preferentialprice;
            if (bean.ispreferential == 1) {
                bean.currentPrice = bean.preferentialprice;
            } else {
                bean.currentPrice = bean.price;
            }
        }
        mQuotationParams = new QuotationParams<>(mContext);
        mQuotationParams.quotationId = entity.quoDetail.id;

        mQuotationParams.goodsInfo = entity;
        mQuotationParams.goodsList = entity.quoGoodsList;
        showDialog(entity);
    }

    @Override
    public void updateQuotationSuccess() {
        TS.show("修改成功");
        // After a successful save, both lists are emptied and the dialog is closed. The record
        // list then reloads from page 1 so the changed quotation shows.
        mQuotationParams.goodsList.clear();
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
        // mDialog and isShowing are checked so that dismiss is not called on a dialog that is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mParams.page = 1;
        presenter.queryQuotationRecord(true);
    }

    @Override
    public QuotationParams<QuotationDetailEntity> provideQuotationParams() {
        return mQuotationParams;
    }

    @Override
    public void copyQuotationOrder() {
        // Reloads from page 1 so the copied quotation appears in the list.
        mParams.page = 1;
        presenter.queryQuotationRecord(true);
    }

    /**
     * Undoes unsaved edits. Deleted beans are appended back at the end of the list, not at their
     * old positions. Every bean gets its raw number and prices back and loses its edited flag. For
     * example, a non-preferential item with rawSalePrice 500 that was edited to 450 returns to
     * price 500 and currentPrice 500. deleteIds is cleared afterwards so a second cancel can't add
     * the same beans twice.
     */
    private void restoreData() {
        mQuotationParams.goodsList.addAll(mQuotationParams.deleteIds);
        for (int i = 0; i < mQuotationParams.goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean bean = mQuotationParams.goodsList.get(i);
            bean.hasEditPrice = false;
            bean.number = bean.rawNumber;
            bean.maxPrice = bean.rawMaxPrice;
            bean.price = bean.rawSalePrice;
            bean.preferentialprice = bean.rawPreferentialprice;
            if (bean.ispreferential == 1) {
                bean.currentPrice = bean.preferentialprice;
            } else {
                bean.currentPrice = bean.price;
            }
        }
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void showDialog(QuotationDetailEntity entity) {
        mGoodsAdapter = new QuotationRecordGoodsAdapter(mQuotationParams);
        // The dialog and its setup lambda are created only when no dialog exists. The lambda
        // captures the entity passed to that call.
        if (mDialog == null) {
            mDialog = new QuotationRecordDialog(mContext, viewHolder -> {

                // goodsPrice is divided by 100 for display, so 12345 shows as 123.45. The
                // commission comes from mQuotationParams and is rounded half up.
                viewHolder.setPriceSpan(R.id.tvTotalPrice, entity.goodsPrice / 100d)
                        .setText(R.id.tvTotalCommission, "￥" + SkuUtil.RoundHalfUp(mQuotationParams.getCommission()))
                        .setText(R.id.tvOrderNo, "报价单编号" + entity.quoDetail.quotationordersnum)
                        .setMultiViewClick(v -> {
                            switch (v.getId()) {
                                case R.id.itvEditQuotation: { //编辑订单
                                    // Entering edit mode swaps the normal bar for the edit bar and
                                    // toggles the adapter's edit status, which is what allows
                                    // price taps to open the editor.
                                    viewHolder.setGone(R.id.llControlBar, false)
                                            .setGone(R.id.llEditQuotationControlBar, true);
                                    mGoodsAdapter.toggleEditStatus();
                                }
                                break;
                                case R.id.btnCancelEdit: {
                                    // Cancel swaps the bars back, restores the raw values and
                                    // toggles again. Every enter must be matched by one leave so
                                    // the toggled status stays in step with the bars.
                                    viewHolder.setGone(R.id.llControlBar, true)
                                            .setGone(R.id.llEditQuotationControlBar, false);
                                    restoreData();
                                    mGoodsAdapter.toggleEditStatus();
                                }
                                break;
                                case R.id.btnSaveEdit: {
                                    // Saving is refused when every item has been deleted, and the
                                    // presenter's update is never called in that case.
                                    if (mQuotationParams.goodsList == null || mQuotationParams.goodsList.size() <= 0) {
                                        TS.show("购物列表为空不能保存报价单");
                                        return;
                                    }
                                    presenter.updateQuotation();
                                }
                                break;
                                case R.id.itvShareQuotation: { //分享订单
                                    startActivity(ShareQuotationActivity.newIntent(mContext, entity.quoDetail.id, 0));
                                }
                                break;
                                case R.id.btnSaveGenerateOrder: {
                                    // Goes to order confirmation with the stored quotation id.
                                    // Unsaved edits are not passed along.
                                    NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, mQuotationParams.quotationId, 0);
                                    break;
                                }
                                case R.id.btnAddGoods: {
                                    // Returns the current goods, the deleted goods and the
                                    // quotation id to the host's caller as RESULT_OK, then closes
                                    // both the dialog and the host.
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("quotationGoods", mQuotationParams.goodsList);
                                    bundle.putSerializable("quotationGoodsDeleteIds", mQuotationParams.deleteIds);
                                    bundle.putInt("quotationId", mQuotationParams.goodsInfo.quoDetail.id);
                                    intent.putExtras(bundle);
                                    mActivity.setResult(Activity.RESULT_OK, intent);
                                    mDialog.dismiss();
                                    mActivity.finish();
                                }
                                break;
                            }
                        }, R.id.itvEditQuotation, R.id.btnCancelEdit, R.id.btnAddGoods, R.id.btnSaveEdit, R.id.itvShareQuotation, R.id.btnSaveGenerateOrder);
                RecyclerView recyclerView = viewHolder.getView(R.id.rvGoods);
                recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.getContext()));
                recyclerView.setAdapter(mGoodsAdapter);
                // Gives the adapter the total and commission views so recalculated prices are
                // written back into the dialog.
                mGoodsAdapter.setPriceView(viewHolder.getView(R.id.tvTotalPrice));
                mGoodsAdapter.setCommissionView(viewHolder.getView(R.id.tvTotalCommission));

            });
        }
        // The listener is set on every call because the adapter is new each time. A price tap
        // opens the editor only in edit mode. Delete moves the bean into deleteIds, removes it
        // from the adapter data and recomputes the totals.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuotationDetailEntity.QuoGoodsListBean bean = mGoodsAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tvPrice:
                    if (mGoodsAdapter.getEditStatus()) {
                        editPrice(bean);
                    }
                    break;
                case R.id.btnDelete:
                    mQuotationParams.deleteIds.add(bean);
                    mGoodsAdapter.getData().remove(position);
                    mGoodsAdapter.notifyDataSetChanged();
                    mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
                    break;
            }
        });

        mGoodsAdapter.setNewData(entity.quoGoodsList);
        // Clearing the field on dismiss makes the next detail build a new dialog, whose lambda
        // then captures that detail's entity.
        mDialog.setOnDismissListener(dialog -> {
            mDialog = null;
        });
        mDialog.show();
    }

    /**
     * Opens a centered price dialog seeded with the item's current price, its max and min prices
     * and its isDecrease flag. The chosen price marks the bean as edited, becomes its currentPrice
     * and updates the dialog's totals.
     */
    private void editPrice(QuotationDetailEntity.QuoGoodsListBean bean) {
        double rawPrice;
        if (bean.ispreferential == 1) {
            rawPrice = bean.rawPreferentialprice;
        } else {
            rawPrice = bean.rawSalePrice;
        }
        double price;
        if (bean.hasEditPrice) {
            price = bean.editPrice;
        }
        new EditPriceDialog(mContext, Gravity.CENTER, bean.currentPrice, bean.maxPrice, bean.minPrice, bean.isDecrease, price1 -> {
            bean.hasEditPrice = true;
            bean.currentPrice = price1;
            mGoodsAdapter.notifyDataSetChanged();
            mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
        }).show();
    }
}
