/*
 * Gives every subclass the paging start of page 1 with 10 items, set through the implicit super()
 * call.
 */
package com.pritelin.easyshop.params;

public class PagingParams {
    public int page;
    public int limit;

    public PagingParams() {
        page = 1;
        limit = 10;
    }
}
