package com.pritelin.easyshop.entity;

public class MainPageBrandWallEntity {
    /**
     * cbname : 安佳
     * classBrandId : null
     * classId : null
     * description :
     * detailList : null
     * ebname : ANCHOR
     * fullId : null
     * helpcode : AJ
     * icon : null
     * id : 1807
     * isdelete : 0
     * isputawayvip : null
     * isshow : 0
     * isuse : 1
     * sortorder : 99
     * sortvip : null
     */

    public static final int IMAGE_TYPE = 1;
    /**
     * itemType defaults to 1, which equals IMAGE_TYPE.
     */
    public static final int TEXT_TYPE = 2;
    public int itemType = 1;

    public Object bannervip;
    public String cbname;
    public Object classBrandId;
    public Object classId;
    public String description;
    public Object detailList;
    public String ebname;
    public Object fullId;
    public String helpcode;
    public String icon;
    public int id;
    public int isdelete;
    public Object isputawayvip;
    public int isshow;
    public int isuse;
    public int sortorder;
    public Object sortvip;
}
