/*
 * Builds the request that submits a new store or updates an existing one, plus the store-type
 * lookup for the form. Extending SettleInStoreDetailModel gives it the detail, delete and
 * goods-list requests unchanged. The settle-in presenter can therefore load an existing store
 * through the same model it submits with.
 */
package com.pritelin.easyshop.ui.main.me.store.imp;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreParams;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

public class StoreSettleInModel extends SettleInStoreDetailModel implements SettleInStoreContract.ISettleInModel {
    @Override
    public void settleIn(PagingParams params, LoadingDialogCallback<LzyResponse<IdBean>> callback) {
        SettleInStoreParams _params = (SettleInStoreParams) params;
        HttpParamsUtil util = new HttpParamsUtil();
        String url;
        // The id decides create versus update. An id of 0 or less posts to API_STORE_SETTLE_IN
        // without an id, while id 7 posts to API_SETTLE_IN_STORE_UPDATE with id=7.
        if (_params.id > 0) {
            url = ApiConfig.API_SETTLE_IN_STORE_UPDATE;
            util.putValue("id",_params.id);
        } else {
            url = ApiConfig.API_STORE_SETTLE_IN;
        }
        // 店铺信息 店名 店铺类型  店铺电话 所在市 地址  详细地址 证件照 longitude latitude 营业时间
        util.putValue("shopTypeId", _params.shopTypeId)
                .putValue("storeName", _params.storeName)
                .putValue("shopName", _params.shopName)
                .putValue("shopMobile", _params.shopMobile)
                .putValue("shopRegion", _params.getShopRegion())
                .putValue("shopAddress", _params.shopAddress)
                .putValue("shopDetailAddress", _params.shopDetailAddress)
                .putValue("certificatesPicture", _params.certificatesPicture)
                .putValue("longitude", _params.longitude)
                .putValue("latitude",_params.latitude)
                .putValue("businessBeginTime",_params.businessBeginTime)
                .putValue("businessEndTime",_params.businessEndTime)
                .putWithoutEmptyValue("shopIntroduce",_params.shopIntroduce)
                .putUserId()
                .get();
       // Every form field is put unconditionally except shopIntroduce, which goes through
       // putWithoutEmptyValue. The region comes from getShopRegion() rather than the raw field.
       // The request sends what util has collected, read again through util.get().
       OkGo.<LzyResponse<IdBean>>post(url)
                .params(util.get())
                .execute(callback);
    }

    @Override
    public void queryStoreType(int type, JsonCallback<LzyResponse<List<StoreTypeEntity>>> callback) {
       // Unlike SettleInStoreListModel, this version sends type as settlementType.
       OkGo.<LzyResponse<List<StoreTypeEntity>>>post(ApiConfig.API_STORE_TYPE)
               .params("settlementType",type)
               .execute(callback);
    }


}
