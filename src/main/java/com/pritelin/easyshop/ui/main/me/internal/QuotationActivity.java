/*
 * Runs the quotation-building screen: goods are browsed through classify tabs, level-one classes,
 * brand and label chips or a keyword, and a spec picked in SkuDialog becomes a quotation line. Two
 * mutable objects are shared with the presenter: mSearchParams, read through provideParams when
 * goods or specs are queried, and mQuotationParams, read through provideQuotationParams when
 * saving or updating. The addOrUpdate flag is set before each spec query and decides whether the
 * later dialog click appends a line or rewrites an existing one. The preview dialog is built
 * lazily and lists the lines, which can be deleted, repriced or re-specified before saving. An
 * existing quotation chosen on a record screen comes back through onActivityResult and replaces
 * the current lines.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.SaveQuotationSuccessEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.entity.TabEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.adapter.ClassifyGoodsAdapter;
import com.pritelin.easyshop.ui.adapter.LevelOneClassifyAdapter;
import com.pritelin.easyshop.ui.main.me.internal.adapter.QuotationAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationPresenter;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.dialog.EditPriceDialog;
import com.pritelin.easyshop.widget.dialog.QuotationDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价单
 */
public class QuotationActivity extends BaseMvpActivity<QuotationPresenter> implements QuotationContract.IView, SkuDialog.SkuDialogInterface {
    @BindView(R.id.stlTab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.rvLevelOneClassify)
    RecyclerView rvLevelOneClassify;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.etKeyWord)
    EditText etKeyWord;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hvBrandContainer)
    HorizontalScrollView hvBrandContainer;
    @BindView(R.id.hvClassifyContainer)
    HorizontalScrollView hvClassifyContainer;
    @BindView(R.id.llLevelTwoClassify)
    LinearLayout llLevelTwoClassify;
    @BindView(R.id.llLevelThreeClassify)
    LinearLayout llLevelThreeClassify;
    @BindView(R.id.btnAllQuoteRecord)
    TextView btnAllQuoteRecord;
    /**
     * True whenever a fresh query begins (keyword search, tab or level-one class pick), so the
     * next search result rebuilds the brand and label chips; chip clicks and load-more leave it
     * false, so the chips and their selection survive those queries.
     */
    private boolean isFistTimeInitLabel = true;
    private QuotationAdapter mQuotationAdapter;
    private ClassifyGoodsAdapter mGoodsAdapter;
    private LevelOneClassifyAdapter mLevelOneAdapter;
    private SearchParams mSearchParams;
    private SkuDialog mSkuDialog;
    /**
     * Holds the quotation in progress: goodsList (its lines), deleteIds (removed lines),
     * quotationId (0 for a new quotation, otherwise the one being edited), goodsInfo (goods whose
     * spec is being chosen) and updateSku (the line being re-specified).
     */
    private QuotationParams<SearchGoodsResultEntity.ListBean> mQuotationParams;
    /**
     * Both total views live inside the quotation dialog, so they stay null until
     * covertQuotationDialog first builds it, and they are reassigned each time the dialog is
     * rebuilt.
     */
    private TextView totalPriceView;
    private TextView totalCommissionView;
    private List<TextView> mBrandList;//品牌按钮集合
    private List<TextView> mClassifyList;//分类标签按钮集合
    private QuotationDialog mQuotationDialog;
    private CommonViewHolder quotationDialogHolder;
    /**
     * Passed to buildLabel to choose whether a chip writes brandId or labelId and which chip list
     * it joins.
     */
    private final int TAG_BRAND = 0;
    private final int TAG_CLASSIFY = 1;
    private SKUInterface mSkuInfoInterface;
    /**
     * False when the spec dialog is opened from the goods list, so a new line is added; true when
     * it is opened from a quotation line's spec, so that line (updateSku) is overwritten.
     */
    private boolean addOrUpdate;
    /**
     * Set just before presenter.saveQuotation; saveQuotationSuccess reads it to go to order
     * confirmation (true) or to the share screen (false).
     */
    private boolean isSaveOrSaveTransform = false;
    public final boolean update = true;
    public final boolean add = false;

    /**
     * Used by both record screens; onActivityResult ignores results that carry any other request
     * code.
     */
    public static final int EDIT_QUOTATION_REQUEST_CODE = 10086;


    /**
     * No extras are put on the intent; all search and quotation state starts empty in initView.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, QuotationActivity.class);
        return intent;
    }

    @Override
    protected QuotationPresenter createPresenter() {
        return new QuotationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mSearchParams = new SearchParams();
        mBrandList = new ArrayList<>();
        mClassifyList = new ArrayList<>();
        // The search and quotation params are created before the adapters and listeners are wired,
        // because every handler below writes into them.
        mQuotationParams = new QuotationParams<>(mContext);
        initClassifyView();
        initGoodsView();
        // The first goods query is started from getClassifySuccess, not here, so it runs with the
        // first tab's first class already in mSearchParams.
        presenter.getClassify();
        if (App.getApp().BMDIs()) {//是BMD类型的用户才有权限查看全部记录
            btnAllQuoteRecord.setVisibility(View.VISIBLE);
        } else {
            btnAllQuoteRecord.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvSearch, R.id.btnPreviewQuotation, R.id.btnQuoteRecord, R.id.btnAllQuoteRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // A keyword search clears goods, class, label and brand filters to 0 and returns
                // to page 1, so it spans all classes; the label flag makes the result rebuild the
                // chips.
                mSearchParams.keyword = etKeyWord.getText().toString();
                mSearchParams.goodsId = 0;
                mSearchParams.classId = 0;
                mSearchParams.labelId = 0;
                mSearchParams.brandId = 0;
                mSearchParams.page = 1;
                isFistTimeInitLabel = true;
                presenter.queryGoods();
                break;
            case R.id.btnQuoteRecord:
                NavigationUtil.navigationMyQuotationRecordActivity(this, EDIT_QUOTATION_REQUEST_CODE);
                break;
            case R.id.btnAllQuoteRecord:
                NavigationUtil.navigationAllQuotationRecordActivity(this, EDIT_QUOTATION_REQUEST_CODE);
                break;
            case R.id.btnPreviewQuotation:
                // The dialog is built only once and kept; it is shown only if it is not already
                // showing.
                covertQuotationDialog();
                if (!mQuotationDialog.isShowing()) {
                    mQuotationDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The record screens send back the chosen quotation's lines, its deleted lines and its id;
        // these replace the current contents outright, so any unsaved lines are dropped.
        if (resultCode == RESULT_OK && requestCode == EDIT_QUOTATION_REQUEST_CODE) {
            ArrayList<QuotationDetailEntity.QuoGoodsListBean> quotationGoods = (ArrayList<QuotationDetailEntity.QuoGoodsListBean>) data.getSerializableExtra("quotationGoods");
            ArrayList<QuotationDetailEntity.QuoGoodsListBean> deleteIds = (ArrayList<QuotationDetailEntity.QuoGoodsListBean>) data.getSerializableExtra("quotationGoodsDeleteIds");
            // A missing id extra reads as 0, which the rest of the screen treats as a new
            // quotation rather than an edit.
            int quotationId = data.getIntExtra("quotationId", 0);
            if (quotationGoods == null) {
                return;
            }
            if (mQuotationParams != null) {
                mQuotationParams.goodsList = quotationGoods;
                mQuotationParams.deleteIds = deleteIds;
                mQuotationParams.quotationId = quotationId;
                mQuotationParams.setCount(tvCount);
            }
            // The adapter exists only once the dialog has been built; setPrice then refreshes that
            // dialog's total views.
            if (mQuotationAdapter != null) {
                mQuotationAdapter.getData().clear();
                mQuotationAdapter.setNewData(mQuotationParams.goodsList);
                mQuotationParams.setPrice(totalPriceView, totalCommissionView);
            }
            // Only builds the dialog when none exists; it is not shown here but waits for the
            // preview button.
            if (mQuotationDialog == null || !mQuotationDialog.isShowing()) {
                if (mQuotationDialog == null) {
                    covertQuotationDialog();
                }
            }
            // Applies the same setGone pairing that covertQuotationDialog uses for a non-zero
            // quotationId, switching an already built dialog to its edit-mode control bars.
            if (quotationDialogHolder != null) {
                quotationDialogHolder
                        .setGone(R.id.llNewQuotationControlBar, false)
                        .setGone(R.id.llEditQuotationControlBar, true);
            }
        }
    }

    /**
     * Makes one tab per top-level classify entry, in response order, and bolds the selected tab's
     * title.
     */
    @Override
    public void getClassifySuccess(final List<GoodsClassifyEntity> response) {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            GoodsClassifyEntity classify = response.get(i);
            tabList.add(new TabEntity(classify.name, 0, 0));
        }
        // With an empty response no tab data is set, but the select listener is still registered
        // and a goods query is still made below.
        if (tabList.size() > 0) {
            mTabLayout.setTabData(tabList);
            mTabLayout.setCurrentTab(0);
            mTabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is reset to the normal typeface before the chosen one is bolded, so
                // exactly one tab title is bold.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    mTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                }
                mTabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                // Switching tab loads that tab's level-one classes and selects the first one,
                // resetting brand, label and page so the query starts fresh. A tab without child
                // classes queries nothing.
                mLevelOneAdapter.setNewData(response.get(position).childrenClass);
                if (response.get(position).childrenClass.size() > 0) {
                    mSearchParams.classId = response.get(position).childrenClass.get(0).id;
                    mLevelOneAdapter.selected(response.get(position).childrenClass.get(0));
                    mSearchParams.brandId = 0;
                    mSearchParams.labelId = 0;
                    mSearchParams.page = 1;
                    mSearchParams.keyword = "";
                    isFistTimeInitLabel = true;
                    presenter.queryGoods();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Shows the first tab's level-one classes and selects the first one as the query class,
        // matching the tab that setCurrentTab(0) selected.
        if (response.size() > 0) {
            mLevelOneAdapter.setNewData(response.get(0).childrenClass);
            mLevelOneAdapter.selected(response.get(0).childrenClass.get(0));
            mSearchParams.classId = response.get(0).childrenClass.get(0).id;
        }
        // Runs even when the response is empty, in which case it uses whatever classId
        // mSearchParams already holds.
        presenter.queryGoods();
    }

    @Override
    public void searchSuccess(SearchGoodsResultEntity result) {
        // The keyword is kept for chip and page queries and cleared when a class or tab is picked.
        initGoodsList(result);
    }

    /**
     * Hands over the live object rather than a snapshot, so each handler must finish setting its
     * fields before it calls the presenter.
     */
    @Override
    public SearchParams provideParams() {
        return mSearchParams;
    }

    /**
     * Which spec dialog appears (add or update) depends on the addOrUpdate value set just before
     * queryGoodsSpec.
     */
    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity specEntity) {
        showSkuDialog(specEntity);
    }

    /**
     * After a save the local lines are cleared and the totals recomputed, then the new quotation
     * id and the logged-in user's id go either to order confirmation or to the share screen, per
     * isSaveOrSaveTransform.
     */
    @Override
    public void saveQuotationSuccess(SaveQuotationSuccessEntity result) {
        TS.show("保存成功");
        mQuotationParams.goodsList.clear();
        mQuotationAdapter.notifyDataSetChanged();
        mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
        if (isSaveOrSaveTransform) {
            NavigationUtil.navigationQuotationConfirmOrderActivity(mContext, result.quotationId, App.getApp().getLoginInfo().userId);
        } else {
            startActivity(ShareQuotationActivity.newIntent(mContext, result.quotationId, App.getApp().getLoginInfo().userId));
        }
    }

    @Override
    public QuotationParams<SearchGoodsResultEntity.ListBean> provideQuotationParams() {
        return mQuotationParams;
    }

    /**
     * Returns the screen to new-quotation state (no lines, no deletions, quotationId 0) and drops
     * the dialog, so the next preview rebuilds it with the new-quotation control bar.
     */
    @Override
    public void updateQuotationSuccess() {
        TS.show("修改成功");
        mQuotationParams.goodsList.clear();
        mQuotationParams.deleteIds.clear();
        mQuotationAdapter.notifyDataSetChanged();
        mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
        mQuotationParams.quotationId = 0;
        if (mQuotationDialog != null) {
            mQuotationDialog.dismiss();
            mQuotationDialog = null;
        }
    }

    /**
     * Turns the SKU confirmed in SkuDialog into quotation data; count is the quantity chosen in
     * the dialog.
     */
    @Override
    public void onSkuDialogBtnClick(Sku sku, int count) {
        // Add mode copies goods-level fields (id, name, unit, end time) from goodsInfo; it must
        // run before mSkuDialog.dismiss below, because the dismiss listener sets goodsInfo to
        // null.
        if (!addOrUpdate) {
            QuotationDetailEntity.QuoGoodsListBean bean = new QuotationDetailEntity.QuoGoodsListBean();
            // The SKU id string is parsed as an int; a non-numeric id throws
            // NumberFormatException.
            bean.goodsspecificationvalueid = Integer.parseInt(sku.getId());
            bean.number = count;
            bean.unit = mQuotationParams.goodsInfo.unit;
            bean.ispreferential = sku.getIspreferential();
            bean.preferentialprice = sku.getPreferentialprice();
            bean.price = sku.getCalculatePrice();
            bean.purchaseNum = 0;
            // Both id and goodsid receive the goods id here.
            bean.id = mQuotationParams.goodsInfo.id;
            bean.specificationValue = sku.getSpecificationvalue();
            bean.goodsname = mQuotationParams.goodsInfo.name;
            bean.picture = sku.getCover();
            bean.isDecrease = sku.getIsDecrease();
            bean.minPrice = sku.getMinPrice();
            bean.minPriceNum = sku.getMinPriceNum();
            bean.radius = sku.getRadius();
            bean.limitMinPrice = sku.getLimitMinPrice();
            bean.goodsid = mQuotationParams.goodsInfo.id;
            bean.currentPrice = sku.getCalculatePrice();
            bean.inventoryAmount = sku.getInventoryAmount();
            bean.royaltyRate = sku.getRoyaltyRate();
            // maxPrice is the preferential price when ispreferential is 1, otherwise the sale
            // price; for example preferential 90 and sale 100 with ispreferential 1 give maxPrice
            // 90, and rawMaxPrice keeps that same 90.
            if (sku.getIspreferential() == 1) {
                bean.maxPrice = sku.getPreferentialprice();
            } else {
                bean.maxPrice = sku.getSalePrice();
            }
            bean.endTime = mQuotationParams.goodsInfo.endtime;
            bean.salePrice = sku.getSalePrice();
            bean.rawMaxPrice = bean.maxPrice;
            bean.isAbleReturn = sku.getIsAbleReturn();
            bean.isCustomized = sku.getIsCustomized();
            bean.customizedTime = sku.getCustomizedTime();
            bean.isUrgent = sku.getIsUrgent();
            bean.isReference = sku.getIsReference();

            // The new line is handed to addGoods; how it merges or appends is decided inside
            // QuotationParams.
            mQuotationParams.addGoods(bean);
        } else {
            // Update mode rewrites the existing line object in place; goods-level fields such as
            // goodsid, goodsname, unit and endTime are left as they were, since the spec change
            // stays within the same goods.
            QuotationDetailEntity.QuoGoodsListBean updateSku = mQuotationParams.updateSku;
            updateSku.goodsspecificationvalueid = Integer.parseInt(sku.getId());
            updateSku.number = count;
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
            updateSku.limitMinPrice = sku.getLimitMinPrice();
            updateSku.currentPrice = sku.getCalculatePrice();
            updateSku.inventoryAmount = sku.getInventoryAmount();
            updateSku.royaltyRate = sku.getRoyaltyRate();
            if (sku.getIspreferential() == 1) {
                updateSku.maxPrice = sku.getPreferentialprice();
            } else {
                updateSku.maxPrice = sku.getSalePrice();
            }
            updateSku.salePrice = sku.getSalePrice();
            updateSku.rawMaxPrice = updateSku.maxPrice;
            updateSku.isAbleReturn = sku.getIsAbleReturn();
            updateSku.isCustomized = sku.getIsCustomized();
            updateSku.customizedTime = sku.getCustomizedTime();
            updateSku.isUrgent = sku.getIsUrgent();
            updateSku.isReference = sku.getIsReference();
        }
        // The adapter is present only if the dialog has been built; counts and totals are
        // refreshed either way.
        if (mQuotationAdapter != null) {
            mQuotationAdapter.notifyDataSetChanged();
        }
        mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
        // Dismissing fires the listener set in showSkuDialog, which clears the transient spec
        // state in mQuotationParams and nulls mSkuDialog.
        mSkuDialog.dismiss();
    }

    @Override
    protected boolean regEvent() {
        // Returns the opposite of the base class's answer; onEventBus below depends on this
        // activity receiving events.
        return !super.regEvent();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A successful buy-again closes this screen.
        if (event.getAction() == UserInfoEventImpl.BUY_AGAIN_SUCCESS) {
            this.finish();
        }
    }

    /**
     * Level-one classes are listed vertically; a click removes the current brand and label chips
     * at once, resets brand, label, page and keyword, marks the class selected and queries it.
     */
    private void initClassifyView() {
        rvLevelOneClassify.setLayoutManager(new LinearLayoutManager(mContext));
        rvLevelOneClassify.setAdapter(mLevelOneAdapter = new LevelOneClassifyAdapter());
        mLevelOneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            llLevelTwoClassify.removeAllViews();
            llLevelThreeClassify.removeAllViews();
            GoodsClassifyEntity.ChildrenClassBean bean = (GoodsClassifyEntity.ChildrenClassBean) adapter.getData().get(position);
            mSearchParams.classId = bean.id;
            mSearchParams.brandId = 0;
            mSearchParams.labelId = 0;
            mSearchParams.page = 1;
            mSearchParams.keyword = "";
            mLevelOneAdapter.selected(bean);
            adapter.notifyDataSetChanged();
            presenter.queryGoods();
            // Setting the flag makes the coming result rebuild the chips for the new class.
            isFistTimeInitLabel = true;

        });
    }

    /**
     * A goods row's spec button sets add mode, stores the row as both goodsInfo and the SKU info
     * source, and queries its specs by goodsId.
     */
    private void initGoodsView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(mGoodsAdapter = new ClassifyGoodsAdapter());
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchGoodsResultEntity.ListBean data = mGoodsAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.btnChooseSpec) {
                addOrUpdate = false;
                mSearchParams.goodsId = data.id;
                mQuotationParams.goodsInfo = data;
                mSkuInfoInterface = data;
                presenter.queryGoodsSpec();
            }
        });
        // Load-more only bumps the page; initGoodsList appends results for any page above 1.
        mGoodsAdapter.setOnLoadMoreListener(() -> {
            mSearchParams.page++;
            presenter.queryGoods();
        }, rvGoods);
    }

    /**
     * In add mode no spec is preselected (null is passed); in update mode the line's current spec
     * value id is passed as a string so the dialog opens on it.
     */
    private void showSkuDialog(GoodsSpecEntity entity) {
        if (!addOrUpdate) {
            mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, entity.SpecValueList, entity.specTab, null, mSkuInfoInterface, this);
            mSkuDialog.setBtnTitle("加入报价单");
        } else {
            mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, entity.SpecValueList, entity.specTab, String.valueOf(mQuotationParams.updateSku.goodsspecificationvalueid), mSkuInfoInterface, this);
            mSkuDialog.setBtnTitle("确认修改");
        }
        mSkuDialog.setShowStock(true);
        // Closing the dialog by any route clears the chosen spec, resets the number to 1 and
        // forgets the goods and spec value, so a later dialog starts fresh.
        mSkuDialog.setOnDismissListener(dialog -> {
            mSkuDialog = null;
            mQuotationParams.specificationId = 0;
            mQuotationParams.number = 1;
            mQuotationParams.goodsInfo = null;
            mQuotationParams.specValueListBean = null;
        });
        mSkuDialog.show();
    }

    /**
     * Page 1 replaces the list and later pages append; for example with totalPage 3, loading page
     * 3 appends and then calls loadMoreEnd, so no fourth load is requested.
     */
    private void initGoodsList(SearchGoodsResultEntity result) {
        if (isFistTimeInitLabel) {
            initLabel(result);
            isFistTimeInitLabel = false;
        }
        if (mSearchParams.page == 1) {
            mGoodsAdapter.setNewData(result.list);
        } else {
            mGoodsAdapter.loadMoreComplete();
            mGoodsAdapter.addData(result.list);
        }
        // Only exact equality with totalPage ends loading.
        if (mSearchParams.page == result.totalPage) {
            mGoodsAdapter.loadMoreEnd();
        }
    }

    /**
     * An "all" entry with id 0 is inserted at index 0 of each list in the response itself and
     * starts selected; clicking it writes 0 into brandId or labelId, the same value every reset
     * uses for no filter.
     */
    private void initLabel(SearchGoodsResultEntity result) {
        if (result.brandList != null && result.brandList.size() > 0) {
            hvBrandContainer.setVisibility(View.VISIBLE);
            // Both rows are shown whenever brands exist; the label row is hidden again below if
            // the result has no labels.
            hvClassifyContainer.setVisibility(View.VISIBLE);
            llLevelTwoClassify.removeAllViews();
            llLevelThreeClassify.removeAllViews();

            SearchGoodsResultEntity.BrandListBean defaultBean = new SearchGoodsResultEntity.BrandListBean();
            defaultBean.cbname = "全部品牌";
            defaultBean.id = 0;
            result.brandList.add(0, defaultBean);

            for (int i = 0; i < result.brandList.size(); i++) {
                SearchGoodsResultEntity.BrandListBean bean = result.brandList.get(i);
                TextView tv = buildLabel(bean.cbname, bean.id, llLevelTwoClassify, TAG_BRAND);
                if (i == 0) {
                    tv.setSelected(true);
                }
            }
        } else {
            // Without brands both rows are hidden, but the label row is shown again below if
            // labels exist.
            hvBrandContainer.setVisibility(View.GONE);
            hvClassifyContainer.setVisibility(View.GONE);
        }
        if (result.labelList != null && result.labelList.size() > 0) {
            hvClassifyContainer.setVisibility(View.VISIBLE);
            llLevelThreeClassify.removeAllViews();
            SearchGoodsResultEntity.LabelListBean defaultBean = new SearchGoodsResultEntity.LabelListBean();
            defaultBean.tag = "全部标签";
            defaultBean.id = 0;
            result.labelList.add(0, defaultBean);

            for (int i = 0; i < result.labelList.size(); i++) {
                SearchGoodsResultEntity.LabelListBean bean = result.labelList.get(i);
                TextView tv = buildLabel(bean.tag, bean.id, llLevelThreeClassify, TAG_CLASSIFY);
                if (i == 0) {
                    tv.setSelected(true);
                }
            }
        } else {
            hvClassifyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each chip uses the selector drawables, so setSelected alone switches its colours between the
     * chosen and unchosen look.
     */
    private TextView buildLabel(String text, int id, LinearLayout parent, int tag) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 35)));
        tv.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_grey_white));
        tv.setBackgroundResource(R.drawable.selector_bg_grey_red);
        tv.setText(text);
        tv.setSelected(false);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 3));

        // These 30dp params are passed to addView and replace the 35dp params set on the view
        // above.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 30));
        lp1.leftMargin = DisplayUtil.dip2px(mContext, 8);
        lp1.rightMargin = DisplayUtil.dip2px(mContext, 8);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        // A click deselects every chip of the same kind, sets only brandId or labelId, selects
        // itself and reloads from page 1; keyword and classId are kept and the chips are not
        // rebuilt.
        tv.setOnClickListener(view1 -> {
            switch (tag) {
                case TAG_BRAND:
                    setAllBrandViewUnSelect();
                    mSearchParams.brandId = id;
                    break;
                case TAG_CLASSIFY:
                    setAllClassifyViewUnSelect();
                    mSearchParams.labelId = id;
                    break;
            }
            view1.setSelected(true);
            mSearchParams.page = 1;
            presenter.queryGoods();
        });
        parent.addView(tv, lp1);
        // The chip is recorded in the list for its kind so the matching unselect helper can reach
        // it.
        switch (tag) {
            case TAG_BRAND:
                mBrandList.add(tv);
                break;
            case TAG_CLASSIFY:
                mClassifyList.add(tv);
                break;
        }
        return tv;
    }

    private void setAllBrandViewUnSelect() {
        for (TextView view : mBrandList) {
            view.setSelected(false);
        }
    }

    private void setAllClassifyViewUnSelect() {
        for (TextView view : mClassifyList) {
            view.setSelected(false);
        }
    }

    /**
     * 初始化报价单
     */
    private void covertQuotationDialog() {
        // The callback receives the dialog's view holder; every control of the dialog is wired
        // there, and the built dialog is kept until an update succeeds or an edit is cancelled.
        if (mQuotationDialog == null) {
            mQuotationDialog = new QuotationDialog(mContext, holder -> {
                quotationDialogHolder = holder;
                holder.setMultiViewClick(view -> {
                    switch (view.getId()) {
                        case R.id.itvSaveQuotation://保存报价单
                            // Both save buttons and save-edit refuse an empty or null line list
                            // and only show a toast.
                            if (mQuotationParams.goodsList != null
                                    && mQuotationParams.goodsList.size() > 0) {
                                isSaveOrSaveTransform = false;
                                presenter.saveQuotation();
                            } else {
                                TS.show("购物列表为空不能保存报价单");
                            }
                            break;
                        case R.id.btnSaveEdit://保存修改
                            if (mQuotationParams.goodsList != null
                                    && mQuotationParams.goodsList.size() > 0) {
                                presenter.updateQuotation();
                            } else {
                                TS.show("购物列表为空不能保存报价单");
                            }
                            break;
                        case R.id.btnSaveGenerateOrder://保存并生成订单
                            if (mQuotationParams.goodsList != null
                                    && mQuotationParams.goodsList.size() > 0) {
                                isSaveOrSaveTransform = true;
                                presenter.saveQuotation();

                            } else {
                                TS.show("购物列表为空不能保存报价单");
                            }
                            break;
                        case R.id.btnCancelEdit://放弃修改
                            // Cancelling an edit drops all lines and deletions, returns
                            // quotationId to 0 and discards the dialog, so the next preview builds
                            // it in new-quotation mode.
                            mQuotationParams.deleteIds.clear();
                            mQuotationParams.goodsList.clear();
                            mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
                            mQuotationParams.quotationId = 0;
                            mQuotationAdapter.notifyDataSetChanged();
                            mQuotationDialog.dismiss();
                            mQuotationDialog = null;
                            break;
                    }
                }, R.id.itvSaveQuotation, R.id.btnSaveEdit, R.id.btnSaveGenerateOrder, R.id.btnCancelEdit);
                // A non-zero quotationId means an existing quotation is being edited, which
                // selects the edit control bar instead of the new one.
                if (mQuotationParams.quotationId != 0) {
                    holder.setGone(R.id.llNewQuotationControlBar, false);
                    holder.setGone(R.id.llEditQuotationControlBar, true);
                } else {
                    holder.setGone(R.id.llNewQuotationControlBar, true);
                    holder.setGone(R.id.llEditQuotationControlBar, false);
                }
                RecyclerView rv = holder.getView(R.id.rvGoods);
                totalPriceView = holder.getView(R.id.tvTotalPrice);
                totalCommissionView = holder.getView(R.id.tvTotalCommission);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter gets the count and total views plus the params so it can refresh
                // totals itself when a line changes inside it.
                rv.setAdapter(mQuotationAdapter = new QuotationAdapter(tvCount, totalPriceView, totalCommissionView, mQuotationParams));
                //报价单产品列表
                mQuotationAdapter.setNewData(mQuotationParams.goodsList);
                mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
                mQuotationAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
                    switch (itemView.getId()) {
                        case R.id.btnDelete:
                            // The removed line is recorded in deleteIds before it leaves
                            // goodsList; deleteIds is refilled from the record screen result and
                            // cleared on update success or cancel.
                            mQuotationParams.deleteIds.add(mQuotationAdapter.getData().get(position));
                            mQuotationParams.goodsList.remove(position);
                            mQuotationAdapter.notifyDataSetChanged();
                            mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
                            break;
                        case R.id.tvPrice:
                            QuotationDetailEntity.QuoGoodsListBean bean = mQuotationAdapter.getData().get(position);
                            editPrice(bean);
                            break;
                        // Tapping a line's spec switches to update mode: the line becomes
                        // updateSku and its goodsid drives the spec query, so the dialog that
                        // follows rewrites this line.
                        case R.id.tvSpec:
                            QuotationDetailEntity.QuoGoodsListBean bean1 = mQuotationAdapter.getData().get(position);
                            mSearchParams.goodsId = bean1.goodsid;
                            addOrUpdate = true;
                            mQuotationParams.updateSku = bean1;
                            mSkuInfoInterface = bean1;
                            presenter.queryGoodsSpec();
                            break;
                    }
                });
            });
        }
    }

    /**
     * The reference price is the preferential price when SkuUtil reports the discount active for
     * this flag and end time, otherwise the list price.
     */
    private void editPrice(final QuotationDetailEntity.QuoGoodsListBean bean) {
        double originalPrice;
        if (SkuUtil.isDiscountGoods(bean.ispreferential, bean.endTime)) {
            originalPrice = bean.preferentialprice;
        } else {
            originalPrice = bean.price;
        }
        // The dialog is given the current price, the reference price, the minimum price and the
        // decrease flag; the callback marks the line as hand-priced, stores the new price and
        // refreshes the list and totals.
        new EditPriceDialog(mContext, Gravity.CENTER, bean.currentPrice, originalPrice, bean.minPrice,
                bean.isDecrease, price -> {
                    bean.hasEditPrice = true;
                    bean.currentPrice = price;
                    mQuotationAdapter.notifyDataSetChanged();
                    mQuotationParams.setCount(tvCount, totalPriceView, totalCommissionView);
                }).show();
    }
}
