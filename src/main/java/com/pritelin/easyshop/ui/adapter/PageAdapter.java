/*
 * Serves a fixed list of fragments to a ViewPager by position. The list is used as given, so its
 * order sets the page order and its size the page count.
 */
package com.pritelin.easyshop.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器：只有当前页会resume（LazyLoadMvpFragment据此懒加载）
 */
public class PageAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;

    public PageAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour, pages other than the current one stop at STARTED, so onResume marks
        // the page in view.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
