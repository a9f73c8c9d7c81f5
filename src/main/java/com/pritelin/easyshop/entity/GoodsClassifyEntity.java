package com.pritelin.easyshop.entity;

import java.util.List;

public class GoodsClassifyEntity {

    public String name;
    public int id;
    public Object goodsclasspath;//商品分类可用
    public int isdelete;//是否删除
    public String url;
    public String icon;
    /**
     * Only the first child level is typed. ChildrenClassBean holds its own children as Object.
     */
    public List<ChildrenClassBean> childrenClass;
    public int pid;
    public int isuse;//是否使用
    public int isspecification;//是否支持多规格  0 不支持 1 支持
    public int levels;//级别
    public int sortorder;//排序
    public int isbrand;//是否显示品牌墙
    public Object commentList;

    public static class ChildrenClassBean {
        public int isspecification;//是否支持多规格  0 不支持 1 支持
        public int isuse;//是否使用
        public int isdelete;//是否删除
        public int sortorder;//排序
        public Object goodsclasspath;
        public int levels;//级别
        public String name;// 分类名字
        public Object url;
        public Object childrenClass;
        public Object icon;// 分类图标
        public int isbrand;    //是否开启品牌 0= 不开启品牌 1= 开启
        public int id;
        public Object commentList;
        public int pid;//父ID
    }
}
