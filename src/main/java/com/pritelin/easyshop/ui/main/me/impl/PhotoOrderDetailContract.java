/*
 * Contract for one photo order's detail screen: the presenter queries or cancels the order by an
 * int id, the model sends the matching request, and the view gets the detail entity or a cancel
 * notice.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PhotoOrderDetailEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface PhotoOrderDetailContract {
    interface IPresenter {
        void queryPhotoOrderDetailById(int id);

        void cancelPhotoOrderById(int id);
    }

    interface IModel extends IBaseModel {
        void queryPhotoOrderDetailById(int id, LoadingDialogCallback<LzyResponse<PhotoOrderDetailEntity>> callback);

        void cancelPhotoOrderById(int id, LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IView extends IBaseView {
        void queryPhotoOrderDetailSuccess(PhotoOrderDetailEntity photoOrderDetailEntity);

        /**
         * Takes no argument, since the cancel request returns no payload.
         */
        void cancelOrderSuccess();
    }
}
