/*
 * Lets a logged-in user turn a quotation into an order placed for a chosen customer. Startup opens
 * a customer picker, and the picked customer leads to presenter.createOrder. covertOrderInfo
 * renders the reply into the scroll container and wires the delivery and pickup tabs, the pay
 * buttons, the balance and freight coupon switches, and the dialogs. Every choice is collected in
 * the shared ConfirmOrderParams mParams, which the presenter can reach through provideParams. Each
 * price recalculation queries the customer's arrears, and that reply decides whether cash on
 * delivery stays selectable.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.ArrearsInfoBean;
import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.entity.ArrivalTimeEntity_v1;
import com.pritelin.easyshop.entity.CalculateDistanceEntity;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.QuotationCustomerFreightCouponEntity;
import com.pritelin.easyshop.entity.QuotationOrderInfoEntity;
import com.pritelin.easyshop.entity.TabEntity;
import com.pritelin.easyshop.entity.WeChatPayResult;
import com.pritelin.easyshop.params.ConfirmOrderParams;
import com.pritelin.easyshop.ui.adapter.GoodsListDialogAdapter;
import com.pritelin.easyshop.ui.main.me.address.AddressManageActivity;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationConfirmOrderContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.QuotationConfrimOrderPresenter;
import com.pritelin.easyshop.ui.main.me.order.OrderRemarkActivity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.NumberUtil;
import com.pritelin.easyshop.utils.RegularUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.OrderArrivalTimeDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.DeliveryTimeDialog;
import com.pritelin.easyshop.widget.dialog.GoodsListDialog;
import com.pritelin.easyshop.ui.main.me.address.WarehouseListActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife from getLayoutId's layout, but most controls live in the order
 * view that covertOrderInfo inflates later. Code that reads mOrderInfo or commonViewHolder must
 * therefore run after createOrderSuccess.
 */
public class QuotationConfirmOrderActivity extends BaseMvpActivity<QuotationConfrimOrderPresenter> implements QuotationConfirmOrderContract.IView, View.OnClickListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvActualPayMoney)
    TextView tvActualPayMoney;
    @BindView(R.id.tvVipActualPayMoney)
    TextView tvVipActualPayMoney;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;

    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.llChooseCustomer)
    LinearLayout llChooseCustomer;

    /**
     * Request codes for onActivityResult; the warehouse picker uses
     * WarehouseListActivity.REQ_CODE_WAREHOUSE_SELECTED, so new codes must avoid that value too.
     */
    private final int REQUEST_CODE_REMARK = 10086;//添加订单备注
    private final int REQUEST_CODE_ADDRESS = 10087;//选择配送地址
    private final int REQUEST_CODE_CUSTOMER = 10088;//选择客户
    /**
     * Read from the "id" extra with a default of 0. It becomes mParams.quotationId and is sent
     * again with every createOrder call.
     */
    private int mOrderId;//报价单ID
    /**
     * Passed to ChooseCustomerActivity each time the customer picker opens.
     */
    private int createUserId;//报价单创建者ID

    //是否使用余额抵扣
    private boolean useShoppingGoldIs = true;
    //是否抵扣运费
    private boolean useFreightCouponIs = false;

    /**
     * Holder for the inflated order view. It stays null until covertOrderInfo runs, which is why
     * onActivityResult checks it before touching views.
     */
    CommonViewHolder commonViewHolder;
    /**
     * Created on the first tap of the goods row and reused on later taps.
     */
    private GoodsListDialog mGoodsListDialog;
    private SwitchMaterial useShoppingGoldView;
    private SwitchMaterial useFreightDeduction;
    private TextView onlinePayBtn;
    private TextView offlinePayBtn;
    /**
     * 0->正常
     * 1->禁止用货到付款
     */
    int tipState = 0;
    /**
     * Message shown in place of switching to offline payment while tipState is 1. It is written
     * only by toggleCashOnDelivery.
     */
    String offLinePayTip;
    /**
     * A single instance made in initView. Both covertOrderInfo and queryArrearsInfoSuccess
     * overwrite its fields one by one instead of replacing it.
     */
    private ArrearsInfoBean arrearsInfoBean;

    //运费总额
    private double freight;
    //是否在东莞市区范围
    private int isInDG;
    //运费抵扣
    private double frightDeduction;
    ConfirmOrderParams mParams;
    /**
     * Comes from the customer picker result. Its userId is sent with the arrears and distance
     * queries.
     */
    private CustomerEntity customerEntity;

    @Override
    protected QuotationConfrimOrderPresenter createPresenter() {
        return new QuotationConfrimOrderPresenter();
    }

    /**
     * Reads the intent extras and seeds mParams with the quotation id and the logged-in user as
     * substitute. It then launches the customer picker at once, so nothing order-specific is shown
     * until a customer comes back in onActivityResult.
     */
    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        arrearsInfoBean = new ArrearsInfoBean();
        mOrderId = getIntent().getIntExtra("id", 0);
        createUserId = getIntent().getIntExtra("createUserId", 0);
        mParams = new ConfirmOrderParams();
        mParams.quotationId = mOrderId;
        mParams.substituteId = App.getApp().getLoginInfo().userId;
        llChooseCustomer.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        startActivityForResult(ChooseCustomerActivity.startIntent(mContext,createUserId), REQUEST_CODE_CUSTOMER);
    }

    /**
     * Commit checks mParams in order: customer first, then the fields needed by the current
     * distribution type. It stops at the first failure with a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                if (mParams.customer == null) {
                    TS.show("请选择客户");
                    return;
                }
                // distributionType is set to the delivery value when the order view is built, and
                // the tabs switch it afterwards.
                if (mParams.distributionType.equals("配送")) {
                    // A receiverId of 0 is how covertAddress marks that the customer has no saved
                    // address.
                    if (mParams.receiverId == 0) {
                        TS.show("请选择地址");
                        return;
                    }
                    if (mParams.arrivalTime == null || mParams.arrivalTime.equals("")) {
                        TS.show("请选择送货时间");
                        return;
                    }
                } else {
                    // The pickup branch needs a chosen pickup time and a reserved mobile number
                    // that RegularUtil.isChinaPhoneLegal accepts.
                    if (TextUtils.isEmpty(mParams.deliveryTime) || mParams.deliveryTime.equals("")) {
                        TS.show("请选择自提时间");
                        return;
                    }
                    if (TextUtils.isEmpty(mParams.mobile) || mParams.mobile.equals("")) {
                        TS.show("预留手机号不能为空");
                        return;
                    }
                    if (!RegularUtil.isChinaPhoneLegal(mParams.mobile)) {
                        TS.show("请正确填写预留手机号");
                        return;
                    }
                }
                // Runs only after every check above passes. The order data is available to the
                // presenter through provideParams.
                presenter.commitOrder();
                break;
            case R.id.llChooseCustomer:
                startActivityForResult(ChooseCustomerActivity.startIntent(mContext,createUserId), REQUEST_CODE_CUSTOMER);
                break;
        }
    }

    @Override
    public void queryWeChatPayInfoSuccess(WeChatPayResult entity) {

    }

    /**
     * A fresh order reply rebuilds the whole order view.
     */
    @Override
    public void createOrderSuccess(QuotationOrderInfoEntity entity) {
        covertOrderInfo(entity);
    }

    /**
     * Stores the new freight values in the fields so that later tab switches reuse them. It then
     * redraws the freight text and distance, resets the coupon switch to off, and recalculates the
     * payable amount.
     */
    @Override
    public void calculateDistanceSuccess(CalculateDistanceEntity entity) {
        freight = entity.freight;
        isInDG = entity.isDG;
        frightDeduction = entity.frightDeduction;
        covertInDG(entity.isDG, entity.freight);
        commonViewHolder.setText(R.id.tvDistance, NumberUtil.covertDistance(entity.distance, "配送距离：0.00KM", "配送距离：0M"));

        // Amounts arrive in hundredths, so a freight of 1500 is shown as 15.00.
        commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, entity.freight / 100.00);
        calculateFreightCoupon(entity.freight, entity.freightCountNumber, entity.frightDeduction);
        calculateActualPrice(entity.freight, entity.frightDeduction);
    }

    @Override
    public void calculateCustomerFreightCouponSuccess(QuotationCustomerFreightCouponEntity entity) {

    }

    /**
     * Returns the same mParams instance the activity keeps editing, not a snapshot.
     */
    @Override
    public ConfirmOrderParams provideParams() {
        return mParams;
    }

    /**
     * The reply is parsed as JSON. optInt gives 0 when "state" is absent, so a reply without that
     * key also opens the success screen. Any other state leaves the activity as it is, and
     * malformed JSON is only logged.
     */
    @Override
    public void commitOrderSuccess(String entity) {
        try {
            JSONObject obj = new JSONObject(entity);
            int state = obj.optInt("state");
            if (state == 0) {
                startActivity(ValetOrderSuccessActivity.newIntent(mContext));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the available arrival dates to the dialog built in initArrivalDialog.
     */
    @Override
    public void queryArrivalTimeSuccess(List<ArrivalTimeEntity_v1> entity) {
        arrivalTimeDialog.setDateData(entity);
    }

    /**
     * Copies the arrears fields into the shared bean, then re-evaluates whether cash on delivery
     * is allowed.
     */
    @Override
    public void queryArrearsInfoSuccess(ArrearsInfoBean bean) {
        arrearsInfoBean.overdueDay = bean.overdueDay;
        arrearsInfoBean.salesmanArrearsStatus = bean.salesmanArrearsStatus;
        arrearsInfoBean.userArrears = bean.userArrears;
        arrearsInfoBean.userArrearsStatus = bean.userArrearsStatus;
        arrearsInfoBean.bdArrears = bean.bdArrears;
        arrearsInfoBean.exceedTimeStatus = bean.exceedTimeStatus;

        toggleCashOnDelivery();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_confirm_order;
    }

    /**
     * Rebuilt by initArrivalDialog each time covertOrderInfo runs.
     */
    private OrderArrivalTimeDialog arrivalTimeDialog;

    private DeliveryTimeDialog mDeliveryTimeDialog;

    /**
     * Order matters here. mOrderInfo is set first because later helpers read it, and the view is
     * inflated before any helper looks up views through commonViewHolder. calculateActualPrice
     * runs last, so the first arrears query uses a fully set-up screen.
     */
    private void covertOrderInfo(QuotationOrderInfoEntity entity) {
        mOrderInfo = entity;
        freight = entity.freight;
        frightDeduction = entity.frightDeduction;
        isInDG = entity.isDG;
        arrearsInfoBean.bdArrears = entity.bdArrears;
        arrearsInfoBean.exceedTimeStatus = entity.exceedTimeStatus;
        arrearsInfoBean.overdueDay = entity.overdueDay;
        arrearsInfoBean.salesmanArrearsStatus = entity.salesmanArrearsStatus;
        arrearsInfoBean.userArrears = entity.userArrears;
        arrearsInfoBean.userArrearsStatus = entity.userArrearsStatus;

        // Clearing first means a second customer pick replaces the previous order view instead of
        // stacking a new one under it.
        container.removeAllViews();
        // The steps after this call read commonViewHolder, so they depend on this callback having
        // assigned it.
        container.addView(getHelperView(R.layout.view_confirm_quotation_order, container, holder -> {
            commonViewHolder = holder;
            useShoppingGoldView = holder.getView(R.id.swUseShoppingGold);
            useFreightDeduction = commonViewHolder.getView(R.id.swUseFreightDeduction);
            // Online payment starts selected, the two switches start from the current flags, and
            // both pay prompts start hidden.
            holder.setSelected(R.id.btnOnLinePay, true)
                    .setPriceSpan(R.id.tvTotalPrice, entity.goodsTotalPrice / 100.0)
                    .setPriceSpan(R.id.tvFreight, entity.freight / 100.0)
                    .setPriceSpan(R.id.tvDeduction, entity.deduction / 100.0)
                    .setPriceSpan_1(R.id.tvBrandFillDiscount, entity.fillDiscountsMoney / 100.0)
                    .setChecked(R.id.swUseShoppingGold, useShoppingGoldIs)
                    .setChecked(R.id.swUseFreightDeduction, useFreightCouponIs)
                    .setGone(R.id.llOnlinePayPrompt, false)
                    .setGone(R.id.llOfflinePayPrompt, false)
                    .setMultiViewClick(v -> {
                        switch (v.getId()) {
                            case R.id.llChooseAddress:
                                startActivityForResult(AddressManageActivity.getIntent(mContext, true), REQUEST_CODE_ADDRESS);
                                break;
                            case R.id.llSelfMention:
                                mDeliveryTimeDialog.show();
                                break;
                            case R.id.llWarehouse:
                                // Opens the warehouse picker with this order's warehouse list. The
                                // choice returns under REQ_CODE_WAREHOUSE_SELECTED.
                                NavigationUtil.navigationWarehouseListActivity(this, entity.warehouseList, WarehouseListActivity.REQ_CODE_WAREHOUSE_SELECTED);
                                break;
                            case R.id.tvRemark: {
                                // The remark screen gets the current remark, or an empty string
                                // before one has been entered.
                                String remark = mParams.remark == null ? "" : mParams.remark;
                                startActivityForResult(OrderRemarkActivity.getIntent(mContext, remark), REQUEST_CODE_REMARK);
                                break;
                            }
                        }
                    }, R.id.llChooseAddress, R.id.tvRemark, R.id.llWarehouse, R.id.llSelfMention);
        }));

        convertDeliveryMethod();

        covertAddress(entity);

        // The first warehouse is preselected for pickup. With a null or empty list, this path sets
        // no pickup address or coordinates.
        if (entity.warehouseList != null && entity.warehouseList.size() > 0) {
            covertWarehouse(entity.warehouseList.get(0), commonViewHolder);
        }

        initArrivalDialog();
        initDeliveryDialog();
        convertPayMethod();
        covertShoppingGold();
        covertFreightCoupon();
        covertArrivalTimeDialog();
        covertGoodsListDialog(entity.goodsList);
        covertInDG(entity.isDG, entity.freight);
        // orderAmount takes the quotation's discountTotalPrice. calculateActualPrice only displays
        // its own figure and does not write this field.
        mParams.orderAmount = mOrderInfo.discountTotalPrice;
        calculateActualPrice(entity.freight, frightDeduction);
    }

    /**
     * Fills the pickup warehouse text and pre-fills the phone field with mParams.mobile, which is
     * the picked customer's mobile. The watcher then copies every edit back into mParams.mobile.
     */
    private void covertWarehouse(OrderInfoEntity.WarehouseListBean warehouseListBean, CommonViewHolder holder) {
        holder.setText(R.id.tvWarehouse, warehouseListBean.address + warehouseListBean.name)
                .setText(R.id.etPhone, mParams.mobile);
        ((EditText) holder.getView(R.id.etPhone)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParams.mobile = s.toString();
            }
        });
        mParams.address = warehouseListBean.address + warehouseListBean.name;
        // Double.parseDouble throws NumberFormatException for non-numeric coordinates and
        // NullPointerException for null ones.
        mParams.latitude = Double.parseDouble(warehouseListBean.latitude);
        mParams.longitude = Double.parseDouble(warehouseListBean.longitude);
    }

    /**
     * Tab position 0 is delivery and position 1 is pickup. Delivery is the starting value in
     * mParams.
     */
    private void convertDeliveryMethod() {
        CommonTabLayout deliveryTabLayout = commonViewHolder.getView(R.id.stlTab);
        String[] titles = new String[]{"我要配送", "我要自提"};
        int[] iconRes = new int[]{0, 0};
        int[] selectIconRes = new int[]{0, 0};
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            arrayList.add(new TabEntity(titles[i], iconRes[i], selectIconRes[i]));
        }
        deliveryTabLayout.setTabData(arrayList);
        mParams.distributionType = "配送";
        deliveryTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Delivery shows the address and arrival time rows and hides the pickup row. It
                // restores the freight text and the coupon from the stored fields before
                // recalculating. Example: goods 10000, balance 500, freight 800, coupon 300 in use
                // gives 10000 - 500 + 800 - 300 = 10000.
                if (position == 0) {
                    commonViewHolder.setGone(R.id.llChooseAddress, true).setGone(R.id.llArrivalTime, true)
                            .setGone(R.id.llSelfMention, false);

                    mParams.distributionType = "配送";

                    //重新计算运费
                    covertInDG(isInDG, freight);


                    //配送 地址 运费券可用，需要判断运费券逻辑
                    setUseFreightDeduction(true);

                    //有可能切换配送方式，需要重置运费
                    calculateActualPrice(freight, frightDeduction);
                } else {
                    // Pickup hides the delivery rows, shows freight as 0, and disables the coupon.
                    // The same example gives 10000 - 500 = 9500.
                    commonViewHolder.setGone(R.id.llChooseAddress, false).setGone(R.id.llArrivalTime, false)
                            .setGone(R.id.llSelfMention, true);

                    mParams.distributionType = "自提";
                    //自提 不计算运费
                    commonViewHolder.setPriceSpan(R.id.tvFreight, 0);
                    //自提 运费券不可用
                    setUseFreightDeduction(false);

                    //有可能切换配送方式，需要重置运费
                    calculateActualPrice(0, 0);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * An isDG of 1 shows freight as a price. Any other value shows a notice that freight is
     * confirmed after the order is submitted.
     */
    private void covertInDG(int isDG, double freight) {
        if (isDG == 1) {
            commonViewHolder.setText(R.id.tvFreight, DisplayUtil.formatPriceSpan(mContext,
                    String.format(getString(R.string.format_price), freight / 100.00)));
        } else {
            commonViewHolder.setText(R.id.tvFreight, "订单已超东莞区域，客服在您提交订单后确认运费");
        }
    }

    /**
     * Only the first saved receiver is used. An empty or null list sets receiverId to 0 and shows
     * the address prompt instead of the receiver details.
     */
    private void covertAddress(QuotationOrderInfoEntity entity) {
        if (entity.receiverList == null || entity.receiverList.size() <= 0) {
            mParams.receiverId = 0;
            commonViewHolder.setVisible(R.id.tvUserInfo, false)
                    .setVisible(R.id.tvAddress, false)
                    .setVisible(R.id.tvAddressPrompt, true)
                    .setVisible(R.id.tvDistance, false);
        } else {
            QuotationOrderInfoEntity.ReceiverListBean result = entity.receiverList.get(0);
            mParams.receiverId = result.id;
            commonViewHolder.setVisible(R.id.tvUserInfo, true)
                    .setVisible(R.id.tvAddress, true)
                    .setVisible(R.id.tvAddressPrompt, false)
                    .setVisible(R.id.tvDistance, true)
                    .setText(R.id.tvUserInfo, result.receivername + " " + result.mobile)
                    .setText(R.id.tvAddress, result.region + result.address)
                    .setText(R.id.tvDistance, NumberUtil.covertDistance(entity.distance, "配送距离：0.00KM", "配送距离：0M"));
        }
    }

    /**
     * The listener ignores changes made in code through the isPressed check. The coupon starts on
     * and enabled only when the order has at least one freight coupon.
     */
    private void covertUseFreightDeduction(QuotationOrderInfoEntity entity) {

        useFreightDeduction = commonViewHolder.getView(R.id.swUseFreightDeduction);
        useFreightDeduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            useFreightCouponIs = isChecked;
            mParams.isUseFreight = isChecked ? 1 : 0;
            calculateActualPrice(entity.freight, mOrderInfo.frightDeduction);

        });
        //有运费券时默认使用
        if (entity.freightCountNumber > 0) {
            mParams.isUseFreight = 1;
            useFreightCouponIs = true;
        } else {
            mParams.isUseFreight = 0;
            useFreightCouponIs = false;
        }
        useFreightDeduction.setEnabled(useFreightCouponIs);
        useFreightDeduction.setChecked(useFreightCouponIs);
    }

    /**
     * A chosen time is written both to the arrival time row and to mParams.arrivalTime, which the
     * delivery commit check requires.
     */
    private void initArrivalDialog() {
        arrivalTimeDialog = new OrderArrivalTimeDialog(mContext, 80);
        arrivalTimeDialog.setListener(selectedTime -> {
            commonViewHolder.setText(R.id.tvArrivalTime, selectedTime);
            mParams.arrivalTime = selectedTime;
            arrivalTimeDialog.dismiss();
        });
    }

    /**
     * Both pay buttons share one listener keyed on view id. Online payment is applied as the
     * starting state.
     */
    private void convertPayMethod() {
        offlinePayBtn = commonViewHolder.getView(R.id.btnOffLinePay);
        onlinePayBtn = commonViewHolder.getView(R.id.btnOnLinePay);
        covertPayBtn(onlinePayBtn, offlinePayBtn, 1);
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.btnOnLinePay:
                    mParams.payType = 1;
                    //重置提示
                    commonViewHolder.setVisible(R.id.llOnlinePayPrompt, false).setVisible(R.id.llOfflinePayPrompt, false);
                    //存在欠款限制，货到付款被禁用
                    if (tipState == 1) {
                        // Under an arrears restriction, flag 3 is re-applied so the offline button
                        // stays greyed out.
                        covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
                    } else {
                        covertPayBtn(onlinePayBtn, offlinePayBtn, 1);
                    }
                    break;
                case R.id.btnOffLinePay:
                    if (tipState == 1) {
                        // While restricted, tapping offline only explains why, and payType keeps
                        // its previous value.
                        new ConfirmDialog(mContext, Gravity.CENTER, "", offLinePayTip, "确认", false, (dialog) -> dialog.dismiss()).show();
                    } else {
                        mParams.payType = 2;
                        //重置提示
                        commonViewHolder.setVisible(R.id.llOnlinePayPrompt, false).setVisible(R.id.llOfflinePayPrompt, false);
                        covertPayBtn(onlinePayBtn, offlinePayBtn, 2);
                    }
                    break;
            }
        };
        commonViewHolder.setClick(R.id.btnOnLinePay, listener).setClick(R.id.btnOffLinePay, listener);
    }

    /**
     * The overdue check takes precedence over the amount limit. When neither applies, tipState
     * returns to 0 and online payment is selected again.
     */
    private void toggleCashOnDelivery() {
        //存在逾期未付款的订单
        if (arrearsInfoBean.exceedTimeStatus == 1) {
            offLinePayTip = "客户存在逾期" + arrearsInfoBean.overdueDay + "天以上未付款的订单，暂不支持货到付款，" +
                    "若要解除下单限制，需催促客户回款或选择在线支付哦";
            tipState = 1;
            covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
        }
        //额度判断
        else if (arrearsInfoBean.userArrearsStatus == 1) {
            // The customer is named by realname, falling back to username when realname is empty.
            String offLineTip = customerEntity.realname.equals("") ? customerEntity.username : customerEntity.realname;
            offLinePayTip = "客户" + offLineTip + "未付款金额已达到限制，暂不支持货到付款。若要解除下单限制，需催促客户回款或者选择在线支付哦";
            tipState = 1;
            covertPayBtn(onlinePayBtn, offlinePayBtn, 3);
        } else {
            tipState = 0;
            covertPayBtn(onlinePayBtn, offlinePayBtn, 1);
        }
    }

    private void covertArrivalTimeDialog() {
        // Each tap on the arrival row queries fresh times, and the reply arrives in
        // queryArrivalTimeSuccess.
        commonViewHolder.setClick(R.id.llArrivalTime, view -> {
            presenter.queryArrivalTime();
        });
    }

    /**
     * Sums each item's number for the count label, so items with quantities 2 and 3 show 5. A null
     * list counts as 0.
     */
    private void covertGoodsListDialog(List<QuotationOrderInfoEntity.GoodsListBean> entity) {
        int totalCount = 0;
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                totalCount += entity.get(i).number;
            }
        }
        commonViewHolder.setText(R.id.tvGoodsCount, String.format(getString(R.string.fotmat_total_goods_count), totalCount));
        commonViewHolder.setClick(R.id.llGoodsList, view2 -> {
            if (mGoodsListDialog == null) {
                // The dialog adapter receives its own copy of the goods list.
                mGoodsListDialog = new GoodsListDialog(mContext, holder -> {
                    RecyclerView rvGoods = holder.getView(R.id.rvGoods);
                    rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
                    ArrayList data = new ArrayList<>(entity);
                    GoodsListDialogAdapter adapter = new GoodsListDialogAdapter();
                    rvGoods.setAdapter(adapter);
                    adapter.setNewData(data);
                });
            }
            if (!mGoodsListDialog.isShowing()) {
                mGoodsListDialog.show();
            }

        });
        //缩略图组件
        LinearLayout llGoodsList = commonViewHolder.getView(R.id.llGoodsList);
        //最多生成3个缩略图
        int totalSize = entity == null ? 0 : Math.min(entity.size(), 3);
        // At most three thumbnails are added, each 60dp square with an 8dp right margin. Five
        // goods yield three images.
        for (int i = 0; i < totalSize; i++) {
            QuotationOrderInfoEntity.GoodsListBean bean = entity.get(i);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadImage(iv, bean.picture);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 60), DisplayUtil.dip2px(mContext, 60));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mContext, 8), 0);
            iv.setLayoutParams(layoutParams);
            llGoodsList.addView(iv);
        }

    }

    private void covertShoppingGold() {
        // Unlike the coupon switch, this reacts to changes made in code too, and recalculates with
        // the current freight, or none when self pickup is active.
        useShoppingGoldView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            useShoppingGoldIs = isChecked;
            // calculateActualPrice reads useShoppingGoldIs, so the flag must be updated before
            // calculateCurrentPrice runs.
            mParams.isUserMoney = isChecked ? 1 : 0;
            calculateCurrentPrice();
        });
    }

    private void covertFreightCoupon() {
        // This replaces the listener covertUseFreightDeduction would set, and uses the current
        // freight, or none when self pickup is active.
        useFreightDeduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //这里重置状态，会产生事件带来逻辑问题
            if (!buttonView.isPressed()) {
                return;
            }
            useFreightCouponIs = isChecked;
            mParams.isUseFreight = isChecked ? 1 : 0;
            calculateCurrentPrice();

        });
        // Applies the order's starting coupon state: the switch is off, and it is enabled only if
        // coupons exist.
        calculateFreightCoupon(mOrderInfo.freight, mOrderInfo.freightCountNumber, mOrderInfo.frightDeduction);
    }

    /**
     * The switch is always reset to unchecked with isUseFreight set to 0, and it is enabled only
     * when freightCountNumber is above 0. The deduction label shows the frightDeduction field.
     */
    private void calculateFreightCoupon(double freight, int freightCountNumber, double freightCouponAmount) {

        useFreightCouponIs = false;
        useFreightDeduction.setChecked(false);
        useFreightDeduction.setEnabled(freightCountNumber > 0);
        mParams.isUseFreight = 0;
        commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, frightDeduction / 100.0);
    }

    /**
     * Setting the switch from code does not pass the coupon listener's isPressed check, so
     * mParams.isUseFreight survives a switch to pickup. Returning to delivery then restores the
     * earlier check state.
     */
    private void setUseFreightDeduction(boolean flag) {
        useFreightCouponIs = flag;
        if (flag) {
            commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, frightDeduction / 100.0);
            useFreightDeduction.setChecked(mParams.isUseFreight == 1);
            useFreightDeduction.setEnabled(mOrderInfo.freightCountNumber > 0);
        } else {
            commonViewHolder.setPriceSpan_1(R.id.tvFreightDeduction, 0);
            useFreightDeduction.setChecked(false);
            useFreightDeduction.setEnabled(false);
        }
    }

    /**
     * Recalculates with the current freight and freight coupon, or with neither under self pickup.
     */
    private void calculateCurrentPrice() {
        // Shared by both switch listeners, so a toggle under pickup never adds freight back.
        boolean selfPickup = "自提".equals(mParams.distributionType);
        calculateActualPrice(selfPickup ? 0 : freight, selfPickup ? 0 : frightDeduction);
    }

    /**
     * 计算实际支付金额
     *
     * @param freight             运费
     * @param frightCouponAmount 运费抵扣
     */
    private void calculateActualPrice(double freight, double frightCouponAmount) {
        // All amounts are in hundredths. Example: goods 20000, balance deduction 1000 (switch on),
        // freight 800, coupon 500 in use, fill discount 2000 gives 20000 - 1000 + 800 - 500 - 2000
        // = 17300, shown as 173.00.
        double subtotalPrice = mOrderInfo.goodsTotalPrice;
        if (useShoppingGoldIs) {
            subtotalPrice = subtotalPrice - mOrderInfo.deduction;
        }
        // 需要支付价格=商品总金额-余额抵扣+配送费-运费抵扣-满减
        double orderAmount = subtotalPrice + freight;
        if (mParams.isUseFreight == 1) {//使用运费抵扣券
            orderAmount = orderAmount - frightCouponAmount ;
        }
        orderAmount = orderAmount - mOrderInfo.fillDiscountsMoney;


        SpannableStringBuilder actualBuilder = DisplayUtil.formatPriceSpan(mContext,
                String.format(getString(R.string.format_price), orderAmount / 100.00));
        tvActualPayMoney.setText(actualBuilder);

        //查询客户欠款信息
        presenter.queryArrearsInfo(customerEntity.userId,mParams.substituteId,orderAmount);
    }

    /**
     * Flag 1 selects online, flag 2 selects offline, and flag 3 selects online with offline greyed
     * out. Each flag also sets payType to 1 for online or 2 for offline. Any other flag changes
     * nothing.
     */
    private void covertPayBtn(TextView onlinePayBtn, TextView offlinePayBtn, int flag) {
        switch (flag) {
            case 1:
                mParams.payType = 1;
                onlinePayBtn.setBackgroundResource(R.drawable.bg_selected);
                offlinePayBtn.setBackgroundResource(R.drawable.shape_frame_grey_bg_white_r2);

                onlinePayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                offlinePayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c333333));
                break;
            case 2:
                mParams.payType = 2;
                onlinePayBtn.setBackgroundResource(R.drawable.shape_frame_grey_bg_white_r2);
                offlinePayBtn.setBackgroundResource(R.drawable.bg_selected);

                offlinePayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                onlinePayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c333333));

                break;
            case 3://禁用货到付款
                mParams.payType = 1;
                onlinePayBtn.setBackgroundResource(R.drawable.bg_selected);
                offlinePayBtn.setBackgroundResource(R.drawable.shape_frame_grey_bg_grey_r2);

                offlinePayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c333333));
                onlinePayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                break;
        }
    }

    private void initDeliveryDialog() {
        // Pickup dates come from DateTimeUtil.getFutureThirtyDays. The chosen value goes to
        // mParams.deliveryTime and the pickup time row.
        mDeliveryTimeDialog = new DeliveryTimeDialog(mContext, 80, DateTimeUtil.getFutureThirtyDays(), dateTime -> {
            mParams.deliveryTime = dateTime;
            commonViewHolder.setText(R.id.tvMentionTime, dateTime);
            mDeliveryTimeDialog.dismiss();
        });
    }

    /**
     * Null until createOrderSuccess supplies the quotation order.
     */
    private QuotationOrderInfoEntity mOrderInfo;

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the screen and mParams
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    AddressListEntity.ListBean address = (AddressListEntity.ListBean) data.getSerializableExtra("address");
                    if (commonViewHolder != null && address != null) {
                        commonViewHolder.setText(R.id.tvUserInfo, address.receivername + " " + address.mobile)
                                .setText(R.id.tvAddress, address.region + address.address)
                                .setVisible(R.id.tvUserInfo, true)
                                .setVisible(R.id.tvAddress, true)
                                .setVisible(R.id.tvDistance, true)
                                .setVisible(R.id.tvAddressPrompt, false);
                        // A new receiver invalidates the old freight. The distance request leads
                        // back to calculateDistanceSuccess with new freight and coupon values.
                        mParams.receiverId = address.id;
                        //重新计算运费和运费券
                        presenter.calculateDistance(customerEntity.userId);
                    }
                    break;
                case REQUEST_CODE_REMARK:
                    String remark = data.getStringExtra("remark");
                    if (commonViewHolder != null) {
                        commonViewHolder.setText(R.id.tvRemark, remark);
                        mParams.remark = remark;
                    }
                    break;

                case WarehouseListActivity.REQ_CODE_WAREHOUSE_SELECTED://选择自提仓库
                    OrderInfoEntity.WarehouseListBean warehouse = (OrderInfoEntity.WarehouseListBean) data.getSerializableExtra("warehouse");
                    if (commonViewHolder != null && warehouse != null) {
                        commonViewHolder.setText(R.id.tvWarehouse, warehouse.address + warehouse.name);
                        mParams.address = warehouse.address + warehouse.name;
                        mParams.latitude = Double.parseDouble(warehouse.latitude);
                        mParams.longitude = Double.parseDouble(warehouse.longitude);
                    }
                    break;
                case REQUEST_CODE_CUSTOMER:
                    customerEntity = (CustomerEntity) data.getSerializableExtra("customer");
                    // A new customer means a new order reply and a rebuilt view, so any earlier
                    // arrival time is cleared.
                    mParams.arrivalTime=null;
                    if (customerEntity != null) {
                        tvCustomerName.setText(customerEntity.realname);
                        mParams.customer = customerEntity;
                        // The reserved mobile defaults to the customer's number. The pickup phone
                        // field later pre-fills from it.
                        mParams.mobile = customerEntity.mobile;
                        // Requests the order for this customer, and the reply comes back through
                        // createOrderSuccess.
                        presenter.createOrder(mOrderId, customerEntity.userId, mParams.substituteId);
                    }
                    break;


            }
        }
    }
}
