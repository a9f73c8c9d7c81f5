/*
 * Holds the new quotation's int id and its number as a String, which keeps digit runs too long for
 * int range.
 */
package com.pritelin.easyshop.entity;

public class SaveQuotationSuccessEntity {

    /**
     * quotationId : 14
     * number : 72510004753
     */

    public int quotationId;
    public String number; // 报价单号
}
