package com.pritelin.easyshop.ui.main.me.worker.impl;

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
        OkGo.<LzyResponse<WorkerDetailEntity>>post("http://203.0.113.10:8180/shop-api/wxMy/porter/info/" + id).execute(callback);
    }

    @Override
    public void deleteWorker(int id, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api//wxMy/porter/delete/" + id).execute(callback);
    }
}
