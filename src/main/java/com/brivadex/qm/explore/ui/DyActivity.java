/*
 * Shows two feeds of posts, attention and recommended, as pages of a ViewPager with a matching
 * TabLayout on top. initView builds the two fragments, sets up the pager and tabs, replaces each
 * tab's label with a styled TextView and colours the labels as tabs change. A title button opens
 * PublishDyActivity, and a result carrying a changed post is passed to both fragments so each can
 * refresh its copy.
 */
package com.brivadex.qm.explore.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.util.PopupWinStartUtil;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.fragment.AttenDyFragment;
import com.brivadex.qm.explore.fragment.RecomDyFragment;

import java.util.ArrayList;
import java.util.List;

public class DyActivity extends BaseActivity implements ViewPager.OnPageChangeListener
{

    @BindView(R.id.viewpager_explore_dy)
    ViewPager viewPager;

    @BindView(R.id.tblayout_explore_dy)
    TabLayout tabLayout;

    /**
     * The order of this list sets the tab indices: 0 is attention and 1 is recommended, which
     * addTabView depends on.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    MPagerAdapter fragmentAdapter;

    AttenDyFragment attentionFragment;
    RecomDyFragment recommondFragment;

    @Override
    public void initView()
    {
        attentionFragment = new AttenDyFragment();
        recommondFragment = new RecomDyFragment();

        fragmentList.add(attentionFragment);
        fragmentList.add(recommondFragment);
        fragmentAdapter = new MPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so onActivityResult can
        // call refresh on either one.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(this);

        // The tabs are created from the adapter here, so getTabAt(0) and getTabAt(1) in addTabView
        // are non-null only after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Both callbacks cast the tab's custom view to TextView, so they depend on addTabView
        // having set a TextView on every tab before the user switches tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.black_1a19));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                ((TextView) tab.getCustomView()).setTextColor(getResources().getColor(R.color.gray_8f));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });

        addTabView();

        PopupWinStartUtil.displayPopupWin(this,"4");
    }

    /**
     * Each tab gets its own inflated TextView; passing a null parent means the layout's root
     * layout parameters are not applied.
     */
    private void addTabView()
    {
        TextView tvAttention = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.item_tab_tv, null);
        TextView tvRecommend = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.item_tab_tv, null);

        tvAttention.setText(getString(R.string.attention));
        tvRecommend.setText(getString(R.string.recommend));

        // Only the attention label is coloured here because tab 0 starts selected and no selection
        // callback fires for it; the recommended label keeps the layout's colour until it is
        // selected and then unselected.
        tvAttention.setTextColor(getResources().getColor(R.color.black_1a19));

        tabLayout.getTabAt(0).setCustomView(tvAttention);
        tabLayout.getTabAt(1).setCustomView(tvRecommend);
    }

    @OnClick(R.id.img_title_explore_dy_take)
    public void onClick(View view)
    {
        if (view.getId() == R.id.img_title_explore_dy_take)
        {
            //新动态
            startActivity(new Intent(mContext, PublishDyActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it is RESULT_OK and carries data; the same post object is
        // handed to both fragments, since it may appear in both lists.
        if (resultCode == RESULT_OK && data != null)
        {
            //刷新两个列表中的动态信息
            DyInfoBean dyInfoBean = (DyInfoBean) data.getSerializableExtra("ChangeDyInfoDetail");
            attentionFragment.refreshDyComInfo(dyInfoBean);
            recommondFragment.refreshDyComInfo(dyInfoBean);

        }
    }

    /**
     * The page listener's methods are left empty; tab colours are driven by the tab listener
     * instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public int contentViewId()
    {
        return R.layout.activity_dy;
    }
}
