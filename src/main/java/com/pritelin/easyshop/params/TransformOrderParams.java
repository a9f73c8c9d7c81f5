/*
 * Paged order query that adds an isPay filter to PagingParams.
 */
package com.pritelin.easyshop.params;

public class TransformOrderParams extends PagingParams {
    public int isPay;//1已支付，0未支付

}
