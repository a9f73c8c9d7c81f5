/*
 * Defines the model, view and presenter roles for a paged customer search: the view supplies
 * paging settings and receives the result, and the model sends the query.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.CustomerListEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.params.PagingParams;

public interface CustomerContract {

    interface IModel extends IBaseModel {
        void queryCustomer(String keyWord, PagingParams params, JsonCallback<LzyResponse<CustomerListEntity>> callback);
    }

    interface IView extends IBaseView {
        /**
         * The model casts this to ChooseCustomerParams, so views must return that subtype or the
         * search fails with a ClassCastException.
         */
        PagingParams providerParams();

        void queryCustomerSuccess(CustomerListEntity result);
    }

    interface IPresenter {
        void queryCustomer(String keyWord);
    }
}
