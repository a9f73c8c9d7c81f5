/*
 * Bottom popup with two linked wheels for choosing a province and then a city from a JSON region
 * list stored as a raw resource. Once the views are bound, init parses the list, fills the
 * province wheel and shows the first province's cities; moving the province wheel reloads the city
 * wheel. The current choice is kept in two string fields, which confirm hands to the listener.
 */
package com.pritelin.easyshop.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.bean.RegionBean;
import com.pritelin.easyshop.utils.ButterKnifeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 省级市级选择器Popup
 */
public class ProvinceCityPopup extends BasePopupWindow {
    @BindView(R.id.provinceWheel)
    WheelPicker provinceWheel;
    @BindView(R.id.cityWheel)
    WheelPicker cityWheel;

    /**
     * Current choice. It starts at the first province and its first city and is updated by the
     * wheel listeners.
     */
    String selectedProvince;
    String selectedCity;
    ProvinceCityPopupObject mListener;

    public ProvinceCityPopup(Context context, ProvinceCityPopupObject listener) {
        super(context);
        setContentView(createPopupById(R.layout.popup_province_city));
        mListener = listener;
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
        // Runs after binding because init writes to the wheel fields.
        init();
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // The listener is optional; without one, confirm just closes the popup.
                if (mListener != null) {
                    mListener.onProvinceCitySelected(selectedProvince, selectedCity);
                }
                dismiss();
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        String str = getJsonData();
        List<RegionBean> data = new Gson().fromJson(str, new TypeToken<List<RegionBean>>() {
        }.getType());
        ArrayList<String> provinceList = new ArrayList<>();

        for (RegionBean province : data) {
            provinceList.add(province.name);
        }

        // Requires at least one province with at least one city, otherwise get(0) throws.
        selectedProvince = data.get(0).name;
        selectedCity = data.get(0).children.get(0).name;

        provinceWheel.setData(provinceList);
        cityWheel.setData(getCityList(data.get(0).children));

        provinceWheel.setOnItemSelectedListener((picker, data1, position) -> {
            selectedProvince = (String) data1;
            // Positions line up with data because provinceList was built from it in the same
            // order. The city is reset to the new province's first entry, e.g. picking index 2
            // sets selectedCity to data.get(2).children.get(0).name until the city wheel moves.
            RegionBean regionBean = data.get(position);
            selectedCity = regionBean.children.get(0).name;
            List<String> cityList = getCityList(regionBean.children);
            cityWheel.setData(cityList);
        });

        cityWheel.setOnItemSelectedListener((picker, data1, position) -> {
            selectedCity = (String) data1;
        });

    }

    /**
     * 获取城市列表
     */
    private List<String> getCityList(List<RegionBean.CityBean> _list) {
        List<String> list = new ArrayList<>();
        for (RegionBean.CityBean city : _list) {
            list.add(city.name);
        }
        return list;
    }

    /**
     * 解析数据
     *
     * @return 解析后的string
     */

    private String getJsonData() {
        InputStream inputStream = getContext().getResources().openRawResource(R.raw.area);
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        try {
            // Joins the lines with a newline after each one; on a read error the text read so far
            // is returned.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public interface ProvinceCityPopupObject {
        void onProvinceCitySelected(String province, String city);
    }
}
