/*
 * Sends the three network requests behind a single store's detail screen: loading the store,
 * deleting it, and paging its goods. Each method casts the generic PagingParams to
 * SettleInStoreParams, so callers must pass that subtype or the cast throws ClassCastException.
 * Every request is a POST through OkGo. Its result goes only to the callback the presenter
 * supplies, and the model keeps no state between calls.
 */
package com.pritelin.easyshop.ui.main.me.store.imp;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreParams;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.pojo.GoodsListBean;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreDetailEntity;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

public class SettleInStoreDetailModel implements SettleInStoreContract.IDetailModel {
    @Override
    public void queryDetail(PagingParams params, LoadingDialogCallback<LzyResponse<SettleInStoreDetailEntity>> callback) {
        SettleInStoreParams _params = (SettleInStoreParams) params;
        // id is always put, while longitude and latitude go through putWithoutEmptyValue instead
        // of being put unconditionally.
        HttpParams httpParams = new HttpParamsUtil()
                .putValue("id",_params.id)
                .putWithoutEmptyValue("longitude",_params.longitude)
                .putWithoutEmptyValue("latitude",_params.latitude)
                .get();
       OkGo.<LzyResponse<SettleInStoreDetailEntity>>post(ApiConfig.API_SETTLE_IN_STORE_DETAIL)
                .params(httpParams).execute(callback);
    }

    @Override
    public void deleteById(PagingParams params, LoadingDialogCallback<LzyResponse<Void>> callback) {
        SettleInStoreParams _params = (SettleInStoreParams) params;
        // The store id is appended to the endpoint path rather than sent as a form parameter, so
        // id 42 posts to API_SETTLE_IN_STORE_DELETE followed by "42".
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_SETTLE_IN_STORE_DELETE+_params.id).execute(callback);
    }

    @Override
    public void queryStoreGoodsList(PagingParams params, JsonCallback<LzyResponse<PageBean<GoodsListBean>>> callback) {
        SettleInStoreParams _params= (SettleInStoreParams) params;
        // The store id travels as shopId, and page and limit are read from the PagingParams base
        // fields.
        OkGo.<LzyResponse<PageBean<GoodsListBean>>>post(ApiConfig.API_SETTLE_IN_STORE_GOODS)
                .params("shopId",_params.id)
                .params("page",params.page)
                .params("limit",params.limit)
                .execute(callback);
    }
}
