/*
 * Model behind MyAssetsPresenter, implementing the single getAssetsData method of
 * MyAssetsContract.Model, which takes a MyAssetsEntity JsonCallback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.MyAssetsEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;

public class MyAssetsModel implements MyAssetsContract.Model {

    @Override
    public void getAssetsData(JsonCallback<LzyResponse<MyAssetsEntity>> callback) {
    }
}
