/*
 * Collects a worker's registration form into one WorkerSettleInParams object and submits it
 * through WorkerSettleInPresenter, either as a new entry or as an edit of an existing one. Text
 * watchers, checkbox and radio listeners, the range, worker-type and province/city popups, and the
 * photo upload callbacks all write straight into mParams, so the form state lives there rather
 * than in the views. Startup asks the presenter for worker types. Only after they arrive, and only
 * when an id came in the launching bundle, is the existing detail fetched and copied into mParams
 * and the views. The commit click validates mParams and picks the request from the examine state
 * stored on the button's tag.
 */
package com.pritelin.easyshop.ui.main.me.worker;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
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
import com.pritelin.easyshop.widget.dialog.AgreementDialog;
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
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the range and province/city popup callbacks itself, so those popups hand their
 * selections straight back to this activity, which folds them into mParams and the range tag list.
 */
public class WorkerSettleInActivity extends BaseMvpActivity<WorkerSettleInPresenter> implements WorkerSettleInContract.IView, RangePopup.RangePopupObject,
        ProvinceCityPopup.ProvinceCityPopupObject {

    /**
     * Request codes passed to TakePictureDialog for the head portrait; onActivityResult matches
     * them to decide which path of the returned LocalMedia to upload, and any other code goes to
     * the certificate photo helper.
     */
    public static final int HEAD_ALBUM_REQUEST_CODE = 10086;
    public static final int HEAD_CAMERA_REQUEST_CODE = 10087;

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etName)
    BLEditText etName;
    @BindView(R.id.etPhone)
    BLEditText etPhone;
    @BindView(R.id.etPermanentAddress)
    BLEditText etPermanentAddress;
    @BindView(R.id.etServiceRange)
    BLEditText etServiceRange;
    @BindView(R.id.etSelfIntroduction)
    BLEditText etSelfIntroduction;
    @BindView(R.id.etServiceTime)
    BLEditText etServiceTime;
    @BindView(R.id.btnUploadHead)
    BLImageView btnUploadHead;
    @BindView(R.id.rcTagRange)
    RecyclerView rcTagRange;
    @BindView(R.id.btnSelectedRange)
    BLTextView btnSelectedRange;
    @BindView(R.id.tvWorkerType)
    TextView tvWorkerType;
    @BindView(R.id.btnCommit)
    BLTextView btnCommit;
    @BindView(R.id.etPrice)
    BLEditText etPrice;
    @BindView(R.id.rlCertificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.rcCertificate)
    RecyclerView rcCertificate;
    @BindView(R.id.tvWorkerSettleInProtocol)
    TextView tvWorkerSettleInProtocol;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.etAge)
    BLEditText etAge;
    @BindView(R.id.tvHomeTown)
    BLTextView tvHomeTown;
    @BindView(R.id.etWorkYear)
    BLEditText etWorkYear;
    @BindView(R.id.etNumberOfTeam)
    BLEditText etNumberOfTeam;
    @BindView(R.id.rgTeamGroup)
    RadioGroup rgTeamGroup;
    @BindView(R.id.rgTemplate)
    RadioGroup rgTemplate;
    @BindView(R.id.rbHadTemplate)
    RadioButton rbHadTemplate;
    @BindView(R.id.rbNoTemplate)
    RadioButton rbNoTemplate;
    @BindView(R.id.container)
    NestedScrollView container;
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
    @BindView(R.id.rbNoTeam)
    RadioButton rbNoTeam;
    @BindView(R.id.rbHadTeam)
    RadioButton rbHadTeam;
    @BindView(R.id.llAlreadySettleIn)
    LinearLayout llAlreadySettleIn;
    @BindView(R.id.llNumberOfTeam)
    LinearLayout llNumberOfTeam;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llServiceTime)
    LinearLayout llServiceTime;
    @BindView(R.id.llWorkerType)
    LinearLayout llWorkerType;

    /**
     * Owns the certificate photo grid in rcCertificate; it receives unmatched activity results and
     * supplies the uploaded photo URLs at commit time.
     */
    private AlbumCameraUtil mAlbumCameraUtil;
    /**
     * Single request object that every listener, popup callback and upload callback writes into;
     * it is also what provideParams returns.
     */
    private WorkerSettleInParams mParams;
    /**
     * Built only once the worker types have loaded, so it stays null until then and the
     * worker-type click ignores taps in that window.
     */
    private WheelPopup workerTypePopup;
    private RangeAdapter mRangeAdapter;
    private RangePopup rangePopup;
    /**
     * Kept so the detail load can look up isUploadPicture for the stored porterTypeId.
     */
    private List<WorkerTypeEntity> mWorkerTypeEntityList;
    /**
     * Created on the first granted permission request and reused afterwards.
     */
    private TakePictureDialog mTakePictureDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_settle_in;
    }

    @Override
    protected WorkerSettleInPresenter createPresenter() {
        return new WorkerSettleInPresenter();
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // A fresh params object per screen; an id from the bundle marks edit mode, which
        // queryWorkTypeSuccess later checks with id > 0 before fetching the detail. Without a
        // bundle, id is not set here.
        mParams = new WorkerSettleInParams();
        String title = null;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mParams.id = bundle.getInt("id");
            title = bundle.getString("title");
        }
        tvWorkerSettleInProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Falls back to the fixed 我要入驻 title when the bundle has no title or it is empty.
        tvTitle.setText(TextUtil.isEmpty(title) ? "我要入驻" : title);
        // Starts the load chain: the work-type result builds the type picker and, in edit mode,
        // triggers the detail query, so the detail request goes out after mWorkerTypeEntityList is
        // set.
        presenter.queryWorkType();
        if (mAlbumCameraUtil == null) {
            mAlbumCameraUtil = new AlbumCameraUtil();
        }
        mAlbumCameraUtil.injectRecyclerView(this, rcCertificate)
                .setPictureUploadType(4)
                .init();
        // initRange creates mParams.mRangeData and rangePopup, both of which
        // queryWorkerDetailSuccess uses, so it has to run before any detail result is handled.
        initRange();
        addListener();
    }

    /**
     * Wires every input to its mParams field so mParams mirrors the form. The setText and
     * setChecked calls made while loading a detail also pass through these listeners and rewrite
     * the same fields.
     */
    private void addListener() {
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
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the price scaled by 100, e.g. typing 12.5 stores 1250.0. An emptied field
                // leaves mPrice at its last value, while text that fails to parse shows a toast
                // and resets it to 0.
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
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field stores -1, which the commit check treats as no age entered.
                if (s != null && !s.toString().equals("")) {
                    mParams.age = Integer.parseInt(s.toString());
                } else {
                    mParams.age = -1;
                }
            }
        });
        etWorkYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.workingYears = s.toString();
            }
        });
        // Each checkbox adds its own label text on check and removes it on uncheck, so the list
        // holds the labels of the boxes currently checked, in the order they were checked;
        // measureType feeds acceptMeasurement at commit.
        cbHourlyWorker.setOnCheckedChangeListener((view, boo) -> {
            if (boo) {
                mParams.measureType.add(cbHourlyWorker.getText().toString());
            } else {
                mParams.measureType.remove(cbHourlyWorker.getText().toString());
            }
        });
        cbContractor.setOnCheckedChangeListener((view, boo) -> {
            if (boo) {
                mParams.measureType.add(cbContractor.getText().toString());
            } else {
                mParams.measureType.remove(cbContractor.getText().toString());
            }
        });
        cbWorkMaterials.setOnCheckedChangeListener((view, boo) -> {
            if (boo) {
                mParams.measureType.add(cbWorkMaterials.getText().toString());
            } else {
                mParams.measureType.remove(cbWorkMaterials.getText().toString());
            }
        });
        // Same pattern for the site checkboxes, collected in goodAtWorkType and turned into
        // siteType at commit.
        cbFactoryWorkshop.setOnCheckedChangeListener((view, boo) -> {
            if (boo) {
                mParams.goodAtWorkType.add(cbFactoryWorkshop.getText().toString());
            } else {
                mParams.goodAtWorkType.remove(cbFactoryWorkshop.getText().toString());
            }
        });
        cbOfficeBuilding.setOnCheckedChangeListener((view, boo) -> {
            if (boo) {
                mParams.goodAtWorkType.add(cbOfficeBuilding.getText().toString());
            } else {
                mParams.goodAtWorkType.remove(cbOfficeBuilding.getText().toString());
            }
        });
        cbHomeImprovement.setOnCheckedChangeListener((view, boo) -> {
            if (boo) {
                mParams.goodAtWorkType.add(cbHomeImprovement.getText().toString());
            } else {
                mParams.goodAtWorkType.remove(cbHomeImprovement.getText().toString());
            }
        });
        etNumberOfTeam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty means 0, which the commit check rejects only when isTeam is 1.
                if (s != null && !s.toString().equals("")) {
                    mParams.teamSize = Integer.parseInt(s.toString());
                } else {
                    mParams.teamSize = 0;
                }

            }
        });
        // Choosing the team option sets isTeam to 1 and reveals the team size row. The other
        // option sets 0 and hides the row, though any teamSize already typed stays in mParams.
        rgTeamGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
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
        // Maps the two template radio buttons to isVisit 1 or 0; any other id leaves it unchanged.
        rgTemplate.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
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
        // The commit button is enabled only while the agreement box is checked. Loading a detail
        // checks the box in code, which enables the button through this same listener.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnCommit.setEnabled(isChecked);
            }
        });
    }


    /**
     * 初始化选择范围
     */
    private void initRange() {
        // The range list starts empty; the tag adapter shows it and the popup's selection is kept
        // in step with it.
        mParams.mRangeData = new ArrayList<>();
        rangePopup = new RangePopup(mContext, this);
        // Flexbox layout lets the range tags wrap across rows, left to right.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rcTagRange.setLayoutManager(manager);
        mRangeAdapter = new RangeAdapter(true);
        rcTagRange.setAdapter(mRangeAdapter);
        mRangeAdapter.setNewData(mParams.mRangeData);
        // Tapping a tag removes it from the range list and then clears the matching selection in
        // the popup, so reopening the popup does not bring it back. The 全东莞 tag stands for every
        // entry, so removing it clears the whole popup selection.
        mRangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            String localRange = mRangeAdapter.getData().get(position);
            mParams.mRangeData.remove(localRange);
            mRangeAdapter.notifyDataSetChanged();
            if ("全东莞".equals(localRange)) {
                rangePopup.getAdapter().clearSelectedData();
            } else {
                rangePopup.getAdapter().removeSelectedData(localRange);
            }
            rangePopup.toggleAllDgBtn();
        });
    }


    /**
     * Returns the same mParams instance the listeners fill, so whoever reads it sees the current
     * form.
     */
    @Override
    public PagingParams provideParams() {
        return mParams;
    }

    @Override
    public void onProvinceCitySelected(String province, String city) {
        mParams.nativePlaceProvince = province;
        mParams.nativePlaceCity = city;
        tvHomeTown.setText(String.format("%s-%s", province, city));
    }

    @Override
    public void settleInSuccess(IdBean bean) {
        TS.show("入驻成功");
        // Stores the new porterId in the login info before navigating; updateSuccess and
        // workerEditInfoSuccess later read it from there.
        App.getApp().getLoginInfo().porterId = bean.porterId;
        NavigationUtil.navigationWorkerDetailActivity(mContext, bean.porterId);
        finish();
    }

    @Override
    public void updateSuccess() {
        NavigationUtil.navigationWorkerDetailActivity(mContext, App.getApp().getLoginInfo().porterId);
        finish();
    }

    @Override
    public void workerEditInfoSuccess() {
        TS.show("修改成功");
        NavigationUtil.navigationWorkerDetailActivity(mContext, App.getApp().getLoginInfo().porterId);
        finish();
    }

    /**
     * Copies an existing entry into mParams and then into the views. Because the setText and
     * setChecked calls below go through the listeners from addListener, they write the same values
     * back into mParams.
     */
    @Override
    public void queryWorkerDetailSuccess(WorkerDetailEntity entity) {
        mParams.porterTypeId = entity.porterTypeId;
        // serviceScope is comma separated, e.g. "A,B" gives the tags A and B, which are appended
        // to the range list and marked selected in the popup.
        String[] split = entity.serviceScope.split(",");
        mParams.mRangeData.addAll(Arrays.asList(split));
        rangePopup.getAdapter().putSelectedData(mParams.mRangeData);
        if (entity.certificatesPictureList != null) {
            List<UpLoadPhotoEntity> list = new ArrayList<>();
            for (String s : entity.certificatesPictureList) {
                // Keeps the last path segment as the photo name and the full string as its path,
                // e.g. x/y/c.jpg gives the name c.jpg.
                String[] split1 = s.split("/");
                list.add(new UpLoadPhotoEntity(split1[split1.length - 1], s));
            }
            mAlbumCameraUtil.setPhotoData(list);
        }
        mParams.mName = entity.porterName;
        mParams.mPhone = entity.porterMobile;
        // Example: a stored 1250 becomes 12.5 here; etPrice.setText below then fires the price
        // watcher, which turns it back into 1250.0.
        mParams.mPrice = entity.servicePrice / 100.D;
        mParams.mServiceVillage = entity.serviceVillage;
        mParams.mIntroduce = entity.introduce;
        // Only the file name is kept in mHeadPortrait, the same form upLoadHead stores after a
        // fresh upload, while the full value is used for display.
        String[] strings = entity.headportrait.split("/");
        mParams.mHeadPortrait = strings[strings.length - 1];
        mParams.mServiceTime = entity.serviceTime;
        mParams.permanentAddress = entity.permanentAddress;
        mParams.nativePlaceProvince = entity.nativePlaceProvince;
        mParams.nativePlaceCity = entity.nativePlaceCity;
        mParams.age = entity.age;
        mParams.workingYears = entity.workingYears;
        mParams.isTeam = entity.isTeam;
        mParams.teamSize = entity.teamSize;
        mParams.isVisit = entity.isVisit;
        mParams.acceptMeasurement = entity.acceptMeasurement;
        mParams.siteType = entity.siteType;
        // Checking the box enables the commit button through its listener. The agreement row is
        // hidden because an existing entry is being edited.
        cbAgree.setChecked(true);
        llAgreement.setVisibility(View.GONE);
        tvHomeTown.setText(String.format("%s-%s", mParams.nativePlaceProvince, mParams.nativePlaceCity));
        // Setting the age text fires the age watcher, which parses it back into mParams.age.
        etAge.setText(String.valueOf(entity.age));
        etWorkYear.setText(entity.workingYears);
        // When the stored flag is not 1, no radio button is changed here, so the group listener
        // does not run for it.
        if (mParams.isTeam == 1) {
            rbHadTeam.setChecked(true);
        }
        // Fires the team size watcher; a teamSize of 0 becomes the text 0 and parses back to 0.
        etNumberOfTeam.setText(String.valueOf(mParams.teamSize));
        if (mParams.isVisit == 1) {
            rbHadTemplate.setChecked(true);
        }
        tvWorkerType.setText(entity.workType);
        etName.setText(mParams.mName);
        etPhone.setText(mParams.mPhone);
        GlideUtil.loadImage(btnUploadHead, entity.headportrait);
        mRangeAdapter.putSelectedData(mParams.mRangeData);
        etPrice.setText(String.valueOf(mParams.mPrice));
        etServiceTime.setText(mParams.mServiceTime);
        etServiceRange.setText(mParams.mServiceVillage);
        etSelfIntroduction.setText(mParams.mIntroduce);
        etPermanentAddress.setText(mParams.permanentAddress);
        // isUploadPicture is not read from the detail, so it is taken from the worker type whose
        // id matches porterTypeId; if none matches, the existing value is kept.
        if (mWorkerTypeEntityList != null) {
            for (WorkerTypeEntity entity1 : mWorkerTypeEntityList) {
                if (entity1.id == mParams.porterTypeId) {
                    mParams.isUploadPicture = entity1.isUploadPicture;
                }
            }
        }
        if (mParams.isUploadPicture == 1) {
            //需要上传证书
            rlCertificate.setVisibility(View.VISIBLE);
        } else {
            rlCertificate.setVisibility(View.GONE);
        }
        // For examine state 2, the name, phone, service time, worker type and certificate rows are
        // hidden, and the button text becomes 确认修改.
        if (entity.examineState == 2) {
            llName.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            llServiceTime.setVisibility(View.GONE);
            llWorkerType.setVisibility(View.GONE);
            rlCertificate.setVisibility(View.GONE);
            btnCommit.setText("确认修改");
        }
        // The state on the tag tells the commit click which request to send; a screen that never
        // loaded a detail has no tag.
        btnCommit.setTag(entity.examineState);
    }

    @Override
    public void queryWorkTypeSuccess(List<WorkerTypeEntity> workerTypeEntities) {
        mWorkerTypeEntityList = workerTypeEntities;
        List<String> list = new ArrayList<>();
        for (WorkerTypeEntity entity : workerTypeEntities) {
            list.add(entity.workType);
        }
        // A pick stores the type id and its upload flag, and shows the certificate section only
        // when that flag is 1.
        workerTypePopup = new WheelPopup(mContext, list, (picker, pos) -> {
            mParams.porterTypeId = workerTypeEntities.get(pos).id;
            mParams.isUploadPicture = workerTypeEntities.get(pos).isUploadPicture;
            tvWorkerType.setText(workerTypeEntities.get(pos).workType);
            if (mParams.isUploadPicture == 1) {
                rlCertificate.setVisibility(View.VISIBLE);
            } else {
                rlCertificate.setVisibility(View.GONE);
            }
        });
        // Only in edit mode is the detail requested, after the type list exists, so its
        // isUploadPicture lookup can find a match.
        if (mParams.id > 0) {
            //已有入驻信息，查询详情带入默认值
            presenter.queryWorkerDetail();
        }
    }

    @Override
    public void onRangeSelected(List<String> localRangeData, List<String> selectedData) {
        mParams.mRangeData.clear();
        if (selectedData.containsAll(localRangeData)) {
            mParams.mRangeData.add("全东莞");
            mRangeAdapter.selected("全东莞");
        } else {
            mParams.mRangeData.addAll(selectedData);
            mRangeAdapter.putSelectedData(mParams.mRangeData);
        }
    }

    @Override
    public void fetchAgreementSuccess(AgreementBean bean) {
        new AgreementDialog(this, Gravity.CENTER, bean).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HEAD_CAMERA_REQUEST_CODE:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = result.get(0);
                    File file = new File(localMedia.getPath());
                    upLoadHead(file);
                    break;
                case HEAD_ALBUM_REQUEST_CODE:
                    List<LocalMedia> result1 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia1 = result1.get(0);
                    File file1 = new File(localMedia1.getCompressPath());
                    upLoadHead(file1);
                    break;
                default:
                    // Any other request code belongs to the certificate photo grid.
                    mAlbumCameraUtil.onPhotoSelectedForResult(requestCode, resultCode, data);
                    break;
            }

        }
    }

    @OnClick({R.id.btnUploadHead, R.id.tvWorkerType, R.id.btnSelectedRange, R.id.btnCommit, R.id.tvHomeTown, R.id.tvWorkerSettleInProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUploadHead:
                // Camera and storage permissions are requested first. The picture dialog opens
                // only when they are granted, and a denial does nothing.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onDenied(data -> {
                        })
                        .onGranted(data -> {
                            if (mTakePictureDialog == null) {
                                mTakePictureDialog = new TakePictureDialog(mContext, Gravity.BOTTOM,
                                        this, HEAD_ALBUM_REQUEST_CODE, HEAD_CAMERA_REQUEST_CODE);
                            }
                            mTakePictureDialog.show();
                        })
                        .start();
                break;
            case R.id.btnCommit:
                // Checks run in a fixed order and stop at the first failure with a toast: type,
                // name, an 11-character phone, range, age, team size when isTeam is 1, and then
                // the agreement.
                if (mParams.porterTypeId <= 0) {
                    TS.show("请选择工人类型");
                    return;
                }
                if (TextUtil.isEmpty(mParams.mName)) {
                    TS.show("请输入姓名");
                    return;
                }
                // Only length is checked, e.g. a 10-digit number is rejected while any 11
                // characters pass here.
                if (TextUtil.isEmpty(mParams.mPhone) || mParams.mPhone.length() != 11) {
                    TS.show("请正确填写联系方式");
                    return;
                }
                if (TextUtil.isEmpty(mParams.getStringRange())) {
                    TS.show("请选择服务范围");
                    return;
                }
                if (mParams.age < 0) {
                    TS.show("请输入年龄");
                    return;
                }
                if (mParams.isTeam == 1 && mParams.teamSize <= 0) {
                    TS.show("请输入团队人数");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    TS.show("请同意工人入驻协议");
                    return;
                }
                // Certificate photo URLs are copied from the helper only at commit, after
                // validation passes.
                mParams.mUploadPhotoUrl = mAlbumCameraUtil.getUploadPhotoUrl();
                // acceptMeasurement and siteType are rebuilt from the checkbox lists; when editing
                // an existing entry with no box checked in a group, the loaded value is kept.
                if (mParams.id <= 0 || !mParams.measureType.isEmpty()) {
                    mParams.acceptMeasurement = mParams.getAcceptMeasurement();
                }
                if (mParams.id <= 0 || !mParams.goodAtWorkType.isEmpty()) {
                    mParams.siteType = mParams.getSiteType();
                }
                // No tag means a new entry, which sends settleIn. Tag 2, set from a loaded detail,
                // sends workerEditInfo, and any other loaded state also uses settleIn.
                int state = 0;
                if (view.getTag() != null) {
                    state = (int) view.getTag();
                }
                if (state == 2) {
                    presenter.workerEditInfo();
                } else {
                    presenter.settleIn();
                }
                break;
            case R.id.btnSelectedRange:
                rangePopup.showPopupWindow();
                break;
            case R.id.tvWorkerType:
                if (workerTypePopup != null) {
                    workerTypePopup.showPopupWindow();
                }
                break;
            case R.id.tvHomeTown:
                // A new popup is built on each tap.
                ProvinceCityPopup provinceCityPopup = new ProvinceCityPopup(mContext, this);
                provinceCityPopup.showPopupWindow();
                break;
            case R.id.tvWorkerSettleInProtocol:
                // Fetches the agreement by its title, and the result opens AgreementDialog in
                // fetchAgreementSuccess.
                presenter.fetchAgreement("工人入驻协议");
                break;
        }
    }

    /**
     * Uploads the chosen head image. On success it stores the returned file name in mHeadPortrait
     * for submission and loads the returned path into the head view.
     */
    private void upLoadHead(File file) {
        uploadPhoto(file, 6, new LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>>(mContext) {
            @Override
            public void onSuccess(Response<LzyResponse<UpLoadPhotoEntity>> response) {
                mParams.mHeadPortrait = response.body().result.imgName;
                GlideUtil.loadImage(btnUploadHead, response.body().result.imgPath);
            }
        });
    }

}
