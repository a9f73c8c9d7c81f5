/*
 * Binds the order-list activity layout to typed view fields: a LinearLayout root, the included
 * toolbar wrapped in its own LayoutToolBarBinding, a SlidingTabLayout and a ViewPager. Both
 * inflate overloads end in bind. bind looks up each required id in turn and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritelin.easyshop.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutToolBarBinding includeToolBar;

    @NonNull
    public final SlidingTabLayout stlTab;

    @NonNull
    public final ViewPager vpContainer;

    private ActivityOrderListBinding(@NonNull LinearLayout rootView,
                                     @NonNull LayoutToolBarBinding includeToolBar, @NonNull SlidingTabLayout stlTab,
                                     @NonNull ViewPager vpContainer) {
        this.rootView = rootView;
        this.includeToolBar = includeToolBar;
        this.stlTab = stlTab;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, and the view is added by hand afterwards, so the
        // binding's root is the layout root itself; when attachToParent is true, parent has to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break out of the labelled block leaves it on the
        // missing view; for example, if stlTab is absent the message names R.id.stlTab.
        int id;
        missingId: {
            id = R.id.includeToolBar;
            View includeToolBar = rootView.findViewById(id);
            if (includeToolBar != null) {
                // Binding the include first means a missing view inside the toolbar throws from
                // LayoutToolBarBinding.bind before the tab and pager lookups run.
                LayoutToolBarBinding binding_includeToolBar = LayoutToolBarBinding.bind(includeToolBar);
                id = R.id.stlTab;
                SlidingTabLayout stlTab = (SlidingTabLayout) rootView.findViewById(id);
                if (stlTab == null) {
                    break missingId;
                }

                id = R.id.vpContainer;
                ViewPager vpContainer = (ViewPager) rootView.findViewById(id);
                if (vpContainer == null) {
                    break missingId;
                }

                return new ActivityOrderListBinding((LinearLayout) rootView, binding_includeToolBar,
                        stlTab, vpContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
