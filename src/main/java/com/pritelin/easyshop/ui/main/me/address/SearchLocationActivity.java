/*
 * Lets the user search for a place by keyword within a chosen city and returns the choice to the
 * caller as an activity result. Typing schedules a delayed search, and confirming a city in the
 * bottom picker searches at once. Both paths call searchLocation, which queries a suggestion
 * endpoint under ApiConfig.MAP_URL and replaces the list with the results. Tapping a result
 * returns its name, address and coordinates with RESULT_OK, but only for the four cities that the
 * picker offers.
 */
package com.pritelin.easyshop.ui.main.me.address;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.entity.SearchLocationResultEntity;
import com.pritelin.easyshop.ui.adapter.SearchLocationAdatper;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchLocationActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnCitySelector)
    TextView btnCitySelector;
    @BindView(R.id.etSearchAddress)
    EditText etSearchAddress;
    @BindView(R.id.rvPoiResult)
    RecyclerView rvPoiResult;
    private SearchLocationAdatper mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchLocationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_loaction;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        etSearchAddress.addTextChangedListener(this);
        rvPoiResult.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchLocationAdatper();
        rvPoiResult.setAdapter(mAdapter);
        // A result outside the four picker cities only shows a toast and keeps the screen open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchLocationResultEntity.DataBean bean = mAdapter.getData().get(position);
            if (bean.getCity().equals("东莞市") || bean.getCity().equals("深圳市") ||
                    bean.getCity().equals("广州市") || bean.getCity().equals("惠州市")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The place title goes under "receivername", which EditAddressActivity writes into
                // its street field.
                bundle.putString("receivername", bean.getTitle());
                // For type 1 results the address is built by joining province, city and title;
                // other types use the result's own address string.
                if (bean.getType() == 1) {
                    bundle.putString("address", bean.getProvince() + bean.getCity() + bean.getTitle());
                } else {
                    bundle.putString("address", bean.getAddress());
                }
                // Coordinates are sent as strings, matching the getStringExtra reads in
                // EditAddressActivity.
                bundle.putString("latitude", String.valueOf(bean.getLocation().getLat()));
                bundle.putString("longitude", String.valueOf(bean.getLocation().getLng()));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                TS.show("目前仅支持配送到以下城市：东莞市、广州市、惠州市、深圳市");
            }
        });
    }

    @OnClick(R.id.btnCitySelector)
    public void onViewClicked() {
        showCityDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A new Timer is made for every change, so each keystroke leads to its own search two seconds
     * later, and each search reads the field as it is at that moment.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // search two seconds after the text changes
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                searchLocation();
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 2000);
    }

    private void showCityDialog() {
        new LDialog(this, Gravity.BOTTOM) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_select_city, null);
            }

            @Override
            public int setDialogWidth() {
                return WindowManager.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int setDialogHeight() {
                return WindowManager.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void helper() {
                // This list repeats the four cities that the item-click check accepts, so changing
                // one means changing both.
                final List<String> list = Arrays.asList("东莞市", "深圳市", "广州市", "惠州市");
                WheelPicker view = holder.getView(R.id.wpCityList);
                view.setData(list);
                view.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.cE52B2B));
                view.setIndicator(true);
                view.setIndicatorSize(DisplayUtil.dip2px(getContext(), 1));
                // Confirm writes the selected city into btnCitySelector, whose text becomes the
                // region of the search it runs right away; cancel only closes the dialog.
                holder.setMultiViewClick(v -> {
                    switch (v.getId()) {
                        case R.id.btnCancel:
                            dismiss();
                            break;
                        case R.id.btnConfirm:
                            btnCitySelector.setText(list.get(view.getCurrentItemPosition()));
                            searchLocation();
                            dismiss();
                            break;
                    }
                }, R.id.btnCancel, R.id.btnConfirm);
            }
        }.show();
    }

    /**
     * Region and keyword are sent as query parameters, and the body is parsed with Gson. The list
     * is replaced only when status is 0, so any other status leaves the previous results showing.
     */
    private void searchLocation() {
        String keyword = etSearchAddress.getText().toString();
        String region = btnCitySelector.getText().toString();
        OkGo.<String>get(ApiConfig.MAP_URL + "ws/place/v1/suggestion")
                .params("region", region)
                .params("keyword", keyword)
                .params("key", "YOUR_MAP_API_KEY")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        SearchLocationResultEntity entity = gson.fromJson(response.body(), SearchLocationResultEntity.class);
                        if (entity.getStatus() == 0) {
                            mAdapter.setNewData(entity.getData());
                        }
                    }
                });
    }
}
