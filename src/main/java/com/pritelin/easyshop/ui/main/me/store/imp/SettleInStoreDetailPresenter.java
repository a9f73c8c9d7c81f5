/*
 * Connects the store detail view to SettleInStoreDetailModel. Each public method reads the current
 * params from the view, hands them to the model with a callback, and passes the response body's
 * result back to the matching view method. Requests start only while a view is attached, and
 * nothing is cached between calls.
 */
package com.pritelin.easyshop.ui.main.me.store.imp;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.pojo.GoodsListBean;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreDetailEntity;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

public class SettleInStoreDetailPresenter extends BasePresenter<SettleInStoreContract.IDetailModel, SettleInStoreContract.IDetailView> implements SettleInStoreContract.IDetailPresenter {

    @Override
    protected SettleInStoreContract.IDetailModel createModule() {
        // Supplies the model that getModule() returns for every request in this presenter.
        return new SettleInStoreDetailModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryDetail() {
        // The guard covers only the single following statement, so with no attached view no
        // request is made. The loading callback is built with getContext(), and only the result
        // field of the body reaches querySuccess.
        if (isViewAttached())
        getModule().queryDetail(getView().provideParams(), new LoadingDialogCallback<LzyResponse<SettleInStoreDetailEntity>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<SettleInStoreDetailEntity>> response) {
                getView().querySuccess(response.body().result);
            }
        });
    }

    @Override
    public void deleteById() {
        if (isViewAttached()) {
            getModule().deleteById(getView().provideParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // State 0 means the delete succeeded: the server message is shown and
                    // deleteSuccess is called. Any other state shows the message only, and the
                    // view is not notified.
                    if (response.body().state == 0) {
                        TS.show(response.body().message);
                        getView().deleteSuccess();
                    }else {
                        TS.show(response.body().message);
                    }
                }
            });

        }
    }

    @Override
    public void queryStoreGoodsList() {
        // Uses a plain JsonCallback built without a context, unlike the detail and delete
        // requests, which use LoadingDialogCallback.
        if (isViewAttached())
        getModule().queryStoreGoodsList(getView().provideParams(),new JsonCallback<LzyResponse<PageBean<GoodsListBean>>>(){
            @Override
            public void onSuccess(Response<LzyResponse<PageBean<GoodsListBean>>> response) {
                getView().queryStoreGoodsListSuccess(response.body().result);
            }
        });
    }
}
