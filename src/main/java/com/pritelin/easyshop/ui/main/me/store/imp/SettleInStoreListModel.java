/*
 * Builds the requests for the settled-in store list screen: a paged, filtered store search and the
 * list of store types. Filter values come from the SettleInStoreParams the view provides, and
 * results flow back only through the supplied callbacks.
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
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class SettleInStoreListModel implements SettleInStoreContract.IModel {

    @Override
    public void queryStoreList(PagingParams params, LoadingDialogCallback<LzyResponse<PageBean<SettleInStoreEntity>>> callback) {
        // The cast requires the view to provide SettleInStoreParams; any other PagingParams
        // subtype throws ClassCastException here.
        SettleInStoreParams _params = (SettleInStoreParams) params;
        // Coordinates, page and limit are always put, while settlementType, shopTypeId and
        // isTailGoods go through putWithoutEmptyValue. shopRegion must be non-null because equals
        // is called on it. The literal "全东莞" is swapped for an empty string before reaching
        // putWithoutEmptyValue, and any other region is passed as is.
        HttpParams httpParams = new HttpParamsUtil()
                .putWithoutEmptyValue("settlementType", _params.settlementType)
                .putValue("longitude", _params.longitude)
                .putValue("latitude", _params.latitude)
                .putValue("page", _params.page)
                .putValue("limit", _params.limit)
                .putWithoutEmptyValue("shopTypeId", _params.shopTypeId)
                .putWithoutEmptyValue("isTailGoods", _params.isTailGoods)
                .putWithoutEmptyValue("shopRegion", _params.shopRegion.equals("全东莞")?"":_params.shopRegion)
                .get();

        OkGo.<LzyResponse<PageBean<SettleInStoreEntity>>>
                post(ApiConfig.API_STORE_LIST_SETTLE_IN)
                .params(httpParams)
                .execute(callback);

    }

    @Override
    public void queryStoreType(int type, JsonCallback<LzyResponse<List<StoreTypeEntity>>> callback) {
        // The type argument is not sent, so this endpoint is posted with no parameters.
        // StoreSettleInModel's version adds settlementType.
        OkGo.<LzyResponse<List<StoreTypeEntity>>>post(ApiConfig.API_STORE_TYPE)
                .execute(callback);
    }
}
