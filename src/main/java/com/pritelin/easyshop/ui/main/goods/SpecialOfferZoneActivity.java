/*
 * Lists special-offer goods page by page and shows a cart count badge. The presenter reads paging
 * from provideParams and the user id from provideUserId, and replies through getOfferGoodsSuccess
 * and getShopCartCountSuccess. Load-more increments the page before requesting, so page 1 replaces
 * the list and later pages append. Tapping an item opens its detail page, and the cart button
 * opens the cart.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.entity.SpecialOfferZoneEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.SpecialOfferZoneAdapter;
import com.pritelin.easyshop.ui.main.ShopCartActivity;
import com.pritelin.easyshop.ui.main.goods.impl.SpecialOfferZoneContract;
import com.pritelin.easyshop.ui.main.goods.impl.SpecialOfferZonePresenter;
import com.pritelin.easyshop.utils.NavigationUtil;

public class SpecialOfferZoneActivity extends BaseMvpActivity<SpecialOfferZonePresenter> implements SpecialOfferZoneContract.IView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    SpecialOfferZoneAdapter mAdapter;
    /**
     * Shared paging state: changed by load-more and read by the presenter through provideParams.
     */
    PagingParams mParams;
    @BindView(R.id.tvCount)
    TextView tvCount;

    public static Intent getIntent(Context context) {
        return new Intent(context, SpecialOfferZoneActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_offer_zone;
    }

    @Override
    protected SpecialOfferZonePresenter createPresenter() {
        return new SpecialOfferZonePresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new PagingParams();
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SpecialOfferZoneAdapter();
        rvGoods.setAdapter(mAdapter);

        // The page must be bumped before the query, because the presenter takes the page to fetch
        // from mParams.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            presenter.queryOfferGoods();
        }, rvGoods);
        mAdapter.setOnItemChildClickListener(this);
        presenter.queryOfferGoods();
        presenter.queryShopCartCount();
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    @Override
    public void getOfferGoodsSuccess(SpecialOfferZoneEntity entity) {
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.addData(entity.list);
            mAdapter.loadMoreComplete();
        }
        // With totalPage 2, the reply for page 2 gives 2 <= 2, which ends load-more.
        if (entity.totalPage <= mParams.page) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked view's id is not checked, so every child click the adapter reports opens the
        // detail page for that item.
        int id = mAdapter.getData().get(position).id;
        NavigationUtil.navigationGoodsDetailActivity(mContext, id);
    }

    @Override
    public void getShopCartCountSuccess(ShopCartCountEntity entity) {
        // The count text is always set, but it is shown only when the count is above 0.
        tvCount.setVisibility(entity.count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(entity.count));
    }

    @Override
    public int provideUserId() {
        // Customer info takes priority over login info; with neither, 0 is returned.
        int userId = 0;
        if (App.getApp().getCustomerInfo() != null) {
            userId = App.getApp().getCustomerInfo().userId;
        } else if (App.getApp().getLoginInfo() != null) {
            userId = App.getApp().getLoginInfo().userId;
        }

        return userId;
    }

    @OnClick(R.id.btnShopCart)
    public void onViewClicked() {
        startActivity(ShopCartActivity.getIntent(mContext));
    }
}
