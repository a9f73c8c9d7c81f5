/*
 * Callback that receives a CommonViewHolder so a caller can fill its views.
 */
package com.pritelin.easyshop.interfaces;

import com.pritelin.easyshop.utils.CommonViewHolder;

public interface ViewHelper {
    void helper(CommonViewHolder contentView);
}
