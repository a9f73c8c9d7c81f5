/*
 * Declares the view, presenter and model roles for a worker listing screen: banners, a paged
 * worker list and worker types. Presenter methods take no arguments; the model runs each request
 * and reports through a callback, and the view receives results through its Success methods. The
 * banner request takes a JsonCallback, while the list and type requests take
 * LoadingDialogCallback.
 */
package com.pritelin.easyshop.ui.main.me.worker.contract;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.WorkerEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;

import java.util.List;

public interface WorkerContract {

    interface IView extends IBaseView{
        void queryWorkerBannerSuccess(List<MainPageBannerEntity> banners);

        void queryPorterListSuccess(PageBean<WorkerEntity> pageBean);

        void queryWorkerTypeSuccess(List<WorkerTypeEntity> typeEntities);

        /**
         * The presenter's queryPorterList has no parameters, so the paging state for each list
         * request comes from the view through this method.
         */
        PagingParams providerParams();
    }

    interface IPresenter{
        void queryWorkerBanner();

        void queryPorterList();

        void queryWorkerType();
    }

    /**
     * Also the base of WorkerSettleInContract.IModel, so its three queries are required there too.
     */
    interface IModel extends IBaseModel{
        void queryWorkerBanner(JsonCallback<LzyResponse<List<MainPageBannerEntity>>> callback);

        void queryPorterList(PagingParams pagingParams,LoadingDialogCallback<LzyResponse<PageBean<WorkerEntity>>> callback);

        void queryWorkerType(LoadingDialogCallback<LzyResponse<List<WorkerTypeEntity>>> callback);
    }
}
