/*
 * Presenter for the customer search. It builds a CustomerModel, takes paging settings from the
 * attached view, and passes a successful result's payload back to that view.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.CustomerListEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.lzy.okgo.model.Response;

public class CustomerPresenter extends BasePresenter<CustomerContract.IModel, CustomerContract.IView>
        implements CustomerContract.IPresenter {

    @Override
    protected CustomerContract.IModel createModule() {
        return new CustomerModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryCustomer(String keyWord) {
        // Without an attached view there are no paging settings to read, so the call does nothing.
        if (isViewAttached()) {
            getModule().queryCustomer(keyWord, getView().providerParams(), new JsonCallback<LzyResponse<CustomerListEntity>>() {
                @Override
                public void onSuccess(Response<LzyResponse<CustomerListEntity>> response) {
                    // Only success is overridden, so failures get whatever JsonCallback does by
                    // default. The view is not checked again when the response arrives.
                    getView().queryCustomerSuccess(response.body().result);
                }
            });
        }
    }
}
