/*
 * Binds the worker settle-in form: an image button, text inputs, pickers, two lists, checkboxes,
 * two radio groups with their buttons, and the already-settled panel. Six views get debounced
 * listeners that all call onViewClicked, and each is also kept in a view* field so unbind can
 * detach it after the fragment's fields are cleared. The constructor must receive the fragment's
 * inflated root; a missing id or wrong view class throws, leaving the fields bound before it set
 * and the rest unset.
 */
package com.pritelin.easyshop.ui.main.me.settle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

/**
 * Binds and releases the views of WorkerSettleInFragment.
 */
public class WorkerSettleInFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards marks the binding as
   * spent.
   */
  private WorkerSettleInFragment target;

  /**
   * btnUploadHead is also stored on the fragment, but unbind nulls that field first, so this copy
   * is what its listener is cleared through.
   */
  private View viewBtnUploadHead;

  private View viewBtnSelectedRange;

  private View viewBtnCommit;

  private View viewTvWorkerType;

  private View viewTvHomeTown;

  /**
   * No fragment field exists for btnCheckDetail; this is the binding's only handle on it.
   */
  private View viewBtnCheckDetail;

  /**
   * Views are looked up in the order listed, with the six clickable ones interleaved among the
   * plain fields; each lookup is independent of the others.
   */
  public WorkerSettleInFragment_ViewBinding(final WorkerSettleInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView gives one lookup serving both the field and the
    // listener; the message names both so a failure identifies which binding broke.
    view = Utils.findRequiredView(source, R.id.btnUploadHead, "field 'btnUploadHead' and method 'onViewClicked'");
    target.btnUploadHead = Utils.castView(view, R.id.btnUploadHead, "field 'btnUploadHead'", BLImageView.class);
    viewBtnUploadHead = view;
    // All six listeners call the same onViewClicked with the tapped view, leaving the fragment to
    // branch on its id; debouncing drops a tap that follows another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields use findRequiredViewAsType, which looks up the view and checks its class
    // in one call and sets no listener.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", BLEditText.class);
    target.rcTagRange = Utils.findRequiredViewAsType(source, R.id.rcTagRange, "field 'rcTagRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectedRange, "field 'btnSelectedRange' and method 'onViewClicked'");
    target.btnSelectedRange = Utils.castView(view, R.id.btnSelectedRange, "field 'btnSelectedRange'", BLTextView.class);
    viewBtnSelectedRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", BLEditText.class);
    target.etServiceTime = Utils.findRequiredViewAsType(source, R.id.etServiceTime, "field 'etServiceTime'", BLEditText.class);
    target.etServiceRange = Utils.findRequiredViewAsType(source, R.id.etServiceRange, "field 'etServiceRange'", BLEditText.class);
    target.etSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.etSelfIntroduction, "field 'etSelfIntroduction'", BLEditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", BLEditText.class);
    target.etWorkYear = Utils.findRequiredViewAsType(source, R.id.etWorkYear, "field 'etWorkYear'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", BLTextView.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.llAlreadySettleIn = Utils.findRequiredViewAsType(source, R.id.llAlreadySettleIn, "field 'llAlreadySettleIn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvWorkerType, "field 'tvWorkerType' and method 'onViewClicked'");
    target.tvWorkerType = Utils.castView(view, R.id.tvWorkerType, "field 'tvWorkerType'", TextView.class);
    viewTvWorkerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", BLEditText.class);
    // tvHomeTown is cast to BLTextView and made clickable, unlike the BLEditText inputs around it.
    view = Utils.findRequiredView(source, R.id.tvHomeTown, "field 'tvHomeTown' and method 'onViewClicked'");
    target.tvHomeTown = Utils.castView(view, R.id.tvHomeTown, "field 'tvHomeTown'", BLTextView.class);
    viewTvHomeTown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPermanentAddress = Utils.findRequiredViewAsType(source, R.id.etPermanentAddress, "field 'etPermanentAddress'", BLEditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.llServiceTime, "field 'llServiceTime'", LinearLayout.class);
    target.llWorkerType = Utils.findRequiredViewAsType(source, R.id.llWorkerType, "field 'llWorkerType'", LinearLayout.class);
    target.rcCertificate = Utils.findRequiredViewAsType(source, R.id.rcCertificate, "field 'rcCertificate'", RecyclerView.class);
    target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rlCertificate, "field 'rlCertificate'", RelativeLayout.class);
    // The checkboxes and radio views below get fields only; no listener is attached to them here.
    target.cbHourlyWorker = Utils.findRequiredViewAsType(source, R.id.cbHourlyWorker, "field 'cbHourlyWorker'", CheckBox.class);
    target.cbContractor = Utils.findRequiredViewAsType(source, R.id.cbContractor, "field 'cbContractor'", CheckBox.class);
    target.cbWorkMaterials = Utils.findRequiredViewAsType(source, R.id.cbWorkMaterials, "field 'cbWorkMaterials'", CheckBox.class);
    target.cbFactoryWorkshop = Utils.findRequiredViewAsType(source, R.id.cbFactoryWorkshop, "field 'cbFactoryWorkshop'", CheckBox.class);
    target.cbOfficeBuilding = Utils.findRequiredViewAsType(source, R.id.cbOfficeBuilding, "field 'cbOfficeBuilding'", CheckBox.class);
    target.cbHomeImprovement = Utils.findRequiredViewAsType(source, R.id.cbHomeImprovement, "field 'cbHomeImprovement'", CheckBox.class);
    // Each RadioGroup is bound alongside its own RadioButtons, so the fragment can query either
    // the group or a single button.
    target.rgTeamGroup = Utils.findRequiredViewAsType(source, R.id.rgTeamGroup, "field 'rgTeamGroup'", RadioGroup.class);
    target.rbHadTeam = Utils.findRequiredViewAsType(source, R.id.rbHadTeam, "field 'rbHadTeam'", RadioButton.class);
    target.rbNoTeam = Utils.findRequiredViewAsType(source, R.id.rbNoTeam, "field 'rbNoTeam'", RadioButton.class);
    // llNumberOfTeam and etNumberOfTeam are bound next to the team radio group; this binding sets
    // no link between them.
    target.llNumberOfTeam = Utils.findRequiredViewAsType(source, R.id.llNumberOfTeam, "field 'llNumberOfTeam'", LinearLayout.class);
    target.etNumberOfTeam = Utils.findRequiredViewAsType(source, R.id.etNumberOfTeam, "field 'etNumberOfTeam'", BLEditText.class);
    target.rgTemplate = Utils.findRequiredViewAsType(source, R.id.rgTemplate, "field 'rgTemplate'", RadioGroup.class);
    target.rbHadTemplate = Utils.findRequiredViewAsType(source, R.id.rbHadTemplate, "field 'rbHadTemplate'", RadioButton.class);
    target.rbNoTemplate = Utils.findRequiredViewAsType(source, R.id.rbNoTemplate, "field 'rbNoTemplate'", RadioButton.class);
    // btnCheckDetail gets a listener but no field, matching the 'method'-only description.
    view = Utils.findRequiredView(source, R.id.btnCheckDetail, "method 'onViewClicked'");
    viewBtnCheckDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerSettleInFragment target = this.target;
    // Throws on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so adding a bound view means adding
    // its null line too, or the fragment keeps a stale reference after its view is gone.
    target.btnUploadHead = null;
    target.etName = null;
    target.rcTagRange = null;
    target.btnSelectedRange = null;
    target.etPrice = null;
    target.etServiceTime = null;
    target.etServiceRange = null;
    target.etSelfIntroduction = null;
    target.etAge = null;
    target.etWorkYear = null;
    target.btnCommit = null;
    target.container = null;
    target.llAlreadySettleIn = null;
    target.tvWorkerType = null;
    target.etPhone = null;
    target.tvHomeTown = null;
    target.etPermanentAddress = null;
    target.llName = null;
    target.llPhone = null;
    target.llServiceTime = null;
    target.llWorkerType = null;
    target.rcCertificate = null;
    target.rlCertificate = null;
    target.cbHourlyWorker = null;
    target.cbContractor = null;
    target.cbWorkMaterials = null;
    target.cbFactoryWorkshop = null;
    target.cbOfficeBuilding = null;
    target.cbHomeImprovement = null;
    target.rgTeamGroup = null;
    target.rbHadTeam = null;
    target.rbNoTeam = null;
    target.llNumberOfTeam = null;
    target.etNumberOfTeam = null;
    target.rgTemplate = null;
    target.rbHadTemplate = null;
    target.rbNoTemplate = null;

    // Listeners are detached through the saved view fields because the fragment's fields are
    // already null; an attached anonymous listener would keep the fragment reachable from its old
    // views.
    viewBtnUploadHead.setOnClickListener(null);
    viewBtnUploadHead = null;
    viewBtnSelectedRange.setOnClickListener(null);
    viewBtnSelectedRange = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvWorkerType.setOnClickListener(null);
    viewTvWorkerType = null;
    viewTvHomeTown.setOnClickListener(null);
    viewTvHomeTown = null;
    viewBtnCheckDetail.setOnClickListener(null);
    viewBtnCheckDetail = null;
  }
}
