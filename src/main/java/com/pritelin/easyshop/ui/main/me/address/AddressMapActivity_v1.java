/*
 * Lets the user pick a delivery address on a Tencent map and hands it back to the caller as
 * RESULT_OK extras named receivername, address, latitude and longitude. Once the location
 * permissions are granted, the first successful fix centres the map. From then on, every finished
 * camera move repositions a single marker and reloads the nearby-place list from the POI endpoint,
 * 20 places per page. A bottom wheel dialog jumps to one of four fixed cities through a geocode
 * request, and a result from the search screen is passed straight through. Tapping a list item
 * returns data only when the city in the latest POI response is one of those four.
 */
package com.pritelin.easyshop.ui.main.me.address;

import com.pritelin.easyshop.net.ApiConfig;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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
 * 地址地图页
 * 1. 自动定位
 * 2. 选定城市
 * 3. 搜索地址
 * 4. 选择地址
 */
public class AddressMapActivity_v1 extends AppCompatActivity implements TencentLocationListener {

    /**
     * Request code for the search screen. onActivityResult matches it to forward that screen's
     * chosen address as this activity's own result.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 10087;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCitySelector)
    TextView btnCitySelector;
    @BindView(R.id.tvSearchAddress)
    TextView tvSearchAddress;
    /**
     * Page index for the POI search, starting at 1. Each camera move or city change resets it to
     * 1, and load-more increments it. searchPoi's callback reads it to decide whether to replace
     * or append the list.
     */
    private int mPage = 1;

    private TencentMap mMap;
    private PoiAdapter mAdapter;
    /**
     * Target of the last finished camera move, which is also the marker position. Load-more
     * searches around this point.
     */
    private LatLng mCurrentLatLng;
    /**
     * Wheel position of the last confirmed city, so the dialog preselects it when reopened. It
     * starts at the first entry.
     */
    private int mCurrentCityIndex = 0;
    /**
     * The only marker on the map. It is created on the first finished camera move and only moved
     * after that.
     */
    private Marker marker;
    /**
     * True until the first camera-change-finish event. That first event only places the marker and
     * starts no search.
     */
    private boolean firstInitIs = true;
    /**
     * City name taken from the address component of the most recent POI response. It is null until
     * a response arrives, and the item-click check compares it against the allowed cities.
     */
    private String mCurrentCity;
    private List<String> permissions;
    /**
     * Kept so that updates can be removed after the first fix and again in onDestroy.
     */
    private TencentLocationManager locationManager;
    /**
     * Request code for the permission settings screen. When the user returns from it, location
     * starts only if all four permissions are now held.
     */
    public final static int REQ_CODE_PERMISSION = 10088;

    /**
     * Plain explicit intent with no extras. Start it for result to receive the chosen address.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AddressMapActivity_v1.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map_v1);
        // Binding must run before the init methods, because they use the bound toolbar, title, map
        // and list views.
        ButterKnife.bind(this);
        initToolBar();
        initPoi();
        // The map view receives onCreate with the saved state before initMap fetches its map and
        // installs the camera listener.
        mapView.onCreate(savedInstanceState);
        initMap();


        // Location starts only after all four permissions are granted. If any is denied
        // permanently, a dialog offers the settings screen. On any other denial nothing more
        // happens on this screen.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onGranted(result -> {
                    createGetLocation();
                })
                .onDenied(result -> {
                    LogUtils.e("权限被拒绝");
                    if (AndPermission.hasAlwaysDeniedPermission(this, result)) {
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
                // The marker follows the map centre, so the chosen point is wherever the user pans
                // the map under it.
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
                // Each finished move restarts paging: the list is emptied and page 1 is requested
                // around the new centre.
                mPage = 1;

                // The first finish is skipped, so the initial camera setup triggers no request.
                // Every later finish searches.
                if (mCurrentLatLng != null && !firstInitIs) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    searchPoi(mCurrentLatLng.getLatitude(), mCurrentLatLng.getLongitude(), mPage);
                }
                firstInitIs = false;
            }
        });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed and location updates are removed here as well, in case a
        // successful fix never arrived to stop them.
        mapView.onDestroy();
        if (null != locationManager) {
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
        // The action bar's own title is hidden and the activity title is shown in the custom
        // TextView instead. The back arrow finishes the activity without setting a result.
        setSupportActionBar(toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolBar.setNavigationIcon(R.mipmap.icon_back);
        toolBar.setNavigationOnClickListener(view -> finish());
        toolBar.setTitle("");
        tvTitle.setText(getTitle());
    }

    private void initPoi() {
        mAdapter = new PoiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // 加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // Requests the next page around the current centre. Because mPage is now above 1, the
            // callback appends the results.
            mPage++;
            searchPoi(mCurrentLatLng.getLatitude(), mCurrentLatLng.getLongitude(), mPage);
        }, recyclerView);

        // item点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes the adapter's data directly, and that data holds the POI
            // beans.
            PoiResultEntity.ResultBean.PoisBean item = (PoiResultEntity.ResultBean.PoisBean) mAdapter.getData().get(position);
            // 返回数据
            if (mCurrentCity.equals("东莞市") || mCurrentCity.equals("深圳市") || mCurrentCity.equals("广州市") || mCurrentCity.equals("惠州市")) {
                Intent intent = new Intent();
                Bundle data = new Bundle();
                data.putString("receivername", item.getTitle());
                data.putString("address", item.getAddress());
                data.putString("latitude", String.valueOf(item.getLocation().getLat()));
                data.putString("longitude", String.valueOf(item.getLocation().getLng()));
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                TS.show("目前仅支持配送到以下城市：东莞市、广州市、惠州市、深圳市");
            }
        });
    }

    private void createGetLocation() {
        // Requests POI-level fixes every 60 seconds. onLocationChanged removes updates after the
        // first successful fix, so repeats occur only while fixes keep failing.
        TencentLocationRequest tencentLocationRequest = TencentLocationRequest.create();
        tencentLocationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        tencentLocationRequest.setInterval(60 * 1000);
        locationManager = TencentLocationManager.getInstance(getBaseContext());
        int error = locationManager.requestLocationUpdates(tencentLocationRequest, this);
        // The return value of requestLocationUpdates is only logged and never checked.
        Log.e("定位", "=======错误码" + error);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only error code 0 counts as a fix. Any other code leaves updates running for the next
        // attempt.
        if (i == 0) {
            double lat = tencentLocation.getLatitude();
            double lntAll = tencentLocation.getLongitude();
            Log.e("POI size", "" + tencentLocation.getPoiList().size());
            LatLng latLng = new LatLng(lat, lntAll);
            mMap.setCenter(latLng);//移动到确定的点
            // Updates stop after the first fix, so later fixes cannot pull the map away from where
            // the user has panned.
            locationManager.removeUpdates(this);
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    /**
     * 搜索地址
     *
     * @param lat
     * @param lon
     */
    private void searchPoi(double lat, double lon, int pageIndex) {
        // Reverse-geocodes the point with get_poi=1. This returns both the city and one page of up
        // to 20 nearby places, selected by page_index.
        OkGo.<String>get(ApiConfig.API_POI_SEARCH)
                .params("location", lat + "," + lon)
                .params("get_poi", 1)
                .params("poi_options", "page_size=20;page_index=" + pageIndex)
                .params("key", "YOUR_MAP_API_KEY")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PoiResultEntity entity = new Gson().fromJson(response.body(), PoiResultEntity.class);
                        if (entity == null || entity.getResult() == null) {
                            return;
                        }
                        // Every response with a result overwrites the city, so the item-click
                        // check follows the area searched last.
                        mCurrentCity = entity.getResult().getAddress_component().getCity();
                        Log.e("poi", (entity.getResult().getPois() == null ? 0 : entity.getResult().getPois().size()) + "个个");
                        // Decides on mPage when the response arrives, not on the pageIndex that
                        // was sent. Page 1 replaces the list. Later pages stop the load-more
                        // spinner and append.
                        if (mPage == 1) {
                            mAdapter.getData().clear();
                            mAdapter.setNewData(entity.getResult().getPois());
                        } else {
                            mAdapter.loadMoreComplete();
                            if (entity.getResult().getPois() != null) {
                                mAdapter.addData(entity.getResult().getPois());
                            }
                        }

                        // A null or empty place list ends load-more paging.
                        if (entity.getResult().getPois() == null || entity.getResult().getPois().isEmpty()) {
                            // Also runs for page 1, so an area with no places shows the list as
                            // fully loaded straight away.
                            mAdapter.loadMoreEnd();
                        }
                    }
                });
    }

    /**
     * 查找指定城市经纬度
     */
    private void searchCityLocation(String cityName) {
        OkGo.<String>get(ApiConfig.API_POI_SEARCH)
                .params("address", cityName)
                .params("key", "YOUR_MAP_API_KEY")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CityLocationEntity entity = new Gson().fromJson(response.body(), CityLocationEntity.class);
                        // Status 0 counts as success. The selector then shows the returned city
                        // name, paging restarts with a page-1 search at the city's coordinates,
                        // and the map is centred there. Any other status changes nothing.
                        if (entity.getStatus() == 0) {
                            btnCitySelector.setText(entity.getResult().getAddress_components().getCity());
                            mPage = 1;
                            searchPoi(entity.getResult().getLocation().getLat(), entity.getResult().getLocation().getLng(), mPage);
                            LatLng latLng = new LatLng(entity.getResult().getLocation().getLat(), entity.getResult().getLocation().getLng());
                            mMap.setCenter(latLng);//移动到确定的点

                        }
                    }
                });

    }

    /**
     * 选择城市
     */
    private void showCityDialog() {
        // Bottom sheet, full width and wrapping its content, with a wheel of the four served
        // cities. These are the same names the item-click check accepts.
        new LDialog(this, Gravity.BOTTOM) {
            @Override
            public View getContentView() {
                return getLayoutInflater().inflate(R.layout.dialog_select_city, null);
            }

            @Override
            public void helper() {

                List<String> mCityData = Arrays.asList("东莞市", "深圳市", "广州市", "惠州市");
                WheelPicker wpCityList = (WheelPicker) holder.getView(R.id.wpCityList);
                wpCityList.setData(mCityData);
                wpCityList.setSelectedItemPosition(mCurrentCityIndex);
                wpCityList.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.cE52B2B));
                wpCityList.setIndicator(true);
                wpCityList.setIndicatorSize(DisplayUtil.dip2px(getContext(), 1f));

                holder.setMultiViewClick(view -> {

                    switch (view.getId()) {
                        case R.id.btnCancel:
                            dismiss();
                            break;
                        case R.id.btnConfirm:
                            // Confirm stores the index for preselection next time and geocodes the
                            // selected name. Cancel only closes the dialog.
                            mCurrentCityIndex = wpCityList.getCurrentItemPosition();
                            searchCityLocation(mCityData.get(wpCityList.getCurrentItemPosition()));
                            dismiss();
                            break;
                    }

                }, R.id.btnCancel, R.id.btnConfirm);
            }

            @Override
            public int setDialogWidth() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int setDialogHeight() {
                return ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }.show();
    }

    @OnClick({R.id.btnCitySelector, R.id.tvSearchAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCitySelector:
                showCityDialog();
                break;
            case R.id.tvSearchAddress:
                // The search screen's result comes back through onActivityResult under
                // REQUEST_CODE_CHOOSE_ADDRESS.
                startActivityForResult(SearchLocationActivity.newIntent(getBaseContext()), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
        }
    }

    //接收搜索地址的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Copies the four extras into a new intent and finishes. The caller therefore gets the
        // same result keys whether the address came from the map list or from the search screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            String receiverName = intent.getStringExtra("receivername");
            String addRess = intent.getStringExtra("address");
            String longItude = intent.getStringExtra("longitude");
            String latItude = intent.getStringExtra("latitude");
            Intent backIntent = new Intent();
            Bundle data = new Bundle();
            data.putString("receivername", receiverName);
            data.putString("address", addRess);
            data.putString("latitude", latItude);
            data.putString("longitude", longItude);
            backIntent.putExtras(data);
            setResult(RESULT_OK, backIntent);
            finish();
        }

        // Runs on return from the settings screen and re-checks all four permissions. If any is
        // still missing, no location request is made and the map keeps its initial position.
        if (requestCode == REQ_CODE_PERMISSION && AndPermission.hasPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })) {
            createGetLocation();
        }

    }

    /**
     * 提示设置权限
     */
    private void coverSetPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button opens the app's permission settings under REQ_CODE_PERMISSION so
        // that onActivityResult can re-check. The negative button just closes the dialog.
        builder.setTitle("重要提示")
                .setMessage("应用需要您授权权限去使用地图定位功能，如您拒绝可能影响您的使用")
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AndPermission.with(AddressMapActivity_v1.this)
                                .runtime()
                                .setting()
                                .start(REQ_CODE_PERMISSION);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }


}
