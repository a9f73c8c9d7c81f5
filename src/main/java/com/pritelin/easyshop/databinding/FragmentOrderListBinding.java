/*
 * Binds the order-list fragment layout, whose root is a SwipeRefreshLayout holding a RecyclerView.
 * bind makes one lookup, for the RecyclerView, and throws with that id when it is missing.
 */
package com.pritelin.easyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.R;

public final class FragmentOrderListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentOrderListBinding(@NonNull SwipeRefreshLayout rootView,
                                     @NonNull RecyclerView rvRecyclerView,
                                     @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.rvRecyclerView = rvRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root is inflated but left unattached; passing true adds it
        // to parent, which then must not be null.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvRecyclerView;
            RecyclerView rvRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (rvRecyclerView == null) {
                break missingId;
            }

            // The swipeRefreshLayout field is the root view itself, so rootView,
            // swipeRefreshLayout and getRoot all refer to one object and no id lookup is needed
            // for it.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            // Casting the root to SwipeRefreshLayout throws ClassCastException if the layout's top
            // view is of any other type.
            return new FragmentOrderListBinding((SwipeRefreshLayout) rootView, rvRecyclerView,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
