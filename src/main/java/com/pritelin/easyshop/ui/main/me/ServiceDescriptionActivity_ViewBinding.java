/*
 * Finds ServiceDescriptionActivity's toolbar and title views and gives each of the four service
 * buttons a click listener. All four forward to the same onViewClicked, where the activity's
 * switch on the view id decides what happens. The button views are not assigned to activity
 * fields; they are kept only here so unbind can detach their listeners. Binding happens once, in
 * the constructor. unbind reverses it once: it clears the target reference and fields first, then
 * removes each stored view's listener.
 */
package com.pritelin.easyshop.ui.main.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritelin.easyshop.R;

public class ServiceDescriptionActivity_ViewBinding implements Unbinder {
    private ServiceDescriptionActivity target;

    private View view7f0900a4;

    private View view7f09007b;

    private View view7f0900a8;

    private View view7f0900ad;

    public ServiceDescriptionActivity_ViewBinding(ServiceDescriptionActivity target) {
        // By default the source is the activity's decor view, which covers the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceDescriptionActivity_ViewBinding(final ServiceDescriptionActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing id throws at bind time. The error message names the method rather than a
        // field, because these buttons have no fields.
        View view = Utils.findRequiredView(source, R.id.btnDelivery, "method 'onViewClicked'");

        view7f0900a4 = view;

        // Each listener passes on the clicked view itself, so onViewClicked can tell the four
        // buttons apart by id; the debouncing listener also suppresses rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btnAfterSale, "method 'onViewClicked'");

        view7f09007b = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btnFreightPrompt, "method 'onViewClicked'");

        view7f0900a8 = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btnGoUpstairs, "method 'onViewClicked'");

        view7f0900ad = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceDescriptionActivity target = this.target;
        // Guards against a second unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvTitle = null;

        // Detaching each listener lets the activity be garbage-collected even if the views outlive
        // it.
        view7f0900a4.setOnClickListener(null);

        view7f0900a4 = null;
        view7f09007b.setOnClickListener(null);

        view7f09007b = null;
        view7f0900a8.setOnClickListener(null);

        view7f0900a8 = null;
        view7f0900ad.setOnClickListener(null);

        view7f0900ad = null;
    }
}
