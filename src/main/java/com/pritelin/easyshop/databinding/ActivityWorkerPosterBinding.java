/*
 * Binds the worker-poster activity layout, exposing one Button and the included toolbar as a
 * LayoutToolBarBinding on a LinearLayout root. inflate ends in bind, which checks the button first
 * and the toolbar second, and throws with the id of whichever is missing.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.R;

public final class ActivityWorkerPosterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnContractCustomer;

    @NonNull
    public final LayoutToolBarBinding toolbar;

    private ActivityWorkerPosterBinding(@NonNull LinearLayout rootView,
                                        @NonNull Button btnContractCustomer, @NonNull LayoutToolBarBinding toolbar) {
        this.rootView = rootView;
        this.btnContractCustomer = btnContractCustomer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkerPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkerPosterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the view is added to parent only when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_worker_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkerPosterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnContractCustomer;
            Button btnContractCustomer = (Button) rootView.findViewById(id);
            if (btnContractCustomer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is fetched as a plain View and wrapped only after the null check, so a
            // missing include reports R.id.toolbar instead of failing inside
            // LayoutToolBarBinding.bind.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

            // The root cast requires the layout's top view to be a LinearLayout; any other type
            // throws ClassCastException.
            return new ActivityWorkerPosterBinding((LinearLayout) rootView, btnContractCustomer,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
