/*
 * Binds the worker settle-in activity's view fields to views looked up by id under a root view,
 * and sends clicks on six of those views to the activity's single onViewClicked handler through
 * debounced listeners. The two-argument constructor does every lookup and listener setup; the
 * one-argument form uses the window's decor view as that root. unbind undoes the work: it clears
 * the target reference, nulls every bound field on the activity, then detaches the six listeners.
 * A second unbind throws, because the cleared target reference is the only record that binding
 * already ended.
 */
package com.pritelin.easyshop.ui.main.me.worker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public class WorkerSettleInActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared, which
   * is what unbind checks.
   */
  private WorkerSettleInActivity target;

  /**
   * This and the five View fields below keep the clickable views apart from the activity's own
   * fields, so unbind can still reach them to drop listeners after it has nulled the activity's
   * references.
   */
  private View tvWorkerTypeView;

  private View btnUploadHeadView;

  private View btnSelectedRangeView;

  private View btnCommitView;

  private View tvHomeTownView;

  private View tvWorkerSettleInProtocolView;

  /**
   * Uses the decor view as the lookup root, so the activity's content must already be set when
   * this runs, otherwise the required lookups find nothing and fail.
   */
  public WorkerSettleInActivity_ViewBinding(WorkerSettleInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if the id is absent from source or the view is not of the
   * requested class. The quoted string is only the description used in that failure's message.
   */
  public WorkerSettleInActivity_ViewBinding(final WorkerSettleInActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Reused as a temporary for each clickable view, so one View object can be cast into the
    // activity field, kept in a holder field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvWorkerType, "field 'tvWorkerType' and method 'onViewClicked'");
    target.tvWorkerType = Utils.castView(view, R.id.tvWorkerType, "field 'tvWorkerType'", TextView.class);
    tvWorkerTypeView = view;
    // Debounced so a click that arrives while an earlier debounced click is still being handled is
    // dropped; a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, so the activity must tell
        // them apart by that view, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", BLEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.btnUploadHead, "field 'btnUploadHead' and method 'onViewClicked'");
    target.btnUploadHead = Utils.castView(view, R.id.btnUploadHead, "field 'btnUploadHead'", BLImageView.class);
    btnUploadHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectedRange, "field 'btnSelectedRange' and method 'onViewClicked'");
    target.btnSelectedRange = Utils.castView(view, R.id.btnSelectedRange, "field 'btnSelectedRange'", BLTextView.class);
    btnSelectedRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcTagRange = Utils.findRequiredViewAsType(source, R.id.rcTagRange, "field 'rcTagRange'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", BLEditText.class);
    target.etServiceTime = Utils.findRequiredViewAsType(source, R.id.etServiceTime, "field 'etServiceTime'", BLEditText.class);
    target.etPermanentAddress = Utils.findRequiredViewAsType(source, R.id.etPermanentAddress, "field 'etPermanentAddress'", BLEditText.class);
    target.etServiceRange = Utils.findRequiredViewAsType(source, R.id.etServiceRange, "field 'etServiceRange'", BLEditText.class);
    target.etSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.etSelfIntroduction, "field 'etSelfIntroduction'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", BLTextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity uses this and the views that follow only through its
    // fields.
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rlCertificate, "field 'rlCertificate'", RelativeLayout.class);
    target.rcCertificate = Utils.findRequiredViewAsType(source, R.id.rcCertificate, "field 'rcCertificate'", RecyclerView.class);
    target.llWorkerType = Utils.findRequiredViewAsType(source, R.id.llWorkerType, "field 'llWorkerType'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.llServiceTime, "field 'llServiceTime'", LinearLayout.class);
    target.llAlreadySettleIn = Utils.findRequiredViewAsType(source, R.id.llAlreadySettleIn, "field 'llAlreadySettleIn'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvHomeTown, "field 'tvHomeTown' and method 'onViewClicked'");
    target.tvHomeTown = Utils.castView(view, R.id.tvHomeTown, "field 'tvHomeTown'", BLTextView.class);
    tvHomeTownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", BLEditText.class);
    target.etWorkYear = Utils.findRequiredViewAsType(source, R.id.etWorkYear, "field 'etWorkYear'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tvWorkerSettleInProtocol, "field 'tvWorkerSettleInProtocol' and method 'onViewClicked'");
    target.tvWorkerSettleInProtocol = Utils.castView(view, R.id.tvWorkerSettleInProtocol, "field 'tvWorkerSettleInProtocol'", TextView.class);
    tvWorkerSettleInProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes, radio buttons and radio groups get no listeners here, so the activity must
    // read or listen to their state itself.
    target.cbHourlyWorker = Utils.findRequiredViewAsType(source, R.id.cbHourlyWorker, "field 'cbHourlyWorker'", CheckBox.class);
    target.cbContractor = Utils.findRequiredViewAsType(source, R.id.cbContractor, "field 'cbContractor'", CheckBox.class);
    target.cbWorkMaterials = Utils.findRequiredViewAsType(source, R.id.cbWorkMaterials, "field 'cbWorkMaterials'", CheckBox.class);
    target.cbFactoryWorkshop = Utils.findRequiredViewAsType(source, R.id.cbFactoryWorkshop, "field 'cbFactoryWorkshop'", CheckBox.class);
    target.cbOfficeBuilding = Utils.findRequiredViewAsType(source, R.id.cbOfficeBuilding, "field 'cbOfficeBuilding'", CheckBox.class);
    target.cbHomeImprovement = Utils.findRequiredViewAsType(source, R.id.cbHomeImprovement, "field 'cbHomeImprovement'", CheckBox.class);
    target.rbHadTeam = Utils.findRequiredViewAsType(source, R.id.rbHadTeam, "field 'rbHadTeam'", RadioButton.class);
    target.rbNoTeam = Utils.findRequiredViewAsType(source, R.id.rbNoTeam, "field 'rbNoTeam'", RadioButton.class);
    target.rgTeamGroup = Utils.findRequiredViewAsType(source, R.id.rgTeamGroup, "field 'rgTeamGroup'", RadioGroup.class);
    target.etNumberOfTeam = Utils.findRequiredViewAsType(source, R.id.etNumberOfTeam, "field 'etNumberOfTeam'", BLEditText.class);
    target.llNumberOfTeam = Utils.findRequiredViewAsType(source, R.id.llNumberOfTeam, "field 'llNumberOfTeam'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    target.rbHadTemplate = Utils.findRequiredViewAsType(source, R.id.rbHadTemplate, "field 'rbHadTemplate'", RadioButton.class);
    target.rbNoTemplate = Utils.findRequiredViewAsType(source, R.id.rbNoTemplate, "field 'rbNoTemplate'", RadioButton.class);
    target.rgTemplate = Utils.findRequiredViewAsType(source, R.id.rgTemplate, "field 'rgTemplate'", RadioGroup.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the remaining lines can still use the activity after the field is
    // cleared.
    WorkerSettleInActivity target = this.target;
    // Guards against a second unbind; the field is cleared just below, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that nothing left on this object points to the activity
    // once unbind returns.
    this.target = null;

    // Nulling these drops the activity's references to the layout's views; activity code that
    // touches a field after unbind gets a NullPointerException rather than a stale view.
    target.toolBar = null;
    target.tvTitle = null;
    target.tvWorkerType = null;
    target.etName = null;
    target.etPhone = null;
    target.btnUploadHead = null;
    target.btnSelectedRange = null;
    target.rcTagRange = null;
    target.etPrice = null;
    target.etServiceTime = null;
    target.etPermanentAddress = null;
    target.etServiceRange = null;
    target.etSelfIntroduction = null;
    target.btnCommit = null;
    target.rlCertificate = null;
    target.rcCertificate = null;
    target.llWorkerType = null;
    target.llName = null;
    target.llPhone = null;
    target.llServiceTime = null;
    target.llAlreadySettleIn = null;
    target.container = null;
    target.tvHomeTown = null;
    target.etAge = null;
    target.etWorkYear = null;
    target.tvWorkerSettleInProtocol = null;
    target.cbHourlyWorker = null;
    target.cbContractor = null;
    target.cbWorkMaterials = null;
    target.cbFactoryWorkshop = null;
    target.cbOfficeBuilding = null;
    target.cbHomeImprovement = null;
    target.rbHadTeam = null;
    target.rbNoTeam = null;
    target.rgTeamGroup = null;
    target.etNumberOfTeam = null;
    target.llNumberOfTeam = null;
    target.llAgreement = null;
    target.rbHadTemplate = null;
    target.rbNoTemplate = null;
    target.rgTemplate = null;
    target.cbAgree = null;

    // Each listener captures the activity, so removing them stops the views from calling
    // onViewClicked on an unbound activity and from keeping it reachable.
    tvWorkerTypeView.setOnClickListener(null);
    tvWorkerTypeView = null;
    btnUploadHeadView.setOnClickListener(null);
    btnUploadHeadView = null;
    btnSelectedRangeView.setOnClickListener(null);
    btnSelectedRangeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvHomeTownView.setOnClickListener(null);
    tvHomeTownView = null;
    tvWorkerSettleInProtocolView.setOnClickListener(null);
    tvWorkerSettleInProtocolView = null;
  }
}
