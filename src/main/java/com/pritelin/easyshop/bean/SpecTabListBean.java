package com.pritelin.easyshop.bean;

public class SpecTabListBean {
    /**
     * id : 72097
     * goodstypeid : 550
     * specificationname : 常规
     * specificationalias : 常规
     * showtype : IMAGE
     * sortorder : null
     * remark : null
     * isaboutpic : 0
     * isdelete : 0
     * isdefault : 1
     * goodsClassSpecificationValueNa : null
     * goodsClassValueId : 0
     */

    public int id;
    public int goodstypeid;
    public String specificationname;
    public String specificationalias;
    public String showtype;
    /**
     * Typed as Object because the sample value is null and no concrete type is known.
     */
    public Object sortorder;
    public String remark;
    public int isaboutpic;
    public int isdelete;
    public int isdefault;
    public String goodsClassSpecificationValueNa;
    public int goodsClassValueId;

}
