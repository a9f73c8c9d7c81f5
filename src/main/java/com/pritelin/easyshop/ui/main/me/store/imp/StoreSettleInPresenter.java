/*
 * Drives the store settle-in form: it loads store types, loads an existing store's detail, and
 * submits the form through StoreSettleInModel. Submission covers both creation and update. The
 * success path is picked from the view's params id by the same rule the model uses to pick its
 * URL. deleteById and queryStoreGoodsList have empty bodies, so this presenter never triggers the
 * inherited model requests for them.
 */
package com.pritelin.easyshop.ui.main.me.store.imp;

import com.pritelin.easyshop.bean.IdBean;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.JsonCallback;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.pritelin.easyshop.ui.main.me.store.SettleInStoreParams;
import com.pritelin.easyshop.ui.main.me.store.contract.SettleInStoreContract;
import com.pritelin.easyshop.ui.main.me.store.pojo.SettleInStoreDetailEntity;
import com.pritelin.easyshop.ui.main.me.store.pojo.StoreTypeEntity;
import com.lzy.okgo.model.Response;

import java.util.List;

public class StoreSettleInPresenter extends BasePresenter<SettleInStoreContract.ISettleInModel, SettleInStoreContract.ISettleInView> implements SettleInStoreContract.ISettleInPresenter {

    @Override
    protected SettleInStoreContract.ISettleInModel createModule() {
        return new StoreSettleInModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void settleIn() {
        // Only the following request statement is guarded by the attached-view check.
        if (isViewAttached())
        getModule().settleIn(getView().provideParams(), new LoadingDialogCallback<LzyResponse<IdBean>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<IdBean>> response) {
                //id <= 0 申请  否则更新
               SettleInStoreParams _params = (SettleInStoreParams) getView().provideParams();
               // The params are read again from the view when the response arrives, so the branch
               // follows the id held at that moment. For example, id 0 passes the created IdBean
               // to settleInSuccess, while id 7 calls updateSuccess with no payload.
               if (_params.id <=0) {
                   getView().settleInSuccess(response.body().result);
               } else {
                   getView().updateSuccess();
               }
            }
        });

    }

    @Override
    public void queryStoreType(int type) {
        // type is forwarded unchanged to the model, which sends it as settlementType.
        if (isViewAttached())
        getModule().queryStoreType(type,new JsonCallback<LzyResponse<List<StoreTypeEntity>> >(){
            @Override
            public void onSuccess(Response<LzyResponse<List<StoreTypeEntity>>> response) {
                getView().queryStoreTypeSuccess(response.body().result);
            }
        });
    }

    @Override
    public void queryDetail() {
        // Reuses the inherited SettleInStoreDetailModel request, so the view's params must carry
        // the store id; longitude and latitude go through putWithoutEmptyValue.
        if (isViewAttached())
            getModule().queryDetail(getView().provideParams(), new LoadingDialogCallback<LzyResponse<SettleInStoreDetailEntity>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<SettleInStoreDetailEntity>> response) {
                    getView().querySuccess(response.body().result);
                }
            });
    }

    @Override
    public void deleteById() {

    }

    @Override
    public void queryStoreGoodsList() {

    }

}
