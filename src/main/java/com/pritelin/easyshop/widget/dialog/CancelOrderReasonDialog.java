/*
 * Centered dialog, half the screen tall, that lists the cancel_order_reason string array as
 * single-choice rows. Tapping a row stores the reason and redraws the rows. Confirm hands the
 * stored reason to CancelOrderReasonListener, and cancel closes the dialog. Selection is kept both
 * in selectedReason and in the adapter.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseCenterDialog;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

import java.util.Arrays;
import java.util.List;

public class CancelOrderReasonDialog extends BaseCenterDialog {
    private CancelOrderReasonListener mListener;
    /**
     * Stays null until a row is tapped, so confirming without a choice passes null.
     */
    private String selectedReason;

    public CancelOrderReasonDialog(Context context, ViewHelper helper, CancelOrderReasonListener listener) {
        super(context, helper);
        // Set after super; the confirm handler reads mListener when clicked, not when the view is
        // built.
        mListener = listener;
    }

    @Override
    public void setContentView() {
        String[] data = getContext().getResources().getStringArray(R.array.cancel_order_reason);
        List<String> dataList = Arrays.asList(data);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_cancel_order_reason, null);
        setContentView(contentView);
        holder = new CommonViewHolder(contentView);
        RecyclerView rvRecyclerView = (RecyclerView) holder.getView(R.id.rvRecyclerView);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReasonAdapter reasonAdapter = new ReasonAdapter();
        rvRecyclerView.setAdapter(reasonAdapter);
        // Fires for the itemContainer child registered in convert. position indexes dataList
        // because the adapter is given that same list.
        reasonAdapter.setOnItemChildClickListener((adapter,view,position)-> {
            selectedReason = dataList.get(position);
            reasonAdapter.selected(selectedReason);
        });
        reasonAdapter.setNewData(dataList);
        holder.setMultiViewClick(v -> {
            switch (v.getId()) {
                case R.id.tvCancel:
                    dismiss();
                    break;
                case R.id.tvConfirm:
                    // Confirm does not dismiss; the listener decides whether to close.
                    if (mListener != null) {
                        mListener.onReasonSelected(selectedReason);
                    }
                    break;
            }
        }, R.id.tvCancel, R.id.tvConfirm);
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.getScreenHeight(getContext()) / 2;
    }

    /**
     * Selection is matched by string equality, so two identical reasons would both show as
     * selected.
     */
    class ReasonAdapter extends BaseQuickAdapter<String, CommonViewHolder> implements Select<String>{
        /**
         * Starts empty so isSelected has a non-null value to compare against before any tap.
         */
        private String selected = "";

        public ReasonAdapter() {
            super(R.layout.item_reason);
        }

        @Override
        protected void convert(CommonViewHolder helper, String item) {
            helper.setText(R.id.tvReason, item)
                    .setSelected(R.id.tvSelect, isSelected(item))
                    .addOnClickListener(R.id.itemContainer);
        }

        @Override
        public void selected(String object) {
            this.selected = object;
            // Redraws every row so the previously selected row clears its mark.
            notifyDataSetChanged();
        }

        @Override
        public boolean isSelected(String object) {
            return selected.equals(object);
        }

        @Override
        public String getSelected() {
            return selected;
        }
    }

    public interface CancelOrderReasonListener {
        void onReasonSelected(String reason);
    }
}
