/*
 * Shows six quotation statistics for one month, starting at the current month and stepping back or
 * forward with two buttons. The month is kept in currentMonth as the year, a hyphen and a
 * two-digit month. Each change updates the date label and asks the presenter for that month.
 * queryQuotationDataStatisticsSuccess then writes four counts and two percentages into the text
 * views.
 */
package com.pritelin.easyshop.ui.main.me.internal;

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
     * Label and query key for the shown month. The previous and next buttons derive the new month
     * from it.
     */
    private String currentMonth;

    public static DataStatisticsFragment newInstance() {
        return new DataStatisticsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics;
    }

    @Override
    protected QuotationDataStatisticsPresenter createPresenter() {
        return new QuotationDataStatisticsPresenter();
    }

    @Override
    protected void initView() {
        // Index 0 is the year and index 1 the month. Months below 10 get a leading zero, so month
        // 3 becomes "-03" while month 11 stays "-11".
        if (DateTimeUtil.getCurrentYearMonth()[1] < 10) {
            currentMonth = DateTimeUtil.getCurrentYearMonth()[0] + "-0" + DateTimeUtil.getCurrentYearMonth()[1];
        } else {
            currentMonth = DateTimeUtil.getCurrentYearMonth()[0] + "-" + DateTimeUtil.getCurrentYearMonth()[1];
        }

        tvDate.setText(currentMonth);
        presenter.queryQuotationDataStatistics(currentMonth, false);
    }

    @OnClick({R.id.tvLastMonth, R.id.tvNextMonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLastMonth:
                // The label and the query are always set from the same new string, so the shown
                // month and the fetched data stay in step.
                currentMonth = DateTimeUtil.getLastMonth(currentMonth);
                tvDate.setText(currentMonth);
                presenter.queryQuotationDataStatistics(currentMonth, false);
                break;
            case R.id.tvNextMonth:
                currentMonth = DateTimeUtil.getNextMonth(currentMonth);
                tvDate.setText(currentMonth);
                presenter.queryQuotationDataStatistics(currentMonth, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryQuotationDataStatisticsSuccess(QuotationDataStatisticsEntity entity) {
        tvOne.setText(String.valueOf(entity.quotationNumber));
        tvTwo.setText(String.valueOf(entity.subscriptionNumber));
        // The two ratios are written as a whole number with a percent sign, so 45 shows as "45%".
        // %d accepts only integer types.
        tvThree.setText(String.format("%d%%", entity.quotationRatio));
        tvFour.setText(String.valueOf(entity.payNumber));
        tvFive.setText(String.valueOf(entity.unpaidNumber));
        tvSix.setText(String.format("%d%%", entity.paymentPercentage));
    }
}
