/*
 * Centered popup listing area names as wrapping chips, with an extra toggle that selects or clears
 * all of them. The constructors build the view and set the listener and single-select flag, then
 * init fills the adapter from the dg_area array minus its first entry. Item taps and the toggle
 * keep allDGIs and the toggle's selected state in step with whether every range is selected. The
 * toggle and confirm both report the full list and the selection to the listener.
 */
package com.pritelin.easyshop.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.adapter.RangeAdapter;
import com.pritelin.easyshop.utils.ButterKnifeUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RangePopup extends BasePopupWindow {
    private ArrayList<String> ranges;
    private RangeAdapter adapter;
    private RangePopupObject mListener;
    /**
     * Mirrors tvAllDG's selected state: true while every entry of ranges is selected.
     */
    private boolean allDGIs = false;
    private boolean mSingleSelect = false;

    @BindView(R.id.tvAllDG)
    TextView tvAllDG;
    @BindView(R.id.rvRange)
    RecyclerView rvRange;

    public RangePopup(Context context, RangePopupObject listener) {
        super(context);
        setContentView(createPopupById(R.layout.popup_range));
        mListener = listener;
        init();
    }

    public RangePopup(Context context, RangePopupObject listener, boolean singleSelect) {
        super(context);
        setContentView(createPopupById(R.layout.popup_range));
        mListener = listener;
        // Set before init, because init passes it to the adapter.
        mSingleSelect = singleSelect;
        init();
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm,R.id.tvAllDG})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // The listener must be non-null, since confirm and the toggle both call it without
                // a check.
                mListener.onRangeSelected(ranges,adapter.getSelectData());
                dismiss();
                break;
            case R.id.tvAllDG:
                allDGIs = !allDGIs;
                tvAllDG.setSelected(allDGIs);
                // The new flag goes to the adapter together with ranges, and the resulting
                // selection is reported at once while the popup stays open.
                adapter.setAllSelected(ranges,allDGIs);
                mListener.onRangeSelected(ranges,adapter.getSelectData());
                break;
        }
    }

    private void init() {
        setPopupGravity(Gravity.CENTER);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        layoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目对齐方式

        rvRange.setLayoutManager(layoutManager);
        adapter = new RangeAdapter(false);
        adapter.setSingleSelect(mSingleSelect);
        rvRange.setAdapter(adapter);

        String[] rangeArray = getContext().getResources().getStringArray(R.array.dg_area);
        // Wrapped in an ArrayList because the fixed-size list from Arrays.asList rejects remove;
        // dropping index 0 means an array of 5 names yields 4 ranges.
        ranges = new ArrayList<>(Arrays.asList(rangeArray));
        ranges.remove(0);
        adapter.setNewData(ranges);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String selectedItem = adapter.getData().get(position);
            if(adapter.getSelectData().contains(selectedItem)) {
                adapter.removeSelectedData(selectedItem);
            } else {
                adapter.selected(selectedItem);
            }
            // Re-syncs the toggle after each tap, e.g. with 3 ranges, selecting the third while
            // two are chosen turns it on; an empty ranges list counts as all selected.
            if(adapter.getSelectData().containsAll(ranges)) {
                allDGIs = true;
                tvAllDG.setSelected(true);
            } else {
                allDGIs = false;
                tvAllDG.setSelected(false);
            }
        });
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    public interface RangePopupObject {
        void onRangeSelected(List<String> ranges,List<String> selected);
    }

    public RangeAdapter getAdapter() {
        return adapter;
    }

    public void toggleAllDgBtn() {
        // Same check as the item listener, for callers that change the selection through
        // getAdapter.
        if(adapter.getSelectData().containsAll(ranges)) {
            allDGIs = true;
            tvAllDG.setSelected(true);
        } else {
            allDGIs = false;
            tvAllDG.setSelected(false);
        }
    }

    public void setAllDgGone() {
        tvAllDG.setVisibility(View.GONE);
    }
}
