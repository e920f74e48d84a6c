/*
 * Shows a tabbed pager of three action lists: all actions, actions the user created, and actions
 * the user joined. initView builds the fragments in that order, hands them to the adapter and
 * links the tab bar to the pager. It then swaps in custom tab views titled from the my_action
 * string array. Titles are matched to pages by index, so the array order must follow the fragment
 * order.
 */
package com.brivadex.qm.my.ui;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.my.ui.fragment.ActionJoinedFragment;
import com.brivadex.qm.my.ui.fragment.AllActionFragment;
import com.brivadex.qm.my.ui.fragment.MyCreatedFragment;

import java.util.ArrayList;
import java.util.List;

public class MyActionActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.auto_tablayout_my_action)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_my_action)
    ViewPager viewPager;
    MPagerAdapter fragmentAdapter;
    AllActionFragment allFragment;
    MyCreatedFragment myCreatedFragment;
    ActionJoinedFragment joinedFragment;
    /**
     * The page order is all, created, joined; tab index i shows fragmentList entry i.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    public static final String Type_Author_All = "";
    public static final String Type_Author_My = "0";
    public static final String Type_Author_Other = "1";
    public static final int Size = 20;

    @Override
    public int contentViewId() {
        return R.layout.activity_my_action;
    }

    @Override
    public void initView() {
        setTitleName(getString(R.string.my_action));
        allFragment = new AllActionFragment();
        myCreatedFragment = new MyCreatedFragment();
        joinedFragment = new ActionJoinedFragment();
        fragmentList.add(allFragment);
        fragmentList.add(myCreatedFragment);
        fragmentList.add(joinedFragment);
        fragmentAdapter  = new MPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // With three pages, a limit of 3 keeps every page created while swiping, so revisited
        // pages are not rebuilt.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Must come before addTabView, because setupWithViewPager rebuilds the tabs from the
        // adapter and would discard custom views set earlier.
        tabLayout.setupWithViewPager(viewPager);
        addTabView(getResources().getStringArray(R.array.my_action));
        // The first colour is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray_8f), getResources().getColor(R.color.black_1a19));
    }

    /**
     * Each title gets its own inflated layout. getTabAt(i) returns null past the last tab, so the
     * array must have no more entries than there are pages.
     */
    private void addTabView(String[] tabTitle) {
        for(int i = 0; i < tabTitle.length; i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_my_action_tab, null);
            TextView tabTV = layout.findViewById(R.id.tv_my_action_tab);
            tabTV.setText(tabTitle[i]);
            tabLayout.getTabAt(i).setCustomView(layout);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
