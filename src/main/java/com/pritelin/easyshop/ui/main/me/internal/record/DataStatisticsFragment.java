/*
 * Shows quotation statistics for one month at a time, held as a year-month string that starts at
 * the current month and moves back or forward with two buttons. Each month change updates the date
 * label and asks the presenter to query that month together with the allIS flag. The presenter
 * reports back through queryQuotationDataStatisticsSuccess, which fills six text views with counts
 * and percentages.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.entity.QuotationDataStatisticsEntity;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationDataStatisticsContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationDataStatisticsPresenter;
import com.pritelin.easyshop.utils.DateTimeUtil;

public class DataStatisticsFragment extends BaseMvpFragment<QuotationDataStatisticsPresenter> implements QuotationDataStatisticsContract.IView {

    @BindView(R.id.tvLastMonth)
    TextView tvLastMonth;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNextMonth)
    TextView tvNextMonth;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvFive)
    TextView tvFive;
    @BindView(R.id.tvSix)
    TextView tvSix;

    /**
     * The month currently shown, shared by initView and the click handler; each query and the date
     * label use this same value.
     */
    private String currentMonth;
    private boolean allIS;

    public DataStatisticsFragment() {
    }

    /**
     * The flag goes into the arguments bundle because Android rebuilds fragments through the empty
     * constructor, which would leave the field false.
     */
    public DataStatisticsFragment(boolean allIS)
    {
        this.allIS = allIS;
        Bundle args = new Bundle();
        args.putBoolean("allIS", allIS);
        setArguments(args);
    }

    public static DataStatisticsFragment newInstance(boolean allIS){
        return new DataStatisticsFragment(allIS);
    }

    @Override
    protected QuotationDataStatisticsPresenter createPresenter() {
        return new QuotationDataStatisticsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics;
    }

    @Override
    protected void initView() {
        // Reread from the arguments so the flag is correct even when the fragment was recreated.
        allIS = getArguments().getBoolean("allIS");
        // Index 0 is the year and index 1 the month; a month below 10 gets a leading zero, so
        // month 3 becomes "-03".
        if (DateTimeUtil.getCurrentYearMonth()[1] < 10)
        {
            currentMonth = DateTimeUtil.getCurrentYearMonth()[0]+"-0"+DateTimeUtil.getCurrentYearMonth()[1];
        }
        else currentMonth = DateTimeUtil.getCurrentYearMonth()[0]+"-"+DateTimeUtil.getCurrentYearMonth()[1];
        tvDate.setText(currentMonth);
        presenter.queryQuotationDataStatistics(currentMonth,allIS);
    }

    @OnClick({R.id.tvLastMonth, R.id.tvNextMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLastMonth:
                // The previous month is derived from the current string, then label and query
                // follow it.
                currentMonth = DateTimeUtil.getLastMonth(currentMonth);
                tvDate.setText(currentMonth);
                presenter.queryQuotationDataStatistics(currentMonth,allIS);
                break;

            case R.id.tvNextMonth:
                currentMonth = DateTimeUtil.getNextMonth(currentMonth);
                tvDate.setText(currentMonth);
                presenter.queryQuotationDataStatistics(currentMonth,allIS);
                break;

        }
    }

    @Override
    public void queryQuotationDataStatisticsSuccess(QuotationDataStatisticsEntity entity) {
        // Counts are shown as plain numbers.
        tvOne.setText(String.valueOf(entity.quotationNumber));
        tvTwo.setText(String.valueOf(entity.subscriptionNumber));
        // "%d%%" appends a percent sign, so a ratio of 45 shows as "45%".
        tvThree.setText(String.format("%d%%", entity.quotationRatio));
        tvFour.setText(String.valueOf(entity.payNumber));
        tvFive.setText(String.valueOf(entity.unpaidNumber));
        tvSix.setText(String.format("%d%%", entity.paymentPercentage));
    }

}
