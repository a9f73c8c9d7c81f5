/*
 * Connects the quotation screen's widgets to the activity and routes clicks on four views to the
 * activity's onViewClicked. Fields receive their views through required lookups, which throw and
 * name the field if an id is missing or the type differs. The clickable views are also kept in
 * private fields of this binding, because unbind must detach their listeners as well as null the
 * activity's fields. Construction must come after the content view is set, and unbind can be
 * called only once.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.CommonTabLayout;

public class QuotationActivity_ViewBinding implements Unbinder {
  private QuotationActivity target;

  /**
   * Kept only so unbind can remove the click listener; it holds the same view object as
   * target.tvSearch.
   */
  private View tvSearchView;

  private View btnAllQuoteRecordView;

  private View btnQuoteRecordView;

  private View btnPreviewQuotationView;

  public QuotationActivity_ViewBinding(QuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'mTabLayout'", CommonTabLayout.class);
    View view;
    // A single plain lookup serves both the field cast and the listener, and its description names
    // both so a failure message points to the right binding.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, across all its instances. doClick passes on the clicked view so onViewClicked can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
    target.rvLevelOneClassify = Utils.findRequiredViewAsType(source, R.id.rvLevelOneClassify, "field 'rvLevelOneClassify'", RecyclerView.class);
    target.llLevelTwoClassify = Utils.findRequiredViewAsType(source, R.id.llLevelTwoClassify, "field 'llLevelTwoClassify'", LinearLayout.class);
    target.llLevelThreeClassify = Utils.findRequiredViewAsType(source, R.id.llLevelThreeClassify, "field 'llLevelThreeClassify'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.hvBrandContainer = Utils.findRequiredViewAsType(source, R.id.hvBrandContainer, "field 'hvBrandContainer'", HorizontalScrollView.class);
    target.hvClassifyContainer = Utils.findRequiredViewAsType(source, R.id.hvClassifyContainer, "field 'hvClassifyContainer'", HorizontalScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAllQuoteRecord, "field 'btnAllQuoteRecord' and method 'onViewClicked'");
    target.btnAllQuoteRecord = Utils.castView(view, R.id.btnAllQuoteRecord, "field 'btnAllQuoteRecord'", TextView.class);
    btnAllQuoteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button gets only a click handler and no activity field, so only the listener is bound
    // here and cleared later.
    view = Utils.findRequiredView(source, R.id.btnQuoteRecord, "method 'onViewClicked'");
    btnQuoteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPreviewQuotation, "method 'onViewClicked'");
    btnPreviewQuotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a repeat call fail at the check
    // above.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.mTabLayout = null;
    target.tvSearch = null;
    target.etKeyWord = null;
    target.rvLevelOneClassify = null;
    target.llLevelTwoClassify = null;
    target.llLevelThreeClassify = null;
    target.rvGoods = null;
    target.hvBrandContainer = null;
    target.hvClassifyContainer = null;
    target.tvCount = null;
    target.btnAllQuoteRecord = null;

    // The listeners reach the activity through target, so they are detached to keep the views from
    // holding it.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnAllQuoteRecordView.setOnClickListener(null);
    btnAllQuoteRecordView = null;
    btnQuoteRecordView.setOnClickListener(null);
    btnQuoteRecordView = null;
    btnPreviewQuotationView.setOnClickListener(null);
    btnPreviewQuotationView = null;
  }
}
