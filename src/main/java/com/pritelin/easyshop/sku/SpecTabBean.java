/*
 * Plain data holder with public fields and no logic: one specification name paired with a list of
 * its value entries, each entry a flat record of ids, numeric flags and text.
 */
package com.pritelin.easyshop.sku;

import java.util.List;

public class SpecTabBean {

    public String specName;
    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int goodstypeid;
        public String goodsClassSpecificationValueNa;
        public String showtype;
        public int isdefault;
        public Object sortorder;
        public int isdelete;
        public String specificationname;
        public String specificationalias;
        public String remark;
        public int isaboutpic;
        public int goodsClassValueId;
    }
}
