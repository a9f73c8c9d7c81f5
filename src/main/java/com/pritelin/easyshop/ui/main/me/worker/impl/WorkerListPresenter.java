/*
 * Drives the worker list screen. It asks the view for filter parameters, sends the list,
 * worker-type and banner requests through WorkerListModel, and passes each result back to the
 * matching view method. Every request is skipped when no view is attached, and each result is
 * forwarded without a check of the response state.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.WorkerEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerContract;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Function:搬运工展示类
 */
public class WorkerListPresenter extends BasePresenter<WorkerContract.IModel, WorkerContract.IView> implements WorkerContract.IPresenter{
    @Override
    protected WorkerContract.IModel createModule() {
        return new WorkerListModel();
    }

    @Override
    public void queryPorterList() {
        // Without braces the if still covers the whole getModule() statement, so providerParams is
        // read only when a view is attached. It must return a WorkerListParams, since the model
        // casts it.
        if (isViewAttached())
        getModule().queryPorterList(getView().providerParams(), new LoadingDialogCallback<LzyResponse<PageBean<WorkerEntity>>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<PageBean<WorkerEntity>>> response) {
                // The PageBean result is handed to the view as a whole.
                getView().queryPorterListSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryWorkerType() {
        if (isViewAttached()){
            getModule().queryWorkerType(new LoadingDialogCallback<LzyResponse<List<WorkerTypeEntity>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<WorkerTypeEntity>>> response) {
                    getView().queryWorkerTypeSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryWorkerBanner() {
        if (isViewAttached()){
            // The banner request uses a plain JsonCallback built without the context, unlike the
            // two LoadingDialogCallback requests above.
            getModule().queryWorkerBanner(new JsonCallback<LzyResponse<List<MainPageBannerEntity>>>() {
                @Override
                public void onSuccess(Response<LzyResponse<List<MainPageBannerEntity>>> response) {
                    getView().queryWorkerBannerSuccess(response.body().result);
                }
            });
        }
    }

    /**
     * start does nothing, so requests are sent only when the query methods are called.
     */
    @Override
    public void start() {

    }
}
