/*
 * Contract for the price feedback form: the view receives goods specs, uploaded photo results and
 * a commit notice. Every model call takes a LoadingDialogCallback.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.bean.BaseBean;
import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

import java.io.File;

public interface PriceFeedBackContract {

    interface IModel extends IBaseModel {
        void queryGoodSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback);

        /**
         * The model sends the file with a fixed type value alongside it; the result passed to the
         * view describes the uploaded photo.
         */
        void uploadOrderPhoto(File file, LoadingDialogCallback<LzyResponse<UpLoadPhotoEntity>> callback);

        /**
         * Commit success carries no data to the view; only the callback firing matters.
         */
        void commitFeedBack(PriceFeedBackBean params, LoadingDialogCallback<LzyResponse<BaseBean>> callback);
    }

    interface IView extends IBaseView {
        void queryGoodSpecSuccess(GoodsSpecEntity result);

        void uploadOrderPhotoSuccess(UpLoadPhotoEntity result);

        void commitFeedBackSuccess();
    }

    interface IPresenter {
        void queryGoodSpec(int goodsId);

        void uploadOrderPhoto(File file);

        void commitFeedBack(PriceFeedBackBean params);
    }
}
