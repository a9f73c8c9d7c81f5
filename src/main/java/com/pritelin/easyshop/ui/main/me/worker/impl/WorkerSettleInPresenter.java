/*
 * Drives the worker registration and profile-edit screen. Each method checks that a view is
 * attached, takes its parameters from the view's provideParams, calls WorkerSettleInModel and
 * routes the result to the matching view method. The worker id in those parameters decides between
 * registration and update, both in the model's choice of URL and in which success method the view
 * receives. Worker types come from the method that WorkerSettleInModel inherits from
 * WorkerListModel.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerSettleInContract;
import com.pritelin.easyshop.ui.main.me.worker.params.WorkerSettleInParams;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Function:搬运工入驻Presenter
 */
public class WorkerSettleInPresenter extends BasePresenter<WorkerSettleInContract.IModel, WorkerSettleInContract.IView> implements WorkerSettleInContract.IPresenter {
    @Override
    protected WorkerSettleInContract.IModel createModule() {
        return new WorkerSettleInModel();
    }

    @Override
    public void settleIn() {
        if (isViewAttached()){
            // provideParams must return a WorkerSettleInParams, since the model casts it.
            getModule().settleIn(getView().provideParams(), new LoadingDialogCallback<LzyResponse<IdBean>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<IdBean>> response) {
                    // The params are read again when the response arrives, and the same id > 0
                    // rule as in the model applies. A positive id reports updateSuccess without
                    // the body, and otherwise settleInSuccess receives the returned IdBean.
                    if (((WorkerSettleInParams) getView().provideParams()).id > 0){
                        getView().updateSuccess();
                    }else {
                        getView().settleInSuccess(response.body().result);
                    }
                }
            });
        }
    }

    @Override
    public void queryWorkType() {
        if (isViewAttached()) {
            // queryWorkerType is the method WorkerSettleInModel inherits from WorkerListModel.
            getModule().queryWorkerType(new LoadingDialogCallback<LzyResponse<List<WorkerTypeEntity>>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<List<WorkerTypeEntity>>> response) {
                    getView().queryWorkTypeSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void queryWorkerDetail() {
        if (isViewAttached()){
            // The model uses only the id in the view's params to build the detail URL.
            getModule().queryWorkerDetail(getView().provideParams(), new LoadingDialogCallback<LzyResponse<WorkerDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<WorkerDetailEntity>> response) {
                    getView().queryWorkerDetailSuccess(response.body().result);
                }
            });
        }
    }

    @Override
    public void workerEditInfo() {
        if (isViewAttached()){
            getModule().workerEditInfo(getView().provideParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<Void>> response) {
                    // A state of 0 means the edit succeeded. Any other state leaves the view as it
                    // is and passes the server message to TS.show.
                    if (response.body().state == 0)
                        getView().workerEditInfoSuccess();
                    else
                        TS.show(response.body().message);
                }
            });
        }
    }

    @Override
    public void fetchAgreement(String agreementName) {
        if (isViewAttached()){
            getModule().fetchAgreement(agreementName, new LoadingDialogCallback<LzyResponse<AgreementBean>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                    // The AgreementBean result is handed over whole, with no check of the response
                    // state.
                    getView().fetchAgreementSuccess(response.body().result);
                }
            });
        }
    }

    /**
     * start does nothing, so every request here is triggered by a call to one of the methods
     * above.
     */
    @Override
    public void start() {

    }
}
