/*
 * View contract whose one duty is to supply the AddToCartParams for an add-to-cart request.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.params.AddToCartParams;

/**
 * 添加到购物车页面View层接口
 */
public interface IAddToShopCartView extends IBaseView{

    AddToCartParams provideAddToShopCartParams();
}
