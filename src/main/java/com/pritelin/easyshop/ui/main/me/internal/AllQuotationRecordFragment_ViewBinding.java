/*
 * Binds AllQuotationRecordFragment's keyword box and list to its fields, from the view hierarchy
 * passed in as source, and nulls both in unbind, which may run only once.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;

/**
 * Binds and releases the views of AllQuotationRecordFragment.
 */
public class AllQuotationRecordFragment_ViewBinding implements Unbinder {
  private AllQuotationRecordFragment target;

  /**
   * source must contain both ids; a missing or mistyped view throws IllegalStateException.
   */
  public AllQuotationRecordFragment_ViewBinding(AllQuotationRecordFragment target, View source) {
    this.target = target;

    // The keyword box is bound as the BLEditText library type, so a plain EditText at this id
    // would fail the cast.
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", BLEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllQuotationRecordFragment target = this.target;
    // The first unbind clears target, which makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyWord = null;
    target.recyclerView = null;
  }
}
