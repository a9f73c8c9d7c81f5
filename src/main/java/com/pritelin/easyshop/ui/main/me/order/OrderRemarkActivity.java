/*
 * Lets the user edit an order remark and returns it to the caller. The current remark arrives as
 * an intent extra and is placed in the text field with the cursor at its end. A text watcher keeps
 * a length counter up to date, and the confirm button returns the edited text with RESULT_OK and
 * closes the screen.
 */
package com.pritelin.easyshop.ui.main.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;

public class OrderRemarkActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvEmsCount)
    TextView tvEmsCount;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;

    /**
     * The caller should start this screen for a result and read the edited text from the "remark"
     * extra of the returned intent.
     */
    public static Intent getIntent(Context context, String remarkInfo) {
        return new Intent(context, OrderRemarkActivity.class)
                .putExtra("remark", remarkInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_remark;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        String remark = getIntent().getStringExtra("remark");
        // The watcher is attached before setText, so the counter also reflects the initial remark;
        // a 12-character remark shows 12 out of 150.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The 150 here is only shown in the counter, and this code does not cut the input
                // at that length.
                tvEmsCount.setText(String.format("%d/150", text.length()));
            }

            @Override
            public void afterTextChanged(Editable edt) {

            }
        });
        etRemark.setText(remark);
        // A null remark leaves the field empty with the cursor at 0.
        etRemark.setSelection(remark == null ? 0 : remark.length());
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        // Within this activity, only this handler calls setResult, so leaving any other way
        // returns no edited remark from here.
        Bundle bundle = new Bundle();
        bundle.putString("remark", etRemark.getText().toString());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
