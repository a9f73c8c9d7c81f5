/*
 * Sends the two single-worker requests, loading one worker and deleting one, both chosen by id.
 * Each is a POST whose response goes to the caller's callback unchanged.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerDetailContract;
import com.lzy.okgo.OkGo;

/**
 * Function:搬运Model
 */
public class WorkerDetailModel implements WorkerDetailContract.IModel {

    @Override
    public void queryPorterDetail(int id, LoadingDialogCallback<LzyResponse<WorkerDetailEntity>> callback) {
        // The id is appended directly to the base path, so id 7 posts to API_GET_PORTER_DETAIL
        // followed by "7", and no body parameters are sent.
        OkGo.<LzyResponse<WorkerDetailEntity>>post(ApiConfig.API_GET_PORTER_DETAIL + id).execute(callback);
    }

    @Override
    public void deleteWorker(int id, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_DELETE_WORKER_BY_ID + id).execute(callback);
    }
}
