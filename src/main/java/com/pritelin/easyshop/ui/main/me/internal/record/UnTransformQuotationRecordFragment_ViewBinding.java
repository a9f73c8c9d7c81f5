/*
 * Looks up a RecyclerView and a BLEditText keyword field under the supplied root and stores them
 * on the fragment. unbind() nulls both and can run only once.
 */
package com.pritelin.easyshop.ui.main.me.internal.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.noober.background.view.BLEditText;

/**
 * Binds and releases the views of UnTransformQuotationRecordFragment.
 */
public class UnTransformQuotationRecordFragment_ViewBinding implements Unbinder {
  private UnTransformQuotationRecordFragment target;

  /**
   * If either id is missing from source or has another type, IllegalStateException is thrown
   * naming the field.
   */
  public UnTransformQuotationRecordFragment_ViewBinding(UnTransformQuotationRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", BLEditText.class);
  }

  @Override
  public void unbind() {
    UnTransformQuotationRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeat unbind() throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.etKeyWord = null;
  }
}
