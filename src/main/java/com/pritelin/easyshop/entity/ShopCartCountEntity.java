/*
 * Wraps a single integer count in one public field.
 */
package com.pritelin.easyshop.entity;

public class ShopCartCountEntity {


    public int count;

}
