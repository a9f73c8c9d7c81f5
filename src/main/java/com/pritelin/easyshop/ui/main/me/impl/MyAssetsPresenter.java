/*
 * Presenter for the assets screen that pairs MyAssetsContract's view with the MyAssetsModel
 * returned from createModule.
 */
package com.pritelin.easyshop.ui.main.me.impl;

import com.pritelin.easyshop.mvp.BasePresenter;

public class MyAssetsPresenter extends BasePresenter<MyAssetsContract.Model, MyAssetsContract.View> implements MyAssetsContract.Presenter {

    @Override
    protected MyAssetsContract.Model createModule() {
        return new MyAssetsModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getAssetsData() {
    }
}
