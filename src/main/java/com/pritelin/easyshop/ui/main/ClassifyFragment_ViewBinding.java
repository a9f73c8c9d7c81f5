/*
 * Binds the views of a ClassifyFragment layout to the fragment's fields and sends clicks on the
 * search text view to the fragment's onViewClicked(). The constructor looks up each view by id in
 * the source view and casts it to the field's type. It also keeps the search view so unbind() can
 * remove that view's listener. unbind() clears all of this, and it may run only once.
 */
package com.pritelin.easyshop.ui.main;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.CommonTabLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Keeps the search view so that unbind() can still detach its click listener after the target's
   * fields have been set to null.
   */
  private View view7f090424;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'mTabLayout'", CommonTabLayout.class);
    // The lookup and the cast are two separate steps here because the same view is both stored in
    // a field and given a listener. The description string is what appears in the exception if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view7f090424 = view;
    // The listener filters rapid repeated clicks. It calls the fragment's no-argument
    // onViewClicked(), so no view is passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvLevelOneClassify = Utils.findRequiredViewAsType(source, R.id.rvLevelOneClassify, "field 'rvLevelOneClassify'", RecyclerView.class);
    target.llLevelTwoClassify = Utils.findRequiredViewAsType(source, R.id.llLevelTwoClassify, "field 'llLevelTwoClassify'", LinearLayout.class);
    target.llLevelThreeClassify = Utils.findRequiredViewAsType(source, R.id.llLevelThreeClassify, "field 'llLevelThreeClassify'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hvBrandContainer = Utils.findRequiredViewAsType(source, R.id.hvBrandContainer, "field 'hvBrandContainer'", HorizontalScrollView.class);
    target.hvClassifyContainer = Utils.findRequiredViewAsType(source, R.id.hvClassifyContainer, "field 'hvClassifyContainer'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.tvSearch = null;
    target.rvLevelOneClassify = null;
    target.llLevelTwoClassify = null;
    target.llLevelThreeClassify = null;
    target.rvGoods = null;
    target.tvTitle = null;
    target.hvBrandContainer = null;
    target.hvClassifyContainer = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
  }
}
