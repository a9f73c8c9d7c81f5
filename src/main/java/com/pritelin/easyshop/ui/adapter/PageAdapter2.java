package com.pritelin.easyshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritelin.easyshop.base.BaseViewBindingFragment;

import java.util.List;

/**
 * ViewBinding版Fragment的ViewPager适配器
 */
public class PageAdapter2 extends FragmentPagerAdapter {
    private final List<BaseViewBindingFragment> mFragments;

    public PageAdapter2(@NonNull FragmentManager fm, List<BaseViewBindingFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
