/*
 * Product management screen with four fragment pages in a ViewPager, driven by tabs whose custom
 * views change colour and show or hide a count label on selection. It also has three buttons that
 * open other screens. initView builds the fragments, hands them to MPagerAdapter and links the
 * TabLayout to the pager. Only then does addTabView replace each generated tab with a custom view,
 * because the tabs exist only once setupWithViewPager has run. The tab selection listener assumes
 * every tab already carries that custom view with the name and count ids.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.business.ui.fragment.AllProFragment;
import com.brivadex.qm.business.ui.fragment.OnSaleFragment;
import com.brivadex.qm.business.ui.fragment.RemoveShelfFragment;
import com.brivadex.qm.business.ui.fragment.SoldOutFragment;

import java.util.ArrayList;
import java.util.List;

public class BusiFoodManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_manager_pro)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_manager_pro)
    ViewPager viewPager;

    /**
     * List order fixes the tab positions: 0 all, 1 removed from shelf, 2 on sale, 3 sold out. The
     * titles set in addTabView by index must follow the same order.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    AllProFragment allProFragment;
    RemoveShelfFragment removeShelfFragment;
    OnSaleFragment onSaleFragment;
    SoldOutFragment soldOutFragment;

    MPagerAdapter fragmentAdapter;

    @Override
    public void initView() {
        setTitleName(getString(R.string.produce_manager));
        allProFragment = new AllProFragment();
        removeShelfFragment = new RemoveShelfFragment();
        onSaleFragment = new OnSaleFragment();
        soldOutFragment = new SoldOutFragment();

        fragmentList.add(allProFragment);
        fragmentList.add(removeShelfFragment);
        fragmentList.add(onSaleFragment);
        fragmentList.add(soldOutFragment);
        fragmentAdapter = new MPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // With four pages, a limit of 4 covers the three pages other than the current one, so
        // every fragment is kept alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(this);
        // Creates one tab per adapter page, here four. It must run before addTabView, which reads
        // tabs 0 to 3 by index.
        tabLayout.setupWithViewPager(viewPager);
        // Added after setupWithViewPager has already selected tab 0, so it does not fire for that
        // first selection. addTabView therefore styles tab 0 by hand. The callbacks call
        // getCustomView without a null check, so they rely on addTabView having set a custom view
        // on every tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected state: dark title and a visible count label.
                TextView tab_item_title_name = tab.getCustomView().findViewById(R.id.tv_item_tab_name);
                tab_item_title_name.setTextColor(BusiFoodManagerActivity.this.getResources().getColor(R.color.black_1a19));
                TextView tv_discount_num = tab.getCustomView().findViewById(R.id.tv_item_tab_count);
                tv_discount_num.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected state reverses the selected one: grey title and the count label
                // removed from layout.
                TextView tab_item_title_name = tab.getCustomView().findViewById(R.id.tv_item_tab_name);
                tab_item_title_name.setTextColor(BusiFoodManagerActivity.this.getResources().getColor(R.color.gray_8f));
                TextView tv_discount_num = tab.getCustomView().findViewById(R.id.tv_item_tab_count);
                tv_discount_num.setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addTabView();
    }

    private void addTabView() {
        // Inflates the same layout four separate times because a single view instance can sit in
        // only one tab.
        LinearLayout ll_item_tab_all = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab_count, null);
        LinearLayout ll_item_tab_removed_from_shelf = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab_count, null);
        LinearLayout ll_item_tab_on_sale = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab_count, null);
        LinearLayout ll_item_tab_sold_out = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tab_count, null);

        TextView tv_all_title = ll_item_tab_all.findViewById(R.id.tv_item_tab_name);
        TextView tv_removed_from_shelf = ll_item_tab_removed_from_shelf.findViewById(R.id.tv_item_tab_name);
        TextView tv_on_sale_title = ll_item_tab_on_sale.findViewById(R.id.tv_item_tab_name);
        TextView tv_sold_out_title = ll_item_tab_sold_out.findViewById(R.id.tv_item_tab_name);

        // Only the first tab's count is made visible and its title darkened below. This mirrors
        // the selected look for tab 0, which the listener never applied.
        TextView tv_all_count = ll_item_tab_all.findViewById(R.id.tv_item_tab_count);
        tv_all_count.setVisibility(View.VISIBLE);

        tv_all_title.setText(getString(R.string.all));
        tv_removed_from_shelf.setText(getString(R.string.removed_from_shelf));
        tv_on_sale_title.setText(getString(R.string.on_sale));
        tv_sold_out_title.setText(getString(R.string.sold_out));

        tv_all_title.setTextColor(getResources().getColor(R.color.black_1a19));
        // getTabAt relies on setupWithViewPager having made four tabs from the four fragments.
        // With fewer pages the missing index returns null and setCustomView would throw.
        tabLayout.getTabAt(0).setCustomView(ll_item_tab_all);
        tabLayout.getTabAt(1).setCustomView(ll_item_tab_removed_from_shelf);
        tabLayout.getTabAt(2).setCustomView(ll_item_tab_on_sale);
        tabLayout.getTabAt(3).setCustomView(ll_item_tab_sold_out);
    }

    /**
     * One handler for three buttons, picked by view id. The click listeners are attached by the
     * generated binding class, which forwards each click here.
     */
    @OnClick({R.id.tv_busi_food_mana_classifi_new, R.id.tv_busi_food_mana_classifi, R.id.tv_busi_food_mana_sort_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_busi_food_mana_classifi_new://分类新增
                startActivity(new Intent(mContext, CreateClassifiActivity.class));
                break;
            case R.id.tv_busi_food_mana_classifi://分类管理
                startActivity(new Intent(mContext, ManaClassifiActivity.class));
                break;
            case R.id.tv_busi_food_mana_sort_all://商品排序
                startActivity(new Intent(mContext, FoodSortActivity.class));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This layout must contain every id the binding class looks up, or binding throws when the
     * screen is created.
     */
    @Override
    public int contentViewId() {
        return R.layout.activity_busi_food_manager;
    }
}
