/*
 * Drives the store list screen. It queries the filtered, paged store list and the store types
 * through SettleInStoreListModel, then passes each response body's result field to the matching
 * view callback. Both requests are skipped when no view is attached.
 */
package com.pritelin.easyshop.ui.main.me.store.imp;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SettleInStoreListPresenter extends BasePresenter<SettleInStoreContract.IModel, SettleInStoreContract.IView> implements SettleInStoreContract.IPresenter {

    @Override
    protected SettleInStoreContract.IModel createModule() {
        return new SettleInStoreListModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void queryStoreList() {
        // Params are read from the view at call time, so filters and paging must be set on them
        // before this is called.
        if (isViewAttached())
            getModule().queryStoreList(getView().provideParams(), new LoadingDialogCallback<LzyResponse<PageBean<SettleInStoreEntity>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<PageBean<SettleInStoreEntity>>> response) {
                    getView().queryStoreListSuccess(response.body().result);
                }
            });
    }

    @Override
    public void queryStoreType(int type) {
        if (isViewAttached()) {
            // Store types load with a plain JsonCallback and no context, while the list query uses
            // the loading callback.
            getModule().queryStoreType(type, new JsonCallback<LzyResponse<List<StoreTypeEntity>>>() {
                @Override
                public void onSuccess(Response<LzyResponse<List<StoreTypeEntity>>> response) {
                    getView().queryStoreTypeSuccess(response.body().result);
                }
            });
        }
    }

}
