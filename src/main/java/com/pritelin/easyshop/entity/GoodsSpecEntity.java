/*
 * Pairs the spec tab list with the spec value list for one goods item; either list stays null when
 * not set.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.sku.SpecTabBean;
import com.pritelin.easyshop.sku.SpecValueListBean;

import java.util.List;

public class GoodsSpecEntity {

    public List<SpecTabBean> specTab;
    public List<SpecValueListBean> SpecValueList;

}
