/*
 * Contract for loading one price feedback record by its id and showing it in the view.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.PriceFeedBackDetailEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface PriceFeedBackDetailContract {

    interface IModel extends IBaseModel {
        void queryDetail(int id, LoadingDialogCallback<LzyResponse<PriceFeedBackDetailEntity>> callback);
    }

    interface IView extends IBaseView {
        void queryDetailSuccess(PriceFeedBackDetailEntity result);
    }

    interface IPresenter {
        void queryDetail(int id);
    }
}
