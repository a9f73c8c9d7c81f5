/*
 * Holds one typed key-value parameter row with an id.
 */
package com.pritelin.easyshop.entity;

public class SystemParamsBean {

    public int id;
    public String type;
    public String keyinfo;
    public String valueinfo;
}
