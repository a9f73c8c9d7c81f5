/*
 * Declares the shopping cart's view, model and presenter roles. Every presenter method except
 * updateGoodsNum takes no arguments, so the view must supply check state, selection id, user id
 * and spec-change params through its provide methods. The model runs the requests using ids and
 * callbacks given by the caller. The view receives success notices, most of which carry no data.
 * updateGoodsNum is the only action with a declared failure hook.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.ManJianInfoEntity;
import com.pritelin.easyshop.entity.ShopCartEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.ChangeGoodsSpecParams;

import java.util.List;

public interface ShopCartContract {

    interface IView extends IBaseView {

        int provideCheckState();

        /**
         * The selection is a String, unlike the int cart id taken by updateGoodsNum; check-state
         * and delete both send it as "cartId".
         */
        String provideSelectId();

        int provideUserId();

        /**
         * Feeds updateGoodsSpec; ShopCartModel reads the cardId and specificaId fields from it.
         */
        ChangeGoodsSpecParams<ShopCartEntity.ListBean.GoodsListBean> provideParams();

        void queryShopCartSuccess(ShopCartEntity shopCartEntity);

        void setCheckStateSuccess();

        void deleteGoodsSuccess();

        void updateGoodsNumSuccess();

        void updateGoodsNumFail();

        void queryGoodsSpecSuccess(GoodsSpecEntity goodsSpecEntity);

        void changeGoodsSpecSuccess();

        void queryManJianInfoSuccess(List<ManJianInfoEntity> manJianInfoEntities);

    }

    interface IModel extends IBaseModel {

        void queryShopCartData(int userId, JsonCallback<LzyResponse<ShopCartEntity>> callback);

        void setGoodsCheckState(String selectId, int checkState, LoadingDialogCallback<LzyResponse<Void>> callback);

        void deleteGoods(String selectId, int userId, LoadingDialogCallback<LzyResponse<Void>> callback);

        void updateGoodsNum(int shopCartId, int num, LoadingDialogCallback<LzyResponse<Void>> callback);

        void queryGoodsSpec(int goodsId, LoadingDialogCallback<LzyResponse<GoodsSpecEntity>> callback);

        void updateGoodsSpec(ChangeGoodsSpecParams<ShopCartEntity.ListBean.GoodsListBean> params, LoadingDialogCallback<LzyResponse<Void>> callback);

        void queryManJianInfo(JsonCallback<LzyResponse<List<ManJianInfoEntity>>> callback);
    }

    interface IPresenter{

        void queryShopCartData();

        void setGoodsCheckState();

        void deleteGoods();

        /**
         * The goods row is passed along with the id and count, while the matching model call takes
         * only the id and number.
         */
        void updateGoodsNum(int shopCartId, int num, ShopCartEntity.ListBean.GoodsListBean goodsListBean);

        void queryGoodsSpec();

        void updateGoodsSpec();

        void queryManJianInfo();
    }
}
