/*
 * Loads the brand wall with a parameterless OkGo GET. Parsing and delivery are left to the given
 * callback.
 */
package com.pritelin.easyshop.ui.main.impl;

import com.pritelin.easyshop.net.ApiConfig;

import com.pritelin.easyshop.entity.BrandWallEntity;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;

import java.util.List;

public class BrandWallModel implements BrandWallContract.IModel {
    @Override
    public void queryBrandWall(LoadingDialogCallback<LzyResponse<List<BrandWallEntity>>> callback) {
        OkGo.<LzyResponse<List<BrandWallEntity>>>get(ApiConfig.API_BRAND_WALL)
                .execute(callback);
    }
}
