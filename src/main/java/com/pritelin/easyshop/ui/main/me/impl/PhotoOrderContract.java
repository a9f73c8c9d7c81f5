/*
 * Contract for placing an order from a photo: the presenter uploads the photo file and commits the
 * order content string, the model sends each with a typed callback, and the view receives the
 * upload entity or the created purchase order.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PurchaseOrderEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

import java.io.File;

public interface PhotoOrderContract {
    interface IPresenter {
        void uploadOrderPhoto(File photo);//上传订单图片

        /**
         * orderContent is a plain string; this contract sets no format for it.
         */
        void commitPurchaseOrder(String orderContent);//生成订单
    }

    interface IModel extends IBaseModel {
        void uploadOrderPhoto(File photo, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback);//上传订单图片

        void commitPurchaseOrder(String orderContent, LoadingDialogCallback<LzyResponse<PurchaseOrderEntity>> callback);//生成订单
    }

    interface IView extends IBaseView {
        void uploadOrderPhotoSuccess(UpLoadPhotoEntity photoEntity);//上传图片成功回调

        void commitPurchaseOrderSuccess(PurchaseOrderEntity purchaseOrderEntity);//生成订单成功回调
    }
}
