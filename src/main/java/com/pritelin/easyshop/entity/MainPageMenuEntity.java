/*
 * Describes one menu entry. The two-argument constructor sets only name and resId, while the
 * no-argument constructor leaves every field at its default. The remaining fields are plain data
 * with no logic.
 */
package com.pritelin.easyshop.entity;

public class MainPageMenuEntity {

    public String name;
    public int resId;
    public MainPageMenuEntity(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public MainPageMenuEntity() {
    }

    public Object childrenClass;
    public Object classBrandList;
    public Object commentList;
    public Object goodsclasspath;
    /**
     * icon is separate from resId, and entries built with the two-argument constructor have a null
     * icon.
     */
    public String icon;
    public int id;
    public int isbrand;
    public int isdelete;
    public int isspecification;
    public int isuse;
    public int levels;
    public int pid;
    public int sortorder;
    public String url;
}
