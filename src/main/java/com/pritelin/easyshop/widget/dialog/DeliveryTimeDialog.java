/*
 * Shows a two-column delivery picker: the left list holds the given dates, and the right list
 * holds the time slots of whichever date was tapped last, starting with the first date. Tapping a
 * date swaps the time list and remembers that date. Tapping a time joins the remembered date and
 * the slot title with a space and hands the string to the listener. Nothing here dismisses the
 * dialog after a pick.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ArrivalDateEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity;
import com.pritelin.easyshop.ui.adapter.DeliveryDateAdapter;
import com.pritelin.easyshop.ui.adapter.DeliveryTimeAdapter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.widget.LDialog;

import java.util.List;

/**
 * Description:配送时间选择
 */
public class DeliveryTimeDialog extends LDialog {

    private List<ArrivalDateEntity> days;// 配送日期、时间

    private DeliveryTimeDialogInterface mListener;//监听器对象

    private String selectData;//选择的日期
    private String selectTime;//选择的时间

    /**
     * Fields are assigned before init() because init reads days at once and the click lambdas read
     * mListener later.
     */
    public DeliveryTimeDialog(Context context, int gravity, List<ArrivalDateEntity> days, DeliveryTimeDialogInterface listener) {
        super(context, gravity);
        this.days = days;
        this.mListener = listener;
        init();
    }

    /**
     * Get dialog layout
     */
    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_arrival_time, null);
    }

    /**
     * Dialog height
     */
    @Override
    public int setDialogHeight() {
        // A fixed 385dp height, converted to pixels for the current screen density.
        return DisplayUtil.dip2px(getContext(), 385f);
    }

    /**
     * @return Dialog Width
     */
    @Override
    public int setDialogWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void helper() {

    }

    private void init() {
        DeliveryDateAdapter dateAdapter = new DeliveryDateAdapter();
        RecyclerView rvDate = holder.getView(R.id.rvDate);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDate.setAdapter(dateAdapter);
        dateAdapter.setNewData(days);

        DeliveryTimeAdapter timeAdapter = new DeliveryTimeAdapter();
        RecyclerView rvTime = holder.getView(R.id.rvTime);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTime.setAdapter(timeAdapter);
        // days must hold at least one entry, since get(0) throws on an empty list; the first date
        // is preselected so a time tapped before any date tap pairs with it.
        selectData = days.get(0).date;
        timeAdapter.setNewData(days.get(0).times);

        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the tapped row; the notifyDataSetChanged call below redraws every date row so
            // the list reflects the new selection.
            dateAdapter.selected(position);
            ArrivalDateEntity dayEntity = dateAdapter.getData().get(position);
            timeAdapter.setNewData(dayEntity.times);
            selectData = dayEntity.date;
            dateAdapter.notifyDataSetChanged();
        });

        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrivalTimeEntity timeEntity = timeAdapter.getData().get(position);
            // selectTime is overwritten on every time tap, and only the date remembered at tap
            // time is paired with it.
            selectTime = timeEntity.title;
            if (mListener != null) {
                // Passes date + " " + slot title; with a null listener the tap only updates
                // selectTime.
                mListener.onDeliveryTimeSelected(selectData + " " + selectTime);
            }
        });
    }

    public interface DeliveryTimeDialogInterface {
        /**
         * Time selection callback
         *
         * @param text Time
         */
        void onDeliveryTimeSelected(String text);
    }
}
