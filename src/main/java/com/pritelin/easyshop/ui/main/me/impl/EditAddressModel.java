/*
 * Maps AddressParams onto the address endpoints. Save and update post the same form fields read
 * from the params getters, with update also adding the id; delete instead issues a GET carrying
 * only the address id. Each request hands the caller's callback to OkGo unchanged, so the
 * presenter handles the results.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.AddressParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class EditAddressModel implements EditAddressContract.IModel {

    @Override
    public void saveAddress(AddressParams addressParams, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // Field names are written in lower case, such as usersid and isdefault, matching the
        // getter names; save sends no id field.
        HttpParams params = new HttpParamsUtil()
                .putValue("usersid", addressParams.getUsersid())
                .putValue("receivername", addressParams.getReceivername())
                .putValue("region", addressParams.getRegion())
                .putValue("address", addressParams.getAddress())
                .putValue("mobile", addressParams.getMobile())
                .putValue("isdefault", addressParams.getIsdefault())
                .putValue("longitude", addressParams.getLongitude())
                .putValue("latitude", addressParams.getLatitude())
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_SAVE_ADDRESS)
                .params(params)
                .execute(callback);
    }

    @Override
    public void updateAddress(AddressParams addressParams, LoadingDialogCallback<LzyResponse<Void>> callback) {

        HttpParams params = new HttpParamsUtil()
                .putValue("usersid", addressParams.getUsersid())
                .putValue("receivername", addressParams.getReceivername())
                .putValue("region", addressParams.getRegion())
                .putValue("address", addressParams.getAddress())
                .putValue("mobile", addressParams.getMobile())
                .putValue("isdefault", addressParams.getIsdefault())
                .putValue("id", addressParams.getId())
                .putValue("longitude", addressParams.getLongitude())
                .putValue("latitude", addressParams.getLatitude())
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_UPDATE_ADDRESS)
                .params(params)
                .execute(callback);
    }

    @Override
    public void deleteAddress(int addressId, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // Delete uses GET rather than POST, and the id goes out under receiverId rather than id.
        OkGo.<LzyResponse<Void>>get(ApiConfig.API_DELETE_ADDRESS)
                .params("receiverId", addressId)
                .execute(callback);
    }
}
