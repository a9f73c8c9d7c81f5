/*
 * Callback for wheel selection, receiving the WheelPicker and an int value i.
 */
package com.pritelin.easyshop.interfaces;

import com.aigestudio.wheelpicker.WheelPicker;

public interface WheelDataObject {
    void onWheelItemSelected(WheelPicker picker, int i);
}
