/*
 * Serves a replaceable list of fragments to a ViewPager while keeping a copy of the list given at
 * construction. Pages there from the start keep stable ids across update calls, and pages that
 * move keep their fragments.
 */
package com.brivadex.qm.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器
 */
public class MPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private final List<Fragment> firstList;

    public MPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (fragmentList != null) {
            this.fragmentList = fragmentList;
        }
        // Taken as a copy, so a later update, even with a changed list, does not change which
        // fragments count as original.
        firstList = new ArrayList<>(this.fragmentList);
    }

    public void update(List<Fragment> list) {
        this.fragmentList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Pages of the first list keep their position as id (their saved tags); pages from update get their own.
        int first = firstList.indexOf(fragmentList.get(position));
        return first >= 0 ? first : System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list reports its new index so the pager moves it; one no longer
        // present returns POSITION_NONE and is removed.
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
