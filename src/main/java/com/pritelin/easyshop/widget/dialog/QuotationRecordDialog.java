/*
 * Bottom dialog for the quotation record layout; it takes 90 percent of the screen height, closes
 * from its close button and hands the helper to the base class.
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
 * describe: 报价单
 */
public class QuotationRecordDialog extends BaseBottomDialog {
    public QuotationRecordDialog(Context context, ViewHelper helper) {
        super(context, helper);
    }

    @Override
    public void setContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_quotation_record, null);
        setContentView(view);

        // The holder wraps the view just set as content, so the close click is bound to the button
        // actually shown.
        holder = new CommonViewHolder(view);
        holder.setClick(R.id.btnClose, v -> {
            dismiss();
        });
    }

    @Override
    public int setDialogHeight() {
        return (int) (DisplayUtil.getScreenHeight(getContext()) * .9);
    }
}
