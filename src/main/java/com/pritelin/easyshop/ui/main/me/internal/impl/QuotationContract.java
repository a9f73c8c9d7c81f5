/*
 * This contract is for building or editing a quotation. The view supplies SearchParams for goods
 * searches and QuotationParams for saving or updating. The model sends each request with a
 * callback, and each result returns to the view through its ...Success method. None of the
 * presenter methods takes arguments, so the data must come from the view's provide methods or from
 * state held by the presenter.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.GoodsClassifyEntity;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SaveQuotationSuccessEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.SearchParams;

import java.util.List;

public interface QuotationContract {

    interface IModel extends IBaseModel {

        void queryGoods(SearchParams params, LoadingDialogCallback<LzyResponse<SearchGoodsResultEntity>> callback);

        void getClassify(LoadingDialogCallback<LzyResponse<List<GoodsClassifyEntity>>> callback);

        void queryGoodsSpec(int id, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback);

        /**
         * Saving returns a SaveQuotationSuccessEntity, while updating returns a Void payload.
         * updateQuotationSuccess therefore carries no data.
         */
        void saveQuotation(QuotationParams<SearchGoodsResultEntity.ListBean> params, LoadingDialogCallback<LzyResponse<SaveQuotationSuccessEntity>> callback);

        void updateQuotation(QuotationParams<SearchGoodsResultEntity.ListBean> params, LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IPresenter {

        void queryGoods();

        void getClassify();

        /**
         * Unlike the model's queryGoodsSpec, this takes no goods id, so the id must come from
         * state the presenter holds.
         */
        void queryGoodsSpec();

        void saveQuotation();

        void updateQuotation();
    }

    interface IView extends IBaseView {

        SearchParams provideParams();

        QuotationParams<SearchGoodsResultEntity.ListBean> provideQuotationParams();

        void searchSuccess(SearchGoodsResultEntity result);

        void getClassifySuccess(List<GoodsClassifyEntity> classifies);

        void queryGoodsSpecSuccess(GoodsSpecEntity result);

        void saveQuotationSuccess(SaveQuotationSuccessEntity result);

        void updateQuotationSuccess();

    }
}
