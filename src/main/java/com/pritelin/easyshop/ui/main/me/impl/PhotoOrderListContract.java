/*
 * The photo order list screen works through this contract. The presenter's no-argument query takes
 * its paging and filter values from the view's provideParams() and hands them to the model. The
 * resulting PhotoOrderListEntity goes back to queryPhotoOrderListSuccess.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.entity.PhotoOrderListEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PhotoOrderListParams;

public interface PhotoOrderListContract {
    interface IModel extends IBaseModel {
        void queryPhotoOrderList(PhotoOrderListParams params, LoadingDialogCallback<LzyResponse<PhotoOrderListEntity>> callback);
    }

    interface IView extends IBaseView {
        PhotoOrderListParams provideParams();

        void queryPhotoOrderListSuccess(PhotoOrderListEntity entity);
    }

    interface IPresenter {
        void queryPhotoOrderList();
    }
}
