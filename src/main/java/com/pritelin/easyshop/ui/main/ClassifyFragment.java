/*
 * Drives the category browsing screen: a tab row of first-level categories, a vertical list of
 * their subcategories, optional brand and label chip rows, and a paged goods list. Every filter
 * change writes into the shared mSearchParams and calls presenter.queryGoods; the params are
 * exposed to the presenter through provideParams. searchSuccess then replaces or appends the goods
 * list and, on the first result after each category change, rebuilds the chip rows. A spec button
 * on a goods row fetches that item's specs and opens a SKU dialog, and the chosen spec and count
 * are sent to add the item to the cart.
 */
package com.pritelin.easyshop.ui.main;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.ImmersionMvpFragment;
import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.entity.TabEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.adapter.ClassifyGoodsAdapter;
import com.pritelin.easyshop.ui.adapter.LevelOneClassifyAdapter;
import com.pritelin.easyshop.ui.main.goods.SearchActivity;
import com.pritelin.easyshop.ui.main.impl.ClassifyContract;
import com.pritelin.easyshop.ui.main.impl.ClassifyPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类
 */
public class ClassifyFragment extends ImmersionMvpFragment<ClassifyPresenter> implements ClassifyContract.IView {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stlTab)
    CommonTabLayout mTabLayout;
    @BindView(R.id.rvLevelOneClassify)
    RecyclerView rvLevelOneClassify;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.hvBrandContainer)
    HorizontalScrollView hvBrandContainer;
    @BindView(R.id.llLevelTwoClassify)
    LinearLayout llLevelTwoClassify;
    @BindView(R.id.hvClassifyContainer)
    HorizontalScrollView hvClassifyContainer;
    @BindView(R.id.llLevelThreeClassify)
    LinearLayout llLevelThreeClassify;

    /**
     * Filters and page for the current goods query. Tab, subcategory and chip handlers change it
     * in place, and it is never replaced after initView.
     */
    private SearchParams mSearchParams;
    private LevelOneClassifyAdapter mLevelOneAdapter;
    private ClassifyGoodsAdapter mGoodsAdapter;
    /**
     * Full first-level category list from getClassifySuccess; setSelectTab reads a tab's
     * subcategories from it.
     */
    private List<GoodsClassifyEntity> mLevelOncClassifyData;
    /**
     * Every brand chip buildLabel has created, so a click on one brand chip can unselect all of
     * them before selecting itself.
     */
    private List<TextView> mBrandList;
    /**
     * Every label chip buildLabel has created, used the same way as mBrandList for the label row.
     */
    private List<TextView> mClassifyList;
    private SkuDialog mSkuDialog;
    /**
     * The goods row whose spec button was tapped last; the SKU dialog is built from it.
     */
    private SKUInterface mSkuInterface;
    /**
     * Cart request under construction. goodsId is set when the spec button is tapped; spec id,
     * number and preferential flag are filled in when the SKU dialog confirms.
     */
    private AddToCartParams<SearchGoodsResultEntity.ListBean> mAddToShopCartParams;
    /**
     * When true, the next searchSuccess rebuilds the brand and label chips and then clears the
     * flag. Category changes set it again; load-more and chip clicks leave it false, so the
     * existing chips are kept.
     */
    private boolean isFistTimeInitLabel = true;
    /**
     * Goods whose specs are fetched next; -1 until a spec button is tapped.
     */
    private int mGoodsId = -1;
    /**
     * Tags that tell buildLabel and its click handler whether a chip filters by brand or by label.
     */
    private final int TAG_BRAND = 0;
    private final int TAG_CLASSIFY = 1;

    private boolean isFirstLoad = true;

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initView() {
        // The lists and adapters must exist before getClassify, because its success callback fills
        // the level-one adapter and starts the first goods query.
        mBrandList = new ArrayList<>();
        mClassifyList = new ArrayList<>();
        initClassifyView();
        initGoodsView();

        mSearchParams = new SearchParams();
        presenter.getClassify();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        int action = event.getAction();
        switch (action) {
            // Both login and logout only rebind the goods rows already shown; no new query is
            // issued.
            case UserInfoEventImpl.LOGIN_SUCCESS:
            case UserInfoEventImpl.EXIT_LOGIN:
                mGoodsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cFFFFFF)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.cFFFFFF)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected boolean setImmersionBarEnable() {
        return true;
    }

    /**
     * Returns the request built by the spec button and the SKU dialog; it is null before any spec
     * button tap.
     */
    @Override
    public AddToCartParams provideAddToShopCartParams() {
        return this.mAddToShopCartParams;
    }

    @Override
    public void addToShopCartSuccess() {
        TS.show("加入成功");
        if (mSkuDialog != null) {
            mSkuDialog.dismiss();
        }
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
    }

    @Override
    public void addToShopCartFail() {
        TS.show("加入失败");
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        mContext.startActivity(SearchActivity.getIntent(mContext));
    }

    @Override
    public void getClassifySuccess(final List<GoodsClassifyEntity> response) {
        this.mLevelOncClassifyData = response;
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            GoodsClassifyEntity entity = response.get(i);
            list.add(new TabEntity(entity.name, 0, 0));
        }
        if (list.size() > 0) {
            mTabLayout.setTabData(list);
            mTabLayout.setCurrentTab(0);
            // The first tab is bolded only while onTabEnter is still true, that is, before any
            // setSelectTab call; setSelectTab does its own bolding.
            if(onTabEnter){
                mTabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab title is reset to normal weight before the chosen one is bolded, so
                // only one title is bold.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    mTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
                }
                mTabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                mLevelOneAdapter.setNewData(response.get(position).childrenClass);
                // Only queries when the chosen category has at least one subclass.
                if (response.get(position).childrenClass.size() > 0) {
                    mSearchParams.classId = response.get(position).childrenClass.get(0).id;
                    mLevelOneAdapter.selected(response.get(position).childrenClass.get(0));
                    mSearchParams.brandId = 0;
                    mSearchParams.labelId = 0;
                    mSearchParams.page = 1;
                    // The flag makes the coming result rebuild the chip rows for the newly chosen
                    // subcategory.
                    isFistTimeInitLabel = true;
                    presenter.queryGoods();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        if (response.size() > 0) {
            mLevelOneAdapter.setNewData(response.get(0).childrenClass);
            mLevelOneAdapter.selected(response.get(0).childrenClass.get(0));
            mSearchParams.classId = response.get(0).childrenClass.get(0).id;
            mSearchParams.brandId = 0;
            mSearchParams.labelId = 0;
            presenter.queryGoods();
        }
    }

    @Override
    public SearchParams provideParams() {
        return this.mSearchParams;
    }

    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity response) {
        covertSpecDialog(response);
    }

    @Override
    public int provideGoodsId() {
        return this.mGoodsId;
    }

    @Override
    public void searchSuccess(final SearchGoodsResultEntity response) {
        initGoodsList(response);

    }


    private void initGoodsView() {
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new ClassifyGoodsAdapter();
        rvGoods.setAdapter(mGoodsAdapter);
        // The spec button records the row as SKU source and goods id, starts a fresh cart request
        // and fetches specs; queryGoodsSpecSuccess then opens the dialog. Tapping the row body
        // opens the goods detail screen instead.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchGoodsResultEntity.ListBean bean = (SearchGoodsResultEntity.ListBean)
                    mGoodsAdapter.getData().get(position);
            int id = view.getId();
            switch (id) {
                case R.id.btnChooseSpec:
                    this.mSkuInterface = bean;
                    this.mGoodsId = bean.id;
                    this.mAddToShopCartParams = new AddToCartParams<>();
                    this.mAddToShopCartParams.goodsId = bean.id;
                    presenter.queryGoodsSpec();
                    break;
                case R.id.itemContainer:
                    NavigationUtil.navigationGoodsDetailActivity(mContext, bean.id);
                    break;
                default:
                    break;
            }
        });
        // Load-more raises the page and queries again. Because page is no longer 1, initGoodsList
        // appends the result instead of replacing the list.
        mGoodsAdapter.setOnLoadMoreListener(() -> {
            mSearchParams.page++;
            presenter.queryGoods();
        }, rvGoods);
    }

    private void initClassifyView() {
        rvLevelOneClassify.setLayoutManager(new LinearLayoutManager(mContext));
        mLevelOneAdapter = new LevelOneClassifyAdapter();
        rvLevelOneClassify.setAdapter(mLevelOneAdapter);
        // A subcategory tap empties both chip rows, sets classId and resets brand, label and page
        // 1. It marks the subcategory selected, queries again and flags the chips for rebuilding.
        mLevelOneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            llLevelTwoClassify.removeAllViews();
            llLevelThreeClassify.removeAllViews();
            GoodsClassifyEntity.ChildrenClassBean bean = (GoodsClassifyEntity.ChildrenClassBean) mLevelOneAdapter.getData().get(position);
            mSearchParams.classId = bean.id;
            mSearchParams.brandId = 0;
            mSearchParams.labelId = 0;
            mSearchParams.page = 1;
            mLevelOneAdapter.selected(bean);
            adapter.notifyDataSetChanged();
            presenter.queryGoods();
            isFistTimeInitLabel = true;
        });
    }

    /**
     * Page 1 replaces the list. Later pages end the load-more indicator and append their items.
     */
    private void initGoodsList(SearchGoodsResultEntity response) {
        if (isFistTimeInitLabel) {
            initLabel(response);
            isFistTimeInitLabel = false;
        }
        if (mSearchParams.page == 1) {
            mGoodsAdapter.getData().clear();
            mGoodsAdapter.setNewData(response.list);
        } else {
            mGoodsAdapter.loadMoreComplete();
            mGoodsAdapter.addData(response.list);
        }

        // Load-more is turned off when the current page reaches totalPage; with totalPage 3, the
        // third response is appended and then loadMoreEnd is called.
        if (mSearchParams.page == response.totalPage) {
            mGoodsAdapter.loadMoreEnd();
        }
    }

    /**
     * Rebuilds the brand and label chip rows. Each row starts with an inserted "all" entry of id
     * 0, selected at first; tapping it sends id 0, the same value the category handlers use to
     * clear that filter. With no brands both rows are hidden, but a non-empty label list shows the
     * label row again.
     */
    private void initLabel(SearchGoodsResultEntity response) {
        if (response.brandList != null && response.brandList.size() > 0) {
            hvBrandContainer.setVisibility(View.VISIBLE);
            hvClassifyContainer.setVisibility(View.VISIBLE);
            llLevelTwoClassify.removeAllViews();
            llLevelThreeClassify.removeAllViews();
            SearchGoodsResultEntity.BrandListBean searchBean = new SearchGoodsResultEntity.BrandListBean();
            searchBean.cbname = "全部品牌";
            searchBean.id = 0;
            // The "all" entry is inserted into the response's own lists, so each list grows by one
            // and index 0 is always this entry.
            response.brandList.add(0, searchBean);
            for (int i = 0; i < response.brandList.size(); i++) {
                SearchGoodsResultEntity.BrandListBean bean = response.brandList.get(i);
                TextView tlBrand = buildLabel(bean.cbname, bean.id, llLevelTwoClassify, TAG_BRAND);
                if (i == 0) {
                    tlBrand.setSelected(true);
                }
            }
        } else {
            hvBrandContainer.setVisibility(View.GONE);
            hvClassifyContainer.setVisibility(View.GONE);
        }
        if (response.labelList != null && response.labelList.size() > 0) {
            hvClassifyContainer.setVisibility(View.VISIBLE);
            llLevelThreeClassify.removeAllViews();
            SearchGoodsResultEntity.LabelListBean searchBean = new SearchGoodsResultEntity.LabelListBean();
            searchBean.tag = "全部标签";
            searchBean.id = 0;
            response.labelList.add(0, searchBean);
            for (int i = 0; i < response.labelList.size(); i++) {
                SearchGoodsResultEntity.LabelListBean bean = response.labelList.get(i);
                TextView tlClassify = buildLabel(bean.tag, bean.id, llLevelThreeClassify, TAG_CLASSIFY);
                if (i == 0) {
                    tlClassify.setSelected(true);
                }
            }
        } else {
            hvClassifyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a chip, adds it to parent and records it in the brand or label list according to
     * tag. Its text colour and background come from selector resources, so setSelected can change
     * how it looks.
     */
    private TextView buildLabel(String name, final int id, LinearLayout parent, final int tag) {
        TextView label = new TextView(mContext);
        // The 35dp height set here is superseded by the 30dp LinearLayout params passed to addView
        // below.
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 35)));
        label.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_grey_white));
        label.setBackgroundResource(R.drawable.selector_bg_grey_red_r2);
        label.setText(name);
        label.setSelected(false);
        label.setGravity(Gravity.CENTER);
        label.setPadding(DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 3));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 30));
        lp.leftMargin = DisplayUtil.dip2px(mContext, 8);
        lp.rightMargin = DisplayUtil.dip2px(mContext, 8);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // A click unselects every chip of the same kind, stores this chip's id as brandId or
        // labelId and resets to page 1. It then selects itself and queries again; the chips are
        // not rebuilt, because isFistTimeInitLabel stays false.
        label.setOnClickListener(v -> {
            switch (tag) {
                case TAG_BRAND:
                    setAllBrandViewUnSelect();
                    mSearchParams.brandId = id;
                    mSearchParams.page = 1;
                    break;
                case TAG_CLASSIFY:
                    setAllClassifyViewUnSelect();
                    mSearchParams.labelId = id;
                    mSearchParams.page = 1;
                    break;

            }
            v.setSelected(true);
            presenter.queryGoods();
        });
        parent.addView(label, lp);
        switch (tag) {
            case TAG_BRAND:
                mBrandList.add(label);
                break;
            case TAG_CLASSIFY:
                mClassifyList.add(label);
                break;
            default:
                break;
        }
        return label;
    }

    private void setAllBrandViewUnSelect() {
        // Clears the selected state on every brand chip held in mBrandList.
        for (TextView textView : mBrandList) {
            textView.setSelected(false);
        }
    }

    private void setAllClassifyViewUnSelect() {
        // Clears the selected state on every label chip held in mClassifyList.
        for (TextView textView : mClassifyList) {
            textView.setSelected(false);
        }
    }


    private void covertSpecDialog(GoodsSpecEntity specEntity) {
        // Opens a bottom SKU dialog from the fetched spec values and tabs. On confirm, the chosen
        // spec id (parsed from a string, so a non-numeric id throws NumberFormatException), the
        // count and the preferential flag complete mAddToShopCartParams before addToShopCart is
        // called.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, specEntity.SpecValueList, specEntity.specTab, null, mSkuInterface, (sku, number) -> {
            mAddToShopCartParams.specificationId = Integer.parseInt(sku.getId());
            mAddToShopCartParams.number = number;
            mAddToShopCartParams.isPreferential = sku.getIspreferential();
            presenter.addToShopCart();
        });
        // Set to null on dismiss; addToShopCartSuccess dismisses it only if it is still open.
        mSkuDialog.setOnDismissListener(dialog -> mSkuDialog = null);
        mSkuDialog.show();
    }

    /**
     * True until setSelectTab runs; getClassifySuccess bolds the first tab only while it is true.
     */
    private boolean onTabEnter = true;

    /**
     * Switches to tab index from package code and does what the tab listener does: bolds only this
     * tab, shows its subcategories, selects the first one, resets brand, label and page, and
     * queries again. It reads mLevelOncClassifyData, so getClassifySuccess must have run first.
     */
    void setSelectTab(int index) {
        mTabLayout.setCurrentTab(index);
        onTabEnter = false;
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT);
        }
        mTabLayout.getTitleView(index).setTypeface(Typeface.DEFAULT_BOLD);
        mLevelOneAdapter.setNewData(mLevelOncClassifyData.get(index).childrenClass);
        mLevelOneAdapter.selected(mLevelOncClassifyData.get(index).childrenClass.get(0));
        mSearchParams.classId = mLevelOncClassifyData.get(index).childrenClass.get(0).id;
        mSearchParams.brandId = 0;
        mSearchParams.labelId = 0;
        mSearchParams.page = 1;
        isFistTimeInitLabel = true;
        presenter.queryGoods();
    }
}
