/*
 * Drives a store settle-in application form: the user fills shop details, picks a settlement
 * category, a store type, a service range, business hours, an address from a map screen and
 * certificate photos, and submits through the presenter. Text watchers and popup callbacks write
 * every edit into one shared SettleInStoreParams object, which provideParams hands to the
 * presenter, so validation and submission read only that object. The presenter reports back
 * through the view callbacks. A successful submit or update swaps the form for an "already settled
 * in" panel. A MODIFY_STORE_INFO event swaps back and reloads the saved application into both the
 * fields and the params.
 */
package com.pritelin.easyshop.ui.main.me.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.SettleInEventImpl;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.RangeAdapter;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreParams;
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
 * Acts both as the MVP view for the settle-in presenter and as the listener that RangePopup calls
 * with the chosen service areas.
 */
public class StoreSettleInFragment extends BaseMvpFragment<StoreSettleInPresenter> implements SettleInStoreContract.ISettleInView, RangePopup.RangePopupObject{

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etStoreName)
    BLEditText etStoreName;
    @BindView(R.id.etContactName)
    BLEditText etContactName;
    @BindView(R.id.etPhone)
    BLEditText etPhone;
    @BindView(R.id.tvStoreType)
    TextView tvStoreType;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etDetailAddress)
    BLEditText etDetailAddress;
    @BindView(R.id.etShopIntroduction)
    BLEditText etShopIntroduction;
    @BindView(R.id.etStarBusinessHours)
    BLTextView etStarBusinessHours;
    @BindView(R.id.etEndBusinessHours)
    BLTextView etEndBusinessHours;
    @BindView(R.id.rcCertificate)
    RecyclerView rcCertificate;
    @BindView(R.id.btnCommit)
    BLTextView btnCommit;
    @BindView(R.id.btnSelectedRange)
    BLTextView btnSelectedRange;
    @BindView(R.id.rcTagRange)
    RecyclerView rcTagRange;
    @BindView(R.id.llAlreadySettleIn)
    LinearLayout llAlreadySettleIn;
    @BindView(R.id.container)
    NestedScrollView container;

    /**
     * Any other result code is forwarded to albumCameraUtil, which is built with 10086 and 10087,
     * so this value has to stay distinct from those two.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 20086;

    private BaseActivity mActivity;
    private WheelPopup typePopup;
    private AlbumCameraUtil albumCameraUtil;
    /**
     * Single source of truth for the form; created in initView, so every method below assumes
     * initView has already run.
     */
    private SettleInStoreParams mParams;

    private final String DEFAULT_START_TIME = "08:00";
    private final String DEFAULT_END_TIME = "20:00";

    private RangePopup rangePopup;
    private RangeAdapter mRangeAdapter;

    private WheelPopup startTimePopup;
    private WheelPopup endTimePopup;
    /**
     * Wheel position maps to settlementType as position plus one: index 0 gives type 1 and index 1
     * gives type 2, and querySuccess maps back the same way.
     */
    String[] type = {"水泥沙店", "建材门店"};


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException; the cast
        // activity is later used for photo injection and map navigation.
        mActivity = (BaseActivity) context;
    }

    @Override
    protected StoreSettleInPresenter createPresenter() {
        return new StoreSettleInPresenter();
    }

    @Override
    protected void initView() {
        mParams = new SettleInStoreParams();
        // Without arguments the id stays at its default and the flag stays false, so a fresh
        // fragment always opens on the editable form.
        if (getArguments() != null) {
            mParams.id = getArguments().getInt("id");
            showAlreadySettleInUi = getArguments().getBoolean("show");
        }
        if (showAlreadySettleInUi) {
            showAlreadySettleIn();
        } else {
            llAlreadySettleIn.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
        }


        // Photo picking answers to request codes 10086 and 10087, which onActivityResult passes
        // through its non-address branch.
        albumCameraUtil = new AlbumCameraUtil(10086, 10087)
                .injectRecyclerView(mActivity, rcCertificate)/*注入*/
                .setPictureUploadType(5).init();/*初始化*/

        // initRangePopup must run before any querySuccess, because that callback clears and
        // refills mParams.mRangeData and uses both range adapters built here.
        initRangePopup();
        initSettleInType();
        initBusinessHoursPopup();
        initListener();
        // These setText calls come after initListener, so the business-hour watchers copy the
        // defaults into mParams.businessBeginTime and businessEndTime; run earlier, the params
        // would start empty and commit would reject them.
        etStarBusinessHours.setText("08:00");
        etEndBusinessHours.setText("20:00");
    }

    private boolean showAlreadySettleInUi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_settle_in;
    }

    private void showAlreadySettleIn() {
        llAlreadySettleIn.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    @Override
    public PagingParams provideParams() {
        // Returns the live instance rather than a snapshot, so the presenter sees every edit made
        // through the watchers and popups.
        return mParams;
    }

    @Override
    public void settleInSuccess(IdBean bean) {
        TS.show("申请成功，请等待审核");
        // Recording the new id both globally and in mParams lets a later MODIFY_STORE_INFO event
        // pass the id > 0 check and reload the detail, and lets the detail button open the right
        // record.
        App.getApp().getLoginInfo().shopSettlementId = bean.shopSettlementId;
        mParams.id = bean.shopSettlementId;
        showAlreadySettleIn();
    }

    @Override
    public void updateSuccess() {
        TS.show("修改成功，请等待审核");
        showAlreadySettleIn();
    }

    @Override
    public void queryStoreTypeSuccess(List<StoreTypeEntity> data) {
        initTypePopup(data);
    }

    @Override
    public void queryStoreGoodsListSuccess(PageBean<GoodsListBean> data) {

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // switch back to the editable form and reload the existing application
        if (event.getAction() == SettleInEventImpl.MODIFY_STORE_INFO) {
            llAlreadySettleIn.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            if (mParams.id > 0) {
                presenter.queryDetail();
            }
        }
    }

    @Override
    public void querySuccess(SettleInStoreDetailEntity entity) {
        // Copies every saved field into the params first, so a resubmission without further edits
        // sends the stored values back unchanged.
        mParams.shopTypeId = entity.shopTypeId;
        mParams.storeName = entity.storeName;
        mParams.shopName = entity.shopName;
        mParams.shopMobile = entity.shopMobile;
        mParams.shopRegion = entity.shopRegion;
        mParams.shopAddress = entity.shopAddress;
        mParams.shopDetailAddress = entity.shopDetailAddress;
        mParams.certificatesPicture = entity.certificatesPicture;
        mParams.longitude = entity.longitude;
        mParams.latitude = entity.latitude;
        mParams.businessBeginTime = entity.businessBeginTime;
        mParams.businessEndTime = entity.businessEndTime;
        mParams.shopIntroduce = entity.shopIntroduce;
        mParams.settlementType = entity.settlementType;
        // A nonzero category triggers a store-type fetch, whose result rebuilds typePopup with the
        // types for that category. Zero means no category, so tvType keeps refusing to open its
        // popup.
        if (mParams.settlementType != 0) {
            presenter.queryStoreType(mParams.settlementType);
        }
        // Only categories 1 and 2 set a label; any other value leaves tvStoreType showing its
        // previous text.
        switch (entity.settlementType) {
            case 1:
                tvStoreType.setText(type[0]);
                break;
            case 2:
                tvStoreType.setText(type[1]);
                break;
        }
        tvType.setText(entity.typeName);
        // This replaces the current range list. Only the single
        // shopRegion from the detail is shown as selected, in both the tag list and the popup.
        mParams.mRangeData.clear();
        mParams.mRangeData.add(entity.shopRegion);
        mRangeAdapter.putSelectedData(mParams.mRangeData);
        List<String> list = new ArrayList<>();
        list.add(entity.shopRegion);

        rangePopup.getAdapter().putSelectedData(list);

        // Each setText here fires the matching watcher, which writes the same value back into
        // mParams, so the fields and the params stay equal.
        etStoreName.setText(mParams.storeName);
        etContactName.setText(mParams.shopName);
        etPhone.setText(mParams.shopMobile);
        etAddress.setText(mParams.shopAddress);
        etDetailAddress.setText(mParams.shopDetailAddress);
        etStarBusinessHours.setText(mParams.businessBeginTime);
        etEndBusinessHours.setText(mParams.businessEndTime);
        etShopIntroduction.setText(mParams.shopIntroduce);

        // Each URL's last path segment becomes the photo name. For example, "a/b/c.jpg" gives
        // "c.jpg", and a string with no slash is used whole.
        if (entity.certificatesPictureList != null) {
            List<UpLoadPhotoEntity> list1entity = new ArrayList<>();
            for (String s : entity.certificatesPictureList) {
                String[] split = s.split("/");
                list1entity.add(new UpLoadPhotoEntity(split[split.length-1],s));
            }
            albumCameraUtil.setPhotoData(list1entity);
        }

    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for both the map picker and the photo picker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
                if (data!=null) {
                    String receiverName = data.getStringExtra("receivername");
                    String address = data.getStringExtra("address");
                    String longitude = data.getStringExtra("longitude");
                    String latitude = data.getStringExtra("latitude");
                    // Coordinates come from the map screen as strings and are parsed here; the
                    // address texts then go into the fields, and their watchers update shopAddress
                    // and shopDetailAddress.
                    mParams.longitude = Double.parseDouble(longitude);
                    mParams.latitude = Double.parseDouble(latitude);
                    etAddress.setText(address);
                    etDetailAddress.setText(receiverName);
                    // Puts the cursor after the filled-in detail text so the user can keep typing
                    // from the end.
                    etDetailAddress.setSelection(receiverName.length());
                }

            } else {
                albumCameraUtil.onPhotoSelectedForResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.etStarBusinessHours, R.id.etEndBusinessHours, R.id.btnCommit, R.id.tvStoreType, R.id.etAddress, R.id.btnSelectedRange, R.id.tvType, R.id.btnCheckDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                commit();
                break;
            case R.id.tvStoreType:
                if (settleInTypePopup != null) {
                    settleInTypePopup.showPopupWindow();
                }
                break;
            case R.id.etAddress:
                NavigationUtil.navigationAddressMapActivity(mActivity, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.btnSelectedRange:
                if (rangePopup != null) {
                    rangePopup.showPopupWindow();
                }
                break;
            case R.id.tvType:
                // typePopup exists only once queryStoreTypeSuccess has delivered types, and
                // settlementType stays 0 until a category is chosen, so both checks must pass
                // before the store-type wheel opens.
                if (typePopup != null && mParams.settlementType != 0) {
                    typePopup.showPopupWindow();
                } else {
                    TS.show("请先选择入住类型");
                }
                break;
            case R.id.etStarBusinessHours:
                // Opens the wheel on the currently stored time, so it starts at 08:00 on a fresh
                // form or at the loaded value after querySuccess.
                startTimePopup.setDefaultItem(mParams.businessBeginTime);
                startTimePopup.showPopupWindow();
                break;
            case R.id.etEndBusinessHours:
                endTimePopup.setDefaultItem(mParams.businessEndTime);
                endTimePopup.showPopupWindow();
                break;
            case R.id.btnCheckDetail:
                NavigationUtil.navigationSettleInStoreDetailActivity(mContext, mParams.id);
                break;
        }
    }

    @Override
    public void onRangeSelected(List<String> originData, List<String> selectedData) {
        mParams.mRangeData.clear();
        if (selectedData.containsAll(originData)) {
            mParams.mRangeData.add("全东莞");
            mRangeAdapter.selected("全东莞");
        } else {
            mParams.mRangeData.addAll(selectedData);
            mRangeAdapter.putSelectedData(mParams.mRangeData);
        }
    }

    private void initRangePopup() {

        // The list is created here before the adapter is given it; commit later reads the range
        // through mParams.getShopRegion.
        mParams.mRangeData = new ArrayList<>();

        rangePopup = new RangePopup(mContext, this, true);

        // Wraps the selected range tags left to right across as many rows as they need.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcTagRange.setLayoutManager(layoutManager);
        mRangeAdapter = new RangeAdapter(true);
        rcTagRange.setAdapter(mRangeAdapter);

        mRangeAdapter.setNewData(mParams.mRangeData);
        // Tapping a tag removes it from the stored range and the selection inside the popup.
        // Removing the catch-all tag clears the popup's whole selection, since that tag stands for
        // every area. Removing any other tag deselects only that area, and toggleAllDgBtn is then
        // called on the popup.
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

    private WheelPopup settleInTypePopup;

    private void initSettleInType() {
        settleInTypePopup = new WheelPopup(mContext, Arrays.asList(type), (picker, pos) -> {
            // Choosing a category refetches the store types for it, and queryStoreTypeSuccess
            // replaces typePopup. shopTypeId is left as it was, even when it belongs to the
            // previous category.
            mParams.settlementType = pos + 1;
            tvStoreType.setText(type[pos]);
            presenter.queryStoreType(mParams.settlementType);
        });
    }

    private void initTypePopup(List<StoreTypeEntity> data) {
        // Names are added in the same order as data, so a wheel position indexes both lists and
        // picks the matching id.
        List<String> tyoes = new ArrayList<>();
        for (StoreTypeEntity entity : data) {
            tyoes.add(entity.typeName);
        }
        typePopup = new WheelPopup(mContext, tyoes, (picker, pos) -> {
            mParams.shopTypeId = data.get(pos).id;
            tvType.setText(data.get(pos).typeName);
        });
    }

    private void initBusinessHoursPopup() {
        // Both wheels share one list of hour strings, so the chosen position is read back from
        // that same list.
        List<String> businessHours = DateTimeUtil.getBusinessHours();
        startTimePopup = new WheelPopup(mContext, businessHours, (picker, pos) -> {
            // Only the text is set here; the watcher registered in initListener copies it into the
            // params.
            etStarBusinessHours.setText(businessHours.get(pos));
        });
        endTimePopup = new WheelPopup(mContext, businessHours, (picker, pos) -> {
            etEndBusinessHours.setText(businessHours.get(pos));
        });
    }

    private void initListener() {
        // Each watcher mirrors its field into one params property after every change, including
        // programmatic setText calls, so the params never fall behind what the form displays.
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
        // The certificate URLs are read at submit time rather than tracked live, so photos added
        // or removed since the last submit are always included.
        mParams.certificatesPicture = albumCameraUtil.getUploadPhotoUrl();
        // Checks run in a fixed order. The first empty or unset value shows its prompt and stops,
        // so only one message is shown per tap. A shopTypeId of 0 or below means no store type was
        // picked.
        if (mParams.shopTypeId <= 0) {
            TS.show("请选择门店类型");
            return;
        }
        if (TextUtil.isEmpty(mParams.storeName)) {
            TS.show("请输入门店名称");
            return;
        }
        if (TextUtil.isEmpty(mParams.shopName)) {
            TS.show("请输入联系人名称");
            return;
        }
        if (TextUtil.isEmpty(mParams.shopMobile)) {
            TS.show("请输入联系方式");
            return;
        }
        if (TextUtil.isEmpty(mParams.businessBeginTime)) {
            TS.show("请输入营业开始时间");
            return;
        }
        if (TextUtil.isEmpty(mParams.businessEndTime)) {
            TS.show("请输入营业结束时间");
            return;
        }
        if (TextUtil.isEmpty(mParams.certificatesPicture)) {
            TS.show("请上传证件");
            return;
        }
        if (TextUtil.isEmpty(mParams.getShopRegion())) {
            TS.show("请选择服务范围");
            return;
        }


        // Both the map-chosen address and the detail text are required; either one empty blocks
        // the submit.
        if (TextUtil.isEmpty(mParams.shopAddress)||TextUtil.isEmpty(mParams.shopDetailAddress)) {
            TS.show("请填写所在地址");
            return;
        }

        // Submission reads mParams through provideParams and answers with settleInSuccess on
        // success.
        presenter.settleIn();
    }
}
