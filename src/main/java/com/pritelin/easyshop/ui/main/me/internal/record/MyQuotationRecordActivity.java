/*
 * Shows quotation records on three swipeable pages (two record lists and a statistics page) under
 * a tab strip, and lets the user merge several selected quotations into one. The floating menu
 * button switches merge mode on both record fragments, and the public addMergeOrder method
 * collects the chosen records into mergeList. Confirming runs mergeQuotationOrder, which needs at
 * least two selections and a confirm dialog before merge posts their ids. On a success state both
 * record lists are refreshed and their adapters reset, the first page is shown and the selection
 * is emptied.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.FloatMenuActionButton;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyQuotationRecordActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.floatMenuButton)
    FloatMenuActionButton floatMenuActionButton;

    /**
     * The tab strip takes its count from the title array while the pager takes it from this list,
     * so both must have the same length for tabs and pages to line up.
     */
    List<BaseMvpFragment> fragments;

    /**
     * The two record fragments are kept as fields so merge mode, refreshes and adapter resets can
     * reach them; the statistics page is only held in the list.
     */
    private UnTransformQuotationRecordFragment unTransformQuotationRecordFragment;
    private TransformQuotationRecordFragment transformQuotationRecordFragment;

    /**
     * Selected records in the order they were chosen; that order is the order of ids in the merge
     * request.
     */
    private List<QuotationRecordEntity.ListBean> mergeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_quotation_record;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        fragments = new ArrayList<>();
        unTransformQuotationRecordFragment = new UnTransformQuotationRecordFragment(false);
        transformQuotationRecordFragment = new TransformQuotationRecordFragment(false);
        fragments.add(unTransformQuotationRecordFragment);
        fragments.add(transformQuotationRecordFragment);
        fragments.add(new DataStatisticsFragment(false));
        initIndicator();
        floatMenuActionButton.setListener(new FloatMenuActionButton.FloatMenuActionButtonListener() {
            @Override
            public void onMergeClick(boolean mergeIs) {
                unTransformQuotationRecordFragment.setMergeState(mergeIs);
                transformQuotationRecordFragment.setMergeState(mergeIs);
                // Leaving merge mode drops every pending selection and calls resetData on both
                // adapters, so selections do not carry into the next merge session.
                if (!mergeIs){
                    mergeList.clear();
                    unTransformQuotationRecordFragment.getAdapter()
                            .resetData();
                    transformQuotationRecordFragment.getAdapter()
                            .resetData();
                }
            }

            @Override
            public void onConfirmClick() {
                mergeQuotationOrder();
            }
        });
    }

    private void initIndicator() {
        // The number of titles in this array sets how many tabs the navigator builds.
        String[] indicatorTitles = getResources().getStringArray(R.array.quotation_indicator_title);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setSelectedColor(Color.parseColor("#E52B2B"));
                view.setNormalColor(Color.parseColor("#333333"));
                view.setText(indicatorTitles[index]);
                // A tab click moves the pager; the reverse direction, swipe to tab, comes from
                // ViewPagerHelper.bind below.
                view.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E52B2B"));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps one page on each side of the current one alive; from the middle page all three
        // pages stay in memory.
        viewPager.setOffscreenPageLimit(1);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Nothing stops the same record being added twice, and remove drops only the first equal
     * element, so the list is only correct if calls alternate true and false per record.
     */
    public void addMergeOrder(QuotationRecordEntity.ListBean order, boolean check){
        if (check){
            mergeList.add(order);
        }else {
            mergeList.remove(order);
        }
    }

    private void mergeQuotationOrder(){
        // One selected record shows the toast and returns without opening the dialog; two or more
        // go on to confirmation.
        if (mergeList.size() < 2){
            TS.show("请选择最少两个报价单合并");
            return;
        }
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "此操作将已选择的" +
                "报价单合并为一张新的报价单，是否继续?", "确认",
                new ConfirmDialog.ConfirmDialogInterface() {
                    @Override
                    public void onConfirmClick(LDialog dialog) {
                        // The request is sent only from the dialog's confirm button; leaving the
                        // dialog any other way sends nothing and keeps the selection.
                        merge();
                        dialog.dismiss();
                    }
                }).show();
    }

    private void merge() {
        // Selected ids are sent as a comma-separated list (with a trailing comma)
        StringBuilder builder = new StringBuilder();
        // For records with ids 3 and 7 the value sent is "3,7,".
        for (QuotationRecordEntity.ListBean bean : mergeList) {
            builder.append(bean.id);
            builder.append(",");
        }
        HttpParams params = new HttpParamsUtil().putUserId()
                .putValue("quotationIds", builder.toString())
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_MERGE_QUOTATION_ORDER)
                .params(params)
                .execute(new LoadingDialogCallback<LzyResponse<Void>>(mContext) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        // A state of 0 counts as success; any other state only shows a failure
                        // toast and keeps the selection for another try.
                        if (response.body().state == 0){
                            transformQuotationRecordFragment.refreshData();
                            unTransformQuotationRecordFragment.refreshData();
                            transformQuotationRecordFragment.getAdapter()
                                    .resetData();
                            unTransformQuotationRecordFragment.getAdapter()
                                    .resetData();
                            // After a merge the view returns to the first page and the selection
                            // is emptied, but merge mode on the fragments and the float button is
                            // left as it was.
                            showPage(0);
                            mergeList.clear();
                        }else {
                            TS.show("合并失败");
                        }
                    }
                });
    }

    /**
     * Public hook that reloads both record lists; the statistics page is not refreshed here.
     */
    public void refreshFragmentData(){
        unTransformQuotationRecordFragment.refreshData();
        transformQuotationRecordFragment.refreshData();
    }

    public void showPage(int pageIndex) {
        // The indicator is told of the new page directly as well as through the pager.
        magicIndicator.onPageSelected(pageIndex);
        viewPager.setCurrentItem(pageIndex);
    }
}
