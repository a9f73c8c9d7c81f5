/*
 * This contract covers quotation statistics for one month. The view asks the presenter, the
 * presenter calls the model, and the result returns through queryQuotationDataStatisticsSuccess.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.entity.QuotationDataStatisticsEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

public interface QuotationDataStatisticsContract {

    interface IModel extends IBaseModel {

        /**
         * all chooses between unfiltered statistics and statistics limited by the user id.
         */
        void queryQuotationDataStatistics(String month, boolean all, LoadingDialogCallback<LzyResponse<QuotationDataStatisticsEntity>> callback);
    }

    interface IPresenter {

        void queryQuotationDataStatistics(String month, boolean all);
    }

    interface IView extends IBaseView {

        void queryQuotationDataStatisticsSuccess(QuotationDataStatisticsEntity result);
    }
}
