/*
 * Shows search results as two swipeable pages, video and article, in a ViewPager tied to a
 * TabLayout whose tabs carry custom TextViews that change color on selection. onCreateView binds
 * the views, then initData builds or recovers the two page fragments and wires the pager and the
 * tabs. doSearch forwards one keyword to both pages, so a single search fills both result lists.
 */
package com.brivadex.qm.pingan.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment implements ViewPager.OnPageChangeListener, DistrictSearch.OnDistrictSearchListener {


    /**
     * Pager contents in tab order: index 0 is the video page, index 1 the article page.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    MPagerAdapter fragmentAdapter;
    @BindView(R.id.tab_pingan)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_pingan)
    ViewPager viewPager;
    private VideoResultFragment videoFragment;
    private ArticleResultFragment articleFragment;
    private int currentPage = 0;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_search_result, container, false);
        // Binding must happen before initData, which uses tabLayout and viewPager; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,convertView);
        initListener();
        initData();
        return convertView;
    }

    private void initData() {
        // After recreation the child manager holds the restored pages; the pager shows those.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof VideoResultFragment) videoFragment = (VideoResultFragment) fragment;
            if (fragment instanceof ArticleResultFragment) articleFragment = (ArticleResultFragment) fragment;
        }
        // New pages are created only for types not found among the restored children, so a
        // recreated screen keeps one instance of each page.
        if (videoFragment == null) {
            videoFragment = new VideoResultFragment();
        }
        if (articleFragment == null) {
            articleFragment = new ArticleResultFragment();
        }
        // Cleared first because onCreateView can run again for the same instance, and the list
        // must hold exactly the two pages.
        fragmentList.clear();
        fragmentList.add(videoFragment);
        fragmentList.add(articleFragment);

        fragmentAdapter = new MPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive while the other one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on addTabView having set a TextView as the custom view of each
                // tab; a tab without one would give null here.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.black_1a19));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.gray_8f));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Must come after setupWithViewPager, because tabs 0 and 1 exist only once the tab layout
        // has built them from the adapter's pages.
        addTabView();
    }

    public void doSearch(String keyword) {
        // A page is skipped while its field is still null, that is, before initData has run.
        if (videoFragment != null) {
            videoFragment.doSearch(keyword);
        }
        if (articleFragment != null) {
            articleFragment.doSearch(keyword);
        }
    }

    private void addTabView() {
        TextView tv1 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_tv, null);
        TextView tv2 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_tv, null);

        tv1.setText(getString(R.string.pingan_video));
        tv2.setText(getString(R.string.pingan_article));
        // Only the first tab starts in the selected color, matching the pager's starting page 0;
        // the second keeps the layout's color until the listener recolors it.
        tv1.setTextColor(getResources().getColor(R.color.black_1a19));
        tabLayout.getTabAt(0).setCustomView(tv1);
        tabLayout.getTabAt(1).setCustomView(tv2);
        tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    private void initListener() {

    }


}
