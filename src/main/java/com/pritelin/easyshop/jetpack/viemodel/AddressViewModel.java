/*
 * Fetches one page of addresses and hands the result to the screen as LiveData. getAddressList
 * creates a new MutableLiveData on each call, starts the repository request with a loading-dialog
 * callback, and returns the LiveData at once. It stays empty until the request succeeds, and then
 * the response's result becomes its value.
 */
package com.pritelin.easyshop.jetpack.viemodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritelin.easyshop.entity.AddressListEntity;
import com.pritelin.easyshop.jetpack.repository.AddressRepository;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.lzy.okgo.model.Response;

public class AddressViewModel extends ViewModel {
    private AddressRepository mRepository;
    private MutableLiveData<AddressListEntity> addressListEntityLiveData;

    public MutableLiveData<AddressListEntity> getAddressList(PagingParams params, Context context) {
        addressListEntityLiveData = new MutableLiveData<>();
        new AddressRepository().getAddressList(params, new LoadingDialogCallback<LzyResponse<AddressListEntity>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<AddressListEntity>> response) {
                addressListEntityLiveData.setValue(response.body().result);
            }
        });
        return addressListEntityLiveData;
    }
}
