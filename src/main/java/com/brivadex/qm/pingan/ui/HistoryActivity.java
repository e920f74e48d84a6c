/*
 * Shows history as two swipeable pages, video first and article second, with a tab strip kept in
 * step with the pager. onCreate binds the views. It then calls initView, which builds the fragment
 * list, wires the pager and tabs, and replaces each tab's label with an inflated TextView whose
 * colour the tab listener switches between selected and unselected. The title-bar back button only
 * finishes the activity.
 */
package com.brivadex.qm.pingan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.pingan.ui.fragment.ArticleHistoryFragment;
import com.brivadex.qm.pingan.ui.fragment.VideoHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_pingan)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_pingan)
    ViewPager viewPager;

    private VideoHistoryFragment videoFragment;
    private ArticleHistoryFragment articleFragment;
    private MPagerAdapter fragmentAdapter;
    /**
     * The order of this list sets the page positions: index 0 is video and index 1 is article,
     * which addTabView relies on when it fetches tabs by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // This must run before initView, which dereferences the bound tabLayout and viewPager
        // fields.
        ButterKnife.bind(this);
        initView();
        initListener();

    }

    private void initListener() {
        findViewById(R.id.img_title_back).setOnClickListener(v->{
            finish();
        });
    }


    private void initView() {
        videoFragment = new VideoHistoryFragment();
        articleFragment = new ArticleHistoryFragment();
        fragmentList.add(videoFragment);
        fragmentList.add(articleFragment);
        fragmentAdapter = new MPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive across tab switches.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        // This creates one tab per adapter page, so tabs 0 and 1 exist only after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The cast holds because addTabView gives both tabs a TextView as their custom
                // view.
                TextView tabtext = (TextView) tab.getCustomView();
                tabtext.setTextColor(getResources().getColor(R.color.black_1a19));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabtext = (TextView) tab.getCustomView();
                tabtext.setTextColor(getResources().getColor(R.color.gray_8f));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab is already selected before its custom view exists, so no callback colours
        // it; addTabView sets its dark colour directly and the article tab keeps the layout's
        // colour until deselected.
        addTabView();
    }

    private void addTabView() {
        TextView tabVideo = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView tabArticle = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        tabVideo.setText(getString(R.string.pingan_video));
        tabArticle.setText(getString(R.string.pingan_article));
        tabVideo.setTextColor(getResources().getColor(R.color.black_1a19));
        tabLayout.getTabAt(0).setCustomView(tabVideo);
        tabLayout.getTabAt(1).setCustomView(tabArticle);
        tabLayout.setTabIndicatorFullWidth(false);
    }


    /**
     * Page-change callbacks are registered but empty, so tab colouring comes only from the tab
     * listener.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
