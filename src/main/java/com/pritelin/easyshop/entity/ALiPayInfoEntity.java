/*
 * Holds two payment form strings, form and iosForm, as public fields.
 */
package com.pritelin.easyshop.entity;

public class ALiPayInfoEntity {

    public String form;
    public String iosForm;
}
