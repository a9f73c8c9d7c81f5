/*
 * Sends the photo order detail query and its cancellation as OkGo POSTs, each carrying only the
 * order id under the key id, and hands the response to the caller's callback.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.PhotoOrderDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class PhotoOrderDetailModel implements PhotoOrderDetailContract.IModel {
    @Override
    public void queryPhotoOrderDetailById(int id, LoadingDialogCallback<LzyResponse<PhotoOrderDetailEntity>> callback) {
        OkGo.<LzyResponse<PhotoOrderDetailEntity>>post(ApiConfig.API_QUERY_PHOTO_ORDER_DETAIL_BY_ID)
                .params("id", id)
                .execute(callback);
    }

    @Override
    public void cancelPhotoOrderById(int id, LoadingDialogCallback<LzyResponse<Void>> callback) {
        // The cancel callback is typed LzyResponse<Void>, so the caller gets no result entity,
        // only the response's state and message.
        OkGo.<LzyResponse<Void>>post(ApiConfig.API_CANCEL_PHOTO_ORDER_DETAIL_BY_ID)
                .params("id", id)
                .execute(callback);
    }
}
