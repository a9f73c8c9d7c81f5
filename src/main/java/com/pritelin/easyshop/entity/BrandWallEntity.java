/*
 * One goods class with its flags and brand list; each ClassBrandListBean holds one brand's name,
 * icon and ids.
 */
package com.pritelin.easyshop.entity;

import java.util.List;

public class BrandWallEntity {
    public Object childrenClass;
    public Object commentList;
    public Object goodsclasspath;
    public int id;
    public int isbrand;
    public int levels;
    public int pid;
    public int sortorder;
    public int isdelete;
    public int isspecification;
    public String name;
    public int isuse;
    public String url;
    public String icon;//图标
    public List<ClassBrandListBean> classBrandList;//品牌列表

    /**
     * Most fields are typed Object and need a cast or toString before use; only cbname, icon,
     * classId and id have concrete types.
     */
    public static class ClassBrandListBean {
        public Object detailList;
        public Object description;
        public Object isshow;
        public String cbname;
        public Object classBrandId;
        public Object bannervip;
        public Object ebname;
        public Object fullId;
        public Object helpcode;
        public String icon;
        public Object isuse;
        public Object isputawayvip;
        public Object isdelete;
        public Object sortvip;
        public Object sortorder;
        public int classId;
        public int id;
    }
}
