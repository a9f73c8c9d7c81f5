/*
 * Builds the requests for a worker's own profile: registering or updating it, loading the saved
 * details, editing them, and fetching an agreement text. Through WorkerListModel it also inherits
 * the worker-list, worker-type and banner calls. Registration and editing share putProfile, so the
 * service and certificate fields are sent under the same names in both. Each request goes out as a
 * single OkGo POST with the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.worker.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.entity.WorkerDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.worker.contract.WorkerSettleInContract;
import com.pritelin.easyshop.ui.main.me.worker.params.WorkerSettleInParams;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

/**
 * Function:搬运工入驻模型
 */
public class WorkerSettleInModel extends WorkerListModel implements WorkerSettleInContract.IModel{

    @Override
    public void settleIn(PagingParams params, LoadingDialogCallback<LzyResponse<IdBean>> callback) {
        // Callers must pass a WorkerSettleInParams, and any other PagingParams fails the cast with
        // ClassCastException.
        WorkerSettleInParams settleInParams = (WorkerSettleInParams)params;
        HttpParamsUtil httpParamsUtil = new HttpParamsUtil();

        // an existing id means an update, otherwise a new registration
        String urlString = "";
        // An id of 0 or below takes the registration branch. For example, id 0 adds the user id
        // and posts to API_WORKER_SETTLE_IN, while id 15 adds "id"=15 and posts to
        // API_WORKER_UPDATE. Both branches assign the URL, so the empty initial value is never
        // used.
        if (settleInParams.id > 0){
            httpParamsUtil.putValue("id", settleInParams.id);
            urlString = ApiConfig.API_WORKER_UPDATE;
        }else {
            httpParamsUtil.putUserId();
            urlString = ApiConfig.API_WORKER_SETTLE_IN;
        }
        // The profile fields go into the same HttpParamsUtil before the identity fields below, so
        // one parameter set carries both.
        putProfile(httpParamsUtil, settleInParams);

        // serviceScope comes from getStringRange() rather than a stored field.
        HttpParams httpParams = httpParamsUtil.putValue("porterTypeId", settleInParams.porterTypeId)
                .putValue("porterName", settleInParams.mName)
                .putValue("porterMobile", settleInParams.mPhone)
                .putValue("serviceScope", settleInParams.getStringRange())
                .putWithoutEmptyValue("headportrait", settleInParams.mHeadPortrait)
                .putWithoutEmptyValue("introduce", settleInParams.mIntroduce)
                .putValue("age", settleInParams.age)
                .putUserId()
                .putValue("isTeam", settleInParams.isTeam)
                .putValue("teamSize", settleInParams.teamSize)
                .get();
        // The request goes to whichever URL the id check chose and carries every parameter
        // gathered above.
        OkGo.<LzyResponse<IdBean>>post(urlString).params(httpParams).execute(callback);
    }

    /**
     * 获取工人详情
     */
    @Override
    public void queryWorkerDetail(PagingParams params, LoadingDialogCallback<LzyResponse<WorkerDetailEntity>> callback) {
        // Only the id of the params is used. It is appended to the detail path in the same way as
        // WorkerDetailModel.queryPorterDetail.
        WorkerSettleInParams settleInParams = (WorkerSettleInParams)params;
        OkGo.<LzyResponse<WorkerDetailEntity>>post(ApiConfig.API_GET_PORTER_DETAIL + settleInParams.id).execute(callback);
    }

    /**
     * 修改工人资料
     */
    @Override
    public void workerEditInfo(PagingParams params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        WorkerSettleInParams settleInParams = (WorkerSettleInParams)params;
        // The edit request carries no porterTypeId, porterName, porterMobile or user id, only the
        // id plus profile and service fields. introduce is sent here with putValue, whereas
        // settleIn uses putWithoutEmptyValue for it.
        HttpParams httpParams = putProfile(new HttpParamsUtil(), settleInParams)
                .putValue("id", settleInParams.id)
                .putValue("serviceScope", settleInParams.getStringRange())
                .putWithoutEmptyValue("headportrait", settleInParams.mHeadPortrait)
                .putValue("introduce", settleInParams.mIntroduce)
                .putValue("age", settleInParams.age)
                .putValue("isTeam", settleInParams.isTeam)
                .putValue("teamSize", settleInParams.teamSize)
                .get();
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_WORKER_EDIT_INFO).params(httpParams).execute(callback);
    }

    /**
     * 服务与证书资料，入驻和修改都带上，字段名与工人详情返回的一致
     */
    private HttpParamsUtil putProfile(HttpParamsUtil httpParamsUtil, WorkerSettleInParams settleInParams) {
        // Returns the same HttpParamsUtil it was given, so callers can keep chaining. servicePrice
        // and isVisit go through putValue, and the other fields go through putWithoutEmptyValue.
        return httpParamsUtil.putValue("servicePrice", settleInParams.mPrice)
                .putWithoutEmptyValue("serviceTime", settleInParams.mServiceTime)
                .putWithoutEmptyValue("serviceVillage", settleInParams.mServiceVillage)
                .putWithoutEmptyValue("permanentAddress", settleInParams.permanentAddress)
                .putWithoutEmptyValue("nativePlaceProvince", settleInParams.nativePlaceProvince)
                .putWithoutEmptyValue("nativePlaceCity", settleInParams.nativePlaceCity)
                .putWithoutEmptyValue("workingYears", settleInParams.workingYears)
                .putWithoutEmptyValue("acceptMeasurement", settleInParams.acceptMeasurement)
                .putWithoutEmptyValue("siteType", settleInParams.siteType)
                .putValue("isVisit", settleInParams.isVisit)
                .putWithoutEmptyValue("certificatesPicture", settleInParams.mUploadPhotoUrl);
    }

    @Override
    public void fetchAgreement(String agreementName, LoadingDialogCallback<LzyResponse<AgreementBean>> callback) {
        // The agreement is chosen by name alone, sent as the "agreementName" parameter.
        OkGo.<LzyResponse<AgreementBean>>post(ApiConfig.API_FETCH_AGREEMENT).params("agreementName", agreementName).execute(callback);
    }
}
