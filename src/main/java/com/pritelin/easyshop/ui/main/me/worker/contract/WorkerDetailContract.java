/*
 * Declares the roles for one worker's detail screen, where the presenter gets a worker id, the
 * model loads or deletes that worker, and the view is told of the result. Delete carries no
 * response body, so only whether it succeeded matters.
 */
package com.pritelin.easyshop.ui.main.me.worker.contract;

import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface WorkerDetailContract {

    interface IModel extends IBaseModel {
        void queryPorterDetail(int porterId,LoadingDialogCallback<LzyResponse<WorkerDetailEntity>> callback);

        void deleteWorker(int porterId,LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IView extends IBaseView {
        void queryDetailSuccess(WorkerDetailEntity detailEntity);

        void deleteWorkerSuccess();
    }

    interface Presenter{
        void queryPorterDetail(int porterId);

        void deleteWorker(int porterId);
    }
}
