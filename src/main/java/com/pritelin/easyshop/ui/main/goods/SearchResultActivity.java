/*
 * Shows paged goods search results for a keyword passed in the launching intent, lets the user
 * narrow them with brand and label chips, and adds a chosen item to the cart through a spec
 * dialog. The presenter reads the shared search parameters through provideParams and replies
 * through searchSuccess: page 1 replaces the list and later pages append. Adding to the cart runs
 * in a fixed order. An item's spec button builds the cart parameters, the presenter fetches specs,
 * the dialog collects spec and quantity, and the presenter posts the add, after which events are
 * broadcast and the cart badge is refreshed. Chips are built only from the first response of each
 * search.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.adapter.SearchResultAdapter;
import com.pritelin.easyshop.ui.main.ShopCartActivity;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsContract;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsPresenter;
import com.pritelin.easyshop.ui.main.impl.ShopCartCountModel;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品查找结果页面
 */
public class SearchResultActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.IView, SkuDialog.SkuDialogInterface {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etKeyWord)
    EditText etKeyWord;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    private SearchParams mParams;
    private SearchResultAdapter mAdapter;

    private SkuDialog mSkuDialog;
    private AddToCartParams<SearchGoodsResultEntity.ListBean> mAddToShopCartParams;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnShopCart)
    RelativeLayout btnShopCart;


    @BindView(R.id.hvBrandContainer)
    HorizontalScrollView hvBrandContainer;
    @BindView(R.id.llBrands)
    LinearLayout llBrands;
    @BindView(R.id.hvClassifyContainer)
    HorizontalScrollView hvClassifyContainer;
    @BindView(R.id.llClassify)
    LinearLayout llClassify;

    /**
     * Tells buildLabel which chip group a label joins and which search field its click sets: brand
     * chips set brandId, classify chips set labelId.
     */
    private final int TAG_BRAND = 0;
    private final int TAG_CLASSIFY = 1;

    /**
     * Filled by buildLabel; kept so a chip click can deselect every chip in its own group before
     * selecting itself.
     */
    private List<TextView> mBrandList;// 品牌子分类标签列表
    private List<TextView> mClassifyList;// 品牌分类标签列表


    /**
     * The keyword extra must be non-null, because initView calls length() on it to place the
     * cursor.
     */
    public static Intent getIntent(Context context, String keyWord) {
        return new Intent(context, SearchResultActivity.class).putExtra("keyWord", keyWord);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.cFFFFFF).statusBarDarkFont(true).init();
        initToolBar(toolBar, tvTitle, true);

        mBrandList = new ArrayList<>();
        mClassifyList = new ArrayList<>();

        mParams = new SearchParams();
        mParams.keyword = getIntent().getStringExtra("keyWord");
        etKeyWord.setText(mParams.keyword);
        etKeyWord.setSelection(mParams.keyword.length());//移动光标至末端

        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchResultAdapter(mContext);
        // The page is advanced in the shared params before the query, since the presenter reads
        // mParams through provideParams; searchSuccess then sees a page above 1 and appends.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            presenter.queryGoods();
        }, rvGoods);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btnChooseSpec:// 加入购物车
                    // Fresh params per click keep the spec, number and preference from a previous
                    // item out of this one; the same list item serves as goods info, goods
                    // interface and SKU source.
                    mAddToShopCartParams = new AddToCartParams<>();
                    // 将商品对象存入购物车参数中
                    mAddToShopCartParams.goodsInfo = mAdapter.getData().get(position);
                    // Must be set before queryGoodsSpec, because covertSpecDialog hands this
                    // object to the dialog when the specs arrive.
                    mSkuInfoInterface = mAdapter.getData().get(position);
                    mAddToShopCartParams.goodsId = mAddToShopCartParams.goodsInfo.id;
                    mAddToShopCartParams.goodsInterface = mAdapter.getData().get(position);
                    // 拉取商品SKU
                    presenter.queryGoodsSpec();
                    break;
                case R.id.rlContent:
                    int id = mAdapter.getData().get(position).id;
                    NavigationUtil.navigationGoodsDetailActivity(mContext, id);
                    break;
            }
        });

        rvGoods.setAdapter(mAdapter);

        // Initial load: first page of results for the intent's keyword, plus the cart badge.
        presenter.queryGoods();
        queryShopCartCount();
    }

    /**
     * True until the first response of a search has built the chips; the search button sets it
     * back, while chip clicks leave it false so the chip rows are not rebuilt on every filter
     * change.
     */
    private boolean isFistTimeInitLabel = true;

    /**
     * 查询商品
     */
    @Override
    public void searchSuccess(SearchGoodsResultEntity entity) {
        // Chip clicks and the search button reset page to 1, so a new filter replaces the list
        // instead of appending to it.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        if (isFistTimeInitLabel) {// 只有第一次初始化标签
            initLabel(entity);
            isFistTimeInitLabel = false;
        }
        // With totalPage 3, loading page 3 makes 3 >= 3 and stops further load-more; an empty
        // result with totalPage 0 also ends loading on page 1.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public SearchParams provideParams() {
        return this.mParams;
    }

    private SKUInterface mSkuInfoInterface;

    /**
     * 拉取商品SKU
     */
    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity entity) {
        covertSpecDialog(entity);
    }

    @Override
    public int provideGoodsId() {
        // Only valid after a spec button click has created mAddToShopCartParams; until then the
        // field is null.
        return this.mAddToShopCartParams.goodsId;
    }

    @Override
    public AddToCartParams provideAddToShopCartParams() {
        return this.mAddToShopCartParams;
    }

    @Override
    public void addToShopCartSuccess() {
        TS.show("加入成功");
        // Other screens are told to refresh through EventBus; the dialog is dismissed only if it
        // is still open, then this screen's own badge is requeried.
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        if (this.mSkuDialog != null && this.mSkuDialog.isShowing()) {
            this.mSkuDialog.dismiss();
        }
        queryShopCartCount();
    }

    @OnClick({R.id.btnSearch, R.id.btnShopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // Every filter and the page go back to their defaults and both chip rows are
                // emptied, so the next searchSuccess treats the reply as page 1 and rebuilds the
                // chips for the new keyword.
                isFistTimeInitLabel = true;// 再一次触发，TAG清零
                // 清零搜索条件
                mParams.classId = 0;
                mParams.brandId = 0;
                mParams.page = 1;
                mParams.labelId = 0;
                mParams.maxPrice = 0;
                mParams.minPrice = 0;
                mParams.sort = 0;
                mParams.keyword = etKeyWord.getText().toString();
                llClassify.removeAllViews();
                llBrands.removeAllViews();
                presenter.queryGoods();
                break;
            case R.id.btnShopCart:// 跳转购物车页面
                startActivity(ShopCartActivity.getIntent(mContext));
                break;
        }
    }

    @Override
    public void onSkuDialogBtnClick(Sku sku, int number) {
        // 购物车规格ID
        mAddToShopCartParams.specificationId = Integer.parseInt(sku.getId());
        mAddToShopCartParams.number = number;
        mAddToShopCartParams.isPreferential = sku.getIspreferential();
        presenter.addToShopCart();
    }


    /**
     * 初始化标签
     * 此处只在第一次查询执行，不在其他查询中执行
     */
    private void initLabel(SearchGoodsResultEntity entity) {

        // An "all" chip with id 0 is inserted at the head of each non-empty list, the same 0 the
        // search button uses for no filter, so choosing it clears that filter. For example, 3
        // brands give 4 chips with the first one selected. The entity's own lists are changed by
        // the insert.
        if (entity.brandList.size() <= 0) {// 没有品牌，隐藏外壳
            hvBrandContainer.setVisibility(View.GONE);
        } else {// 有品牌，显示外壳
            hvBrandContainer.setVisibility(View.VISIBLE);

            SearchGoodsResultEntity.BrandListBean brandListBean = new SearchGoodsResultEntity.BrandListBean();
            brandListBean.cbname = "全部品牌";
            brandListBean.id = 0;
            entity.brandList.add(0, brandListBean);

            for (int i = 0; i < entity.brandList.size(); i++) {
                SearchGoodsResultEntity.BrandListBean goodsLabelBean = entity.brandList.get(i);
                TextView label = buildLabel(goodsLabelBean.cbname, goodsLabelBean.id, llBrands, TAG_BRAND);
                if (i == 0)// 默认选中第一个
                    label.setSelected(true);
            }

        }

        if (entity.labelList.size() <= 0) {// 没有标签，隐藏外壳
            hvClassifyContainer.setVisibility(View.GONE);
        } else {// 有标签，显示外壳
            hvClassifyContainer.setVisibility(View.VISIBLE);

            SearchGoodsResultEntity.LabelListBean labelListBean = new SearchGoodsResultEntity.LabelListBean();
            labelListBean.tag = "全部标签";
            labelListBean.id = 0;
            entity.labelList.add(0, labelListBean);

            for (int i = 0; i < entity.labelList.size(); i++) {
                SearchGoodsResultEntity.LabelListBean goodsLabelBean = entity.labelList.get(i);
                TextView label = buildLabel(goodsLabelBean.tag, goodsLabelBean.id, llClassify, TAG_CLASSIFY);
                if (i == 0)// 默认选中第一个
                    label.setSelected(true);
            }

        }
    }

    /**
     * 构建标签
     *
     * @param text
     * @param container 容器
     * @param tag       标记
     */
    private TextView buildLabel(String text, int labelId, LinearLayout container, final int tag) {
        // Builds a 35dp chip whose text color and background follow its selected state through
        // selector resources. On click it deselects its group, stores its id in the matching
        // search field, resets the page to 1, marks itself selected and requeries.
        TextView label = new TextView(mContext);
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , DisplayUtil.dip2px(mContext, 35)));
        // 背景

        label.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_grey_white));
        label.setBackgroundResource(R.drawable.selector_bg_grey_red_r2);
        // 标签文字
        label.setText(text);
        label.setSelected(false);
        // 文字居中标签
        label.setGravity(Gravity.CENTER);
        label.setPadding(DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 7),
                DisplayUtil.dip2px(mContext, 15), DisplayUtil.dip2px(mContext, 7));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , DisplayUtil.dip2px(mContext, 35));
        params.leftMargin = DisplayUtil.dip2px(mContext, 8);
        params.rightMargin = DisplayUtil.dip2px(mContext, 8);
        params.gravity = Gravity.CENTER_VERTICAL;
        // 添加点击
        label.setOnClickListener(v -> {
            // labelId and tag are captured per chip, so each click writes the id that chip was
            // built with.
            switch (tag) {
                case TAG_BRAND:
                    setAllBrandViewUnSelect();
                    mParams.brandId = labelId;
                    mParams.page = 1;
                    break;
                case TAG_CLASSIFY:
                    setAllClassifyViewUnSelect();
                    mParams.labelId = labelId;
                    mParams.page = 1;
                    break;
            }
            v.setSelected(true);
            presenter.queryGoods();
        });

        // The chip is tracked in its group's list so setAllBrandViewUnSelect or
        // setAllClassifyViewUnSelect can reach it later.
        container.addView(label, params);
        switch (tag) {
            case TAG_BRAND:
                mBrandList.add(label);
                break;
            case TAG_CLASSIFY:
                mClassifyList.add(label);
                break;

        }
        return label;
    }


    /**
     * 设置所有品牌标签未选中
     */
    private void setAllBrandViewUnSelect() {
        for (TextView label : mBrandList) {
            label.setSelected(false);
        }
    }

    /**
     * 设置所有分类标签未选中
     */
    private void setAllClassifyViewUnSelect() {
        for (TextView label : mClassifyList) {
            label.setSelected(false);
        }
    }

    private void covertSpecDialog(GoodsSpecEntity entity) {
        // The activity is passed as the dialog callback, so confirming a SKU reaches
        // onSkuDialogBtnClick. Clearing the field on dismiss lets the null check in
        // addToShopCartSuccess skip a dialog that is already closed.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, entity.SpecValueList, entity.specTab, null, mSkuInfoInterface, this);
        mSkuDialog.setOnDismissListener(dialog -> {
            mSkuDialog = null;
        });
        mSkuDialog.show();
    }


    /**
     * 查询购物车数量
     */
    private void queryShopCartCount() {
        // Logged-in users are looked up by customer info first, then login info, then 0. The badge
        // shows only for a count above 0, and logged-out users get it hidden without a request.
        if (App.getApp().loginIs())// 登录
        {
            ShopCartCountModel model = new ShopCartCountModel();
            int userId = 0;
            if (App.getApp().getCustomerInfo() != null) {
                userId = App.getApp().getCustomerInfo().userId;
            } else if (App.getApp().getLoginInfo() != null) {
                userId = App.getApp().getLoginInfo().userId;
            }
            model.queryShopCartCount(userId, new JsonCallback<LzyResponse<ShopCartCountEntity>>() {
                @Override
                public void onSuccess(Response<LzyResponse<ShopCartCountEntity>> response) {
                    tvCount.setVisibility(response.body().result.count > 0 ? View.VISIBLE : View.GONE);
                    tvCount.setText(String.valueOf(response.body().result.count));
                }
            });
        } else {
            tvCount.setVisibility(View.GONE);
        }

    }


}
