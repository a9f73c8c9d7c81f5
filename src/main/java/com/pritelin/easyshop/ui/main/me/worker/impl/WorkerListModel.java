/*
 * Builds the HTTP requests behind the worker list screen: a paged, filtered list of workers, the
 * list of worker types, and the banner entries. Each method gathers its parameters, issues the
 * OkGo call and passes the caller's callback straight through, so parsing and delivery of results
 * belong to that callback. WorkerSettleInModel extends this class and reuses queryWorkerType.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.WorkerEntity;
import com.pritelin.easyshop.entity.WorkerTypeEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerContract;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class WorkerListModel implements WorkerContract.IModel {

    @Override
    public void queryPorterList(PagingParams params, LoadingDialogCallback<LzyResponse<PageBean<WorkerEntity>>> callback) {
        // The caller must pass a WorkerListParams. Any other PagingParams subclass throws
        // ClassCastException here.
        WorkerListParams workerListParams = (WorkerListParams)params;
        // page and limit go through putValue. The two filters go through HttpParamsUtil's
        // conditional put methods, one for the string scope and one for the int type.
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("page", workerListParams.page)
                .putValue("limit", workerListParams.limit)
                .putWithoutEmptyValue("serviceScope", workerListParams.serviceScope)
                .putWithoutLessThanZeroValue("porterType", workerListParams.porterType)
                .get();
        OkGo.<LzyResponse<PageBean<WorkerEntity>>>post(ApiConfig.API_GET_PORTER_LIST).params(httpParams).execute(callback);
    }

    @Override
    public void queryWorkerType(LoadingDialogCallback<LzyResponse<List<WorkerTypeEntity>>> callback) {
        OkGo.<LzyResponse<List<WorkerTypeEntity>>>post(ApiConfig.API_QUERY_WORKER_TYPE).execute(callback);
    }

    @Override
    public void queryWorkerBanner(JsonCallback<LzyResponse<List<MainPageBannerEntity>>> callback) {
        // The banner query is the only GET in this class and carries one fixed "name" value as its
        // only parameter.
        OkGo.<LzyResponse<List<MainPageBannerEntity>>>get(ApiConfig.API_QUERY_WORKER_BANNER).params("name", "\u6613\u4e70\u5efa\u6750\u5b89\u5353\u627e\u5de5\u4eba\u5e7f\u544a\u4f4d").execute(callback);
    }
}
