/*
 * Bottom dialog that inflates the payment-kind layout and exposes it through a new holder; it
 * hands the given helper to the base class and takes half the screen height.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseBottomDialog;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

/**
 * package: com.pritelin.easyshop.widget.dialog
 * describe: 支付方式选择
 */
public class PayKindDialog extends BaseBottomDialog {
    public PayKindDialog(Context context, ViewHelper helper) {
        super(context, helper);
    }

    @Override
    public void setContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_online_pay_kind, null);
        setContentView(view);

        // The holder wraps the same view given to setContentView, so later lookups reach the views
        // actually shown.
        holder = new CommonViewHolder(view);
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.getScreenHeight(getContext()) / 2;
    }
}
