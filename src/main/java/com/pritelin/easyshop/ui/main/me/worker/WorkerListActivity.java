/*
 * Shows a worker directory: an optional banner, two filter labels and a paged list with load-more.
 * One WorkerListParams object holds the page, work type and service area, and the presenter reads
 * it through providerParams, so each query uses whatever the params hold at that moment. initView
 * starts three queries, and their success callbacks fill the banner, build the work-type popup and
 * fill the list. Picking a filter edits the params and calls refresh, which puts the page back to
 * 1 so the next result replaces the list instead of appending to it.
 */
package com.pritelin.easyshop.ui.main.me.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.WorkerEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.StringListAdapter;
import com.pritelin.easyshop.ui.main.me.worker.adapter.WorkerListAdapter;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerContract;
import com.pritelin.easyshop.ui.main.me.worker.impl.WorkerListParams;
import com.pritelin.easyshop.ui.main.me.worker.impl.WorkerListPresenter;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.widget.popup.StringListPopup;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 找工人: a banner, a work type and a service area filter, and the paged worker list.
 */
public class WorkerListActivity extends BaseMvpActivity<WorkerListPresenter> implements WorkerContract.IView {

    /**
     * A made-up first entry for the type popup; choosing it sets porterType back to -1, the
     * unfiltered value.
     */
    private static final String ALL_WORKER_TYPE = "全部工种";

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.tvWorkerType)
    TextView tvWorkerType;
    @BindView(R.id.tvServiceArea)
    TextView tvServiceArea;
    @BindView(R.id.rvWorkers)
    RecyclerView rvWorkers;

    private WorkerListAdapter mAdapter;
    /**
     * Shared, changing query state: the load-more listener, both popups and refresh write page,
     * porterType and serviceScope, and the presenter reads them on every query.
     */
    private WorkerListParams mParams;
    /**
     * Stays null until queryWorkerTypeSuccess runs, so a tap on the type label before then does
     * nothing.
     */
    private StringListPopup<WorkerTypeEntity> workerTypePopup;
    private StringListPopup<StringListAdapter.StringListLabelInterface> rangePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_list;
    }

    @Override
    protected WorkerListPresenter createPresenter() {
        return new WorkerListPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        mParams = new WorkerListParams();
        // A negative type and an empty area are left out of the request, so the list starts
        // unfiltered.
        mParams.porterType = -1;
        mParams.serviceScope = "";
        // The adapter has to exist before queryPorterList, because its result is written straight
        // into mAdapter.
        initList();
        initRange();
        presenter.queryWorkerBanner();
        // The type popup only exists once the types have arrived.
        presenter.queryWorkerType();
        presenter.queryPorterList();
    }

    private void initList() {
        rvWorkers.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WorkerListAdapter();
        rvWorkers.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // Advancing the page before the query makes queryPorterListSuccess take the append
            // branch; after page 1 this requests page 2.
            mParams.page++;
            presenter.queryPorterList();
        }, rvWorkers);
        // position indexes the adapter's current data, which holds every page loaded so far.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                NavigationUtil.navigationWorkerDetailActivity(mContext, mAdapter.getData().get(position).id));
    }

    /**
     * The first area, "全东莞", stands for every area and clears the filter.
     */
    private void initRange() {
        String[] rangeData = getResources().getStringArray(R.array.dg_area);
        List<StringListAdapter.StringListLabelInterface> list = new ArrayList<>();
        for (String s : rangeData) {
            // Each lambda returns its string, which is enough to act as a StringListLabelInterface
            // for the popup.
            list.add(() -> s);
        }
        rangePopup = new StringListPopup<>(mContext, list, item -> {
            mParams.serviceScope = item.labelName().equals(rangeData[0]) ? "" : item.labelName();
            // The label shows the chosen name even for the first entry, while the request sends an
            // empty scope.
            tvServiceArea.setText(item.labelName());
            refresh();
        });
    }

    /**
     * A filter change starts again at page 1, which replaces the list.
     */
    private void refresh() {
        mParams.page = 1;
        presenter.queryPorterList();
    }

    @OnClick({R.id.tvWorkerType, R.id.tvServiceArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWorkerType:
                // This guard covers taps that come before the work types have loaded; rangePopup
                // needs no guard because initView builds it.
                if (workerTypePopup != null) {
                    workerTypePopup.showPopupWindow(tvWorkerType);
                }
                break;
            case R.id.tvServiceArea:
                rangePopup.showPopupWindow(tvServiceArea);
                break;
            default:
        }
    }

    @Override
    public PagingParams providerParams() {
        return mParams;
    }

    @Override
    public void queryWorkerBannerSuccess(List<MainPageBannerEntity> banners) {
        // A null or empty banner list hides the banner completely and leaves any earlier adapter
        // in place.
        if (banners == null || banners.isEmpty()) {
            bgaBanner.setVisibility(View.GONE);
            return;
        }
        bgaBanner.setVisibility(View.VISIBLE);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, MainPageBannerEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, MainPageBannerEntity model, int position) {
                GlideUtil.loadImage(itemView, model.showpic);
            }
        });
        // The second argument is the list of tips, and an empty list gives every slide no caption.
        bgaBanner.setData(banners, new ArrayList<>());
    }

    @Override
    public void queryPorterListSuccess(PageBean<WorkerEntity> pageBean) {
        // Page 1 replaces the data; later pages append and finish the load-more request.
        if (mParams.page == 1) {
            mAdapter.setNewData(pageBean.list);
        } else {
            mAdapter.addData(pageBean.list);
            mAdapter.loadMoreComplete();
        }
        // With totalPage 3, loading page 3 calls loadMoreEnd so the list stops asking for more; if
        // page 1 is also the last page, load-more ends right away.
        if (mParams.page >= pageBean.totalPage) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void queryWorkerTypeSuccess(List<WorkerTypeEntity> typeEntities) {
        List<WorkerTypeEntity> types = new ArrayList<>();
        // The "all" entry always comes first, so the popup still offers it when typeEntities is
        // null.
        types.add(new WorkerTypeEntity(ALL_WORKER_TYPE));
        if (typeEntities != null) {
            types.addAll(typeEntities);
        }
        workerTypePopup = new StringListPopup<>(mContext, types, item -> {
            // The made-up entry is recognised by its name and gives -1; any other entry filters by
            // its id.
            mParams.porterType = ALL_WORKER_TYPE.equals(item.workType) ? -1 : item.id;
            tvWorkerType.setText(item.workType);
            refresh();
        });
    }
}
