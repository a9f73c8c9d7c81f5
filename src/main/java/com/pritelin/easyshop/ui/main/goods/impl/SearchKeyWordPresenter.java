/*
 * Presents search history. Each action first checks that a view is attached and then calls the
 * model. Saving reloads the list from the model, and clearing sends the view an empty list.
 */
package com.pritelin.easyshop.ui.main.goods.impl;

import com.pritelin.easyshop.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyWordPresenter extends BasePresenter<SearchKeyWordContract.Model, SearchKeyWordContract.View> implements SearchKeyWordContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    public void getKeyWordHistory() {
        if (isViewAttached()) {
            List<String> keyWordHistory = getModule().getKeyWordHistory();
            getView().getKeyWordHistorySuccess(keyWordHistory);
        }
    }

    @Override
    public void saveKeyWord(String keyWord) {
        if (isViewAttached()) {
            getModule().saveKeyWord(keyWord);
            // Goes back through the model, which re-reads storage because the save dropped its
            // cache.
            getKeyWordHistory() ;
        }
    }

    @Override
    public void clearHistory() {
        if (isViewAttached()) {
            getModule().clearHistory();
            getView().getKeyWordHistorySuccess(new ArrayList<>());
        }
    }

    @Override
    public void deleteKeyWord(String keyWord) {
        if (isViewAttached()) {
            // The view's list is not refreshed after a delete.
            getModule().deleteKeyWord(keyWord);
        }
    }

    @Override
    protected SearchKeyWordContract.Model createModule() {
        return new SearchKeyWordModel();
    }
}
