/*
 * Hosts three tabbed fragment pages, two quotation record lists and a statistics page, in a
 * ViewPager driven by a MagicIndicator, and runs a merge mode over the two lists. The floating
 * menu button toggles merge mode on both list fragments, and checked quotations arrive through
 * addMergeOrder, which keeps them in mergeList. Confirming posts the chosen ids to the merge
 * endpoint. On success it refreshes both lists, clears the selections and returns to the first
 * page.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.graphics.Color;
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

public class AllQuotationRecordActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.floatMenuButton)
    FloatMenuActionButton floatMenuActionButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    /**
     * Page order is fixed by insertion in initView: indexes 0 and 1 are the two record lists and
     * index 2 is the statistics page.
     */
    List<BaseMvpFragment> fragments;
    /**
     * Both list fragments are also kept as fields because merge mode, refresh and adapter reset
     * address them directly.
     */
    private UnTransformQuotationRecordFragment unTransformQuotationRecordFragment;
    private TransformQuotationRecordFragment transformQuotationRecordFragment;

    /**
     * Quotations checked while merging. addMergeOrder fills and empties it, and it is cleared when
     * merge mode ends or a merge succeeds.
     */
    private List<QuotationRecordEntity.ListBean> mergeList = new ArrayList<>();


    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        fragments = new ArrayList<>();
        unTransformQuotationRecordFragment = new UnTransformQuotationRecordFragment(true);
        transformQuotationRecordFragment = new TransformQuotationRecordFragment(true);
        fragments.add(unTransformQuotationRecordFragment);
        fragments.add(transformQuotationRecordFragment);
        fragments.add(new DataStatisticsFragment(true));
        initIndicator();
        floatMenuActionButton.setListener(new FloatMenuActionButton.FloatMenuActionButtonListener() {
            @Override
            public void onMergeClick(boolean mergeIs) {
                unTransformQuotationRecordFragment.setMergeState(mergeIs);
                transformQuotationRecordFragment.setMergeState(mergeIs);
                // Leaving merge mode drops all collected selections and calls resetData on both
                // adapters.
                if (!mergeIs)
                {
                    mergeList.clear();
                    unTransformQuotationRecordFragment.getAdapter().resetData();
                    transformQuotationRecordFragment.getAdapter().resetData();
                }
            }

            @Override
            public void onConfirmClick() {
                mergeQuotationOrder();
            }
        });
    }

    private void initIndicator()
    {
        // The tab count comes from this string array while the page count comes from fragments, so
        // the array needs three entries for tabs and pages to line up.
        String[] indicatorTitles = getResources().getStringArray(R.array.quotation_indicator_title);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E52B2B"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setText(indicatorTitles[index]);
                // Tapping a tab moves the pager to that index; swipes flow back to the indicator
                // through ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E52B2B"));
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // getItem hands out the prebuilt instances from fragments rather than creating new ones.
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
        // One page on each side of the current one is kept alive; from the middle page that covers
        // all three.
        viewPager.setOffscreenPageLimit(1);
        ViewPagerHelper.bind(magicIndicator, viewPager);//手指滑动
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_quotation_record;
    }

    /**
     * check true appends the quotation and false removes its first equal element, so checking the
     * same item twice adds it twice.
     */
    public void addMergeOrder(QuotationRecordEntity.ListBean order, boolean check) {
        if (check)
        {
            mergeList.add(order);
        }else
            mergeList.remove(order);
    }
    private void mergeQuotationOrder()
    {
        // A merge needs at least two quotations; with zero or one only the toast shows and nothing
        // is sent.
        if (mergeList.size() < 2)
        {
            TS.show("请选择最少两个报价单合并");
            return;
        }
        // Ids are joined with a comma after each one, so ids 3 and 7 give "3,7," including the
        // trailing comma.
        StringBuilder stringBuilder = new StringBuilder();
        for (QuotationRecordEntity.ListBean bean : mergeList) {
            stringBuilder.append(bean.id);
            stringBuilder.append(",");
        }
        HttpParams params = new HttpParamsUtil()
                .putUserId()
                .putValue("quotationIds",stringBuilder.toString())
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_MERGE_QUOTATION_ORDER)
                .params(params)
                .execute(new LoadingDialogCallback<LzyResponse<Void>>(mContext) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        // state 0 counts as success: both lists reload, both adapters reset, the
                        // pager returns to page 0 and the selections are dropped. Any other state
                        // only shows a failure toast.
                        if (response.body().state == 0)
                        {
                            transformQuotationRecordFragment.refreshData();
                            unTransformQuotationRecordFragment.refreshData();
                            transformQuotationRecordFragment.getAdapter().resetData();
                            unTransformQuotationRecordFragment.getAdapter().resetData();
                            showPage(0);
                            mergeList.clear();
                        }else TS.show("合并失败");

                    }
                });
    }

    /**
     * Reloads both record lists; the statistics page is not touched.
     */
    public void refreshFragmentData()
    {
        unTransformQuotationRecordFragment.refreshData();
        transformQuotationRecordFragment.refreshData();
    }

    /**
     * Sets the indicator's selected tab directly as well as the pager's current item.
     */
    public void showPage(int page)
    {
        magicIndicator.onPageSelected(page);
        viewPager.setCurrentItem(page);
    }
}
