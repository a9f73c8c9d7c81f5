/*
 * Binds the shared toolbar layout: a Toolbar and two TextViews on a LinearLayout root.
 * ActivityOrderListBinding and ActivityWorkerPosterBinding call this bind on their included view,
 * so a missing view here makes their bind fail as well.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.R;

public final class LayoutToolBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvControl;

    @NonNull
    public final TextView tvTitle;

    private LayoutToolBarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar,
                                 @NonNull TextView tvControl, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.tvControl = tvControl;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order toolBar, tv_control, tv_title, and the first null one ends
            // the search, so the error names only that id even if later views are also missing.
            id = R.id.toolBar;
            Toolbar toolBar = (Toolbar) rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_control;
            TextView tvControl = (TextView) rootView.findViewById(id);
            if (tvControl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the toolbar layout to have a LinearLayout as its top view;
            // otherwise ClassCastException is thrown here.
            return new LayoutToolBarBinding((LinearLayout) rootView, toolBar, tvControl, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries the full resource name
        // from getResourceName, not the bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
