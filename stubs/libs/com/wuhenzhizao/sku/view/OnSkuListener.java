// Stand-in for the app's customised fork of the SKU selector (com.wuhenzhizao.sku), which no registry serves.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

/** Told of each value picked or dropped, and of the sku once every attribute has a value. */
public interface OnSkuListener {
    void onUnselected(SkuAttribute unselectedAttribute);

    void onSelect(SkuAttribute selectAttribute);

    void onSkuSelected(Sku sku);
}
