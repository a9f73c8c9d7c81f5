/*
 * Declares the assets screen's roles: the model's getAssetsData takes a JsonCallback carrying
 * MyAssetsEntity, the presenter's getAssetsData takes no arguments, and the view adds no methods
 * beyond IBaseView.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.MyAssetsEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;

public interface MyAssetsContract {
    interface Model extends IBaseModel {
        void getAssetsData(JsonCallback<LzyResponse<MyAssetsEntity>> callback);
    }

    interface View extends IBaseView {

    }

    interface Presenter {
        void getAssetsData();
    }
}
