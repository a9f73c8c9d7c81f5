package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PhotoOrderDetailEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

public class PhotoOrderDetailModel implements PhotoOrderDetailContract.IModel {
    @Override
    public void queryPhotoOrderDetailById(int id, LoadingDialogCallback<LzyResponse<PhotoOrderDetailEntity>> callback) {
        OkGo.<LzyResponse<PhotoOrderDetailEntity>>post("http://203.0.113.10:8180/shop-api/wxCart/photographorders/info")
                .params("id", id)
                .execute(callback);
    }

    @Override
    public void cancelPhotoOrderById(int id, LoadingDialogCallback<LzyResponse<Void>> callback) {
        OkGo.<LzyResponse<Void>>post("http://203.0.113.10:8180/shop-api/wxCart/photographorders/cancel")
                .params("id", id)
                .execute(callback);
    }
}
