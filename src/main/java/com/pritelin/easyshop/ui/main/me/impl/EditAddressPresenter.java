/*
 * Presenter for the address editor that reads the form data, or the id to delete, from the view,
 * passes it to EditAddressModel and interprets the reply. All three actions treat a response state
 * of 0 as success and call the matching view method; otherwise they pass the server's message to
 * TS.show. None of them runs while no view is attached.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

public class EditAddressPresenter extends BasePresenter<EditAddressContract.IModel, EditAddressContract.IView> implements EditAddressContract.IPresenter {

    @Override
    protected EditAddressContract.IModel createModule() {
        return new EditAddressModel();
    }

    @Override
    public void start() {

    }

    /**
     * Gson instance, used only by updateAddress.
     */
    private Gson gson = new Gson();

    @Override
    public void saveAddress() {
        if (isViewAttached()) {
            // saveAddress and updateAddress share their reply handling and differ only in the
            // model call and the view method: success() here, editSuccess() for an update.
            getModule().saveAddress(getView().provideParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0)
                        getView().success();
                    else
                        TS.show(response.body().message);
                }
            });
        }
    }

    @Override
    public void updateAddress() {
        if (isViewAttached()) {
            gson.toJson(getView().provideParams());
            getModule().updateAddress(getView().provideParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0)
                        getView().editSuccess();
                    else
                        TS.show(response.body().message);
                }
            });
        }
    }

    @Override
    public void deleteAddress() {
        if (isViewAttached()) {
            // The id is read from the view before the request starts, so the value sent is the one
            // the view holds when deleteAddress() is called.
            int addressId = getView().provideDeleteId();
            getModule().deleteAddress(addressId, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    if (response.body().state == 0)
                        getView().deleteSuccess();
                    else
                        TS.show(response.body().message);
                }
            });
        }
    }
}
