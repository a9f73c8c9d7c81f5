/*
 * Two-list picker for an arrival time, with one list of dates and one list of the chosen date's
 * time slots. Picking a date swaps the slot list's data. Picking a slot reports the selected
 * date's month text plus a short slot label to the TimeSelectedListener. The super constructor
 * builds the window and holder first, then init() wires both RecyclerViews. Callers load data and
 * show the dialog through setDateData.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.ui.adapter.ArrivalTimeDateAdapter;
import com.pritelin.easyshop.ui.adapter.ArrivalTimeTimeAdapter;
import com.pritelin.easyshop.utils.DisplayUtil;

import java.util.List;

public class OrderArrivalTimeDialog extends LDialog {
    private ArrivalTimeDateAdapter dateAdapter;
    private ArrivalTimeTimeAdapter timeAdapter;
    private TimeSelectedListener mListener;

    /**
     * @param context
     * @param centerGravity 自己设置dialog对齐方式
     */
    public OrderArrivalTimeDialog(@NonNull Context context, int centerGravity) {
        super(context, centerGravity);
        // Must run after super, which creates holder from the inflated layout; the adapters do not
        // exist yet while the base hooks run.
        init();
    }

    @Override
    public void helper() {

    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_arrival_time, null);
    }

    @Override
    public int setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(), 385);
    }

    private void init() {
        holder.setClick(R.id.btnClose, v -> dismiss());
        RecyclerView rvDate = (RecyclerView) holder.getView(R.id.rvDate);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext()));
        dateAdapter = new ArrivalTimeDateAdapter();
        rvDate.setAdapter(dateAdapter);
        RecyclerView rvTime = (RecyclerView) holder.getView(R.id.rvTime);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        timeAdapter = new ArrivalTimeTimeAdapter();
        rvTime.setAdapter(timeAdapter);
        // The tapped entity's date list holds the slot strings for that date. The date adapter
        // records the position, which the slot listener later uses to look up month.
        dateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArrivalTimeEntity_v1 entity = dateAdapter.getData().get(position);
            List<String> date = entity.date;
            timeAdapter.setNewData(date);
            dateAdapter.selected(position);
            adapter.notifyDataSetChanged();
        });
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String time = timeAdapter.getData().get(position);
            timeAdapter.selected(time);
            timeAdapter.notifyDataSetChanged();
            // A slot containing a marker collapses to that marker, so "准时达 10:00" yields "准时达",
            // while "10:00-11:00" is passed through whole. 灵活达 is checked first, so a slot with
            // both markers yields 灵活达.
            String timeText = timeAdapter.getSelected().contains("灵活达") ? "灵活达" :
                    timeAdapter.getSelected().contains("准时达") ? "准时达"
                            : timeAdapter.getSelected();
            if (mListener != null) {
                // Assumes dateAdapter.getSelected() is a valid index into the date data.
                mListener.onTimeSelected(dateAdapter.getData().get(dateAdapter.getSelected()).month + " " + timeText);
            }

        });
    }

    public void setListener(TimeSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Expects a non-empty list, since the slot list starts with the first date's slots and an
     * empty list throws on get(0). Also shows the dialog.
     */
    public void setDateData(List<ArrivalTimeEntity_v1> datas) {
        dateAdapter.setNewData(datas);
        timeAdapter.setNewData(dateAdapter.getData().get(0).date);
        show();
    }

    public interface TimeSelectedListener {
        void onTimeSelected(String time);
    }


}
