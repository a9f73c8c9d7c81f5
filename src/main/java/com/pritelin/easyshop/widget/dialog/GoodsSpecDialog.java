/*
 * Bottom dialog that inflates the popup_goods_spec layout, wraps it in a CommonViewHolder so the
 * ViewHelper passed in can fill it, and fixes its height at 485dp converted to pixels.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseBottomDialog;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

public class GoodsSpecDialog extends BaseBottomDialog {

    public GoodsSpecDialog(Context context, ViewHelper helper) {
        super(context, helper);
    }

    @Override
    public void setContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_goods_spec, null);
        // The holder is built before setContentView, so it refers to the same view tree the dialog
        // shows.
        holder = new CommonViewHolder(view);
        setContentView(view);
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(), 485);
    }
}
