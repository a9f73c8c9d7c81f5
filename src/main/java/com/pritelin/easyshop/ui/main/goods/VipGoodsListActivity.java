/*
 * Shows a paged list of member goods below a header that prompts non-members to open membership.
 * The presenter reads paging through provideParams and returns pages to querySuccess: page 1
 * replaces the list and later pages append. Load-more increments the page before each request.
 * Tapping an item child opens its goods detail page.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.VipGoodsListEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.VipGoodsListAdapter;
import com.pritelin.easyshop.ui.main.goods.impl.VipGoodsListContract;
import com.pritelin.easyshop.ui.main.goods.impl.VipGoodsListPresenter;
import com.pritelin.easyshop.ui.main.me.vip.VipIntroductionActivity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;

public class VipGoodsListActivity extends BaseMvpActivity<VipGoodsListPresenter> implements VipGoodsListContract.IView {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VipGoodsListAdapter mAdapter;
    private PagingParams mParams;

    public static Intent newIntent(Context context) {
        return new Intent(context, VipGoodsListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_special_price;
    }

    @Override
    protected VipGoodsListPresenter createPresenter() {
        return new VipGoodsListPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new PagingParams();
        mAdapter = new VipGoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The page is advanced first, because the presenter reads the page to fetch from mParams.
        mAdapter.setOnLoadMoreListener(() -> {
            mParams.page++;
            presenter.queryVipGoods();
        }, recyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = mAdapter.getData().get(position).id;
            NavigationUtil.navigationGoodsDetailActivity(mContext, id);
        });

        // The header is attached once, so it stays above every page of data, including pages
        // loaded later.
        mAdapter.setHeaderView(headView());

        presenter.queryVipGoods();
    }

    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    @Override
    public void querySuccess(VipGoodsListEntity entity) {
        // Page 1 replaces the data; a later page closes the load-more state and appends its items.
        if (mParams.page == 1) {
            mAdapter.setNewData(entity.list);
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.addData(entity.list);
        }
        // When the loaded page reaches totalPage, for example page 4 of 4, load-more stops; a
        // totalPage of 0 ends it on page 1.
        if (mParams.page >= entity.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    private View headView() {

        // The member check runs once when the header is built: rlVipPrompt is hidden for members.
        // btnOpenVip opens the membership introduction screen.
        View helperView = getHelperView(R.layout.view_vip_goods_list_head, recyclerView, holder -> {
            holder.setGone(R.id.rlVipPrompt, !App.getApp().isMember())
                    .setClick(R.id.btnOpenVip, v -> startActivity(VipIntroductionActivity.newIntent(mContext)));
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 22dp bottom margin separates the header from the first list item.
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(mContext, 22));
        helperView.setLayoutParams(layoutParams);
        return helperView;
    }
}
