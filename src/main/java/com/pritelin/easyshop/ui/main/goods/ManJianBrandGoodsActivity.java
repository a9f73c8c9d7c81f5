/*
 * Shows one brand's goods under a spend-and-save promotion, paging the list through the presenter
 * and filling the list, a classify row, a label row and the brand header from each result. mParams
 * holds the brand, page and filter state; it is changed by load-more and by the filter chips, and
 * the presenter is given it through provideManJianGoodsParams. Tapping a goods item's spec button
 * records that item in mAddToShopCartParams and mGoodsId, then asks for its specs. The specs open
 * a SkuDialog, and its confirm button completes the params and adds the item to the cart. A
 * successful add posts refresh events and reloads the cart badge.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.ManJianBrandGoodsEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.params.ManJianGoodsParams;
import com.pritelin.easyshop.params.SearchParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.adapter.ManJianBrandGoodsAdapter;
import com.pritelin.easyshop.ui.main.ShopCartActivity;
import com.pritelin.easyshop.ui.main.goods.impl.ManJianBrandGoodsContract;
import com.pritelin.easyshop.ui.main.goods.impl.ManJianBrandGoodsPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.gyf.immersionbar.ImmersionBar;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 满减 活 品牌商通 商品列表
 */
public class ManJianBrandGoodsActivity extends BaseMvpActivity<ManJianBrandGoodsPresenter> implements ManJianBrandGoodsContract.IView, SkuDialog.SkuDialogInterface {


    @BindView(R.id.ivCover)
    ImageView ivCover;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.hvClassify)
    HorizontalScrollView hvClassify;

    @BindView(R.id.hvLabel)
    HorizontalScrollView hvLabel;

    @BindView(R.id.llClassifyContainer)
    LinearLayout llClassifyContainer;

    @BindView(R.id.llLabelContainer)
    LinearLayout llLabelContainer;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    /**
     * Set when a spec button is tapped and returned by provideGoodsId, so it must be set before
     * queryGoodsSpec runs.
     */
    private int mGoodsId;
    private List<TextView> mLabelsList;// 所有的标签列表

    private List<TextView> mClassifyList;// 所有的分类列表

    /**
     * Shared request state: brandId comes from the intent, page is raised by load-more and reset
     * to 1 by filter clicks, and classId and labelId are set by the chips.
     */
    ManJianGoodsParams mParams;

    /**
     * Rebuilt on every spec-button tap and filled in two steps: the goods fields on the tap, then
     * number, spec id and the preferential flag in onSkuDialogBtnClick.
     */
    AddToCartParams<ManJianBrandGoodsEntity.PageBean.ListBean> mAddToShopCartParams;

    private SkuDialog mSkuDialog;
    private SKUInterface mSkuInfoInterface;
    private ManJianBrandGoodsAdapter mAdapter;

    /**
     * Passed to buildLabel to pick which chip list a chip joins and which filter field its click
     * sets.
     */
    private final int TAG_CLASSIFY = 0;
    private final int TAG_LABEL = 1;

    /**
     * The classify row is built once, after the first successful load. The label row is rebuilt
     * after every load unless the last click was on a label chip, which keeps the user's selected
     * label.
     */
    private boolean canInitClassifyView = true;
    private boolean canInitLabelView = true;

    public static Intent getIntent(Context context, int brandId) {
        return new Intent(context, ManJianBrandGoodsActivity.class).putExtra("brandId", brandId);
    }

    @Override
    protected ManJianBrandGoodsPresenter createPresenter() {
        return new ManJianBrandGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_goods_list;
    }

    @Override
    protected void initView() {
        mLabelsList = new ArrayList<>();
        mClassifyList = new ArrayList<>();
        mParams = new ManJianGoodsParams();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With no extra, the brand id is -1.
        mParams.brandId = getIntent().getIntExtra("brandId", -1);
        mAdapter = new ManJianBrandGoodsAdapter();
        rvRecyclerView.setAdapter(mAdapter);

        // The page is raised before querying, so the success callback sees a page above 1 and
        // appends the rows instead of replacing them.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            presenter.queryManJianBrandGoods();
        }, rvRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.itemContainer:
                    ManJianBrandGoodsEntity.PageBean.ListBean listBean = mAdapter.getData().get(position);
                    int goodsId = listBean.id;
                    NavigationUtil.navigationGoodsDetailActivity(mContext, goodsId);
                    break;
                case R.id.btnChooseSpec:
                    // A fresh object on each tap keeps an earlier item's count or spec from
                    // carrying over. The same list item serves as goods info, SKU source and goods
                    // interface.
                    mAddToShopCartParams = new AddToCartParams<>();
                    this.mAddToShopCartParams.goodsInfo = mAdapter.getData().get(position);
                    this.mSkuInfoInterface = mAdapter.getData().get(position);
                    mGoodsId = mAddToShopCartParams.goodsInfo.id;
                    mAddToShopCartParams.goodsId = mGoodsId;
                    mAddToShopCartParams.goodsInterface = mAdapter.getData().get(position);
                    // The answer arrives in queryGoodsSpecSuccess, which opens the spec dialog for
                    // the item recorded here.
                    presenter.queryGoodsSpec();
                    break;
                default:

                    break;
            }
        });

        // First page and cart badge are requested together when the screen is set up.
        presenter.queryManJianBrandGoods();
        presenter.queryShopCartCount();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).init();
    }

    @Override
    public void getManJianBrandGoodsSuccess(ManJianBrandGoodsEntity result) {
        // Page 1 means a first load or a filter change, so the rows are replaced. Later pages are
        // appended. For example, with page 3 and totalPage 3, the rows are appended and then
        // loadMoreEnd stops further loading.
        if (mParams.page == 1) {
            mAdapter.setNewData(result.page.list);
        } else {
            mAdapter.addData(result.page.list);
            mAdapter.loadMoreComplete();
        }
        if (mParams.page >= result.page.totalPage) {
            mAdapter.loadMoreEnd();
        }


        // Built only once; later loads keep the same classify chips and their selection.
        if (canInitClassifyView) {
            initClassify(result.classList);
            canInitClassifyView = false;
        }
        // The flag is not cleared here. A classify click sets it true so the labels for the new
        // class are rebuilt. A label click sets it false so the current label chips stay.
        if (canInitLabelView) {
            initLabel(result.labelList);
        }

        covertBrandInfo(result.brand);
    }

    @OnClick({R.id.btnBack, R.id.btnShopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnShopCart:
                startActivity(ShopCartActivity.getIntent(mContext));
                break;
        }
    }

    @Override
    public ManJianGoodsParams provideManJianGoodsParams() {
        return mParams;
    }

    @Deprecated
    @Override
    public SearchParams provideParams() {
        return null;
    }

    @Deprecated
    @Override
    public void searchSuccess(SearchGoodsResultEntity result) {

    }

    @Override
    public AddToCartParams provideAddToShopCartParams() {
        return mAddToShopCartParams;
    }

    @Override
    public void onSkuDialogBtnClick(Sku sku, int count) {
        // Completes the params that were recorded when the spec button was tapped. A non-numeric
        // sku id makes parseInt throw NumberFormatException.
        mAddToShopCartParams.isPreferential = sku.getIspreferential();
        mAddToShopCartParams.number = count;
        //这里注意 id 是String 和 specificationId 是Integer
        mAddToShopCartParams.specificationId = Integer.parseInt(sku.getId());
        presenter.addToShopCart();
    }

    @Override
    public void queryGoodsSpecSuccess(GoodsSpecEntity result) {
        covertSpecDialog(result);
    }

    @Override
    public int provideGoodsId() {
        return mGoodsId;
    }

    @Override
    public void addToShopCartSuccess() {
        TS.show("加入成功");
        // Two events let other screens refresh their goods list and cart count. This screen then
        // reloads its own badge.
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        presenter.queryShopCartCount();
        // The dialog's dismiss listener nulls mSkuDialog, so this check skips a dialog that was
        // already closed.
        if (mSkuDialog != null && mSkuDialog.isShowing()) {
            mSkuDialog.dismiss();
        }
    }

    @Override
    public void getShopCartCountSuccess(ShopCartCountEntity result) {
        // The badge is hidden when the count is zero or less. Its text is updated either way.
        tvCount.setVisibility(result.count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(result.count));
    }

    @Override
    public int provideUserId() {
        // Prefers the customer info's user id, then the login info's, and returns 0 when neither
        // is present.
        if (App.getApp().getCustomerInfo() != null) {
            return App.getApp().getCustomerInfo().userId;
        } else if (App.getApp().getLoginInfo() != null) {
            return App.getApp().getLoginInfo().userId;
        } else {
            return 0;
        }
    }

    /**
     * An empty list hides the row. Otherwise an "all" entry with id 0 is put at index 0 of the
     * list passed in, and one chip is built per entry with the first one selected. For example, 3
     * classes give 4 chips with "all" selected.
     */
    private void initClassify(List<ManJianBrandGoodsEntity.ClassListBean> list) {
        if (list.size() <= 0) {
            hvClassify.setVisibility(View.GONE);
            return;
        }

        hvClassify.setVisibility(View.VISIBLE);
        //给分类增加 所有选项
        ManJianBrandGoodsEntity.ClassListBean all = new ManJianBrandGoodsEntity.ClassListBean();
        all.name = "全部分类";
        all.id = 0;
        list.add(0, all);

        for (int i = 0; i < list.size(); i++) {
            ManJianBrandGoodsEntity.ClassListBean classListBean = list.get(i);
            TextView textView = buildLabel(classListBean.name, classListBean.id, llClassifyContainer, TAG_CLASSIFY);
            if (i == 0) textView.setSelected(true);
        }
    }

    private void initLabel(List<ManJianBrandGoodsEntity.LabelListBean> list) {
        // Cleared first because this runs again after later loads; without it, chips and list
        // entries would pile up.
        llLabelContainer.removeAllViews();
        mLabelsList.clear();
        if (list.size() <= 0) {
            hvLabel.setVisibility(View.GONE);
            return;
        }
        hvLabel.setVisibility(View.VISIBLE);
        //给标签增加 所有选项
        ManJianBrandGoodsEntity.LabelListBean all = new ManJianBrandGoodsEntity.LabelListBean();
        all.tag = "全部标签";
        all.id = 0;
        // Id 0 for "all" becomes labelId 0 when clicked, the same value a classify click resets it
        // to.
        list.add(0, all);

        for (int i = 0; i < list.size(); i++) {
            ManJianBrandGoodsEntity.LabelListBean tagsBeans = list.get(i);
            TextView textView = buildLabel(tagsBeans.tag, tagsBeans.id, llLabelContainer, TAG_LABEL);
            if (i == 0) textView.setSelected(true);
        }
    }

    /**
     * Builds one filter chip and adds it to the given container. The LinearLayout params passed to
     * addView, 30dp high with 8dp side margins and vertically centred, are what the container lays
     * the chip out with.
     */
    private TextView buildLabel(String name, int id, LinearLayout containerView, int tag) {
        TextView tvLabel = new TextView(mContext);
        tvLabel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 35)));
        tvLabel.setTextColor(ContextCompat.getColorStateList(mContext, R.color.selector_grey_white));
        tvLabel.setBackgroundResource(R.drawable.selector_bg_grey_red_r2);
        tvLabel.setText(name);
        tvLabel.setSelected(false);
        tvLabel.setGravity(Gravity.CENTER);
        tvLabel.setPadding(DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 3), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(mContext, 30));
        params.leftMargin = DisplayUtil.dip2px(mContext, 8);
        params.rightMargin = DisplayUtil.dip2px(mContext, 8);
        params.gravity = Gravity.CENTER_VERTICAL;
        // A classify click clears every classify chip, sets classId, resets labelId to 0 and asks
        // for the labels to be rebuilt. A label click keeps classId, sets labelId and keeps the
        // label row. Both then select the clicked chip and reload from page 1.
        tvLabel.setOnClickListener(v -> {
            switch (tag) {
                case TAG_CLASSIFY:
                    setAllClassifyViewUnSelect();
                    canInitLabelView = true;
                    mParams.classId = id;
                    mParams.labelId = 0;
                    break;
                case TAG_LABEL:
                    setAllLabelViewUnSelect();
                    canInitLabelView = false;
                    mParams.labelId = id;
                    break;
                default:
                    break;
            }

            v.setSelected(true);
            // 筛选条件变化后从第一页重新加载
            mParams.page = 1;
            presenter.queryManJianBrandGoods();
        });
        containerView.addView(tvLabel, params);

        // Kept in a list so a later click can deselect every chip in the same row.
        switch (tag) {
            case TAG_CLASSIFY:
                mClassifyList.add(tvLabel);
                break;
            case TAG_LABEL:
                mLabelsList.add(tvLabel);
                break;
            default:
                break;
        }
        return tvLabel;
    }

    /**
     * 将所有分类 View 都置为 未选中
     */
    private void setAllClassifyViewUnSelect() {
        for (TextView tvLabel : mClassifyList) {
            tvLabel.setSelected(false);
        }
    }

    /**
     * 将所有标签 View 都置为 未选中
     */
    private void setAllLabelViewUnSelect() {
        for (TextView tvLabel : mLabelsList) {
            tvLabel.setSelected(false);
        }
    }

    /**
     * 填充规格 数据
     */
    private void covertSpecDialog(GoodsSpecEntity result) {
        // Uses mSkuInfoInterface from the last spec-button tap and this activity as the confirm
        // callback.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, result.SpecValueList, result.specTab, null, mSkuInfoInterface, this);
        mSkuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cleared so addToShopCartSuccess does not try to dismiss a closed dialog.
                mSkuDialog = null;
            }
        });

        mSkuDialog.show();
    }

    /**
     * 填充品牌信息
     */
    private void covertBrandInfo(ManJianBrandGoodsEntity.BrandBean result) {
        tvName.setText(result.cbname);
        StringBuilder sb = new StringBuilder();

        // Each rule becomes "满" + threshold + "减" + discount, with both amounts divided by 100
        // before formatting. Rules are joined by commas with none after the last, so two rules
        // give "满A减B,满C减D".
        if (result.detailList != null) {
            for (int i = 0; i < result.detailList.size(); i++) {
                ManJianBrandGoodsEntity.BrandBean.DetailListBean rule = result.detailList.get(i);
                sb.append("满");
                sb.append(DisplayUtil.formatUnit(rule.fillstandard / 100));
                sb.append("减");
                sb.append(DisplayUtil.formatUnit(rule.discountsmoney / 100));
                if (i + 1 != result.detailList.size()) {
                    sb.append(",");
                }
            }
            // The joined text and the keyword "万" go to formatKeyWordToYellowColor, and the result
            // is shown as the description.
            SpannableStringBuilder builder = DisplayUtil.formatKeyWordToYellowColor(mContext, true, sb.toString(), "万");
            tvDesc.setText(builder);
        } else {
            // With no rule list, the fixed "no discount" text is shown.
            tvDesc.setText("暂无优惠");
        }
        GlideUtil.loadImage(ivCover, result.icon);
    }

}
