/*
 * Bottom dialog over the same arrival-time layout as OrderArrivalTimeDialog, fixed at 385dp tall.
 * It wires only the close button and builds holder from the inflated view; the lists in the layout
 * get no adapters here.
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

public class ArrivalTimeDialog extends BaseBottomDialog {

    public ArrivalTimeDialog(Context context, ViewHelper helper) {
        super(context, helper);
    }

    @Override
    public void setContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_arrival_time, null);
        // The close button is looked up directly because holder is only created after the view is
        // set.
        contentView.findViewById(R.id.btnClose).setOnClickListener(v->dismiss());
        setContentView(contentView);
        holder = new CommonViewHolder(contentView);
    }


    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(),385);
    }
}
