/*
 * Paged query that adds a createUserId filter to PagingParams.
 */
package com.pritelin.easyshop.params;

public class ChooseCustomerParams extends PagingParams{
    public int createUserId;//业务员id

}
