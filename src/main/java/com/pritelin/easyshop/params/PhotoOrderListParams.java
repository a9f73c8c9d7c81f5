/*
 * Paged query for orders that starts with status and purchaseStatus at 0 and also carries a
 * statusStr text.
 */
package com.pritelin.easyshop.params;

public class PhotoOrderListParams extends PagingParams{
    public String statusStr;
    public int status;//订单审核状态
    public int purchaseStatus;//采购状态

    public PhotoOrderListParams() {
        status = 0;
        purchaseStatus = 0;
    }
}
