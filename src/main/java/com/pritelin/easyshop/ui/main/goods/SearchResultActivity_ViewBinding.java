/*
 * Binds the search result screen's views to SearchResultActivity: toolbar, keyword box, goods
 * list, cart count, and two horizontal scroll rows each paired with the LinearLayout inside. The
 * search button and the shop cart container both send clicks to one onViewClicked that receives
 * the clicked view. The constructor finds every view at once and throws if any id is missing or
 * mistyped. unbind nulls all eleven fields, removes both listeners and throws if it is called
 * again.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

/**
 * Binds and releases the views of SearchResultActivity.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * This reference and the next exist only so unbind can reach both clickable views after their
   * fields on the activity are cleared.
   */
  private View viewBtnSearch;

  private View viewBtnShopCart;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
    // The description mentions both the field and the method, because this one view gets a field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along because this handler is shared with the shop cart
        // button.
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShopCart, "field 'btnShopCart' and method 'onViewClicked'");
    // The shop cart is bound as a RelativeLayout, so the whole container takes the click; castView
    // throws if the layout declares a different type.
    target.btnShopCart = Utils.castView(view, R.id.btnShopCart, "field 'btnShopCart'", RelativeLayout.class);
    viewBtnShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the search button; only the view argument tells the two calls apart.
        target.onViewClicked(p0);
      }
    });
    target.hvBrandContainer = Utils.findRequiredViewAsType(source, R.id.hvBrandContainer, "field 'hvBrandContainer'", HorizontalScrollView.class);
    target.llBrands = Utils.findRequiredViewAsType(source, R.id.llBrands, "field 'llBrands'", LinearLayout.class);
    target.hvClassifyContainer = Utils.findRequiredViewAsType(source, R.id.hvClassifyContainer, "field 'hvClassifyContainer'", HorizontalScrollView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.llClassify, "field 'llClassify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Guards against double unbinding: the first call nulls target, and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.etKeyWord = null;
    target.btnSearch = null;
    target.rvGoods = null;
    target.tvCount = null;
    target.btnShopCart = null;
    target.hvBrandContainer = null;
    target.llBrands = null;
    target.hvClassifyContainer = null;
    target.llClassify = null;

    // Listeners are removed last, through the saved references, because the matching activity
    // fields are already null by this point.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnShopCart.setOnClickListener(null);
    viewBtnShopCart = null;
  }
}
