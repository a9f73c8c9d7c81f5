/*
 * Runs a store settle-in form: a new application when the launching intent has no positive "id"
 * extra, or an edit of an existing one when it does, in which case the saved detail is fetched and
 * copied into the form. Every input writes into one shared SettleInStoreParams object: text
 * watchers copy edited text, and wheel and range popups set fields directly. Choosing a settle-in
 * type triggers a store-type query whose result rebuilds the store-type popup. Certificate photos
 * and a map-picked address come back through onActivityResult. On commit, the fields are checked
 * in a fixed order before the presenter submits.
 */
package com.pritelin.easyshop.ui.main.me.store;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.RangeAdapter;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.imp.StoreSettleInPresenter;
import com.pritelin.easyshop.ui.main.me.store.pojo.GoodsListBean;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreDetailEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;
import com.pritelin.easyshop.utils.AlbumCameraUtil;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.TextUtil;
import com.pritelin.easyshop.widget.popup.RangePopup;
import com.pritelin.easyshop.widget.popup.WheelPopup;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 门店入住
 */
public class StoreSettleInActivity extends BaseMvpActivity<StoreSettleInPresenter>
    implements SettleInStoreContract.ISettleInView, RangePopup.RangePopupObject {
  /**
   * Separates the map address picker's result from photo picker results in onActivityResult; any
   * other request code is treated as a photo result.
   */
  public final static int REQUEST_CODE_CHOOSE_ADDRESS = 10087;
  @BindView(R.id.toolBar) Toolbar toolBar;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_control) TextView tvControl;
  @BindView(R.id.tvType) TextView tvType;
  @BindView(R.id.tvStoreType) TextView tvStoreType;
  @BindView(R.id.etStoreName) BLEditText etStoreName;
  @BindView(R.id.etContactName) BLEditText etContactName;
  @BindView(R.id.etPhone) BLEditText etPhone;
  @BindView(R.id.etAddress) TextView etAddress;
  @BindView(R.id.etDetailAddress) BLEditText etDetailAddress;
  @BindView(R.id.etStarBusinessHours) BLTextView etStarBusinessHours;
  @BindView(R.id.etEndBusinessHours) BLTextView etEndBusinessHours;
  @BindView(R.id.rcCertificate) RecyclerView rcCertificate;
  @BindView(R.id.btnSelectedRange) BLTextView btnSelectedRange;
  @BindView(R.id.rcTagRange) RecyclerView rcTagRange;
  @BindView(R.id.btnCommit) BLTextView btnCommit;
  @BindView(R.id.etShopIntroduction) BLEditText etShopIntroduction;

  private final String DEFAULT_START_TIME = "08:00";
  private final String DEFAULT_END_TIME = "20:00";
  private WheelPopup typePopup;
  private RangeAdapter mRangeAdapter;
  private RangePopup rangePopup;
  private AlbumCameraUtil albumCameraUtil;
  private WheelPopup settleInTypePopup;
  private SettleInStoreParams mParams;
  /**
   * Labels for the settle-in type wheel; settlementType is the label index plus one, so 1 maps to
   * type[0] and 2 maps to type[1].
   */
  String[] type = {"水泥沙店", "建材门店"};
  private WheelPopup startTimePopup;
  private WheelPopup endTimePopup;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_store_settle_in;
  }

  @Override
  protected StoreSettleInPresenter createPresenter() {
    return new StoreSettleInPresenter();
  }

  @Override
  protected void initView() {
    // Order matters here: mParams must exist before initRangePopup assigns its mRangeData list.
    // The watchers from initListener must also be attached before the default hours are set, so
    // that those setText calls copy "08:00" and "20:00" into mParams.
    initToolBar(toolBar, tvTitle, true);
    mParams = new SettleInStoreParams();
    // A missing extra yields 0, which keeps the screen in new-application mode and skips the
    // detail query below.
    mParams.id = getIntent().getIntExtra("id", 0);
    // Binds the certificate photo grid to rcCertificate; picked photos arrive via
    // onActivityResult, and their uploaded URLs are read back in commit.
    albumCameraUtil = new AlbumCameraUtil().injectRecyclerView(this, rcCertificate)
        .setPictureUploadType(5)
        .init();
    initRangePopup();
    initSettleInType();
    initBusinessHoursPopup();
    initListener();

    if (mParams.id>0){
      presenter.queryDetail();
    }
    etStarBusinessHours.setText(DEFAULT_START_TIME);
    etEndBusinessHours.setText(DEFAULT_END_TIME);
  }

  @Override
  public PagingParams provideParams() {
    // Hands the shared mParams out through the view contract as the screen's PagingParams.
    return mParams;
  }

  @Override
  public void settleInSuccess(IdBean data) {
    TS.show("申请成功，请等待审核");
    // Stores the returned settlement id on the app-wide login info so it outlives this finished
    // screen.
    App.getApp().getLoginInfo().shopSettlementId = data.shopSettlementId;
    finish();
  }

  @Override
  public void updateSuccess() {
    TS.show("修改成功，请等待审核");
    finish();
  }

  @Override
  public void queryStoreTypeSuccess(List<StoreTypeEntity> data) {
    initTypePopup(data);
  }

  @Override
  public void querySuccess(SettleInStoreDetailEntity data) {
    // Copies the saved application into mParams; the setText calls further down then route the
    // same values through the watchers again.
    mParams.shopTypeId = data.shopTypeId;
    mParams.settlementType = data.settlementType;
    mParams.storeName = data.storeName;
    mParams.shopName = data.shopName;
    mParams.shopMobile = data.shopMobile;
    mParams.shopRegion = data.shopRegion;
    mParams.shopAddress = data.shopAddress;
    mParams.shopDetailAddress = data.shopDetailAddress;
    mParams.certificatesPicture = data.certificatesPicture;
    mParams.longitude = data.longitude;
    mParams.latitude = data.latitude;
    mParams.businessBeginTime = data.businessBeginTime;
    mParams.businessEndTime = data.businessEndTime;
    mParams.shopIntroduce = data.shopIntroduce;

    // Settlement types other than 1 and 2 leave the label unchanged.
    switch (data.settlementType){
      case 1:
        tvStoreType.setText(type[0]);
        break;
      case 2:
        tvStoreType.setText(type[1]);
        break;
    }
    // Reloads the store types for this settlement type; the result arrives in
    // queryStoreTypeSuccess and builds typePopup, without which tapping tvType only shows a toast.
    if (mParams.settlementType != 0) {
      presenter.queryStoreType(mParams.settlementType);
    }
    tvType.setText(data.typeName);

    // Appends to mRangeData rather than replacing it, while the popup's selection is set to
    // exactly this one region.
    mParams.mRangeData.add(data.shopRegion);
    mRangeAdapter.putSelectedData(mParams.mRangeData);
    List<String> l = new ArrayList<>();
    l.add(data.shopRegion);
    rangePopup.getAdapter().putSelectedData(l);

    etStoreName.setText(mParams.storeName);
    etContactName.setText(mParams.shopName);
    etPhone.setText(mParams.shopMobile);
    etAddress.setText(mParams.shopAddress);
    etDetailAddress.setText(mParams.shopDetailAddress);
    etStarBusinessHours.setText(mParams.businessBeginTime);
    etEndBusinessHours.setText(mParams.businessEndTime);
    etShopIntroduction.setText(mParams.shopIntroduce);

    if (data.certificatesPictureList!=null){
      List<UpLoadPhotoEntity> list=new ArrayList<>();
      for (String s:data.certificatesPictureList){
        // Uses the last path segment as the photo name, so "a/b/cert.jpg" becomes "cert.jpg".
        String[] split = s.split("/");
        list.add(new UpLoadPhotoEntity(split[split.length-1],s));
      }
      albumCameraUtil.setPhotoData(list);
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored for both the photo pickers and the map picker.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode != REQUEST_CODE_CHOOSE_ADDRESS) {
        albumCameraUtil.onPhotoSelectedForResult(requestCode, resultCode, data);
      } else {
        if (data != null) {
          String nikeName = data.getStringExtra("receivername");
          String bookAddress = data.getStringExtra("address");
          String longitude = data.getStringExtra("longitude");
          String latitude = data.getStringExtra("latitude");
          // The coordinates are stored only in mParams; the address text set next reaches
          // shopAddress and shopDetailAddress through the watchers.
          mParams.longitude = Double.parseDouble(longitude);
          mParams.latitude = Double.parseDouble(latitude);
          etAddress.setText(bookAddress);
          etDetailAddress.setText(nikeName);
          // Puts the cursor after the filled-in text so the user can keep typing the detail
          // address.
          etDetailAddress.setSelection(nikeName.length());
        }
      }
    }
  }


  @OnClick({
      R.id.btnCommit, R.id.btnSelectedRange, R.id.etAddress, R.id.etStarBusinessHours, R.id.etEndBusinessHours,
      R.id.tvType, R.id.tvStoreType
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvStoreType:
        if (null != settleInTypePopup) {
          settleInTypePopup.showPopupWindow();
        }
        break;
      case R.id.tvType:
        // The store-type list depends on the settlement type, so it opens only after a type has
        // been chosen and its list has loaded.
        if (null != typePopup && mParams.settlementType!=0) {
          typePopup.showPopupWindow();
        }else {
          TS.show("请先选择入住类型");
        }
        break;
      case R.id.btnSelectedRange:
        if (null != rangePopup) {
          rangePopup.showPopupWindow();
        }
        break;
      case R.id.etStarBusinessHours:
        // Preselects the current value so the wheel opens on it rather than on its first entry.
        startTimePopup.setDefaultItem(mParams.businessBeginTime);
        startTimePopup.showPopupWindow();
        break;
      case R.id.etEndBusinessHours:
        endTimePopup.setDefaultItem(mParams.businessEndTime);
        endTimePopup.showPopupWindow();
        break;
      case R.id.etAddress:
        NavigationUtil.navigationAddressMapActivity(this, REQUEST_CODE_CHOOSE_ADDRESS);
        break;
      case R.id.btnCommit:
        commit();
        break;
      default:
        break;
    }
  }


  /**
   * When the selection covers every raw item, the individual regions are replaced by the single
   * "全东莞" tag. For example, with raw [A,B,C], selecting [A,B,C] stores ["全东莞"], while selecting
   * [A,C] stores [A,C].
   */
  @Override public void onRangeSelected(List<String> rawData, List<String> selectedData) {
    mParams.mRangeData.clear();
    if (selectedData.containsAll(rawData)) {
      mParams.mRangeData.add("全东莞");
      mRangeAdapter.selected("全东莞");
    } else {
      mParams.mRangeData.addAll(selectedData);
      mRangeAdapter.putSelectedData(mParams.mRangeData);
    }
  }

  private void initRangePopup() {
    // The adapter below is given this list object, so later adds and removes on mParams.mRangeData
    // are what the tag grid displays.
    mParams.mRangeData = new ArrayList<>();
    rangePopup = new RangePopup(mContext, this, true);
    rangePopup.setAllDgGone();
    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
    manager.setFlexWrap(FlexWrap.WRAP);
    manager.setFlexDirection(FlexDirection.ROW);
    manager.setJustifyContent(JustifyContent.FLEX_START);
    rcTagRange.setLayoutManager(manager);
    mRangeAdapter = new RangeAdapter(true);
    rcTagRange.setAdapter(mRangeAdapter);
    mRangeAdapter.setNewData(mParams.mRangeData);
    // Tapping a tag removes it from both mParams and the popup's selection; tapping "全东莞" clears
    // the popup's whole selection, since that tag stands for all of it.
    mRangeAdapter.setOnItemClickListener((adapter, view, position) -> {
      String data = mRangeAdapter.getData().get(position);
      mParams.mRangeData.remove(data);
      mRangeAdapter.notifyDataSetChanged();
      if ("全东莞".equals(data)) {
        rangePopup.getAdapter().clearSelectedData();
      } else {
        rangePopup.getAdapter().removeSelectedData(data);
      }
      rangePopup.toggleAllDgBtn();
    });
  }

  private void initTypePopup(List<StoreTypeEntity> data) {
    // Labels are built in the same order as data, so the wheel position indexes both lists.
    List<String> list = new ArrayList<>();
    for (StoreTypeEntity entity : data) {
      list.add(entity.typeName);
    }
    // Called each time a store-type query succeeds, replacing any earlier popup; shopTypeId is set
    // only by a pick here or by a loaded detail.
    typePopup = new WheelPopup(mContext, list, (picker, pos) -> {
      mParams.shopTypeId = data.get(pos).id;
      tvType.setText(data.get(pos).typeName);
    });
  }

  private void initSettleInType() {
    settleInTypePopup = new WheelPopup(mContext, Arrays.asList(type), (picker, pos) -> {
      // The wheel position is zero-based, so position 0 gives settlementType 1. Each pick
      // re-queries the store types for the new settlement type.
      mParams.settlementType = pos+1;
      tvStoreType.setText(type[pos]);
      presenter.queryStoreType(mParams.settlementType);
    });
  }

  private void initBusinessHoursPopup() {
    // Both time wheels share one hour list; a pick only sets the label text, and the watcher on
    // that label carries it into mParams.
    List<String> businessHours = DateTimeUtil.getBusinessHours();
    startTimePopup = new WheelPopup(mContext, businessHours, (picker, pos) -> {
      etStarBusinessHours.setText(businessHours.get(pos));
    });

    endTimePopup = new WheelPopup(mContext, businessHours, (picker, pos) -> {
      etEndBusinessHours.setText(businessHours.get(pos));
    });
  }

  /**
   * Each watcher copies the final text into one mParams field on every change, including
   * programmatic setText calls. This keeps mParams in step with the views without reading them at
   * commit time.
   */
  private void initListener() {
    etStoreName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.storeName = s.toString();

      }
    });

    etContactName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.shopName = s.toString();

      }
    });

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.shopMobile = s.toString();

      }
    });

    etAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.shopAddress = s.toString();

      }
    });

    etDetailAddress.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.shopDetailAddress = s.toString();

      }
    });

    etStarBusinessHours.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.businessBeginTime = s.toString();

      }
    });

    etEndBusinessHours.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.businessEndTime = s.toString();

      }
    });

    etShopIntroduction.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        mParams.shopIntroduce = s.toString();

      }
    });

  }

  private void commit() {
    // The certificate URLs are pulled from the photo helper at commit time, because no watcher
    // tracks them.
    mParams.certificatesPicture = albumCameraUtil.getUploadPhotoUrl();
    // The checks run in this order, and only the first failing check shows its toast. The
    // presenter is called only when every check passes; a shopTypeId of 0 or less means no store
    // type has been picked or loaded.
    if (mParams.shopTypeId<=0) {
      TS.show("请选择门店类型");
    } else if (TextUtil.isEmpty(mParams.storeName)) {
      TS.show("请输入门店名称");
    } else if (TextUtil.isEmpty(mParams.shopName)) {
      TS.show("请输入联系人名称");
    } else if (TextUtil.isEmpty(mParams.shopMobile)) {
      TS.show("请输入联系方式");
    } else if (TextUtil.isEmpty(mParams.businessBeginTime)) {
      TS.show("请输入营业开始时间");
    } else if (TextUtil.isEmpty(mParams.businessEndTime)) {
      TS.show("请输入营业结束时间");
    } else if (TextUtil.isEmpty(mParams.certificatesPicture)) {
      TS.show("请上传证件");
    } else if (TextUtil.isEmpty(mParams.getShopRegion())) {
      TS.show("请选择服务范围");
    } else if (TextUtil.isEmpty(mParams.shopAddress) || TextUtil.isEmpty(mParams.shopDetailAddress)) {
      TS.show("请填写所在地址");
    } else {
      presenter.settleIn();
    }
  }
@Override
public void queryStoreGoodsListSuccess(PageBean<GoodsListBean> data) {

}

  @Override
  public void deleteSuccess() {

  }
}
