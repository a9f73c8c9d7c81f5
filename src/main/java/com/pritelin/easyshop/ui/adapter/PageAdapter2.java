/*
 * Narrows PageAdapter to lists of BaseViewBindingFragment. Paging and resume behaviour are
 * inherited unchanged.
 */
package com.pritelin.easyshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.pritelin.easyshop.base.BaseViewBindingFragment;

import java.util.List;

/**
 * ViewBinding版Fragment的ViewPager适配器
 */
public class PageAdapter2 extends PageAdapter {

    public PageAdapter2(@NonNull FragmentManager fm, List<BaseViewBindingFragment> fragments) {
        super(fm, fragments);
    }
}
