/*
 * Shows a paged list of frequently bought goods that can be filtered by class tabs and sorted with
 * two three-state toggles. From any item the user can pick a specification in a dialog and add it
 * to the cart. The presenter's calls take no arguments, so the activity keeps its query and cart
 * state in mParams and mAddToShopCartParams and hands them over through the contract's provide
 * methods; results come back through the success callbacks. initView must build both parameter
 * objects before initFlexBox fires the first requests and registers the listeners that write into
 * them.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsListEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.params.BuyOftenParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.sku.SpecTabBean;
import com.pritelin.easyshop.sku.SpecValueListBean;
import com.pritelin.easyshop.ui.adapter.BuyOftenListAdapter;
import com.pritelin.easyshop.ui.main.me.impl.BuyOftenListContract;
import com.pritelin.easyshop.ui.main.me.impl.BuyOftenListContractPresenter;
import com.pritelin.easyshop.utils.ArrayUtil;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.Counter;
import com.pritelin.easyshop.widget.dialog.GoodsSpecDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 常购清单
 */
public class BuyOftenListActivity extends BaseMvpActivity<BuyOftenListContractPresenter> implements BuyOftenListContract.IView {

    /**
     * Builds the explicit intent that opens this screen; callers start it themselves.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, BuyOftenListActivity.class);
    }

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.flClassify)
    LinearLayout flClassify;
    @BindView(R.id.tvRecentFilter)
    TextView tvRecentFilter;
    @BindView(R.id.tvOftenFilter)
    TextView tvOftenFilter;
    private BuyOftenListAdapter mAdapter;
    /**
     * Query state (page, classId, buyCount, latelyBuy) that tab clicks, sort toggles and load-more
     * each change in place before asking the presenter for the list.
     */
    private BuyOftenParams mParams;
    /**
     * Set while a spec dialog exists; the dialog's dismiss listener sets it back to null.
     */
    private GoodsSpecDialog mSpecDialog;
    /**
     * Cart target built from the tapped item; a specificationId of 0 means no specification has
     * been chosen yet.
     */
    private AddToCartParams<GoodsListEntity.ListBean> mAddToShopCartParams;

    @Override
    protected BuyOftenListContractPresenter createPresenter() {
        return new BuyOftenListContractPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_often_list;
    }

    @Override
    protected void initView() {
        mParams = new BuyOftenParams();
        mAddToShopCartParams = new AddToCartParams<>();
        initFlexBox();
    }

    private void initFlexBox() {
        initToolBar(toolBar, tvTitle, true);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BuyOftenListAdapter();

        rvRecyclerView.setAdapter(mAdapter);
        // The page is advanced before the query, so queryBuyOftenGoodsListSuccess sees a page
        // above 1 and appends rather than replaces.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page += 1;
            presenter.queryBuyOftenGoodsList();
        }, rvRecyclerView);

        // A child click makes that item the cart target and resets specificationId to 0, so a spec
        // chosen for an earlier item is not reused; the spec query's result opens the dialog in
        // queryGoodsSpecSuccess.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsListEntity.ListBean bean = mAdapter.getData().get(position);
            mAddToShopCartParams.goodsInfo = bean;
            mAddToShopCartParams.goodsId = bean.id;
            mAddToShopCartParams.specificationId = 0;
            presenter.queryGoodsSpec(bean.id);
        });

        // Tabs and the first page are requested together, and neither waits for the other.
        presenter.getClassify();
        presenter.queryBuyOftenGoodsList();
    }

    /**
     * Inserts an "all" entry with id 0 at the front of the response list itself, so the first tab
     * clears the class filter and starts selected. Each tab keeps its class id as its tag. A click
     * deselects every tab, selects itself, sets classId and resets page to 1, so the new result
     * replaces the list.
     */
    private void initClassify(List<GoodsClassifyEntity> list) {
        GoodsClassifyEntity entity = new GoodsClassifyEntity();
        entity.name = "全部标签";
        entity.id = 0;
        list.add(0, entity);
        for (int i = 0; i < list.size(); i++) {
            TextView tvClassify = new TextView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 35));
            tvClassify.setLayoutParams(params);
            tvClassify.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_grey_white));
            tvClassify.setBackgroundResource(R.drawable.selector_bg_grey_red);
            tvClassify.setText(list.get(i).name);
            if (i == 0) {
                tvClassify.setSelected(true);
            }
            tvClassify.setTag(list.get(i).id);
            tvClassify.setGravity(Gravity.CENTER);
            tvClassify.setPadding(DisplayUtil.dip2px(mContext, 12), DisplayUtil.dip2px(mContext, 7), DisplayUtil.dip2px(mContext, 12), DisplayUtil.dip2px(mContext, 7));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = DisplayUtil.dip2px(mContext, 8);
            params2.rightMargin = DisplayUtil.dip2px(mContext, 8);
            params2.gravity = Gravity.CENTER_VERTICAL;

            tvClassify.setOnClickListener(v -> {
                int id = (int) v.getTag();
                setAllClassifyTabUnSelect();
                v.setSelected(true);
                mParams.classId = id;
                mParams.page = 1;
                presenter.queryBuyOftenGoodsList();
            });

            flClassify.addView(tvClassify, params2);
        }
    }

    @OnClick({  R.id.tvOftenFilter, R.id.tvRecentFilter})
    public void onViewClicked(View view) {
        // The page is reset before either toggle so the next result replaces the list instead of
        // appending to it.
        mParams.page = 1;
        switch (view.getId()) {
            case R.id.tvOftenFilter:
                setOftenFilter((TextView) view);
                presenter.queryBuyOftenGoodsList();
                break;
            case R.id.tvRecentFilter:
                setRecentFilter((TextView) view);
                presenter.queryBuyOftenGoodsList();
                break;
        }
    }

    @Override
    public void getClassifySuccess(List<GoodsClassifyEntity> response) {
        initClassify(response);
    }

    @Override
    public void queryBuyOftenGoodsListSuccess(GoodsListEntity entity) {
        // Page 1 comes from the first load, a tab or a toggle and replaces the data; later pages
        // append and end the load-more spinner. Example: with totalPage 3, two load-mores bring
        // page to 3, and 3 >= 3 calls loadMoreEnd so no further page is requested. With totalPage
        // 1 this also happens on page 1.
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

    @Override
    public BuyOftenParams provideBuyOftenParams() {
        return mParams;
    }

    @Override
    public AddToCartParams provideAddToShopCartParams() {
        return mAddToShopCartParams;
    }

    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity entity) {
        covertSpecDialog(entity);
    }

    @Override
    public void addToShopCartSuccess() {
        // Dismissing the dialog also runs its dismiss listener, which clears mSpecDialog; the two
        // posted events notify EventBus subscribers elsewhere to refresh the goods list and the
        // cart count.
        TS.show("加入成功");
        if (mSpecDialog != null) {
            mSpecDialog.dismiss();
        }
        // 发送加入购物车后的事件
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
    }

    /**
     * Deselects every child of flClassify before the clicked tab selects itself, so one tab stays
     * highlighted.
     */
    private void setAllClassifyTabUnSelect() {
        for (int i = 0; i < flClassify.getChildCount(); i++) {
            flClassify.getChildAt(i).setSelected(false);
        }
    }

    private void setFilterDrawableUp(TextView tvFilter) {
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_filter_up), null);
    }

    private void setFilterDrawableDown(TextView tvFilter) {
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_filter_down), null);
    }

    private void setFilterDrawable(TextView tvFilter) {
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_filter), null);
    }

    /**
     * Cycles buyCount 0 → 1 → 2 → 0 with the icon going neutral → up → down → neutral; a value
     * outside 0–2 is left as is, and so is the icon. This toggle does not reset latelyBuy, so both
     * sorts can be active at once.
     */
    private void setOftenFilter(TextView tvFilter) {
        if (mParams.buyCount == 0) {
            mParams.buyCount = 1;
            setFilterDrawableUp(tvFilter);
        } else if (mParams.buyCount == 1) {
            mParams.buyCount = 2;
            setFilterDrawableDown(tvFilter);
        } else if (mParams.buyCount == 2) {
            mParams.buyCount = 0;
            setFilterDrawable(tvFilter);
        }
    }

    /**
     * The same three-state cycle for latelyBuy, independent of buyCount.
     */
    private void setRecentFilter(TextView tvFilter) {
        if (mParams.latelyBuy == 0) {
            mParams.latelyBuy = 1;
            setFilterDrawableUp(tvFilter);
        } else if (mParams.latelyBuy == 1) {
            mParams.latelyBuy = 2;
            setFilterDrawableDown(tvFilter);
        } else if (mParams.latelyBuy == 2) {
            mParams.latelyBuy = 0;
            setFilterDrawable(tvFilter);
        }
    }
    @Override
    public SearchParams provideParams() {
        return null;
    }

    @Override
    public void searchSuccess(SearchGoodsResultEntity entity) {

    }
    /**
     * The dialog fills its content when built: name, cover, and price taken from saleprice divided
     * by 100, so 1250 is formatted as 12.5 through format_price. The add button refuses while
     * specificationId is still 0. Otherwise it copies the counter's quantity and the item's
     * discount flag into the cart params before asking the presenter to add.
     */
    private void covertSpecDialog(GoodsSpecEntity entity) {
        mSpecDialog = new GoodsSpecDialog(mContext, holder -> {
            holder.setText(R.id.tvName, mAddToShopCartParams.goodsInfo.name)
                    .setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(mContext, String.format(getString(R.string.format_price), mAddToShopCartParams.goodsInfo.saleprice / 100.0)))
                    .setImageUrl(R.id.ivCover, mAddToShopCartParams.goodsInfo.picture.equals("") ? "" : mAddToShopCartParams.goodsInfo.picture)
                    .setClick(R.id.btnAddShopCart, v -> {
                        if (mAddToShopCartParams.specificationId == 0) {
                            TS.show("请选择商品规格");
                            return;
                        }
                        Counter counterView = holder.getView(R.id.counterView);
                        mAddToShopCartParams.number = counterView.getNum();
                        mAddToShopCartParams.isPreferential = mAddToShopCartParams.goodsInfo.isdiscounts;

                        presenter.addToShopCart();
                    });

            // The unit line is written only when unit is non-null; an empty unit writes blank
            // text.
            if (mAddToShopCartParams.goodsInfo.unit != null) {
                holder.setText(R.id.tvUnit, !mAddToShopCartParams.goodsInfo.unit.equals("") ? String.format(getString(R.string.format_unit), mAddToShopCartParams.goodsInfo.unit) : "");
            }

            // With spec tabs the user must pick labels, which is handled in covertSpec. With no
            // tabs, the first SpecValueList entry becomes the specification so adding works at
            // once. If that list is null or empty too, specificationId stays 0 and adding is
            // refused.
            if (entity.specTab.size() > 0) {
                covertSpec(holder, entity);
            } else {
                int count = entity.specTab.size();
                if (entity.SpecValueList != null && entity.SpecValueList.size() > 0) {
                    mAddToShopCartParams.specificationId = entity.SpecValueList.get(0).id;
                }
            }
        });

        // Clearing the reference on dismiss keeps addToShopCartSuccess from dismissing a dialog
        // that is already gone.
        mSpecDialog.setOnDismissListener(dialog -> mSpecDialog = null);
        mSpecDialog.show();
    }

    /**
     * Adds one row per spec tab. tagValueIds holds the chosen value id for each tab, with -1
     * meaning none chosen yet. Each label click records its value, then looks for a SpecValueList
     * entry whose comma-separated specificationvalueids equal tagValueIds. A match sets
     * specificationId, the price and the image when one is given. Example: two tabs with 5 and
     * then 9 picked give [5, 9]. While any tab is still -1, no entry should match, so adding stays
     * blocked.
     */
    private void covertSpec(CommonViewHolder holder, GoodsSpecEntity entity) {
        LinearLayout llContainer = holder.getView(R.id.llSpecContainer);
        int[] tagValueIds = new int[entity.specTab.size()];
        for (int i = 0; i < entity.specTab.size(); i++) {
            tagValueIds[i] = -1;
            SpecTabBean bean = entity.specTab.get(i);

            View view = getLayoutInflater().inflate(R.layout.view_goods_detail_spec, llContainer, false);
            CommonViewHolder specViewHolder = new CommonViewHolder(view);
            specViewHolder.setText(R.id.tvSpecName, bean.specName);

            LabelsView lvSpec = specViewHolder.getView(R.id.lvSpec);
            lvSpec.setLabels(bean.list, (label, position, data) -> data.goodsClassSpecificationValueNa);
            lvSpec.setSelects();
            lvSpec.setOnLabelClickListener((label, data, position) -> {
                // The row index stands for the tab index because rows are appended to llContainer
                // in specTab order below.
                int i1 = llContainer.indexOfChild(view);
                tagValueIds[i1] = ((SpecTabBean.ListBean) data).goodsClassValueId;
                // Reset before the scan so a combination matched earlier does not survive a label
                // change that matches nothing.
                mAddToShopCartParams.specificationId = 0;
                for (int j = 0; j < entity.SpecValueList.size(); j++) {
                    SpecValueListBean bean1 = entity.SpecValueList.get(j);
                    if (ArrayUtil.intIsEquals(tagValueIds, ArrayUtil.toIntArray(bean1.specificationvalueids.split(",")))) {
                        mAddToShopCartParams.specificationId = bean1.id;
                        holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(mContext, String.format(getString(R.string.format_price), bean1.saleprice / 100.0)));
                        if (!bean1.aboutpic.equals("")) {
                            holder.setImageUrl(R.id.ivCover, bean1.aboutpic);
                        }
                    }
                }
            });

            llContainer.addView(view);
        }
    }

    @Override
    public int provideGoodsId() {
        return 0;
    }
}
