/*
 * Shows the warehouses passed in through the intent extra "WarehouseList" as a list and as markers
 * on a Tencent map, and asks for location permissions so it can also track the device's position.
 * initView reads the list first, then builds the list view, starts the permission request and sets
 * up the map, and the list and the map both read the same warehouseListBeans field. Tapping a row
 * returns that warehouse to the caller as the "warehouse" extra with RESULT_OK and closes the
 * screen. The MapView follows the activity lifecycle, and location updates are removed in
 * onDestroy.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.ui.adapter.WareHouseListAdapter;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class WarehouseListActivity extends BaseActivity implements TencentLocationListener {
  /**
   * Request code exposed for callers; nothing in this class reads it.
   */
  public static final int REQ_CODE_WAREHOUSE_SELECTED = 10089;
  /**
   * Passed to the system settings screen that the permission dialog opens.
   */
  public static final int REQ_CODE_PERMISSION = 10088;
  @BindView(R.id.toolBar) Toolbar toolBar;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rcWarehouseList) RecyclerView rcWarehouseList;
  @BindView(R.id.mapView) MapView mapView;
  private TencentMap mMap;
  private List<OrderInfoEntity.WarehouseListBean> warehouseListBeans;
  /**
   * Holds the warehouse markers in list order; stays null when the list is missing or empty.
   */
  private List<Marker> markers;
  /**
   * Assigned only after the permissions are granted, so it stays null if they are denied.
   */
  private TencentLocationManager locationManager;

  @Override protected int getLayoutId() {
    return R.layout.activity_warehouse_list;
  }

  @Override protected void initView() {
    initToolBar(toolBar, tvTitle, true);
    // Unchecked cast; a missing extra leaves the field null, and initMapView then adds no markers.
    warehouseListBeans =
        (List<OrderInfoEntity.WarehouseListBean>) getIntent().getSerializableExtra("WarehouseList");
    initList();
    initLocation();
    initMapView();
  }

  @Override public void onLocationChanged(TencentLocation
      tencentLocation, int i, String s) { //当前定位的信息为0的时候，定位结果有变化
    // A zero code counts as a valid fix and any other code is ignored; each valid fix adds another
    // marker and recentres the map through mMap, which initMapView assigns.
    if (i == 0) {
      LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
      mMap.addMarker(new MarkerOptions().position(latLng)
          .title("当前位置")
          .anchor(0.5f, 0.5f)
          .icon(BitmapDescriptorFactory.defaultMarker()))
          .showInfoWindow();
      mMap.setCenter(latLng); //定位平移地图
    }
  }

  @Override public void onStatusUpdate(String s, int i, String s1) {
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mapView != null) {
      mapView.onDestroy();
    }
    if (locationManager != null) {
      // Stops callbacks to this activity; the null check covers the case where the permissions
      // were denied.
      locationManager.removeUpdates(this);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (mapView != null) {
      mapView.onResume();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    if (mapView != null) {
      mapView.onStop();
    }
  }

  private void initList() {
    rcWarehouseList.setLayoutManager(new LinearLayoutManager(mContext));
    WareHouseListAdapter wareHouseListAdapter = new WareHouseListAdapter();
    rcWarehouseList.setAdapter(wareHouseListAdapter);
    wareHouseListAdapter.setNewData(warehouseListBeans);
    // Returns the tapped row's bean, which must be Serializable for the Bundle cast to hold.
    wareHouseListAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("warehouse", (Serializable) adapter.getData().get(position));
      intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
    });
  }

  private void initLocation() {
    AndPermission.with(this)
        .runtime()
        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")
        .onGranted(permissions -> createGetLocation())
        .onDenied(permissions -> {
          LogUtils.e("权限被拒绝");
          // Only a permanent denial opens the settings dialog; an ordinary denial is just logged,
          // and the map still shows the warehouses without a position.
          if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            coverSetPermissionDialog();
          }
        })
        .start();
  }

  private void createGetLocation() { //创建定位请求
    TencentLocationRequest request =
        TencentLocationRequest.create();  //创建定位请求 TencentLocationRequest 对象 来设置定位的参数信息
    request.setRequestLevel(4); //设置定位级别
    // 60000 ms gives one update per minute.
    request.setInterval(60000);  //每隔60s定位一次
    locationManager = TencentLocationManager.getInstance(getBaseContext()); //获取TencentLocationManager对象
    // The return code is only logged; a nonzero value does not stop the screen.
    int result = locationManager.requestLocationUpdates(request, this);
    Log.e("定位", "=======错误码" + result);
  }

  private void initMapView() {
    mMap = mapView.getMap();
    mMap.setZoom(15);
    if (warehouseListBeans != null && warehouseListBeans.size() > 0) {
      markers = new ArrayList<>();
      for (int i = 0; i < warehouseListBeans.size(); ++i) {
        OrderInfoEntity.WarehouseListBean bean = warehouseListBeans.get(i);
        // A null or non-numeric latitude or longitude string makes parseDouble throw, which aborts
        // initView.
        LatLng latLng =
            new LatLng(Double.parseDouble(bean.latitude), Double.parseDouble(bean.longitude));
        Marker marker = mMap.addMarker(new MarkerOptions().position(latLng)
            .title(bean.name)
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.defaultMarker()));
        markers.add(marker);
        // Only the first warehouse's info window is opened, so one title is visible at the start.
        if (i == 0) marker.showInfoWindow();
      }
    }
  }

  private void coverSetPermissionDialog() { //被拒绝 前往系统设置 dialog
    ConfirmDialog dialog =
        new ConfirmDialog(this, Gravity.CENTER, "重要提示", "应用需要您授权权限去使用地图定位功能，如您拒绝可能影响您的使用", "去授权", "拒绝",
            dialog1 -> {
              // Opens the app's system settings page; the dialog is dismissed afterwards.
              AndPermission.with(this).runtime().setting().start(REQ_CODE_PERMISSION);
              dialog1.dismiss();
            });
    dialog.show();
  }
}
