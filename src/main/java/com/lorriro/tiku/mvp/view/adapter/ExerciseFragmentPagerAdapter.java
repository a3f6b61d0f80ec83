/*
 * Pages through a list of fragments supplied by the caller, one page per element, in list order.
 */
package com.lorriro.tiku.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.lorriro.tiku.mvp.view.adapter.base.BaseFragmentPagerAdapter;

import java.util.List;

public class ExerciseFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * The caller's list is held by reference, so later changes to it show up in getCount and
     * getItem.
     */
    private List<Fragment> fragments;

    public ExerciseFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be between 0 and size-1, or List.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * This override and getItemPosition only defer to the base class.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
