/*
 * Paged record query whose keyWord starts as an empty string instead of null.
 */
package com.pritelin.easyshop.params;

public class QuotationRecordParams extends PagingParams {
    public String keyWord;

    public QuotationRecordParams() {
        keyWord = "";
    }
}
