/*
 * Declares the roles for the worker settle-in form, which covers settling in as a new worker,
 * loading and editing an existing worker, fetching an agreement text and listing worker types. Its
 * model extends WorkerContract.IModel, so any implementation must also serve the banner, worker
 * list and worker type queries.
 */
package com.pritelin.easyshop.ui.main.me.worker.contract;

import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;

import java.util.List;

public interface WorkerSettleInContract {

    interface IView extends IBaseView {

        /**
         * settleIn, queryWorkerDetail and workerEditInfo take no arguments on the presenter, but
         * the model needs PagingParams for each, so the form values come from the view through
         * this method.
         */
        PagingParams provideParams();

        /**
         * Settling in returns an IdBean, while an edit returns no body and is reported only
         * through workerEditInfoSuccess.
         */
        void settleInSuccess(IdBean id);

        void updateSuccess();

        void fetchAgreementSuccess(AgreementBean bean);

        void queryWorkerDetailSuccess(WorkerDetailEntity entity);

        void workerEditInfoSuccess();

        void queryWorkTypeSuccess(List<WorkerTypeEntity> workerTypeEntities);
    }

    interface IPresenter {

        void settleIn();

        void queryWorkerDetail();

        void workerEditInfo();

        /**
         * The type string is the only input here and passes unchanged to the model's
         * fetchAgreement.
         */
        void fetchAgreement(String type);

        void queryWorkType();
    }

    /**
     * Declares no worker-type query of its own; the inherited queryWorkerType returns the same
     * List<WorkerTypeEntity> that queryWorkTypeSuccess delivers.
     */
    interface IModel extends WorkerContract.IModel {

        void settleIn(PagingParams params, LoadingDialogCallback<LzyResponse<IdBean>> callback);

        void queryWorkerDetail(PagingParams pagingParams, LoadingDialogCallback<LzyResponse<WorkerDetailEntity>> callback);

        void workerEditInfo(PagingParams pagingParams, LoadingDialogCallback<LzyResponse<Void>> callback);

        void fetchAgreement(String type, LoadingDialogCallback<LzyResponse<AgreementBean>> callback);
    }
}
