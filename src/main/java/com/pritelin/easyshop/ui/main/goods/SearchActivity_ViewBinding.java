/*
 * Binds SearchActivity's toolbar, title, keyword input, search button and list to its fields, and
 * sends search button clicks to its no-argument onViewClicked. All lookups run in the constructor
 * against source and throw if an id is missing or has the wrong type. unbind nulls each field,
 * removes the listener and can be called only once.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the search button's listener after the activity's field is nulled.
   */
  private View viewBtnSearch;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
    // A single lookup serves both the btnSearch field and the click listener, and castView then
    // requires a TextView.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because this screen binds only one clickable view.
        target.onViewClicked();
      }
    });
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a repeated call, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.etKeyWord = null;
    target.btnSearch = null;
    target.rvRecyclerView = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
