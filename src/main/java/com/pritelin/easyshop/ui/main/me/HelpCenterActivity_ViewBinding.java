/*
 * Binds HelpCenterActivity's fields to views in its layout and connects the protocol and policy
 * buttons to onViewClicked; unbind reverses all of this. The constructor looks up each view by id,
 * and a missing id or a wrong view type makes the lookup throw at bind time. The two button views
 * are kept in fields so their listeners can be removed later. unbind may run only once: it clears
 * the target's fields and the listeners, so the views no longer reach the activity.
 */
package com.pritelin.easyshop.ui.main.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    private View view7f0900c9;

    private View view7f0900c4;

    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle1'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnProtocol, "field 'btnProtocol' and method 'onViewClicked'");
        target.btnProtocol = Utils.castView(view, R.id.btnProtocol, "field 'btnProtocol'", TextView.class);

        view7f0900c9 = view;

        // DebouncingOnClickListener drops clicks that come in rapid succession, so a fast double
        // tap does not open the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btnPolicy, "field 'btnPolicy' and method 'onViewClicked'");
        target.btnPolicy = Utils.castView(view2, R.id.btnPolicy, "field 'btnPolicy'", TextView.class);

        view7f0900c4 = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpCenterActivity target = this.target;
        // The first call sets target to null, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvTitle = null;
        target.tvTitle1 = null;
        target.btnProtocol = null;
        target.btnPolicy = null;
        target.btnConfirm = null;

        // The listeners are removed from the stored views because the click closures hold the
        // activity; otherwise the activity would stay reachable through them.
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
    }
}
