/*
 * Holds one keyWord field, which stays null until it is set.
 */
package com.pritelin.easyshop.params;

public class CustomerParams {
    public String keyWord;
}
