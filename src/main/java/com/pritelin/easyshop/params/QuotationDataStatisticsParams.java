/*
 * Has no fields, so it only serves as a type.
 */
package com.pritelin.easyshop.params;

public class QuotationDataStatisticsParams {
}
