/*
 * Drives the shopping-cart screen: each public method reads its inputs from the attached view,
 * hands them to a ShopCartModel request, and reports the response back to the view from the
 * callback. The model comes from createModule. Every request method first checks isViewAttached,
 * so nothing is sent when no view is bound. Most requests use a LoadingDialogCallback built from
 * the presenter's context, while queryShopCartData and queryManJianInfo use a plain JsonCallback.
 * Wherever the code checks the body state, a value of 0 counts as success.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.ManJianInfoEntity;
import com.pritelin.easyshop.entity.ShopCartEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.utils.TS;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.IModel, ShopCartContract.IView> implements ShopCartContract.IPresenter {

    @Override
    protected ShopCartContract.IModel createModule() {
        return new ShopCartModel();
    }

    @Override
    public void queryShopCartData() {
        if (!isViewAttached()) return;
        // The cart result goes to the view as it arrives; the body state is not checked on this
        // path.
        getModule().queryShopCartData(getView().provideUserId(), new JsonCallback<LzyResponse<ShopCartEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ShopCartEntity>> response) {
                getView().queryShopCartSuccess(response.body().result);
            }
        });
    }

    @Override
    public void setGoodsCheckState() {
        if (!isViewAttached()) return;
        // The selected ids and the wanted check state are both read from the view when the call is
        // made, not stored in the presenter.
        getModule().setGoodsCheckState(getView().provideSelectId(), getView().provideCheckState(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                getView().setCheckStateSuccess();
            }

            // The error path runs the superclass handling and then sends the same
            // setCheckStateSuccess notification as success, so the view gets one notification
            // either way.
            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                getView().setCheckStateSuccess();
            }
        });
    }

    @Override
    public void deleteGoods() {
        if (!isViewAttached()) return;
        getModule().deleteGoods(getView().provideSelectId(), getView().provideUserId(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // A non-zero state only shows a fixed deletion-error toast; deleteGoodsSuccess is
                // not called, so the view's list is left as it was.
                if (response.body().state == 0) {
                    getView().deleteGoodsSuccess();
                } else {
                    TS.show("删除异常");
                }
            }
        });
    }

    @Override
    public void updateGoodsNum(int shopCartId, int num, ShopCartEntity.ListBean.GoodsListBean bean) {
        if (!isViewAttached()) return;
        getModule().updateGoodsNum(shopCartId, num, new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (response.body().state != 0) {
                    getView().updateGoodsNumFail();
                } else {
                    bean.num = num;
                    getView().updateGoodsNumSuccess();
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                getView().updateGoodsNumFail();
            }
        });
    }

    @Override
    public void queryGoodsSpec() {
        if (!isViewAttached()) return;
        // Precondition: provideParams().goodsInfo must hold a GoodsListBean, otherwise this cast
        // throws ClassCastException before any request is made.
        ShopCartEntity.ListBean.GoodsListBean g = (ShopCartEntity.ListBean.GoodsListBean) getView().provideParams().goodsInfo;
        getModule().queryGoodsSpec(g.goodsid, new LoadingDialogCallback<LzyResponse<GoodsSpecEntity>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<GoodsSpecEntity>> response) {
                getView().queryGoodsSpecSuccess(response.body().result);
            }
        });
    }

    @Override
    public void updateGoodsSpec() {
        if (!isViewAttached()) return;
        getModule().updateGoodsSpec(getView().provideParams(), new LoadingDialogCallback<LzyResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // On rejection the toast shows the server's own message rather than a fixed text.
                if (response.body().state == 0) {
                    getView().changeGoodsSpecSuccess();
                } else {
                    TS.show(response.body().message);
                }
            }
        });
    }

    @Override
    public void queryManJianInfo() {
        if (!isViewAttached()) return;
        getModule().queryManJianInfo(new JsonCallback<LzyResponse<List<ManJianInfoEntity>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ManJianInfoEntity>>> response) {
                getView().queryManJianInfoSuccess(response.body().result);
            }
        });
    }

    /**
     * Does nothing; all loading happens only through the explicit query methods above.
     */
    @Override
    public void start() {

    }
}
