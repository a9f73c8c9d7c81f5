/*
 * Shows one worker's profile, looked up by the int extra "id", and offers edit, delete or
 * phone-call actions that depend on audit state and on whether the logged-in user created the
 * profile. initView reads the id and asks the presenter for the detail, and onResume asks again
 * whenever the id is positive, so coming back from another screen refreshes the page. The
 * presenter answers through queryDetailSuccess, which fills the text views, rebuilds the
 * service-scope chips and any reject records, sets btnState's label and stores the entity in
 * btnState's tag. onViewClicked reads that tag to choose between opening the edit screen and
 * placing a call. Delete goes through a confirm dialog to presenter.deleteWorker, whose success
 * callback clears porterId on the login info and closes the screen.
 */
package com.pritelin.easyshop.ui.main.me.worker;

import android.Manifest;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.RecordListBean;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerDetailContract;
import com.pritelin.easyshop.ui.main.me.worker.impl.WorkerDetailPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.IntentUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.TextUtil;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.yanzhenjie.permission.AndPermission;

import java.util.Locale;

public class WorkerDetailActivity extends BaseMvpActivity<WorkerDetailPresenter> implements WorkerDetailContract.IView {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvAuditStatus)
    BLTextView tvAuditStatus;
    @BindView(R.id.llRejectInfo)
    BLLinearLayout llRejectInfo;
    @BindView(R.id.llAuditInfo)
    LinearLayout llAuditInfo;
    @BindView(R.id.ivCover)
    BLImageView ivCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.flexRange)
    FlexboxLayout flexRange;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAuditRecordTitle)
    TextView tvAuditRecordTitle;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.btnState)
    BLTextView btnState;
    @BindView(R.id.btnDelete)
    BLTextView btnDelete;
    @BindView(R.id.btnModify)
    BLTextView btnModify;
    @BindView(R.id.tvPermanentAddress)
    TextView tvPermanentAddress;
    @BindView(R.id.llRejectState)
    LinearLayout llRejectState;
    @BindView(R.id.tvHomeTown)
    TextView tvHomeTown;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvWorkYears)
    TextView tvWorkYears;
    @BindView(R.id.tvMeasure)
    TextView tvMeasure;
    @BindView(R.id.tvGoodAtWork)
    TextView tvGoodAtWork;
    @BindView(R.id.tvTeamSize)
    TextView tvTeamSize;
    @BindView(R.id.tvVisit)
    TextView tvVisit;

    /**
     * Worker id from the intent; 0 when the extra is absent. Reused by the refresh in onResume, by
     * the delete request and by edit navigation.
     */
    private int id;

    @Override
    protected WorkerDetailPresenter createPresenter() {
        return new WorkerDetailPresenter();
    }


    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // A missing extra yields 0, which onResume treats as "nothing to reload".
        id = getIntent().getIntExtra("id", 0);
        presenter.queryPorterDetail(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads when a real id was read; with id 0 the screen is not queried again on
        // resume.
        if (id > 0) {
            presenter.queryPorterDetail(id);
        }
    }

    @Override
    public void queryDetailSuccess(WorkerDetailEntity detailEntity) {
        GlideUtil.loadImage(ivCover, detailEntity.headportrait);

        tvName.setText(detailEntity.porterName);
        tvTime.setText(String.format("服务时间：%s", detailEntity.serviceTime));
        tvPrice.setText(String.format("联系方式：%s", detailEntity.porterMobile));
        // An empty village string shows a fixed "no limit" text instead of a blank.
        tvArea.setText(TextUtil.isEmpty(detailEntity.serviceVillage) ? "不限" : detailEntity.serviceVillage);
        tvType.setText(String.format("工种：%s", detailEntity.workType));
        tvIntroduction.setText(TextUtil.isEmpty(detailEntity.introduce) ? "暂无" : detailEntity.introduce);
        tvPermanentAddress.setText(detailEntity.permanentAddress);

        // Both province and city must be non-empty. If either is missing, the placeholder is
        // shown, not half a hometown.
        if (TextUtil.isEmpty(detailEntity.nativePlaceProvince) || TextUtil.isEmpty(detailEntity.nativePlaceCity)) {
            tvHomeTown.setText("籍贯：暂无");
        } else {
            tvHomeTown.setText(String.format("籍贯：%s%s", detailEntity.nativePlaceProvince, detailEntity.nativePlaceCity));
        }
        // Ages of 0 or below are shown as unknown rather than printed as a number.
        if (detailEntity.age > 0) {
            tvAge.setText(String.format(Locale.CHINA, "年龄：%d", detailEntity.age));
        } else {
            tvAge.setText("年龄：未知");
        }
        if (!TextUtil.isEmpty(detailEntity.workingYears)) {
            tvWorkYears.setText(String.format("工作年限：%s", detailEntity.workingYears));
        } else {
            tvWorkYears.setText(String.format("工作年限：%s", "暂无"));
        }
        if (!TextUtil.isEmpty(detailEntity.acceptMeasurement)) {
            tvMeasure.setText(String.format("接受计量：%s", detailEntity.acceptMeasurement));
        } else {
            tvMeasure.setText("接受计量：暂无");
        }
        if (!TextUtil.isEmpty(detailEntity.siteType)) {
            tvGoodAtWork.setText(String.format("擅长工地类型：%s", detailEntity.siteType));
        } else {
            tvGoodAtWork.setText("擅长工地类型：暂无");
        }
        // Only isTeam == 1 shows the team size, formatted through the format_team_size string
        // resource. Any other value hides the view.
        if (detailEntity.isTeam == 1) {
            tvTeamSize.setText(String.format(Locale.CHINA, getString(R.string.format_team_size), detailEntity.teamSize));
        } else {
            tvTeamSize.setVisibility(View.GONE);
        }
        // isVisit works as a flag: 1 shows the visit label and any other value hides it.
        if (detailEntity.isVisit == 1) {
            tvVisit.setVisibility(View.VISIBLE);
        } else {
            tvVisit.setVisibility(View.GONE);
        }
        // serviceScope is split on commas, and each piece becomes one chip. For example "a,b,c"
        // gives three chips.
        String[] stringArray = detailEntity.serviceScope.split(",");
        // The old chips are cleared first, so a refresh from onResume does not append duplicates.
        flexRange.removeAllViews();
        for (String text : stringArray) {
            TextView itemView = new TextView(mContext);
            itemView.setText(text);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            itemView.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
            // Padding is 5dp left and right and 2dp top and bottom, converted to pixels for the
            // current screen density.
            itemView.setPadding(DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2), DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2));
            itemView.setBackgroundResource(R.drawable.drawable_range_item);

            // Chips get 8dp right and top margins so they are spaced both within a wrapped row and
            // between rows.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.rightMargin = DisplayUtil.dip2px(mContext, 8);
            itemParams.topMargin = DisplayUtil.dip2px(mContext, 8);

            itemView.setLayoutParams(itemParams);
            flexRange.addView(itemView);
        }
        // States 0 and 1 both show the pending-review layout with btnState disabled. State 2
        // enables btnState. State 3 shows the rejection text and the audit records. Any other
        // value leaves those views as they already were.
        switch (detailEntity.examineState) {
            case 0:
            case 1:
                llAuditInfo.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("您的申请正在审核中，请耐心等待!");
                tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.malachite));
                tvAuditStatus.setVisibility(View.VISIBLE);
                btnState.setVisibility(View.VISIBLE);
                btnState.setEnabled(false);
                btnState.setText("审核中...");
                tvAuditRecordTitle.setVisibility(View.GONE);
                llRejectState.setVisibility(View.GONE);
                break;
            case 2:
                llAuditInfo.setVisibility(View.GONE);
                tvAuditStatus.setVisibility(View.GONE);
                btnState.setVisibility(View.VISIBLE);
                btnState.setEnabled(true);
                llRejectState.setVisibility(View.GONE);

                // In state 2 the button label depends on ownership. If createId equals the
                // logged-in userId, the contact line stays visible and the label reads edit.
                // Otherwise, or when nobody is logged in, the label reads call.
                if (App.getApp().getLoginInfo() != null) {
                    if (detailEntity.createId == App.getApp().getLoginInfo().userId) {
                        tvPrice.setVisibility(View.VISIBLE);
                        btnState.setText(getResources().getString(R.string.text_edit_info));
                        // isShow 0 on the owner's own profile adds a red, left-aligned notice
                        // above the button. The button keeps an edit label, and the reject
                        // sections stay hidden.
                        if (detailEntity.isShow == 0) {
                            tvAuditStatus.setVisibility(View.VISIBLE);
                            tvAuditStatus.setText("您已被禁用，暂无法展示，请联系客户经理了解详情");
                            tvAuditStatus.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                            tvAuditStatus.setVisibility(View.VISIBLE);

                            llAuditInfo.setVisibility(View.VISIBLE);
                            btnState.setVisibility(View.VISIBLE);
                            btnState.setText("编辑资料");
                            llRejectState.setVisibility(View.GONE);
                            llRejectInfo.setVisibility(View.GONE);
                        }
                    } else {
                        btnState.setText(getResources().getString(R.string.text_phone_call));
                        // Non-owners do not see the worker's mobile line.
                        tvPrice.setVisibility(View.GONE);
                    }
                } else {
                    btnState.setText(getResources().getString(R.string.text_phone_call));
                }
                break;
            case 3:
                llAuditInfo.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("您的申请已被驳回，请检查信息重新提交申请");
                tvAuditStatus.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                tvAuditStatus.setVisibility(View.VISIBLE);

                tvAuditRecordTitle.setVisibility(View.VISIBLE);
                // In the rejected state btnState is hidden and disabled, so it cannot be clicked.
                btnState.setVisibility(View.GONE);
                llRejectState.setVisibility(View.VISIBLE);
                llRejectInfo.setVisibility(View.VISIBLE);
                btnState.setEnabled(false);

                // The old records are cleared first so that repeated queries do not stack
                // duplicate entries.
                llRejectInfo.removeAllViews();
                for (int i = 0; i < detailEntity.recordList.size(); i++) {
                    RecordListBean recordBean = detailEntity.recordList.get(i);
                    // Each record inflates the reject-item layout into llRejectInfo. The holder
                    // then fills in the reviewer, check time and rejection explanation through
                    // chained setText calls.
                    llRejectInfo.addView(getHelperView(R.layout.view_settle_in_store_reject_item, llRejectInfo, holder -> holder.setText(R.id.tvReviewer, String.format("审核人：%s", recordBean.checkUserName))
                            .setText(R.id.tvAuditTime, String.format("审核时间：%s", recordBean.checkTime))
                            .setText(R.id.tvAuditDesc, "拒绝原因：" + recordBean.checkExplain)));
                }
                break;
        }
        // onViewClicked reads the entity back from this tag to decide what btnState does.
        btnState.setTag(detailEntity);
    }

    @Override
    public void deleteWorkerSuccess() {
        TS.show("删除成功");
        // Resets porterId on the shared login info so that other screens see that the user no
        // longer has a worker entry.
        App.getApp().getLoginInfo().porterId = 0;
        finish();
    }

    /**
     * Asks for the CALL_PHONE runtime permission through AndPermission. If it is granted, the
     * activity starts the intent built by IntentUtil for the given number. If it is denied, a
     * toast points the user to the settings.
     */
    private void phoneCall(String servicePhone) {
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onDenied(data -> TS.show("您没打电话权限，请到设置开启"))
                .onGranted(data -> startActivity(IntentUtil.getCallPhoneIntent(servicePhone)))
                .start();
    }

    /**
     * Shows a centered confirm dialog. Confirming runs phoneCall with the given number and then
     * dismisses the dialog.
     */
    private void showPhoneCallDialog(String servicePhone) {
        ConfirmDialog dialog = new ConfirmDialog(mContext, Gravity.CENTER, "提示", "是否拨打工人电话", "确定", dialog1 -> {
            phoneCall(servicePhone);
            dialog1.dismiss();
        });
        dialog.show();
    }

    /**
     * Shared confirm handler for delete. It sends the current id to the presenter and dismisses
     * the dialog at once. The outcome arrives later through deleteWorkerSuccess.
     */
    private final ConfirmDialog.ConfirmDialogInterface deleteWorkerListener = new ConfirmDialog.ConfirmDialogInterface() {
        @Override
        public void onConfirmClick(LDialog mDialog) {
            presenter.deleteWorker(id);
            mDialog.dismiss();
        }
    };

    /**
     * btnState, btnDelete and btnModify are all routed here and told apart by view id.
     */
    @OnClick({R.id.btnState, R.id.btnDelete, R.id.btnModify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnState:
                WorkerDetailEntity detailEntity = (WorkerDetailEntity) view.getTag();
                // The owner check uses the entity stored in the tag. An owner, whether or not
                // isShow is 0, is sent to the settle-in screen with a title argument. Everyone
                // else gets a permission-checked call to a fixed number.
                if (App.getApp().getLoginInfo() != null
                        && (detailEntity.createId == App.getApp().getLoginInfo().userId ||
                        (detailEntity.isShow == 0 && detailEntity.createId == App.getApp().getLoginInfo().userId))) {
                    NavigationUtil.navigationWorkerSettleInActivity(mContext, id, "修改信息");
                    // Finishing means the edit screen replaces this one instead of stacking on top
                    // of it.
                    finish();
                } else {
                    phoneCall("10000000000");
                }
                break;
            case R.id.btnDelete:
                new ConfirmDialog(mContext, Gravity.CENTER, "提示", "您要删除入驻吗?", "确认", deleteWorkerListener).show();
                break;
            case R.id.btnModify:
                // Opens the same settle-in screen for this id, without the title argument, and
                // closes this page.
                NavigationUtil.navigationWorkerSettleInActivity(mContext, id);
                finish();
                break;
        }
    }
}
