/*
 * Adds a goods item to the shopping cart through an OkGo POST, but only for a logged-in user.
 * Otherwise it opens the login dialog and sends nothing, so the callback never runs. The user id
 * sent is the customer's when customer info is set, else whatever putUserId supplies.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.lzy.okgo.OkGo;

public class AddToShopCartModel implements IAddToShopCartModel {

    /**
     * Context used to open the login dialog.
     */
    private Context mContext;

    public AddToShopCartModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void addToShopCart(AddToCartParams params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        if (App.getApp().getLoginInfo() == null) {
            // No request is made in this branch, so the caller receives neither success nor error.
            NavigationUtil.navigationLoginDialog(mContext);
        } else {
            HttpParamsUtil httpParamsUtil = new HttpParamsUtil()
                    .putValue("goodsId", params.goodsId)
                    .putValue("specificationId", params.specificationId)
                    .putValue("number", params.number)
                    .putValue("isPreferential", params.isPreferential);

            if (App.getApp().getCustomerInfo() != null) {
                httpParamsUtil.putValue("usersId", App.getApp().getCustomerInfo().userId);
            } else {
                httpParamsUtil.putUserId();
            }

            // Every value collected in httpParamsUtil is sent as a request parameter.
            OkGo.<LzyResponse<Void>>post(ApiConfig.API_ADD_TO_SHOP_CART)
                    .params(httpParamsUtil.get())
                    .execute(callback);
        }
    }
}
