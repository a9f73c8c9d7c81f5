/*
 * Paged query that filters by brandId, classId and labelId, each 0 unless set.
 */
package com.pritelin.easyshop.params;

public class ManJianGoodsParams extends PagingParams {
    public int brandId;
    public int classId;
    public int labelId;
}
