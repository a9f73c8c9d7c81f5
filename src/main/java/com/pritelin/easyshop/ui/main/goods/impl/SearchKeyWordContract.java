/*
 * Defines the view, model and presenter roles for search keyword history. The presenter reads,
 * saves, deletes and clears keywords through the model and pushes the resulting list to the view.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;

import java.util.List;

public interface SearchKeyWordContract {

    /**
     * scene 显示层接口
     */
    interface View extends IBaseView {
        void getKeyWordHistorySuccess(List<String> keyWords);

        /**
         * Declared for clearing. The shown presenter instead reports a clear by passing an empty
         * list to getKeyWordHistorySuccess.
         */
        void clearHistorySuccess();
    }

    /**
     * scene 逻辑层接口
     */
    interface Model extends IBaseModel{
        List<String> getKeyWordHistory();
        void saveKeyWord(String keyWord);
        void clearHistory();
        void deleteKeyWord(String keyWord);
    }

    /**
     * scene 连接层接口
     */
    interface Presenter {
        void getKeyWordHistory();
        void saveKeyWord(String keyWord);
        void clearHistory();
        void deleteKeyWord(String keyWord);
    }
}
