/*
 * Sends the two requests of the photo order flow with OkGo. One posts a set of photo ids as a
 * purchase order, and the other uploads a single image file. Both reply asynchronously through the
 * callback passed in.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.PurchaseOrderEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

public class PhotoOrderModel implements PhotoOrderContract.IModel {
    @Override
    public void commitPurchaseOrder(String photoIds, LoadingDialogCallback<LzyResponse<PurchaseOrderEntity>> callback) {
        // photoIds is sent unchanged as the single pictures field, with the user id added by
        // putUserId(). Its format is left to the caller.
        HttpParams params = new HttpParamsUtil().putValue("pictures", photoIds).putUserId().get();
        OkGo.<LzyResponse<PurchaseOrderEntity>>post(ApiConfig.API_SAVE_PURCHASE_ORDER).
                params(params).execute(callback);
    }

    @Override
    public void uploadOrderPhoto(File file, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback) {
        // The file goes as the blFile part, with a fixed type value of 1.
        OkGo.<LzyResponse<UpLoadPhotoEntity>>post(ApiConfig.API_UPLOAD_PHOTO).
                params("blFile", file).
                params("type", 1).
                execute(callback);
    }
}
