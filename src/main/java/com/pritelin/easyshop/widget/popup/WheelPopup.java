/*
 * Shows a wheel at the bottom over a list of strings and reports the chosen position through
 * WheelDataObject when the user confirms.
 */
package com.pritelin.easyshop.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.WheelDataObject;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部滚轮选择Popup：滚到某项后点"确定"，把位置回调给调用方.
 */
public class WheelPopup extends BasePopupWindow {
    private final WheelPicker wheelPicker;
    /**
     * The same list handed to the wheel, kept for the empty check and the indexOf lookups.
     */
    private final List<String> mData;

    public WheelPopup(Context context, List<String> data, WheelDataObject listener) {
        super(context);
        setContentView(createPopupById(R.layout.popup_wheel));
        setPopupGravity(Gravity.BOTTOM);
        mData = data;
        wheelPicker = (WheelPicker) findViewById(R.id.wheelPicker);
        wheelPicker.setData(data);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // Nothing is reported when the list is empty or there is no listener, but the popup
            // closes either way.
            if (listener != null && !mData.isEmpty()) {
                // The reported value is the wheel's current index into data.
                listener.onWheelItemSelected(wheelPicker, wheelPicker.getCurrentItemPosition());
            }
            dismiss();
        });
    }

    /**
     * 打开时默认选中的项（如已填的营业时间），不在列表里则不变
     */
    public void setDefaultItem(String item) {
        // indexOf uses equals and takes the first match, so with duplicate entries the earliest
        // one is selected.
        int position = item == null ? -1 : mData.indexOf(item);
        if (position >= 0) {
            wheelPicker.setSelectedItemPosition(position);
        }
    }
}
