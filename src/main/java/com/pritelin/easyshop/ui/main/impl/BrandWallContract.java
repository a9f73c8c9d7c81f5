/*
 * Contract for the brand wall. The presenter asks the model for the brand list with no input and
 * hands the list to the view.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.entity.BrandWallEntity;
import com.pritelin.easyshop.mvp.IBaseModel;
import com.pritelin.easyshop.mvp.IBaseView;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;

import java.util.List;

public interface BrandWallContract {

    /**
     * scene 显示层接口
     */
    interface IView extends IBaseView{
        void getBrandWallSuccess(List<BrandWallEntity> brandWallList);
    }

    /**
     * scene 逻辑层接口
     */
    interface IModel extends IBaseModel{
        /**
         * Takes no input parameters, only the callback.
         */
        void queryBrandWall(LoadingDialogCallback<LzyResponse<List<BrandWallEntity>>> callback);
    }

    /**
     * scene 连接层接口
     */
    interface IPresenter{
        void queryBrandWall();
    }

}
