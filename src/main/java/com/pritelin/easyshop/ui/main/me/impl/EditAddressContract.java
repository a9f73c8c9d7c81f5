/*
 * Contract for adding, editing and deleting a delivery address. The presenter methods take no
 * arguments: they pull their input from the view through provideParams() or provideDeleteId() and
 * answer through success(), editSuccess() or deleteSuccess(), one per operation.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddressParams;

public interface EditAddressContract {
    interface IModel extends IBaseModel {
        void saveAddress(AddressParams addressParams, LoadingDialogCallback<LzyResponse<Void>> callback);
        void updateAddress(AddressParams addressParams, LoadingDialogCallback<LzyResponse<Void>> callback);
        void deleteAddress(int addressId, LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IView extends IBaseView {
        AddressParams provideParams();
        /**
         * Id of the address to remove, read by the presenter when deleteAddress() starts.
         */
        int provideDeleteId();
        void success();
        void editSuccess();
        void deleteSuccess();
    }

    interface IPresenter {
        void saveAddress();
        void updateAddress();
        void deleteAddress();
    }
}
