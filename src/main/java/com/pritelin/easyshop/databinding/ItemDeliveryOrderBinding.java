/*
 * Binds one delivery-order row layout: two TextViews inside a LinearLayout root. bind looks them
 * up in field order and throws, naming the first id it cannot find.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.R;

public final class ItemDeliveryOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvStatus;

    private ItemDeliveryOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
                                     @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvNo = tvNo;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build layout params from, so the XML
        // root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false, as list adapters do, keeps the XML layout
        // params while leaving the row unattached; the view is added here only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_delivery_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeliveryOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvNo;
            TextView tvNo = (TextView) rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemDeliveryOrderBinding((LinearLayout) rootView, tvNo, tvStatus);
        }
        // This is reached only through a break, with id still holding the resource looked up last,
        // so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
