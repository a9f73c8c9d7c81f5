/*
 * Submits price feedback for a goods item and reports the server's reply. The UI fills
 * priceFeedBackBeanMutableLiveData with the form data, and addGoodsPriceFeedBack passes that
 * LiveData to the repository. On success the response body is set on httpStatus. Both LiveData
 * objects are created once in the constructor, so every call returns the same httpStatus and its
 * observers also get later replies.
 */
package com.pritelin.easyshop.jetpack.viemodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.jetpack.repository.GoodsPriceFeedBackRepository;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.model.Response;

public class GoodsPriceFeedBackViewModel extends AndroidViewModel {

    private GoodsPriceFeedBackRepository repository;

    public MutableLiveData<LzyResponse<Void>> httpStatus;

    public MutableLiveData<PriceFeedBackBean> priceFeedBackBeanMutableLiveData;

    public GoodsPriceFeedBackViewModel(Application application) {
        super(application);
        repository = new GoodsPriceFeedBackRepository();
        httpStatus = new MutableLiveData<>();
        priceFeedBackBeanMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<LzyResponse<Void>> addGoodsPriceFeedBack(Context context) {

        repository.addGoodsPriceFeedBack(priceFeedBackBeanMutableLiveData, new LoadingDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                httpStatus.setValue(response.body());
            }
        });
        return httpStatus;
    }

}
