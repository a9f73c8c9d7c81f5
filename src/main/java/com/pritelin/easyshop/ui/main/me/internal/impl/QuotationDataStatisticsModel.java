/*
 * The model posts the statistics query with OkGo. The month string goes into the date field. When
 * all is false, the form is also extended with HttpParamsUtil's putUserId.
 */
package com.pritelin.easyshop.ui.main.me.internal.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.QuotationDataStatisticsEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.HttpParamsUtil;
import com.lzy.okgo.OkGo;

public class QuotationDataStatisticsModel implements QuotationDataStatisticsContract.IModel {

    @Override
    public void queryQuotationDataStatistics(String month, boolean all, LoadingDialogCallback<LzyResponse<QuotationDataStatisticsEntity>> callback) {
        HttpParamsUtil util = new HttpParamsUtil().putValue("date",month);
        // When all is true, putUserId is skipped and only the date field is set here.
        if (!all){
            util.putUserId();
        }

        OkGo.<LzyResponse<QuotationDataStatisticsEntity>>post(ApiConfig.API_QUERY_DATA_STATISTICS)
                .params(util.get())
                .execute(callback);
    }
}
