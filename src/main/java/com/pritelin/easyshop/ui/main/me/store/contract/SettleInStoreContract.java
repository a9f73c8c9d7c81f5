/*
 * Declares the MVP interfaces for the list, detail and settle-in store screens, each with a model,
 * view and presenter. A presenter method takes no request arguments except channelId. It reads the
 * parameters from the view's provideParams, passes them to the model with a callback, and returns
 * the result through the view's matching success method. The settle-in interfaces extend the
 * detail ones, so the settle-in screen also has detail, goods and delete, plus store types and
 * submission.
 */
package com.pritelin.easyshop.ui.main.me.store.contract;

import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.bean.PageBean;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.params.PagingParams;
import com.pritelin.easyshop.ui.main.me.store.pojo.GoodsListBean;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreDetailEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;

import java.util.List;

public interface SettleInStoreContract {
    interface IModel extends IBaseModel {
        void queryStoreList(PagingParams paging, LoadingDialogCallback<LzyResponse<PageBean<SettleInStoreEntity>>> callback);

        void queryStoreType(int channelId, JsonCallback<LzyResponse<List<StoreTypeEntity>>> callback);
    }

    interface IView extends IBaseView {

        PagingParams provideParams();

        void queryStoreListSuccess(PageBean<SettleInStoreEntity> page);

        void queryStoreTypeSuccess(List<StoreTypeEntity> list);
    }

    interface IPresenter {
        void queryStoreList();

        void queryStoreType(int channelId);
    }

    interface IDetailModel extends IBaseModel {
        void queryDetail(PagingParams params, LoadingDialogCallback<LzyResponse<SettleInStoreDetailEntity>> callback);

        void queryStoreGoodsList(PagingParams params, JsonCallback<LzyResponse<PageBean<GoodsListBean>>> callback);

        /**
         * A Void payload means a successful delete carries no data, which is why deleteSuccess
         * takes no parameter.
         */
        void deleteById(PagingParams params, LoadingDialogCallback<LzyResponse<Void>> callback);
    }

    interface IDetailView extends IBaseView {

        PagingParams provideParams();

        void querySuccess(SettleInStoreDetailEntity entity);

        void queryStoreGoodsListSuccess(PageBean<GoodsListBean> page);

        void deleteSuccess();
    }

    interface IDetailPresenter {
        void queryDetail();

        void queryStoreGoodsList();

        void deleteById();
    }

    interface ISettleInModel extends IDetailModel {

        void queryStoreType(int channelId, JsonCallback<LzyResponse<List<StoreTypeEntity>>> callback);

        /**
         * The IdBean from a successful submission is what settleInSuccess receives.
         */
        void settleIn(PagingParams params, LoadingDialogCallback<LzyResponse<IdBean>> callback);
    }

    interface ISettleInView extends IDetailView {

        /**
         * This redeclares the provideParams inherited from IDetailView; both name the same method,
         * so one implementation serves both.
         */
        PagingParams provideParams();

        void queryStoreTypeSuccess(List<StoreTypeEntity> list);

        void settleInSuccess(IdBean idBean);

        void updateSuccess();
    }

    interface ISettleInPresenter extends IDetailPresenter {
        void queryStoreType(int channelId);

        void settleIn();
    }
}
