/*
 * Pager adapter that serves fragments from a list supplied by the caller, with optional titles at
 * matching indexes. The page count follows the fragment list only.
 */
package com.norrotia.app.wenwen.ui.app.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器: 页面和标题按位置一一对应, 没有标题时 getPageTitle 返回 null
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        this(fm, mFragments, null);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitles) {
        super(fm);
        // Both lists are held by reference, so later changes by the caller show through. The
        // titles list must be at least as long as the fragment list, or getPageTitle throws for
        // the extra positions.
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? null : mTitles.get(position);
    }
}
