/*
 * Serves a replaceable list of fragments to a ViewPager. update swaps in the caller's list, and
 * because every page reports POSITION_NONE, the pager drops and rebuilds all pages on the refresh.
 */
package com.brivadex.qm.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，不可见的页面会被销毁，update 后整体刷新
 */
public class FragStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public FragStatePagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state; the others stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
