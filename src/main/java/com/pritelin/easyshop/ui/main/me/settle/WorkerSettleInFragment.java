/*
 * Collects a worker's settle-in application in one form, then submits it either as a new
 * application or as an edit. Every text watcher, checkbox, radio group and popup callback writes
 * straight into one shared WorkerSettleInParams, and the commit handler checks that object before
 * calling the presenter. initView reads the arguments, builds the range tags and the certificate
 * picker, attaches the listeners and then requests the worker types. A later modify event asks for
 * the worker's detail, which refills both the params and the widgets. Head-portrait images return
 * through onActivityResult and are uploaded, while other results go to the certificate picker.
 */
package com.pritelin.easyshop.ui.main.me.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseMvpFragment;
import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.SettleInEventImpl;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.adapter.RangeAdapter;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerSettleInContract;
import com.pritelin.easyshop.ui.main.me.worker.impl.WorkerSettleInPresenter;
import com.pritelin.easyshop.ui.main.me.worker.params.WorkerSettleInParams;
import com.pritelin.easyshop.utils.AlbumCameraUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.TextUtil;
import com.pritelin.easyshop.widget.dialog.TakePictureDialog;
import com.pritelin.easyshop.widget.popup.ProvinceCityPopup;
import com.pritelin.easyshop.widget.popup.RangePopup;
import com.pritelin.easyshop.widget.popup.WheelPopup;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the presenter's view contract and both popup callbacks, so range and home-town
 * choices arrive through onRangeSelected and onProvinceCitySelected.
 */
public class WorkerSettleInFragment extends BaseMvpFragment<WorkerSettleInPresenter>
        implements WorkerSettleInContract.IView, RangePopup.RangePopupObject,
        ProvinceCityPopup.ProvinceCityPopupObject {

    @BindView(R.id.btnUploadHead)
    BLImageView btnUploadHead;
    @BindView(R.id.etName)
    BLEditText etName;
    @BindView(R.id.rcTagRange)
    RecyclerView rcTagRange;
    @BindView(R.id.btnSelectedRange)
    BLTextView btnSelectedRange;
    @BindView(R.id.etPrice)
    BLEditText etPrice;
    @BindView(R.id.etServiceTime)
    BLEditText etServiceTime;
    @BindView(R.id.etServiceRange)
    BLEditText etServiceRange;
    @BindView(R.id.etSelfIntroduction)
    BLEditText etSelfIntroduction;
    @BindView(R.id.etAge)
    BLEditText etAge;
    @BindView(R.id.etWorkYear)
    BLEditText etWorkYear;
    @BindView(R.id.btnCommit)
    BLTextView btnCommit;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.llAlreadySettleIn)
    LinearLayout llAlreadySettleIn;
    @BindView(R.id.tvWorkerType)
    TextView tvWorkerType;
    @BindView(R.id.etPhone)
    BLEditText etPhone;
    @BindView(R.id.tvHomeTown)
    BLTextView tvHomeTown;
    @BindView(R.id.etPermanentAddress)
    BLEditText etPermanentAddress;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llServiceTime)
    LinearLayout llServiceTime;
    @BindView(R.id.llWorkerType)
    LinearLayout llWorkerType;


    public static final int HEAD_ALBUM_REQUEST_CODE = 0x2766;
    public static final int HEAD_CAMERA_REQUEST_CODE = 0x2767;
    /**
     * Host activity, set in onAttach; the picture dialog and the head-portrait upload both go
     * through it.
     */
    private BaseActivity mActivity;
    private RangePopup rangePopup;
    private RangeAdapter mRangeAdapter;
    /**
     * Built only in queryWorkTypeSuccess, so it stays null until the worker types have arrived.
     */
    private WheelPopup workerTypePopup;
    /**
     * The single request object for this form, created in initView; every listener and callback
     * here writes into this same instance and assumes initView has already run.
     */
    private WorkerSettleInParams mParams;
    private TakePictureDialog mTakePictureDialog;
    /**
     * Drives the certificate picture grid and receives every successful activity result that is
     * not one of the two head-portrait request codes.
     */
    private AlbumCameraUtil mAlbumCameraUtil;
    @BindView(R.id.rcCertificate)

    RecyclerView rcCertificate;
    @BindView(R.id.rlCertificate)
    RelativeLayout rlCertificate;

    @BindView(R.id.cbHourlyWorker)
    CheckBox cbHourlyWorker;
    @BindView(R.id.cbContractor)
    CheckBox cbContractor;
    @BindView(R.id.cbWorkMaterials)
    CheckBox cbWorkMaterials;
    @BindView(R.id.cbFactoryWorkshop)
    CheckBox cbFactoryWorkshop;
    @BindView(R.id.cbOfficeBuilding)
    CheckBox cbOfficeBuilding;
    @BindView(R.id.cbHomeImprovement)
    CheckBox cbHomeImprovement;
    @BindView(R.id.rgTeamGroup)
    RadioGroup rgTeamGroup;
    @BindView(R.id.rbHadTeam)
    RadioButton rbHadTeam;
    @BindView(R.id.rbNoTeam)
    RadioButton rbNoTeam;
    @BindView(R.id.llNumberOfTeam)
    LinearLayout llNumberOfTeam;
    @BindView(R.id.etNumberOfTeam)
    BLEditText etNumberOfTeam;

    @BindView(R.id.rgTemplate)
    RadioGroup rgTemplate;
    @BindView(R.id.rbHadTemplate)
    RadioButton rbHadTemplate;
    @BindView(R.id.rbNoTemplate)
    RadioButton rbNoTemplate;
    /**
     * Kept so that a later detail load can match porterTypeId to its entry; null until the worker
     * types arrive.
     */
    private List<WorkerTypeEntity> mWorkerTypeEntityList;
    /**
     * Taken from the "show" argument; when true, the fragment starts on the already-settled panel
     * instead of the form.
     */
    private boolean showAlreadySettleInUi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be a BaseActivity; any other host throws ClassCastException
        // here.
        mActivity = (BaseActivity) context;
    }

    @Override
    protected WorkerSettleInPresenter createPresenter() {
        return new WorkerSettleInPresenter();
    }

    @Override
    protected void initView() {
        mParams = new WorkerSettleInParams();
        if (getArguments() != null) {
            // Bundle.getInt gives 0 for an absent key, and onEventBus treats an id of 0 as no
            // existing worker to load.
            mParams.id = getArguments().getInt("id");
            showAlreadySettleInUi = getArguments().getBoolean("show");
        }
        if (showAlreadySettleInUi)
            showAlreadySettleIn();
        else {
            llAlreadySettleIn.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
        }
        //上传证书
        if (mAlbumCameraUtil == null)
            mAlbumCameraUtil = new AlbumCameraUtil();
        // Certificates use their own request codes, distinct from the two head-portrait codes in
        // onActivityResult, so the default branch there can forward them here.
        mAlbumCameraUtil.injectRecyclerView(mActivity, rcCertificate)
                .setPictureUploadType(4)
                .setCameraRequestCode(0x2768)
                .setAlbumRequestCode(0x2769)
                .init();
        // initRange must run before any range callback or detail load, because it creates the
        // mParams.mRangeData list that both of them fill.
        initRange();
        addListener();
        // Worker types are requested last; until they arrive, workerTypePopup is null and taps on
        // the type row are ignored.
        presenter.queryWorkType();

    }

    /**
     * Mirrors every input into mParams as it changes, so the commit handler reads mParams rather
     * than the views. Plain text fields copy their full text, so an emptied field stores an empty
     * string; numeric fields parse their text instead.
     */
    private void addListener() {
        //姓名
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mName = s.toString();
            }
        });
        //电话
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mPhone = s.toString();
            }
        });
        //价格
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves mPrice as it was. The entered amount is scaled by 100, so
                // typing 12.5 stores 1250.0; text that does not parse shows a prompt and stores 0.
                if (s != null && !s.toString().equals("")) {
                    try {
                        double price = Double.parseDouble(s.toString());
                        mParams.mPrice = price * 100;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        TS.show("请正确输入价格");
                        mParams.mPrice = 0;
                    }
                }
            }
        });
        //常驻地址
        etPermanentAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.permanentAddress = s.toString();
            }
        });
        //服务范围
        etServiceRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mServiceVillage = s.toString();
            }
        });
        //个人简介
        etSelfIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mIntroduce = s.toString();
            }
        });

        //服务时间
        etServiceTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mServiceTime = s.toString();
            }
        });
        //年龄
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparsable text keeps the previous age and shows no prompt.
                if (s != null && !s.toString().equals("")) {
                    try {
                        mParams.age = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //工作年限
        etWorkYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Work years stay a raw string; the commit check only requires it to be non-empty.
                mParams.workingYears = s.toString();
            }
        });
        // Each checkbox records its visible label text, so measureType holds labels, and
        // unchecking a box removes the same label. Calling setChecked(true) in code also fires
        // these listeners, which is how a detail load refills the sets.
        cbHourlyWorker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mParams.measureType.add(cbHourlyWorker.getText().toString());
            } else {
                mParams.measureType.remove(cbHourlyWorker.getText().toString());
            }
        });
        cbContractor.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mParams.measureType.add(cbContractor.getText().toString());
            } else {
                mParams.measureType.remove(cbContractor.getText().toString());
            }
        });
        cbWorkMaterials.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mParams.measureType.add(cbWorkMaterials.getText().toString());
            } else {
                mParams.measureType.remove(cbWorkMaterials.getText().toString());
            }
        });

        // The site-type boxes feed goodAtWorkType the same way; the commit handler later turns it
        // into siteType.
        cbFactoryWorkshop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mParams.goodAtWorkType.add(cbFactoryWorkshop.getText().toString());
            } else {
                mParams.goodAtWorkType.remove(cbFactoryWorkshop.getText().toString());
            }
        });
        cbOfficeBuilding.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mParams.goodAtWorkType.add(cbOfficeBuilding.getText().toString());
            } else {
                mParams.goodAtWorkType.remove(cbOfficeBuilding.getText().toString());
            }
        });
        cbHomeImprovement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mParams.goodAtWorkType.add(cbHomeImprovement.getText().toString());
            } else {
                mParams.goodAtWorkType.remove(cbHomeImprovement.getText().toString());
            }
        });
        // Same parse rule as age: empty or bad text keeps the previous team size.
        etNumberOfTeam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.toString().equals("")) {
                    try {
                        mParams.teamSize = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // isTeam 1 shows the team-size row, and commit then requires a size above 0. Choosing no
        // team hides the row but leaves teamSize as it was.
        rgTeamGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHadTeam:
                    mParams.isTeam = 1;
                    llNumberOfTeam.setVisibility(View.VISIBLE);
                    break;
                case R.id.rbNoTeam:
                    mParams.isTeam = 0;
                    llNumberOfTeam.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Only the flag changes here; no row is shown or hidden.
        rgTemplate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbHadTemplate:
                    mParams.isVisit = 1;
                    break;
                case R.id.rbNoTemplate:
                    mParams.isVisit = 0;
                    break;
                default:
                    break;
            }
        });


    }

    /**
     * Shows the already-settled panel and hides the form and its commit button; onEventBus
     * reverses this on a modify event.
     */
    private void showAlreadySettleIn() {
        llAlreadySettleIn.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    /**
     * Range tags use a wrapping flexbox row, so tags flow onto new lines as they fill the width.
     * The adapter is given mParams.mRangeData, and the tag-click handler edits that list and then
     * refreshes the adapter.
     */
    private void initRange() {
        mParams.mRangeData = new ArrayList<>();
        rangePopup = new RangePopup(mContext, this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcTagRange.setLayoutManager(flexboxLayoutManager);
        mRangeAdapter = new RangeAdapter(true);
        rcTagRange.setAdapter(mRangeAdapter);
        mRangeAdapter.setNewData(mParams.mRangeData);
        // Tapping a tag removes it and keeps the popup's selection in step. Removing the 全东莞 tag
        // clears every popup selection, since onRangeSelected stores that tag when everything is
        // selected; any other tag clears only itself. toggleAllDgBtn is then called once the
        // popup's selection has changed.
        mRangeAdapter.setOnItemClickListener((baseAdapter, view1, position) -> {
            String range = mRangeAdapter.getData().get(position);
            mParams.mRangeData.remove(range);
            mRangeAdapter.notifyDataSetChanged();
            if ("全东莞".equals(range)) {
                rangePopup.getAdapter().clearSelectedData();
            } else {
                rangePopup.getAdapter().removeSelectedData(range);
            }
            rangePopup.toggleAllDgBtn();
        });
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A modify request swaps back to the form. Details are fetched only for a known worker
        // with an id above 0, which comes from the arguments or from settleInSuccess.
        if (event.getAction() == SettleInEventImpl.MODIFY_WORKER_INFO) {
            llAlreadySettleIn.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            if (mParams.id > 0)
                presenter.queryWorkerDetail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_settle_in;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Collapses a full selection to one tag. With rawData [A, B, C], selecting all three stores
     * only 全东莞, while selecting A and C stores [A, C]. An empty rawData also satisfies containsAll
     * and yields the single tag.
     */
    @Override
    public void onRangeSelected(List<String> rawData, List<String> selectedData) {
        mParams.mRangeData.clear();
        if (selectedData.containsAll(rawData)) {
            mParams.mRangeData.add("全东莞");
            mRangeAdapter.selected("全东莞");
        } else {
            mParams.mRangeData.addAll(selectedData);
            mRangeAdapter.putSelectedData(mParams.mRangeData);
        }
    }

    @Override
    public void onProvinceCitySelected(String province, String city) {
        // Home town is shown as province and city joined by a hyphen, so province P and city C
        // render as P-C.
        mParams.nativePlaceProvince = province;
        mParams.nativePlaceCity = city;
        tvHomeTown.setText(String.format("%s-%s", province, city));
    }

    @Override
    public void settleInSuccess(IdBean idBean) {
        TS.show("提交成功，请等待审核");
        // The new worker id goes into both the login info and mParams, so a later modify event
        // sees an id above 0 and loads the details.
        App.getApp().getLoginInfo().porterId = idBean.porterId;
        mParams.id = idBean.porterId;
        showAlreadySettleIn();
    }

    @Override
    public void updateSuccess() {
        TS.show("提交成功，请等待审核");
        showAlreadySettleIn();

    }

    @Override
    public void workerEditInfoSuccess() {
        TS.show("修改成功");
        showAlreadySettleIn();
    }

    @Override
    public void queryWorkerDetailSuccess(WorkerDetailEntity workerDetailEntity) {
        // Refills mParams and the form from a stored worker. Order matters: mParams is assigned
        // first, and many of the widget updates below then fire listeners that write back into
        // mParams.
        mParams.porterTypeId = workerDetailEntity.porterTypeId;
        // serviceScope is a comma-separated list, so "A,B" becomes the tags A and B.
        String[] rangeArr = workerDetailEntity.serviceScope.split(",");
        // Earlier entries are cleared first, so a second detail load replaces the tags.
        mParams.mRangeData.clear();
        mParams.mRangeData.addAll(Arrays.asList(rangeArr));
        rangePopup.getAdapter().putSelectedData(mParams.mRangeData);
        if (workerDetailEntity.certificatesPictureList != null) {
            List<UpLoadPhotoEntity> photoEntityList = new ArrayList<>();
            for (String s : workerDetailEntity.certificatesPictureList) {
                // Each certificate URL becomes an entry named by its last path segment while
                // keeping the full URL, so a URL ending in /img/c.jpg gets the name c.jpg.
                String[] tempImgArr = s.split("/");
                photoEntityList.add(new UpLoadPhotoEntity(tempImgArr[tempImgArr.length - 1], s));
            }
            mAlbumCameraUtil.setPhotoData(photoEntityList);
        }
        mParams.mName = workerDetailEntity.porterName;
        mParams.mPhone = workerDetailEntity.porterMobile;
        // servicePrice is in hundredths, so 1250 becomes 12.5 here. Setting etPrice later fires
        // its watcher, which turns 12.5 back into 1250.0.
        mParams.mPrice = workerDetailEntity.servicePrice / 100d;
        mParams.mServiceVillage = workerDetailEntity.serviceVillage;
        mParams.mIntroduce = workerDetailEntity.introduce;
        // Only the last path segment of the head-portrait URL is kept, as with the certificates.
        String[] headImgArr = workerDetailEntity.headportrait.split("/");
        mParams.mHeadPortrait = headImgArr[headImgArr.length - 1];
        mParams.mServiceTime = workerDetailEntity.serviceTime;
        mParams.permanentAddress = workerDetailEntity.permanentAddress;
        mParams.nativePlaceProvince = workerDetailEntity.nativePlaceProvince;
        mParams.nativePlaceCity = workerDetailEntity.nativePlaceCity;
        mParams.age = workerDetailEntity.age;
        mParams.workingYears = workerDetailEntity.workingYears;
        mParams.isTeam = workerDetailEntity.isTeam;
        mParams.teamSize = workerDetailEntity.teamSize;
        mParams.isVisit = workerDetailEntity.isVisit;
        mParams.acceptMeasurement = workerDetailEntity.acceptMeasurement;
        mParams.siteType = workerDetailEntity.siteType;
        tvHomeTown.setText(String.format("%s-%s", mParams.nativePlaceProvince, mParams.nativePlaceCity));
        // Setting these texts fires the age and work-year watchers, which write the same values
        // back into mParams.
        etAge.setText(String.valueOf(workerDetailEntity.age));
        etWorkYear.setText(workerDetailEntity.workingYears);
        // Checking the button fires rgTeamGroup's listener, which sets isTeam and shows the
        // team-size row; any value other than 1 leaves the radio group as it was.
        if (mParams.isTeam == 1) {
            rbHadTeam.setChecked(true);
        }
        etNumberOfTeam.setText(String.valueOf(mParams.teamSize));
        if (mParams.isVisit == 1) {
            rbHadTemplate.setChecked(true);
        }
        // acceptMeasurement is split on commas, and each part must equal a label exactly; each
        // match checks its box, and that box's listener adds the label to measureType.
        String[] measureTypeArr = workerDetailEntity.acceptMeasurement.split(",");
        List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(cbHourlyWorker);
        checkBoxes.add(cbContractor);
        checkBoxes.add(cbWorkMaterials);
        for (String measureType : measureTypeArr) {
            for (CheckBox checkBox : checkBoxes) {
                if (measureType.equals(checkBox.getText().toString())) {
                    checkBox.setChecked(true);
                }
            }
        }
        // siteType is matched by substring rather than split, so a label counts as present if it
        // appears anywhere in the string.
        if (workerDetailEntity.siteType.contains(cbHomeImprovement.getText().toString())) {
            cbHomeImprovement.setChecked(true);
        }
        if (workerDetailEntity.siteType.contains(cbOfficeBuilding.getText().toString())) {
            cbOfficeBuilding.setChecked(true);
        }
        if (workerDetailEntity.siteType.contains(cbFactoryWorkshop.getText().toString())) {
            cbFactoryWorkshop.setChecked(true);
        }
        tvWorkerType.setText(workerDetailEntity.workType);
        etName.setText(mParams.mName);
        etPhone.setText(mParams.mPhone);
        GlideUtil.loadImage(btnUploadHead, workerDetailEntity.headportrait);
        mRangeAdapter.putSelectedData(mParams.mRangeData);
        etPrice.setText(String.valueOf(mParams.mPrice));
        etServiceTime.setText(mParams.mServiceTime);
        etServiceRange.setText(mParams.mServiceVillage);
        etSelfIntroduction.setText(mParams.mIntroduce);
        etPermanentAddress.setText(mParams.permanentAddress);
        // isUploadPicture is taken from the matching worker type only when the types have already
        // arrived; otherwise it keeps its earlier value.
        if (mWorkerTypeEntityList != null) {
            for (WorkerTypeEntity fontPorterType : mWorkerTypeEntityList) {
                if (fontPorterType.id == mParams.porterTypeId) {
                    mParams.isUploadPicture = fontPorterType.isUploadPicture;
                }
            }
        }

        // State 2 hides the name, phone, service time, worker type and certificate rows, and
        // relabels the commit button.
        if (workerDetailEntity.examineState == 2) {
            llName.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            llServiceTime.setVisibility(View.GONE);
            llWorkerType.setVisibility(View.GONE);
            rlCertificate.setVisibility(View.GONE);
            btnCommit.setText("确认修改");
        }
        // The state is stored on the commit button so onViewClicked can choose between an edit and
        // a first submission.
        btnCommit.setTag(workerDetailEntity.examineState);
    }


    @Override
    public PagingParams provideParams() {
        // Returns the same mutable instance every time, so any reader sees the latest values
        // written by the listeners.
        return mParams;
    }

    @Override
    public void fetchAgreementSuccess(AgreementBean agreementBean) {

    }

    @Override
    public void queryWorkTypeSuccess(List<WorkerTypeEntity> workerTypeEntityList) {
        // Keeps the list, then builds the wheel from each entry's workType in list order, so a
        // wheel position indexes straight back into the list to get the id.
        mWorkerTypeEntityList = workerTypeEntityList;
        List<String> workerTypeList = new ArrayList<>();
        for (WorkerTypeEntity entity : workerTypeEntityList) {
            workerTypeList.add(entity.workType);
        }
        workerTypePopup = new WheelPopup(mContext, workerTypeList,
                (picker, position) -> {
                    mParams.porterTypeId = workerTypeEntityList.get(position).id;
                    tvWorkerType.setText(workerTypeEntityList.get(position).workType);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled result is dropped, including
        // certificate results.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // These two codes match those passed to TakePictureDialog. Only the first selected
                // item is used; this branch uploads the compressed file, and the next one uploads
                // the original path.
                case 0x276A:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = mediaList.get(0);
                    File photoFile = new File(localMedia.getCompressPath());
                    upLoadHead(photoFile);
                    break;
                case 0x276B:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = medias.get(0);
                    photoFile = new File(media.getPath());
                    upLoadHead(photoFile);
                    break;
                default:
                    // Every other code, including the certificate codes set in initView, goes to
                    // the certificate picker.
                    mAlbumCameraUtil.onPhotoSelectedForResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @OnClick({R.id.btnUploadHead, R.id.tvWorkerType, R.id.tvHomeTown, R.id.btnSelectedRange,
            R.id.btnCommit,R.id.btnCheckDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCheckDetail:
                NavigationUtil.navigationWorkerDetailActivity(mContext, mParams.id);
                break;
            case R.id.btnUploadHead:
                // The dialog is built on the first tap and reused on later ones.
                if (mTakePictureDialog == null)
                    mTakePictureDialog = new TakePictureDialog(mContext, Gravity.BOTTOM, mActivity, 0x276A, 0x276B);
                mTakePictureDialog.show();
                break;
            case R.id.tvHomeTown:
                // A new home-town popup is made on each tap; the choice comes back through
                // onProvinceCitySelected.
                new ProvinceCityPopup(mContext, this).showPopupWindow();
                break;
            case R.id.tvWorkerType:
                // workerTypePopup exists only once the worker types have loaded, so a tap before
                // that happens is ignored.
                if (workerTypePopup != null) {
                    workerTypePopup.showPopupWindow();
                }
                break;
            case R.id.btnSelectedRange:
                rangePopup.showPopupWindow();
                break;
            case R.id.btnCommit:
                // The checks run in a fixed order, and the first failure shows its prompt and
                // returns, so one tap reports at most one problem. The phone must be exactly 11
                // characters, and team size is checked only when a team is chosen.
                if (mParams.porterTypeId <= 0) {
                    TS.show("请选择工人类型");
                    return;
                }
                if (TextUtil.isEmpty(mParams.mName)) {
                    TS.show("请输入姓名");
                    return;
                }

                if (TextUtil.isEmpty(mParams.mPhone) || (mParams.mPhone.length() != 11)) {
                    TS.show("请正确填写联系方式");
                    return;
                }

                if (TextUtil.isEmpty(mParams.getStringRange())) {
                    TS.show("请选择服务范围");
                    return;
                }

                if (TextUtil.isEmpty(mParams.permanentAddress)) {
                    TS.show("请输入常驻地址");
                    return;
                }

                if (TextUtil.isEmpty(mParams.nativePlaceProvince) || TextUtil.isEmpty(mParams.nativePlaceCity)) {
                    TS.show("请输入籍贯");
                    return;
                }
                if (mParams.age < 0) {
                    TS.show("请输入工龄");
                    return;
                }
                if (TextUtil.isEmpty(mParams.workingYears)) {
                    TS.show("请输入工作年限");
                    return;
                }
                if (mParams.measureType.size() <= 0) {
                    TS.show("请选择计量");
                    return;
                }
                if (mParams.goodAtWorkType.size() <= 0) {
                    TS.show("请选择擅长工地类型");
                    return;
                }
                if (mParams.isTeam == 1) {//有团队
                    if (mParams.teamSize <= 0) {
                        TS.show("请输入团队人数");
                        return;
                    }
                }
                // Derived fields are filled only after every check passes, just before the request
                // is sent.
                mParams.mUploadPhotoUrl = mAlbumCameraUtil.getUploadPhotoUrl();
                mParams.acceptMeasurement = mParams.getAcceptMeasurement();
                mParams.siteType = mParams.getSiteType();
                // The tag holds examineState from the last detail load, and no tag counts as 0.
                // State 2 sends an edit; any other state sends a new settle-in.
                int status = view.getTag() != null ? (int) view.getTag() : 0;
                if (status == 2) {
                    presenter.workerEditInfo();
                } else
                    presenter.settleIn();
                break;
            default:
                break;
        }
    }

    private void upLoadHead(File photoFile) {
        // Uploads the chosen image. On success, the returned name goes into mParams for
        // submission, and the returned path is shown in the head button.
        mActivity.uploadPhoto(photoFile, 6, new LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>>(mContext) {
            @Override
            public void onSuccess(Response<LzyResponse<UpLoadPhotoEntity>> response) {
                mParams.mHeadPortrait = response.body().result.imgName;
                GlideUtil.loadImage(btnUploadHead, response.body().result.imgPath);
            }
        });
    }
}
