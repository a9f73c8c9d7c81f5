/*
 * Centered dialog that lists identity types from the identity_type string array and lets the user
 * tap one and confirm. A tap stores the label text and a numeric code from getIdentityPosition and
 * highlights the row through the adapter. Confirm passes both values to the listener, while Cancel
 * dismisses.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseCenterDialog;
import com.pritelin.easyshop.interfaces.Select;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;

import java.util.Arrays;
import java.util.List;

public class IdentityTypeDialog extends BaseCenterDialog {
    /**
     * Both this and selectedPosition keep their defaults, null and 0, if Confirm is pressed before
     * any row is tapped.
     */
    private String selectedReason;
    private int selectedPosition;
    private IdentityTypeListener mListener;
    public IdentityTypeDialog(Context context, ViewHelper helper, IdentityTypeListener listener) {
        super(context, helper);
        this.mListener = listener;
    }

    @Override
    public void setContentView() {
        List items = Arrays.asList(getContext().getResources().getStringArray(R.array.identity_type));
        IdentityAdapter adapter = new IdentityAdapter();
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_order_reason, null);
        setContentView(view);
        this.holder = new CommonViewHolder(view);
        holder.setText(R.id.tvTitle, "请选择身份");
        RecyclerView recyclerView = holder.getView(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        // Fires for the itemContainer view registered in convert; the position indexes the same
        // items list that was given to the adapter.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            selectedReason = (String) items.get(position);
            selectedPosition = getIdentityPosition(selectedReason);
            adapter.selected(selectedReason);
        });
        holder.setMultiViewClick((v) -> {
            switch (v.getId()) {
                case R.id.tvCancel:
                    dismiss();
                    break;
                // Confirm only notifies the listener; the dialog stays open unless the listener
                // closes it.
                case R.id.tvConfirm:
                    if (mListener != null) {
                        mListener.onIdentitySelected(selectedReason, selectedPosition);
                    }
                    break;
                default:
                    break;
            }
        }, R.id.tvCancel, R.id.tvConfirm);
    }

    /**
     * Maps the three labels in the switch to 1, 2 and 3; any other text, including further array
     * entries, maps to 5.
     */
    private int getIdentityPosition(String identity){
        switch (identity){
            case "项目经理":
                return 1;
            case "装修公司":
                return 2;
            case "老师傅":
                return 3;
            default:
                return 5;
        }
    }
    @Override
    public int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    static class IdentityAdapter extends BaseQuickAdapter<String, CommonViewHolder> implements Select<String> {
        /**
         * Starts empty, so no row matches until a tap; matching is by text, so two identical
         * labels would both appear selected.
         */
        private String selected = "";

        IdentityAdapter() {
            super(R.layout.item_reason);
        }

        @Override
        protected void convert(CommonViewHolder helper, String item) {
            helper.setText(R.id.tvReason, item)
                    .setSelected(R.id.tvSelect, isSelected(item))
                    .addOnClickListener(R.id.itemContainer);
        }

        @Override
        public void selected(String selected) {
            this.selected = selected;
            // Rebinds every row, so the previous selection loses its mark.
            notifyDataSetChanged();
        }

        @Override
        public boolean isSelected(String tag) {
            return this.selected.equals(tag);
        }

        @Override
        public String getSelected() {
            return this.selected;
        }
    }

    public interface IdentityTypeListener {
        void onIdentitySelected(String identity, int identityPosition);
    }

}
