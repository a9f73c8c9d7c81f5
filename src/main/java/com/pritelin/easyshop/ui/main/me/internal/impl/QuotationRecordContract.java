/*
 * Declares the view, presenter and model roles for the quotation record list. The presenter asks
 * the model for paged records, one quotation's detail, an update of a quotation or a copy of one,
 * and the view receives each result. The boolean given to queryQuotationRecord is forwarded to the
 * model, where it decides which params are sent.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.entity.QuotationRecordEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.params.QuotationParams;

public interface QuotationRecordContract {
    interface IView extends IBaseView {
        /**
         * Paging input. When records are queried with the all flag set, the model casts this to
         * QuotationRecordParams, so in that case it must return that subtype.
         */
        PagingParams provideParams();

        void queryQuotationRecordSuccess(QuotationRecordEntity result);

        void queryQuotationDetailSuccess(QuotationDetailEntity result);

        /**
         * Supplies the goods items and removed item ids that updateQuotation sends.
         */
        QuotationParams<QuotationDetailEntity> provideQuotationParams();

        void updateQuotationSuccess();

        /**
         * The presenter calls this only after a copy request returns state 0.
         */
        void copyQuotationOrder();
    }


    interface IPresenter {
        void queryQuotationRecord(boolean allIs);

        void queryQuotationDetailById(int id);

        void updateQuotation();

        void copyQuotationOrderById(int id);
    }


    interface IModel extends IBaseModel {
        void queryQuotationRecord(PagingParams params, boolean allIs,
                                  LoadingDialogCallback<LzyResponse<QuotationRecordEntity>> callback);

        void queryQuotationDetailById(int id, LoadingDialogCallback<LzyResponse<QuotationDetailEntity>> callback);

        void updateQuotation(QuotationParams<QuotationDetailEntity> params, LoadingDialogCallback<LzyResponse<Void>> callback);

        void copyQuotationOrderById(int id, LoadingDialogCallback<LzyResponse<Void>> callback);
    }
}
