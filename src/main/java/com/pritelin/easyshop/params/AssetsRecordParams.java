/*
 * Paged query that adds a dealType filter to the page and limit it inherits.
 */
package com.pritelin.easyshop.params;

public class AssetsRecordParams extends PagingParams {
    public int dealType;
}
