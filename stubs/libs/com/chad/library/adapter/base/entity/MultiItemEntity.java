// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves in the 2.x form this app calls.
package com.chad.library.adapter.base.entity;

/** An item that names its own view type. */
public interface MultiItemEntity {
    int getItemType();
}
