/*
 * Model contract for adding an item to the shopping cart from AddToCartParams.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddToCartParams;

/**
 * 添加到购物车页面Model层接口
 */

public interface IAddToShopCartModel extends IBaseModel{

    /**
     * With a Void result type, the callback learns only the outcome and gets no payload.
     */
    void addToShopCart(AddToCartParams params, LoadingDialogCallback<LzyResponse<Void>> callback);
}
