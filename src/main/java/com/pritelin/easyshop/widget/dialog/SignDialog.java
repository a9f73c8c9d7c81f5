/*
 * Bottom dialog that shows a static sign layout with a close button.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseBottomDialog;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class SignDialog extends BaseBottomDialog {

    public SignDialog(Context mContext, ViewHelper helper) {
        super(mContext, helper);
    }

    @Override
    public void setContentView() {
        // Inflates the layout, installs it as content and wraps it in the inherited holder, so the
        // close button can be wired to dismiss.
        View mView = getLayoutInflater().inflate(R.layout.dialog_sign, null);
        setContentView(mView);
        holder = new CommonViewHolder(mView);
        holder.setClick(R.id.btnClose, v -> dismiss());
    }


    @Override
    public int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
