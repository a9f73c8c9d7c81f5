/*
 * Shows a form to add a new delivery address or edit an existing one, and mirrors every field into
 * one AddressParams object that the presenter reads through provideParams. Text watchers, the
 * default toggle, the intent bundle and the map-picker result all write into that object and then
 * post a verify message. The handler runs verify on its looper, and verify enables or disables the
 * save and edit buttons. Edit mode, chosen by the isEdit extra, fills the form from a serialized
 * bean and shows llEditButtons instead of btnSave.
 */
package com.pritelin.easyshop.ui.main.me.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.params.AddressParams;
import com.pritelin.easyshop.ui.main.me.impl.EditAddressContract;
import com.pritelin.easyshop.ui.main.me.impl.EditAddressPresenter;
import com.pritelin.easyshop.utils.TS;

import java.lang.ref.WeakReference;

public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements EditAddressContract.IView {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etStreet)
    EditText etStreet;
    @BindView(R.id.rbSetDefault)
    RadioButton rbSetDefault;
    @BindView(R.id.btnEdit)
    TextView btnEdit;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.llEditButtons)
    LinearLayout llEditButtons;

    /**
     * Set from the intent in initBundle; it decides which buttons are visible and whether
     * provideDeleteId returns the stored id.
     */
    private boolean isEdit = false;
    private AddressListEntity.ListBean mAddressBean;
    /**
     * The one request object shared with the presenter; it is created in initListener, so it is
     * null until initView has run.
     */
    private AddressParams addressParams;
    /**
     * Each change only posts a message to this handler, and verify runs later when the handler's
     * looper delivers it.
     */
    private MyHandler mHandler;
    /**
     * The message what value that MyHandler answers by calling verify; it ignores any other value.
     */
    public static final int VERIFY_FROM_CODE = 10086;
    /**
     * Request code for the map picker; onActivityResult reads the result only when this code comes
     * back with RESULT_OK.
     */
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 10087;

    public static Intent getIntent(Context context, boolean isEdit) {
        return new Intent(context,EditAddressActivity.class)
                .putExtra("isEdit",isEdit);
    }

    /**
     * Edit-mode entry point: the bean travels as a Serializable under "bean" and initBundle casts
     * it back, so the bean class must stay serializable.
     */
    public static Intent getIntent(Context context, boolean isEdit,AddressListEntity.ListBean addressBean) {
        Bundle b = new Bundle();
        b.putSerializable("bean", addressBean);
        return new Intent(context,EditAddressActivity.class)
                .putExtra("isEdit",isEdit)
                .putExtras(b);
    }

    @Override
    protected EditAddressPresenter createPresenter() {
        return new EditAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar,tvTitle,true);
        // initListener must run before initBundle, because it creates mHandler and addressParams,
        // which initBundle writes into and posts to.
        initListener();
        initBundle();
    }

    /**
     * In edit mode every bean field is copied into both the views and addressParams, including the
     * id, user id and coordinates, which have no view, so an update sends them back as loaded.
     */
    private void initBundle() {
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        if (isEdit){
            mAddressBean = (AddressListEntity.ListBean) getIntent().
                    getSerializableExtra("bean");
            // Each setText here also fires the matching watcher from initListener, which writes
            // the same value into addressParams and posts another verify message.
            etName.setText(mAddressBean.receivername);
            etPhone.setText(mAddressBean.mobile);
            tvArea.setText(mAddressBean.region);
            etStreet.setText(mAddressBean.address);
            rbSetDefault.setChecked(mAddressBean.isdefault == 1);
            addressParams.setIsdefault(mAddressBean.isdefault);
            addressParams.setUsersid(mAddressBean.usersid);
            addressParams.setReceivername(mAddressBean.receivername);
            addressParams.setMobile(mAddressBean.mobile);
            addressParams.setRegion(mAddressBean.region);
            addressParams.setAddress(mAddressBean.address);
            addressParams.setSetDefault(mAddressBean.isdefault == 1);
            addressParams.setId(mAddressBean.id);
            // String.valueOf turns the bean's longitude and latitude into the strings that the
            // params setters take.
            addressParams.setLongitude(String.valueOf(mAddressBean.longitude));
            addressParams.setLatitude(String.valueOf(mAddressBean.latitude));
            llEditButtons.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            // An explicit verify after loading, so the edit button's state reflects the loaded
            // values.
            postMessageVerify();
        } else {
            llEditButtons.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            // A new address starts with save disabled; only verify can enable it, once every field
            // passes.
            btnSave.setEnabled(false);
        }
    }

    private void initListener() {
        mHandler = new MyHandler(this);
        addressParams = new AddressParams();
        // Without a logged-in user no user id is set here; in edit mode initBundle later
        // overwrites it with the bean's user id.
        if (App.getApp().getLoginInfo() != null){
            addressParams.setUsersid(App.getApp().getLoginInfo().userId);
        }
        // Each of the four watchers copies the whole new text into one params field and posts a
        // verify; only afterTextChanged does any work.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addressParams.setReceivername(s.toString());
                postMessageVerify();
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
                addressParams.setMobile(s.toString());
                postMessageVerify();
            }
        });
        etStreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addressParams.setAddress(s.toString());
                postMessageVerify();
            }
        });
        // tvArea is not typed into; its watcher fires when initBundle or onActivityResult sets the
        // region text.
        tvArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addressParams.setRegion(s.toString());
                postMessageVerify();
            }
        });
        // The toggle is driven by the params flag, not by the button: a RadioButton click can only
        // check it, so setChecked from the flipped flag is what lets a second click clear it.
        // Example: with the flag false, one click gives true, isdefault 1 and a checked button;
        // the next click gives false, 0 and unchecked.
        rbSetDefault.setOnClickListener(view -> {
            addressParams.setSetDefault(!addressParams.isSetDefault());
            addressParams.setIsdefault(addressParams.isSetDefault() ? 1 : 0);
            rbSetDefault.setChecked(addressParams.isSetDefault());
            postMessageVerify();
        });
    }

    /**
     * Several quick changes queue several messages, and each one rechecks the current params.
     */
    private void postMessageVerify() {
        mHandler.obtainMessage(VERIFY_FROM_CODE).sendToTarget();
    }

    /**
     * Enables save and edit together only when name, mobile, region and address are all non-empty
     * and the mobile is exactly 11 characters; otherwise it unselects and disables both. Example:
     * a 10-character mobile keeps both buttons off. Both buttons are updated in either mode,
     * although only one is visible.
     */
    private void verify(WeakReference<EditAddressActivity> mEditAddressActivityWR) {
        if (TextUtils.isEmpty(addressParams.getReceivername()) ||
                TextUtils.equals(addressParams.getReceivername(),"") ||
                TextUtils.isEmpty(addressParams.getMobile()) ||
                TextUtils.equals(addressParams.getMobile(),"") ||
                addressParams.getMobile().length() != 11 ||
                TextUtils.isEmpty(addressParams.getRegion()) ||
                TextUtils.equals(addressParams.getRegion(),"")||
                TextUtils.isEmpty(addressParams.getAddress()) ||
                TextUtils.equals(addressParams.getAddress(),"")){
            mEditAddressActivityWR.get().btnSave.setSelected(false);
            mEditAddressActivityWR.get().btnSave.setEnabled(false);
            mEditAddressActivityWR.get().btnEdit.setSelected(false);
            mEditAddressActivityWR.get().btnEdit.setEnabled(false);
        }
        else {
            mEditAddressActivityWR.get().btnSave.setSelected(true);
            mEditAddressActivityWR.get().btnSave.setEnabled(true);
            mEditAddressActivityWR.get().btnEdit.setSelected(true);
            mEditAddressActivityWR.get().btnEdit.setEnabled(true);
        }
    }

    /**
     * The area row opens the map picker; delete, edit and save go to the presenter, which pulls
     * its data through provideParams and provideDeleteId.
     */
    @OnClick({R.id.llChooseAddress, R.id.btnDelete, R.id.btnEdit, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseAddress:
                startActivityForResult(AddressMapActivity.newIntent(mContext), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.btnDelete:
                presenter.deleteAddress();
                break;
            case R.id.btnEdit:
                presenter.updateAddress();
                break;
            case R.id.btnSave:
                presenter.saveAddress();
                break;
        }
    }

    @Override
    public AddressParams provideParams() {
        return addressParams;
    }

    /**
     * Add mode has no stored id, so it returns -1 instead of the params id.
     */
    @Override
    public int provideDeleteId() {
        return isEdit ? addressParams.getId() : -1;
    }

    /**
     * Presenter callbacks for a successful add, update or delete; each one shows its message and
     * closes the screen.
     */
    @Override
    public void success() {
        TS.show(getString(R.string.text_add_success));
        finish();
    }

    @Override
    public void editSuccess() {
        TS.show(getString(R.string.text_update_success));
        finish();
    }

    @Override
    public void deleteSuccess() {
        TS.show(getString(R.string.text_delete_success));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coordinates go straight into the params, while the two texts go in through the
        // views, whose watchers store region and address and re-verify. The extra keys match those
        // that SearchLocationActivity puts in its result bundle.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_ADDRESS){
            String receivername = data.getStringExtra("receivername");
            String address = data.getStringExtra("address");
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");
            addressParams.setLatitude(latitude);
            addressParams.setLongitude(longitude);
            // The "address" extra fills tvArea, and the "receivername" extra fills etStreet.
            tvArea.setText(address);
            etStreet.setText(receivername);
        }
    }

    /**
     * Dispatches queued verify messages to verify and passes along its weak reference to the
     * activity, through which verify reaches the buttons.
     */
    class MyHandler extends Handler {
        private WeakReference<EditAddressActivity> mEditAddressActivityWR;

        public MyHandler(EditAddressActivity activity) {
            mEditAddressActivityWR = new WeakReference<EditAddressActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == VERIFY_FROM_CODE) {
                verify(mEditAddressActivityWR);
            }
        }
    }

}
