/*
 * Shows a paged list of quotation records that have not been turned into orders, either for the
 * current user or for all users depending on the allIs flag. The list is filled through the
 * presenter: the load-more, search and refresh paths change page and keyword on mParams, then call
 * the presenter, and the results come back through the IView callbacks. Tapping a record loads its
 * detail into a QuotationRecordDialog, where goods can be edited, deleted, re-specified through a
 * SkuDialog, re-priced, saved, shared or turned into an order. mQuotationParams holds the state of
 * the quotation that is open, and the goods adapter, the SKU dialog and the save call all share
 * it.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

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

/**
 * Record list fragment for quotations that are not yet orders; the host activity must be a
 * BaseActivity, because onAttach casts to it.
 */
public class UnTransformQuotationRecordFragment extends BaseMvpFragment<QuotationRecordPresenter> implements
        QuotationRecordContract.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etKeyWord)
    BLEditText etKeyWord;

    /**
     * List adapter, created in initView, so setMergeState and getAdapter only work after the view
     * is built.
     */
    private QuotationRecordAdapter mAdapter;
    private QuotationRecordPageParams mParams;
    private BaseActivity mActivity;
    /**
     * State of the quotation whose detail dialog is open; replaced each time a detail query
     * succeeds.
     */
    private QuotationParams<QuotationDetailEntity> mQuotationParams;
    private QuotationRecordDialog mDialog;
    private QuotationRecordGoodsAdapter mGoodsAdapter;
    /**
     * The goods row whose spec is being changed, passed to SkuDialog so it can show that row's
     * current selection.
     */
    private SKUInterface mSkuInterface;
    private SkuDialog mSkuDialog;
    /**
     * When true the fragment lists every user's records, shows the keyword search, and passes 0
     * instead of the logged-in user id when sharing or ordering.
     */
    private boolean allIs = false;

    public UnTransformQuotationRecordFragment() {
    }

    /**
     * Puts the flag in the arguments as well as the field, so initView can read it again when the
     * system rebuilds the fragment through the no-argument constructor.
     */
    public UnTransformQuotationRecordFragment(boolean allIs) {
        this.allIs = allIs;
        Bundle args = new Bundle();
        args.putBoolean("allIs", allIs);
        setArguments(args);
    }

    @Override
    protected QuotationRecordPresenter createPresenter() {
        return new QuotationRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_quotation_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host so merge selections, refresh requests and the add-goods result can be
        // sent back to it.
        mActivity = (BaseActivity) context;
    }


    @Override
    protected void initView() {
        // Reread from the arguments because the field is still false after the fragment is
        // recreated with the empty constructor.
        allIs = getArguments().getBoolean("allIs");
        mParams = new QuotationRecordPageParams();
        mParams.allIs = allIs;
        // This list always queries with isOrder fixed at 0.
        mParams.isOrder = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuotationRecordAdapter(allIs, false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the query, and queryQuotationRecordSuccess uses that
            // same number to decide whether to append or replace.
            mParams.page++;
            presenter.queryQuotationRecord();
        }, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // id and createuserid are read from the tapped row before the switch; only the id is
            // used by either button.
            int orderId = mAdapter.getData().get(position).id;
            int createuserId = mAdapter.getData().get(position).createuserid;
            switch (view.getId()) {
                case R.id.btnOrderDetail:
                    presenter.queryQuotationDetailById(orderId);
                    break;
                case R.id.btnGetNewQuotation:
                    // Copying asks for confirmation first; the copy result comes back through
                    // copyQuotationOrder.
                    new ConfirmDialog(mContext, Gravity.CENTER, "提示", "此操作将复制报价单，并生成平台最新报价，是否继续？", "确认", dialog -> {
                        presenter.copyQuotationOrderById(orderId);
                        dialog.dismiss();
                    }).show();
                    break;
            }
        });
        if (allIs) {
            etKeyWord.setVisibility(View.VISIBLE);
            etKeyWord.setOnEditorActionListener((v, actionId, event) -> {
                // Treats both the keyboard search action and a hardware Enter key as a search;
                // event is null for IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Old rows are cleared at once and the page is reset to 1, so the reply
                    // replaces the list instead of being appended to stale results.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mParams.keyWord = v.getText().toString();
                    mParams.page = 1;
                    presenter.queryQuotationRecord();
                    return true;
                } else {
                    return false;
                }
            });
        } else {
            etKeyWord.setVisibility(View.GONE);
        }
        // Passes each merge selection toggle on to whichever of the two record activities hosts
        // the fragment; any other host ignores it.
        mAdapter.setListener((select, order) -> {
            BaseActivity currentActivity = mActivity;
            if (currentActivity instanceof MyQuotationRecordActivity) {
                ((MyQuotationRecordActivity) currentActivity).addMergeOrder(order,select);
            } else if (currentActivity instanceof AllQuotationRecordActivity) {
                ((AllQuotationRecordActivity) currentActivity).addMergeOrder(order,select);
            }
        });
        presenter.queryQuotationRecord();
    }

    public void setMergeState(boolean mergeState) {
        mAdapter.setMergeState(mergeState);
    }

    public QuotationRecordAdapter getAdapter(){
        return mAdapter;
    }

    @Override
    public void queryQuotationRecordSuccess(QuotationRecordEntity entity) {
        // Page 1 replaces the data and later pages append. With totalPage 3: page 1 is set,
        // scrolling loads page 2 and then page 3, and at 3 >= 3 load-more is ended.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Reloads from the first page and keeps any keyword already in mParams.
     */
    public void refreshData() {
        mParams.page = 1;
        presenter.queryQuotationRecord();
    }

    @Override
    public QuotationRecordPageParams provideParams() {
        return mParams;
    }

    @Override
    public void queryQuotationDetailSuccess(QuotationDetailEntity entity) {
        // Stores each item's original number and prices so restoreData can undo edits, and picks
        // the shown price: with ispreferential 1, price 100 and preferentialprice 80, currentPrice
        // becomes 80.
        for (int i = 0; i < entity.quoGoodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean goods = entity.quoGoodsList.get(i);
            goods.rawNumber = goods.number;
            goods.rawMaxPrice = goods.maxPrice;
            goods.rawSalePrice = goods.price;
            goods.rawPreferentialprice = goods.preferentialprice;
            if (goods.ispreferential == 1) {
                goods.currentPrice = goods.preferentialprice;
            } else {
                goods.currentPrice = goods.price;
            }
        }
        mQuotationParams = new QuotationParams<>(mContext);
        mQuotationParams.quotationId = entity.quoDetail.id;
        mQuotationParams.goodsInfo = entity;
        // goodsList is the same list object as the entity's goods, so edits through
        // mQuotationParams act on the data the dialog shows.
        mQuotationParams.goodsList = entity.quoGoodsList;
        showDialog(entity);
    }

    @Override
    public QuotationParams<QuotationDetailEntity> provideQuotationParams() {
        return mQuotationParams;
    }

    @Override
    public void updateQuotationSuccess() {
        TS.show("修改成功");
        // After a save, the edited goods and the pending deletions are dropped, the dialog is
        // closed and the record list is reloaded from page 1.
        mQuotationParams.goodsList.clear();
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mParams.page = 1;
        presenter.queryQuotationRecord();
    }

    @Override
    public void copyQuotationOrder() {
        // A copy creates a new record, so the host is asked to refresh its fragments and switch to
        // its first page.
        BaseActivity currentActivity = mActivity;
        if (currentActivity instanceof MyQuotationRecordActivity) {
            ((MyQuotationRecordActivity) currentActivity).refreshFragmentData();
            ((MyQuotationRecordActivity) mActivity).showPage(0);
        }else {
            ((AllQuotationRecordActivity) currentActivity).refreshFragmentData();
            ((AllQuotationRecordActivity) mActivity).showPage(0);
        }
    }

    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity entity) {
        // Opens the spec picker for the product of the row chosen in showDialog, with the row's
        // current spec value id preselected.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM,
                entity.SpecValueList, entity.specTab,
                String.valueOf(mQuotationParams.updateSku.goodsspecificationvalueid),
                mSkuInterface, mSkuDialogInterface);
        mSkuDialog.setBtnTitle("确认修改");
        mSkuDialog.setShowStock(true);
        // Closing the picker without confirming clears the temporary spec choice (id 0, number 1,
        // no value) and drops the dialog reference.
        mSkuDialog.setOnDismissListener(dialog -> {
            mSkuDialog = null;
            mQuotationParams.specificationId = 0;
            mQuotationParams.number = 1;
            mQuotationParams.specValueListBean = null;
        });
        mSkuDialog.show();
    }

    /**
     * Confirming a spec rewrites the chosen row in place from the picked SKU: amount, prices,
     * stock, flags and picture. The totals are then recomputed through mQuotationParams.setPrice.
     */
    private SkuDialog.SkuDialogInterface mSkuDialogInterface = (sku, amount) -> {
        QuotationDetailEntity.QuoGoodsListBean updateSku = mQuotationParams.updateSku;
        updateSku.goodsspecificationvalueid = Integer.parseInt(sku.getId());
        updateSku.number = amount;
        updateSku.ispreferential = sku.getIspreferential();
        updateSku.preferentialprice = sku.getPreferentialprice();
        updateSku.price = sku.getCalculatePrice();
        updateSku.purchaseNum = 0;
        updateSku.specificationValue = sku.getSpecificationvalue();
        updateSku.picture = sku.getCover();
        updateSku.isDecrease = sku.getIsDecrease();
        updateSku.minPrice = sku.getMinPrice();
        updateSku.minPriceNum = sku.getMinPriceNum();
        updateSku.radius = sku.getRadius();
        // The shown price is the calculated SKU price, while maxPrice is the preferential price
        // when ispreferential is 1 and the sale price otherwise.
        updateSku.currentPrice = sku.getCalculatePrice();
        updateSku.inventoryAmount = sku.getInventoryAmount();
        updateSku.royaltyRate = sku.getRoyaltyRate();
        if (sku.getIspreferential() == 1) {
            updateSku.maxPrice = sku.getPreferentialprice();
        } else {
            updateSku.maxPrice = sku.getSalePrice();
        }
        updateSku.salePrice = sku.getSalePrice();
        // rawMaxPrice is overwritten too, so a later restoreData keeps this new cap rather than
        // the one loaded with the quotation, while number still goes back to rawNumber.
        updateSku.rawMaxPrice = updateSku.maxPrice;
        updateSku.isAbleReturn = sku.getIsAbleReturn();
        updateSku.isCustomized = sku.getIsCustomized();
        updateSku.customizedTime = sku.getCustomizedTime();
        updateSku.isUrgent = sku.getIsUrgent();
        updateSku.isReference = sku.getIsReference();
        mGoodsAdapter.notifyDataSetChanged();
        mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
        mSkuDialog.dismiss();
    };

    /**
     * Undoes edits made in the dialog: deleted rows are appended back to the end of the list, and
     * every row gets its stored number and prices again, with currentPrice chosen the same way as
     * at load time.
     */
    private void restoreData() {
        mQuotationParams.goodsList.addAll(mQuotationParams.deleteIds);
        for (int i = 0; i < mQuotationParams.goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean goods = mQuotationParams.goodsList.get(i);
            goods.hasEditPrice = false;
            goods.number = goods.rawNumber;
            goods.maxPrice = goods.rawMaxPrice;
            goods.price = goods.rawSalePrice;
            goods.preferentialprice = goods.rawPreferentialprice;
            if (goods.ispreferential == 1) {
                goods.currentPrice = goods.preferentialprice;
            } else {
                goods.currentPrice = goods.price;
            }
        }
        // Cleared after the re-add so the same rows are not added twice on a later cancel.
        mQuotationParams.deleteIds.clear();
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void showDialog(QuotationDetailEntity entity) {
        // A new goods adapter for each detail, but the dialog is built only when none exists; its
        // dismiss listener sets mDialog back to null so the next detail builds a new one.
        mGoodsAdapter = new QuotationRecordGoodsAdapter(mQuotationParams);
        if (mDialog == null) {
            mDialog = new QuotationRecordDialog(mContext, holder -> {
                // goodsPrice is divided by 100.0, so a stored 12345 is shown as 123.45.
                holder.setPriceSpan(R.id.tvTotalPrice, entity.goodsPrice / 100.0)
                        .setText(R.id.tvTotalCommission, "￥" + SkuUtil.RoundHalfUp(mQuotationParams.getCommission()))
                        .setText(R.id.tvOrderNo, "报价单编号" + entity.quoDetail.quotationordersnum)
                        .setMultiViewClick(view -> {
                            switch (view.getId()) {
                                case R.id.itvShareQuotation:
                                    // When listing all users the share screen gets 0 as the user
                                    // id, otherwise the logged-in user's id.
                                    if (allIs) {
                                        startActivity(ShareQuotationActivity.newIntent(mContext, entity.quoDetail.id, 0));
                                    } else {
                                        startActivity(ShareQuotationActivity.newIntent(mContext, entity.quoDetail.id, App.getApp().getLoginInfo().userId));
                                    }
                                    break;
                                case R.id.itvEditQuotation:
                                    // Entering edit mode swaps the normal control bar for the edit
                                    // bar, and the adapter switches its rows to editable.
                                    holder.setGone(R.id.llControlBar, false)
                                            .setGone(R.id.llEditQuotationControlBar, true);
                                    mGoodsAdapter.toggleEditStatus();
                                    break;
                                case R.id.btnCancelEdit:
                                    holder.setGone(R.id.llControlBar, true)
                                            .setGone(R.id.llEditQuotationControlBar, false);
                                    // Cancel restores the data before leaving edit mode, so the
                                    // adapter redraws the original values.
                                    restoreData();
                                    mGoodsAdapter.toggleEditStatus();
                                    break;
                                case R.id.btnAddGoods:
                                    // Sends the current goods, the deleted items and the quotation
                                    // id back to the host as a RESULT_OK (-1) result, then closes
                                    // the dialog and finishes the host, so its caller can add
                                    // goods to this quotation.
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("quotationGoods", mQuotationParams.goodsList);
                                    bundle.putSerializable("quotationGoodsDeleteIds", mQuotationParams.deleteIds);
                                    bundle.putInt("quotationId", mQuotationParams.goodsInfo.quoDetail.id);

                                    intent.putExtras(bundle);
                                    mActivity.setResult(-1, intent);

                                    mDialog.dismiss();
                                    mActivity.finish();
                                    break;
                                case R.id.btnSaveEdit:
                                    // Saving is refused when every row has been deleted.
                                    if (mQuotationParams.goodsList != null
                                            && mQuotationParams.goodsList.size() > 0) {
                                        presenter.updateQuotation();
                                    } else {
                                        TS.show("购物列表为空不能保存报价单");
                                    }
                                    break;
                                case R.id.btnSaveGenerateOrder:
                                    // The confirm-order screen gets the quotation id and the same
                                    // 0-or-user-id rule used for sharing.
                                    if (allIs) {
                                        NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, mQuotationParams.quotationId, 0);
                                    } else {
                                        NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, mQuotationParams.quotationId, App.getApp().getLoginInfo().userId);
                                    }
                                    break;
                            }
                        }, R.id.itvEditQuotation
                                , R.id.btnCancelEdit,
                                R.id.btnAddGoods,
                                R.id.btnSaveEdit,
                                R.id.itvShareQuotation,
                                R.id.btnSaveGenerateOrder);
                RecyclerView view = holder.getView(R.id.rvGoods);
                view.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                view.setAdapter(mGoodsAdapter);
                // The adapter keeps the total and commission views so later setPrice calls can
                // rewrite them after edits.
                mGoodsAdapter.setPriceView(holder.getView(R.id.tvTotalPrice));
                mGoodsAdapter.setCommissionView(holder.getView(R.id.tvTotalCommission));
            });
        }
        // Row clicks: price and spec changes work only in edit mode, and delete moves the row into
        // deleteIds so cancel can bring it back.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuotationDetailEntity.QuoGoodsListBean item = mGoodsAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tvPrice:
                    if (mGoodsAdapter.getEditStatus()) {
                        editPrice(item);
                    }
                    break;
                case R.id.btnDelete:
                    mQuotationParams.deleteIds.add(item);
                    mGoodsAdapter.getData().remove(position);
                    mGoodsAdapter.notifyDataSetChanged();
                    // Totals are recomputed after removal so the header matches the remaining
                    // rows.
                    mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
                    break;
                case R.id.tvSpec:
                    if (!mGoodsAdapter.getEditStatus()) return;
                    QuotationDetailEntity.QuoGoodsListBean sku = mGoodsAdapter.getData().get(position);
                    // The tapped row is both the SKU source for the picker and the target that
                    // mSkuDialogInterface rewrites; the picker opens later, in
                    // queryGoodsSpecSuccess.
                    mSkuInterface = sku;
                    mQuotationParams.updateSku = sku;
                    presenter.queryGoodsSpec(sku.goodsid);
                    break;
            }
        });
        mGoodsAdapter.setNewData(entity.quoGoodsList);
        mDialog.setOnDismissListener(dialogInterface -> mDialog = null);
        mDialog.show();
    }

    private void editPrice(QuotationDetailEntity.QuoGoodsListBean item) {
        double price = item.ispreferential == 1 ? item.rawPreferentialprice : item.rawSalePrice;
        if (item.hasEditPrice){
            price = item.editPrice;
        }
        // The price dialog opens at the row's current price, limited by maxPrice and minPrice and
        // by isDecrease. A confirmed value marks the row as edited, sets currentPrice and
        // recomputes the totals. restoreData clears the mark again.
        EditPriceDialog dialog = new EditPriceDialog(mContext, Gravity.CENTER
                , item.currentPrice, item.maxPrice, item.minPrice, item.isDecrease, editPrice -> {
            item.hasEditPrice = true;
            item.currentPrice = editPrice;
            mGoodsAdapter.notifyDataSetChanged();
            mQuotationParams.setPrice(mGoodsAdapter.getPriceView(), mGoodsAdapter.getCommissionView());
        });
        dialog.show();
    }
}
