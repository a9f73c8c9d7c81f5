/*
 * Connects the worker detail view to WorkerDetailModel. Each call first checks that a view is
 * attached, then asks the model for the request. In the callback it hands the parsed body back to
 * the view, and for deletion it first checks the response state.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerDetailContract;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

/**
 * Function:搬运工详情Presenter
 */
public class WorkerDetailPresenter extends BasePresenter<WorkerDetailContract.IModel, WorkerDetailContract.IView> implements WorkerDetailContract.Presenter{
    @Override
    protected WorkerDetailContract.IModel createModule() {
        return new WorkerDetailModel();
    }

    @Override
    public void queryPorterDetail(int id) {
        // When no view is attached the request is skipped entirely and no callback is created.
        if (isViewAttached()){
            getModule().queryPorterDetail(id, new LoadingDialogCallback<LzyResponse<WorkerDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WorkerDetailEntity>> response) {
                    // The result goes to the view without a check of the response state, unlike
                    // deleteWorker below.
                    getView().queryDetailSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void deleteWorker(int id) {
        if (isViewAttached()){
            getModule().deleteWorker(id, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A state of 0 counts as success. Any other value leaves the view untouched
                    // and passes the server's message to TS.show instead.
                    if (response.body().state == 0)
                        getView().deleteWorkerSuccess();
                    else
                        TS.show(response.body().message);
                }
            });
        }
    }

    /**
     * start does nothing, so requests are sent only when the methods above are called.
     */
    @Override
    public void start() {

    }
}
