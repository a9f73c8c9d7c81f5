/*
 * Shows the outcome of a payment. The caller passes whether the payment succeeded, a rebate amount
 * and the order id, and initView inflates either the failure layout or the success layout into the
 * scroll view. Both layouts offer a link to the order's detail screen that also closes this one,
 * and the failure layout adds a button back to the main screen.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.ui.main.MainActivity;

public class OrderPayPromptActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private int mRebate;
    private int mOrderId;

    /**
     * initView reads the extras under these exact keys, including the "paySate" spelling.
     */
    public static Intent newIntent(Context context, boolean isPay, int rebate, int orderId) {
        return new Intent(context, OrderPayPromptActivity.class)
                .putExtra("paySate", isPay)
                .putExtra("rebate", rebate)
                .putExtra("orderId", orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scroll_view;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        boolean paySate = getIntent().getBooleanExtra("paySate", false);
        // Missing extras default to 0, so without orderId the detail link opens order id 0.
        mRebate = getIntent().getIntExtra("rebate", 0);
        mOrderId = getIntent().getIntExtra("orderId", 0);
        // The fields are set before the views are built, and the click handlers read them only
        // when tapped.
        if (!paySate) {
            scrollView.addView(covertFailView());
        } else {
            scrollView.addView(covertSuccessView());
        }
    }

    private View covertFailView() {
        return getHelperView(R.layout.view_pay_prompt_pay_fail, scrollView, helper -> helper.setMultiViewClick(v -> {
            switch (v.getId()) {
                case R.id.btnGoToMain:
                    // Going to the main screen leaves this screen open, unlike the order link.
                    startActivity(MainActivity.newIntent(mContext));
                    break;
                case R.id.tvCheckOrder:
                    startActivity(OrderDetailActivity.getIntent(mContext, mOrderId));
                    finish();
                    break;
                default:
                    break;
            }
        }, R.id.tvCheckOrder, R.id.btnGoToMain));
    }

    private View covertSuccessView() {
        // mRebate fills the placeholder of the format_price_2 string resource, and the order link
        // opens the detail screen and finishes this one.
        return getHelperView(R.layout.view_pay_prompt_pay_success, scrollView, helper -> helper.setText(R.id.tvRebate, String.format(getString(R.string.format_price_2), mRebate)).setClick(R.id.tvCheckOrder, view -> {
            startActivity(OrderDetailActivity.getIntent(mContext, mOrderId));
            finish();
        }));
    }
}
