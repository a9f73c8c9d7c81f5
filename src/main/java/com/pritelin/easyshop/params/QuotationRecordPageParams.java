/*
 * Paged record query filtered by keyWord, allIs and isOrder, where isOrder takes UN_TRANSFORM or
 * TRANSFORM.
 */
package com.pritelin.easyshop.params;

public class QuotationRecordPageParams extends PagingParams {
    static public final int UN_TRANSFORM = 0;//未转单
    static public final int TRANSFORM = 1;//已转单
    public int isOrder;//是否转单 0:未转单 1:已转单
    public String keyWord;
    public boolean allIs;
}
