/*
 * Binds and releases the four views that VersionDescActivity reads, using Butterknife's
 * generated-binding pattern. The constructor looks each id up under the source view and casts it,
 * and fails if any id is missing. unbind nulls every bound field so the activity no longer holds
 * its views.
 */
package com.pritelin.easyshop.ui.main.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class VersionDescActivity_ViewBinding implements Unbinder {
  private VersionDescActivity target;

  public VersionDescActivity_ViewBinding(VersionDescActivity target) {
    // Uses the window's decor view as the lookup root, so binding must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VersionDescActivity_ViewBinding(VersionDescActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    target.tvVersionDesc = Utils.findRequiredViewAsType(source, R.id.tvVersionDesc, "field 'tvVersionDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionDescActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvVersionName = null;
    target.tvVersionDesc = null;
  }
}
