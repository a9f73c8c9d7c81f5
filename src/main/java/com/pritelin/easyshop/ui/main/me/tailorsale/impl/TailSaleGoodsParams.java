/*
 * Paging parameters extended with the goods-type filter sent as shopGoodsType.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale.impl;

import com.pritelin.easyshop.params.PagingParams;

public class TailSaleGoodsParams extends PagingParams{
    public int shopGoodsType;
}
