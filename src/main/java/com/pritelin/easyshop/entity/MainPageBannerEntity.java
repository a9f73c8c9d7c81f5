/*
 * Represents one banner record with its title, pictures, begin and end times, sort order, click
 * count and link fields, as plain data with no logic.
 */
package com.pritelin.easyshop.entity;

public class MainPageBannerEntity {

    public String addshowpic;
    public int adpositionid;
    public String begintime;
    public int clicknumber;
    public String endtime;
    public int id;
    public int isuse;
    public String name;
    public String showpic;
    public int skiptype;
    public int sortorder;
    public String title;
    public String updatetime;
    public int updateusersid;
    public String url;
}
