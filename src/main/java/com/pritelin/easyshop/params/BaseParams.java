/*
 * Parent of several parameter classes, giving each a specificationId that starts at 0.
 */
package com.pritelin.easyshop.params;

public class BaseParams {
    public int specificationId;//场景id(不区分客户传0)需要传
}
