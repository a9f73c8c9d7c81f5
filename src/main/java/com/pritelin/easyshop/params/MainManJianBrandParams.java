/*
 * Paged query whose constructor sets isRecommend to 1 before any caller changes it.
 */
package com.pritelin.easyshop.params;

public class MainManJianBrandParams extends PagingParams {
    public int isRecommend;

    public MainManJianBrandParams(){
        isRecommend=1;//是否推荐品牌
    }

}
