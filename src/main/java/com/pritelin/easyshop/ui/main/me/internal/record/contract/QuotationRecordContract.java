/*
 * Declares the MVP contract for the quotation record screen. The view supplies the paging and edit
 * parameters and receives the results. The model sends one network request per operation and
 * reports back through a LoadingDialogCallback. The presenter sits between them: it reads its
 * input from the view, hands it to the model and forwards the parsed result to the matching view
 * callback. Both copy operations end in the same copyQuotationOrder view callback.
 */
package com.pritelin.easyshop.ui.main.me.internal.record.contract;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.QuotationParams;
import com.pritelin.easyshop.params.QuotationRecordPageParams;

public interface QuotationRecordContract {
    interface IView extends IBaseView {

        //分页查询参数
        QuotationRecordPageParams provideParams();

        /**
         * Supplies the edited quotation; the model serializes its goodsList and deleteIds into the
         * update request.
         */
        QuotationParams<QuotationDetailEntity> provideQuotationParams();

        //查询询价成功
        void queryQuotationRecordSuccess(QuotationRecordEntity entity);

        //查询询价详情成功
        void queryQuotationDetailSuccess(QuotationDetailEntity entity);

        //修改询价成功
        void updateQuotationSuccess();

        //再来一单
        void copyQuotationOrder();

        //查询规格成功
        void queryGoodsSpecSuccess(GoodsSpecEntity entity);
    }

    /**
     * Each method starts one asynchronous request and returns at once, and the result arrives only
     * through the given callback.
     */
    interface IModel extends IBaseModel {

        /**
         * 分页查询历史询价单
         */
        void queryQuotationRecord(QuotationRecordPageParams params, LoadingDialogCallback<LzyResponse<QuotationRecordEntity>> loadingDialogCallback);

        /**
         * 根据询价单id查询详情
         */
        void queryQuotationDetailById(int quoId, LoadingDialogCallback<LzyResponse<QuotationDetailEntity>> loadingDialogCallback);


        /**
         * 修改询价单
         */
        void updateQuotation(QuotationParams<QuotationDetailEntity> params, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback);

        /**
         * 根据询价单id复制新的询价单
         */
        void copyQuotationOrderById(int quoId, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback);

        /**
         * 根据id复制旧的询价单
         */
        void copyOldQuotationOrderById(int quoId, LoadingDialogCallback<LzyResponse<Void>> loadingDialogCallback);

        /**
         * 获取可选规格
         */
        void queryGoodsSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> loadingDialogCallback);
    }

    /**
     * Callers pass at most an id, and the paging and edit parameters are pulled from the view at
     * the moment of the call.
     */
    interface IPresenter {

        /**
         * 分页查询历史询价单
         */
        void queryQuotationRecord();

        /**
         * 根据id查询询价单详情
         */
        void queryQuotationDetailById(int quoId);


        /**
         * 修改询价单
         */
        void updateQuotation();

        /**
         * 根据id复制询价单
         */
        void copyQuotationOrderById(int quoId);

        /**
         * 根据id复制旧的询价单
         */
        void copyOldQuotationOrderById(int quoId);

        /**
         * 获取可选规格
         */
        void queryGoodsSpec(int goodsId);
    }
}
