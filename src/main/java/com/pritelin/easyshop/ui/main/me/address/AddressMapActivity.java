/*
 * Lets the user pick a delivery address by moving a Tencent map and choosing from a paged list of
 * nearby places, then hands the pick back to the caller as an activity result. Once location
 * permissions are granted, one location fix centers the map. Each finished camera move after the
 * first repositions a single marker and reloads the place list from page 1, and scrolling the list
 * requests further pages. A city picker recenters on a geocoded city, and a result from the search
 * screen is passed straight back. The camera listener, list callbacks and network callbacks all
 * share mPage, mCurrentLatLng and mCurrentCity.
 */
package com.pritelin.easyshop.ui.main.me.address;

import com.pritelin.easyshop.net.ApiConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.CityLocationEntity;
import com.pritelin.easyshop.entity.PoiResultEntity;
import com.pritelin.easyshop.ui.adapter.PoiAdapter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.yanzhenjie.permission.AndPermission;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Receives location callbacks itself; createGetLocation registers it, and it is unregistered after
 * the first successful fix or in onDestroy.
 */
public class AddressMapActivity extends AppCompatActivity implements TencentLocationListener {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvSearchAddress)
    TextView tvSearchAddress;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnCitySelector)
    TextView btnCitySelector;

    private TencentMap mMap;

    private List<String> permissions;
    private PoiAdapter mAdapter;

    /**
     * Page index sent as page_index; a response while it is 1 replaces the list, higher values
     * append. Each camera move and city change resets it to 1, and load-more increments it.
     */
    private int mPage = 1;
    /**
     * Target of the last finished camera move; it stays null until the first one and is the center
     * that load-more pages use.
     */
    private LatLng mCurrentLatLng;
    /**
     * City name from the last successful place search; item clicks compare it with the four
     * accepted cities, so it stays null until a search has returned a result.
     */
    private String mCurrentCity;
    /**
     * Wheel position of the last confirmed city, restored when the picker reopens; it indexes the
     * four-city list in showCityDialog.
     */
    private int mCurrentCityIndex = 0;
    /**
     * True until the first camera-finish event, which then only places the marker without
     * searching.
     */
    private boolean firstInitIs = true;

    /**
     * One marker reused for every camera target; it is created on the first finished move and only
     * moved afterwards.
     */
    private Marker marker;

    /**
     * Request codes that let onActivityResult tell a search-screen result from a return out of the
     * system permission settings.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 10087; // 搜索地址
    public static final int REQ_CODE_PERMISSION = 10088;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddressMapActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map_v1);

        ButterKnife.bind(this);
        initToolBar();
        initPoi();

        // The map view receives onCreate before initMap reads its map; the other lifecycle
        // overrides below forward the matching calls.
        mapView.onCreate(savedInstanceState);
        initMap();
        // Location starts only when these permissions are granted; if any was permanently denied,
        // coverSetPermissionDialog offers a path to the settings screen.
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")
            .onGranted(data -> {
                createGetLocation();
            })
            .onDenied(data -> {
                LogUtils.e("权限被拒绝");
                if (AndPermission.hasAlwaysDeniedPermission(this, data)) {
                    coverSetPermissionDialog();
                }
            })
            .start();
    }

    private void initMap() {
        mMap = mapView.getMap();
        mMap.setZoom(30);
        mMap.setOnMapCameraChangeListener(new TencentMap.OnMapCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                System.out.println("地图移动ing");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                System.out.println("地图移动完成");
                // The new camera center becomes the selected point. The marker follows it and the
                // place list restarts at page 1.
                mCurrentLatLng = cameraPosition.getTarget();
                if (marker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(mCurrentLatLng)
                        .icon(BitmapDescriptorFactory.defaultMarker());
                    marker = mMap.addMarker(markerOptions);
                    marker.showInfoWindow();
                } else {
                    marker.setPosition(mCurrentLatLng);
                }
                mPage = 1;
                if (mCurrentLatLng != null && !firstInitIs) {
                    // Clearing before the request means places around the old center disappear
                    // while the new page 1 loads.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    searchPoi(mCurrentLatLng.getLatitude(), mCurrentLatLng.getLongitude(), mPage);
                }
                // Cleared after the first event whatever its target, so every later move triggers
                // a search.
                firstInitIs = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    private void initToolBar() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setHomeButtonEnabled(true); // 显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolBar.setNavigationIcon(R.mipmap.icon_back);
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        toolBar.setTitle("");
        // The title goes into tvTitle because the toolbar's own title display is switched off
        // above.
        tvTitle.setText(getTitle());
    }

    private void initPoi() {
        mAdapter = new PoiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Load-more asks for the next page around the current camera target; with mPage now above
        // 1, the response is appended rather than replacing the list.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            searchPoi(mCurrentLatLng.getLatitude(), mCurrentLatLng.getLongitude(), mPage);
        }, recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Adapter entries are the PoisBean objects searchPoi supplies, so the cast matches the
            // list contents.
            PoiResultEntity.ResultBean.PoisBean bean = (PoiResultEntity.ResultBean.PoisBean) mAdapter.getData().get(position);

            // Only these four cities are accepted, and the check uses the city of the last
            // searched location, not that of the clicked place. Accepted picks return name,
            // address and coordinates as strings under the same keys that onActivityResult
            // forwards from the search screen.
            if (mCurrentCity.equals("东莞市") || mCurrentCity.equals("深圳市")
                 || mCurrentCity.equals("广州市") || mCurrentCity.equals("惠州市")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("receivername", bean.getTitle());
                bundle.putString("address", bean.getAddress());
                bundle.putString("latitude", String.valueOf(bean.getLocation().getLat()));
                bundle.putString("longitude", String.valueOf(bean.getLocation().getLng()));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // A rejected pick leaves the screen open so another place or city can be chosen.
                TS.show("目前仅支持配送到以下城市：东莞市、广州市、惠州市、深圳市");
            }

        });
    }

    /**
     * Stays null until permissions are granted, which is why onDestroy checks it before
     * unregistering.
     */
    private TencentLocationManager locationManager;

    private void createGetLocation() {
        TencentLocationRequest locationRequest = TencentLocationRequest.create();
        // Updates are requested every 60000 ms (one minute), but onLocationChanged unregisters
        // after the first good fix, so only one fix centers the map.
        locationRequest.setRequestLevel(4);
        locationRequest.setInterval(60000);
        locationManager = TencentLocationManager.getInstance(getBaseContext());
//      注册位置监听器
        int error = locationManager.requestLocationUpdates(locationRequest, this);
        Log.e("定位", "=======错误码" + error);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Failed fixes are ignored and updates keep coming until one succeeds.
        if (i == TencentLocation.ERROR_OK) {
            double latitude = tencentLocation.getLatitude();
            double longitude = tencentLocation.getLongitude();
            Log.e("POI size", "" + tencentLocation.getPoiList().size());
            LatLng latlng = new LatLng(latitude, longitude);
            mMap.setCenter(latlng);
            // Unregistering here makes the fix one-shot, so later fixes never pull the map away
            // from where the user has panned.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    private void searchPoi(double lat, double lng, int pn) {
        // Reverse-geocode query: the location is sent as "lat,lng" and paging goes in poi_options,
        // e.g. page 2 gives page_size=20;page_index=2.
        GetRequest<String> post = OkGo.<String>get(ApiConfig.API_POI_SEARCH)
            .params("location", lat + "," + lng)
            .params("get_poi", 1)
            .params("poi_options", "page_size=20;page_index=" + pn)
            .params("key", "YOUR_TENCENT_MAP_KEY");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PoiResultEntity entity = new Gson().fromJson(response.body(), PoiResultEntity.class);
                // An empty or result-less response returns early, leaving the list and the stored
                // city unchanged.
                if (entity == null || entity.getResult() == null) {
                    return;
                }
                // Every page's response rewrites the stored city, which the item-click check then
                // reads.
                mCurrentCity = entity.getResult().getAddress_component().getCity();
                Log.e("poi", (entity.getResult().getPois() == null ? 0 : entity.getResult().getPois().size()) + "个个");
                // The branch reads the field mPage at response time, not the pn argument, so the
                // page value current when the reply arrives decides between replacing and
                // appending.
                if (mPage == 1) {
                    mAdapter.getData().clear();
                    mAdapter.setNewData(entity.getResult().getPois());
                } else {
                    // Ends the adapter's loading state before appending; a null list on a later
                    // page adds nothing.
                    mAdapter.loadMoreComplete();
                    if (entity.getResult().getPois() != null) {
                        mAdapter.addData(entity.getResult().getPois());
                    }
                }
                // A null or empty place list marks the end of paging, so load-more stops firing.
                if (entity.getResult().getPois() == null || entity.getResult().getPois().isEmpty()) {
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * Forward-geocodes a city name through the same endpoint with an address parameter. On status
     * 0 it updates the selector label, reloads places from page 1 at the returned point and
     * recenters the map; any other status leaves everything as it was.
     */
    private void searchCityLocation(String title) {
        OkGo.<String>get(ApiConfig.API_POI_SEARCH)
            .params("address", title)
            .params("key", "YOUR_TENCENT_MAP_KEY")
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    CityLocationEntity entity = new Gson().fromJson(response.body(), CityLocationEntity.class);
                    if (entity.getStatus() == 0) {
                        btnCitySelector.setText(entity.getResult().getAddress_components().getCity());
                        mPage = 1;
                        searchPoi(entity.getResult().getLocation().getLat(), entity.getResult().getLocation().getLng(), mPage);
                        LatLng latlng = new LatLng(entity.getResult().getLocation().getLat(), entity.getResult().getLocation().getLng());
                        mMap.setCenter(latlng);
                    }
                }
            });
    }

    /**
     * Shows a full-width city wheel at the bottom of the screen. Confirm stores the wheel position
     * in mCurrentCityIndex and geocodes the chosen name; cancel just closes the dialog.
     */
    private void showCityDialog() {
        new LDialog(this, Gravity.BOTTOM) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_select_city, null);
            }

            @Override
            public int setDialogHeight() {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public int setDialogWidth() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public void helper() {
                // Same four names as the item-click check, in the order that mCurrentCityIndex
                // indexes.
                List<String> data = Arrays.asList("东莞市", "深圳市", "广州市", "惠州市");
                WheelPicker wpCityList = (WheelPicker) this.holder.getView(R.id.wpCityList);
                wpCityList.setData(data);
                wpCityList.setSelectedItemPosition(mCurrentCityIndex);
                wpCityList.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.cE52B2B));
                wpCityList.setIndicator(true);
                wpCityList.setIndicatorSize(DisplayUtil.dip2px(getContext(), 1));
                this.holder.setMultiViewClick(view -> {
                    switch (view.getId()) {
                        case R.id.btnCancel:
                            dismiss();
                            break;
                        case R.id.btnConfirm:
                            mCurrentCityIndex = wpCityList.getCurrentItemPosition();
                            searchCityLocation(data.get(wpCityList.getCurrentItemPosition()));
                            dismiss();
                            break;
                    }
                }, R.id.btnCancel, R.id.btnConfirm);
            }
        }.show();
    }

    @OnClick({R.id.btnCitySelector, R.id.tvSearchAddress})
    public void onViewClicked(View view) {
        // The city button opens the picker; the search field opens SearchLocationActivity, whose
        // result comes back under REQUEST_CODE_CHOOSE_ADDRESS.
        switch (view.getId()) {
            case R.id.btnCitySelector:
                showCityDialog();
                break;
            case R.id.tvSearchAddress:
                startActivityForResult(SearchLocationActivity.newIntent(getBaseContext()), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result is copied under the same four keys and this screen closes, so the caller
        // gets one result shape from either path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
                String receivername = data.getStringExtra("receivername");
                String address = data.getStringExtra("address");
                String lng = data.getStringExtra("longitude");
                String lat = data.getStringExtra("latitude");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("receivername", receivername);
                bundle.putString("address", address);
                bundle.putString("latitude", lat);
                bundle.putString("longitude", lng);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        // Runs whatever the resultCode, because the return from settings is judged only by whether
        // all four permissions are now held; if they are, location starts.
        if (requestCode == REQ_CODE_PERMISSION) {
            if (AndPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                createGetLocation();
            }
        }
    }

    /**
     * 弹出权限框
     */
    private void coverSetPermissionDialog() {
        // The positive action opens the app's permission settings under REQ_CODE_PERMISSION, so
        // onActivityResult can re-check the permissions on return.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, Gravity.CENTER, "重要提示", "应用需要您授权权限去使用地图定位功能，如您拒绝可能影响您的使用", "去授权", "拒绝", dialog -> {
            AndPermission.with(this).runtime().setting().start(REQ_CODE_PERMISSION);
            dialog.dismiss();
        });
        confirmDialog.show();
    }
}
