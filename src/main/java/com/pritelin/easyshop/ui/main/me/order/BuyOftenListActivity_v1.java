/*
 * Shows the user's frequently bought goods as a paged list, filtered by a row of category chips
 * and two three-state sort toggles, and lets a row be added to the shopping cart through a spec
 * picker dialog. One BuyOftenParams object holds the page, category and sort state. Every filter
 * change edits it, resets the page to 1 and asks the presenter to reload. The success callback
 * then uses the page number to choose between replacing and appending rows. Adding to cart runs
 * from item click to spec query, dialog and add request, each step filling the shared
 * AddToCartParams. The cart badge is fetched at start and after each successful add.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsListEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.params.BuyOftenParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.adapter.BuyOftenListAdapter;
import com.pritelin.easyshop.ui.main.ShopCartActivity;
import com.pritelin.easyshop.ui.main.impl.ShopCartCountModel;
import com.pritelin.easyshop.ui.main.me.impl.BuyOftenListContract;
import com.pritelin.easyshop.ui.main.me.impl.BuyOftenListContractPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyOftenListActivity_v1 extends BaseMvpActivity<BuyOftenListContractPresenter> implements BuyOftenListContract.IView, SkuDialog.SkuDialogInterface {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.flClassify)
    LinearLayout flClassify;
    @BindView(R.id.tvOftenFilter)
    TextView tvOftenFilter;
    @BindView(R.id.tvRecentFilter)
    TextView tvRecentFilter;
    private BuyOftenListAdapter mAdapter;
    private BuyOftenParams mParams;
    /**
     * Goods picked by the last row click, handed to the spec dialog as its SKU source.
     */
    private SKUInterface mSkuInfoInterface;
    /**
     * Open spec dialog, or null once it has been dismissed; addToShopCartSuccess checks it before
     * dismissing.
     */
    private SkuDialog mSkuDialog;
    /**
     * Filled in two steps: goods id and info on row click, then spec id, preferential flag and
     * count when the dialog is confirmed.
     */
    private AddToCartParams<GoodsListEntity.ListBean> mAddToShopCartParams;

    public static Intent getIntent(Context context) {
        return new Intent(context, BuyOftenListActivity_v1.class);
    }

    @Override
    protected BuyOftenListContractPresenter createPresenter() {
        return new BuyOftenListContractPresenter();
    }

    @Override
    protected void initView() {
        // Both parameter objects must exist before initFlexBox, whose listeners write into them
        // and whose first list query is issued at once.
        mParams = new BuyOftenParams();
        mAddToShopCartParams = new AddToCartParams<>();
        initFlexBox();
        queryShopCartCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_often_list;
    }

    private void initFlexBox() {
        initToolBar(toolBar, tvTitle, true);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BuyOftenListAdapter();
        rvRecyclerView.setAdapter(mAdapter);
        // The page is advanced before querying, so the success callback sees a page above 1 and
        // appends rather than replaces.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            presenter.queryBuyOftenGoodsList();
        }, rvRecyclerView);
        // A child-view click on a row starts the add-to-cart flow: the row's goods are stored for
        // the dialog and the add request, then its specs are fetched and queryGoodsSpecSuccess
        // carries on.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsListEntity.ListBean entity = mAdapter.getData().get(position);
            mSkuInfoInterface = entity;
            mAddToShopCartParams.goodsInfo = entity;
            mAddToShopCartParams.goodsInterface = entity;
            mAddToShopCartParams.goodsId = entity.id;
            presenter.queryGoodsSpec(entity.id);
        });
        // Both requests are issued here; the chips are built only when getClassifySuccess arrives.
        presenter.getClassify();
        presenter.queryBuyOftenGoodsList();
    }

    /**
     * Inserts an extra entry with id 0 at the front of the given list, changing the caller's list,
     * then adds one chip per entry. With three categories from the server the row gets four chips,
     * and only the first starts selected.
     */
    private void initClassify(List<GoodsClassifyEntity> classifyEntityList) {
        GoodsClassifyEntity classifyEntity = new GoodsClassifyEntity();
        classifyEntity.name = "全部分类";
        classifyEntity.id = 0;
        classifyEntityList.add(0, classifyEntity);
        for (int i = 0; i < classifyEntityList.size(); i++) {
            TextView tvFlag = new TextView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 35));
            tvFlag.setLayoutParams(layoutParams);
            ColorStateList mColorStateList = ContextCompat.getColorStateList(mContext, R.color.selector_grey_white);
            tvFlag.setTextColor(mColorStateList);
            tvFlag.setBackgroundResource(R.drawable.selector_bg_grey_red_r2);
            tvFlag.setText(classifyEntityList.get(i).name);
            if (i == 0) {
                tvFlag.setSelected(true);
            }
            // The category id is kept as the tag and unboxed in the click handler to become
            // mParams.classId; id 0 is the added all-categories entry.
            tvFlag.setTag(classifyEntityList.get(i).id);
            tvFlag.setGravity(Gravity.CENTER);
            tvFlag.setPadding(DisplayUtil.dip2px(mContext, 12), DisplayUtil.dip2px(mContext, 7), DisplayUtil.dip2px(mContext, 12), DisplayUtil.dip2px(mContext, 7));
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.leftMargin = DisplayUtil.dip2px(mContext, 8);
            layoutParams1.rightMargin = DisplayUtil.dip2px(mContext, 8);
            layoutParams1.gravity = Gravity.CENTER_VERTICAL;
            // Every chip in flClassify is cleared before the clicked one is selected, so exactly
            // one stays selected; the list then reloads from page 1 with the new category.
            tvFlag.setOnClickListener(v -> {
                int cid = (int) v.getTag();
                setAllClassifyTabUnSelect();
                v.setSelected(true);
                mParams.classId = cid;
                mParams.page = 1;
                presenter.queryBuyOftenGoodsList();
            });
            flClassify.addView(tvFlag, layoutParams1);
        }
    }

    @OnClick({R.id.btnShopCart, R.id.tvOftenFilter, R.id.tvRecentFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShopCart:
                startActivity(ShopCartActivity.getIntent(mContext));
                break;
            // A sort change restarts from page 1 because the ordering changes. Each toggle keeps
            // its own value in mParams, so both orderings can be active at once.
            case R.id.tvOftenFilter:
                setOftenFilter((TextView) view);
                mParams.page = 1;
                presenter.queryBuyOftenGoodsList();
                break;
            case R.id.tvRecentFilter:
                setRecentFilter((TextView) view);
                mParams.page = 1;
                presenter.queryBuyOftenGoodsList();
                break;
        }
    }

    @Override
    public void getClassifySuccess(List<GoodsClassifyEntity> classifyEntityList) {
        initClassify(classifyEntityList);
    }

    @Override
    public void queryBuyOftenGoodsListSuccess(GoodsListEntity entity) {
        // Page 1 replaces the rows (first load, or a category or sort change); later pages are
        // appended and the loading state is ended.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        // Once the current page reaches totalPage no more pages are requested; with totalPage 3
        // this happens after page 3 is appended, and with totalPage 1 right after the first load.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public int provideGoodsId() {
        return 0;
    }

    @Override
    public SearchParams provideParams() {
        return null;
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
    public void queryGoodsSpecSuccess(GoodsSpecEntity specEntity) {
        covertSpecDialog(specEntity);
    }

    /**
     * Closes the dialog if it is still open, posts refresh events for goods lists and the cart
     * count to other subscribers, then refreshes this screen's own badge.
     */
    @Override
    public void addToShopCartSuccess() {
        TS.show("加入成功");
        if (mSkuDialog != null) {
            mSkuDialog.dismiss();
        }
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        queryShopCartCount();
    }

    @Override
    public void searchSuccess(SearchGoodsResultEntity resultEntity) {

    }

    @Override
    public void onSkuDialogBtnClick(Sku sku, int mCount) {
        // The SKU id arrives as a string and is parsed to int; a non-numeric id throws
        // NumberFormatException.
        mAddToShopCartParams.specificationId = Integer.parseInt(sku.getId());
        mAddToShopCartParams.isPreferential = sku.getIspreferential();
        mAddToShopCartParams.number = mCount;
        presenter.addToShopCart();
    }

    private void setAllClassifyTabUnSelect() {
        for (int i = 0; i < flClassify.getChildCount(); i++) {
            View mTvFlag = flClassify.getChildAt(i);
            mTvFlag.setSelected(false);
        }
    }

    private void setFilterDrawableUp(TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_filter_up), null);
    }

    private void setFilterDrawableDown(TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_filter_down), null);
    }

    private void setFilterDrawable(TextView tv) {
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_filter), null);
    }

    /**
     * Cycles buyCount 0 to 1 to 2 and back to 0, with the icon up, then down, then neutral; a
     * value outside 0 to 2 is left unchanged.
     */
    private void setOftenFilter(TextView tv) {
        if (mParams.buyCount == 0) {
            mParams.buyCount = 1;
            setFilterDrawableUp(tv);
        } else if (mParams.buyCount == 1) {
            mParams.buyCount = 2;
            setFilterDrawableDown(tv);
        } else if (mParams.buyCount == 2) {
            mParams.buyCount = 0;
            setFilterDrawable(tv);
        }
    }

    /**
     * Same three-state cycle as setOftenFilter, applied to latelyBuy.
     */
    private void setRecentFilter(TextView tv) {
        if (mParams.latelyBuy == 0) {
            mParams.latelyBuy = 1;
            setFilterDrawableUp(tv);
        } else if (mParams.latelyBuy == 1) {
            mParams.latelyBuy = 2;
            setFilterDrawableDown(tv);
        } else if (mParams.latelyBuy == 2) {
            mParams.latelyBuy = 0;
            setFilterDrawable(tv);
        }
    }

    /**
     * Opens the spec picker at the bottom for the goods chosen on row click. This activity is
     * passed in as its SkuDialogInterface, whose onSkuDialogBtnClick continues the add. Clearing
     * mSkuDialog on dismiss keeps a closed dialog from being dismissed again.
     */
    private void covertSpecDialog(GoodsSpecEntity entity) {
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, entity.SpecValueList, entity.specTab, null, mSkuInfoInterface, this);
        mSkuDialog.setOnDismissListener(dialog -> mSkuDialog = null);
        mSkuDialog.show();
    }

    /**
     * 购物车数量
     */
    private void queryShopCartCount() {
        // The user id comes from customer info when present, else from login info, else 0. The
        // badge is shown only for a positive count, though its text is set either way.
        new ShopCartCountModel().queryShopCartCount(App.getApp().getCustomerInfo() != null ? App.getApp().getCustomerInfo().userId : App.getApp().getLoginInfo() != null ? App.getApp().getLoginInfo().userId : 0, new JsonCallback<LzyResponse<ShopCartCountEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                tvCount.setVisibility(response.body().result.count > 0 ? View.VISIBLE : View.GONE);
                tvCount.setText(String.valueOf(response.body().result.count));
            }
        });
    }
}
