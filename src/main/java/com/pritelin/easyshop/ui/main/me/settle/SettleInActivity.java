package com.pritelin.easyshop.ui.main.me.settle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要入驻: the store and the worker settle-in forms under two tabs. A user who has already
 * settled in gets that tab's "already settled in" panel instead of an empty form.
 */
public class SettleInActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;

    /**
     * The order must match the fragment list built in initView: store first, then worker.
     * setViewPager pairs titles with pages by index.
     */
    private final String[] mTitles = {"店铺入驻", "工人入驻"};

    private StoreSettleInFragment mStoreFragment;
    private WorkerSettleInFragment mWorkerFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_in;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // The home menu only opens this screen for a logged-in user, so the login info is set.
        mStoreFragment = new StoreSettleInFragment();
        // Each tab gets an id from the login info and a flag from App, under the keys "id" and
        // "show" written by arguments().
        mStoreFragment.setArguments(arguments(App.getApp().getLoginInfo().shopSettlementId, App.getApp().shopSettleIn()));
        mWorkerFragment = new WorkerSettleInFragment();
        mWorkerFragment.setArguments(arguments(App.getApp().getLoginInfo().porterId, App.getApp().workerSettleIn()));
        // The list order sets the page order, which the titles in mTitles follow.
        List<BaseFragment> list = new ArrayList<>();
        list.add(mStoreFragment);
        list.add(mWorkerFragment);
        vpContainer.setAdapter(new PageAdapter(getSupportFragmentManager(), list));
        stlTab.setViewPager(vpContainer, mTitles);
    }

    private Bundle arguments(int id, boolean show) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putBoolean("show", show);
        return bundle;
    }

    /**
     * The fragments start the address map and the photo pickers from this activity, so their
     * results arrive here. Both fragments get every result; each one acts only on its own request
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both fragments are created in initView. The null checks skip forwarding when a result
        // arrives before they exist.
        super.onActivityResult(requestCode, resultCode, data);
        if (mStoreFragment != null) {
            mStoreFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (mWorkerFragment != null) {
            mWorkerFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
