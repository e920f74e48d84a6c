/*
 * Shows a store's orders in four swipeable pages (new, in progress, refund, all) under a tab
 * strip, with a header that shows the order count of the page in view. initView reads the store id
 * and the starting page from the launching Intent. It builds one fragment per page with that store
 * id and registers the activity as each fragment's count callback. When a page is selected, the
 * header is reset from that fragment's total and the fragment is asked to refresh. A fragment that
 * reports a new count through onOrderRefreshCount changes the header only if it is the page in
 * view.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;
import com.brivadex.qm.adapter.MPagerAdapter;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.business.impl.OnBusiOrderRefreshHandler;
import com.brivadex.qm.business.ui.fragment.OrderAllFragment;
import com.brivadex.qm.business.ui.fragment.OrderBaseFragment;
import com.brivadex.qm.business.ui.fragment.OrderDoingFragment;
import com.brivadex.qm.business.ui.fragment.OrderNewFragment;
import com.brivadex.qm.business.ui.fragment.OrderRefundFragment;

import java.util.ArrayList;
import java.util.List;

public class BusiOrderManaActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnBusiOrderRefreshHandler {

    @BindView(R.id.viewpager_order_mana)
    ViewPager viewPager;

    @BindView(R.id.tab_order_mana)
    TabLayout tabLayout;


    @BindView(R.id.tv_busi_order_mana_count)
    TextView tvOrderCount;


    List<Fragment> fragmentList = new ArrayList<>();

    OrderAllFragment allFragment;
    OrderDoingFragment doingFragment;
    OrderRefundFragment refundFragment;
    OrderNewFragment newFragment;
    MPagerAdapter fragmentAdapter;

    String mMerchantId; // 当前门店ID

    /**
     * Index of the page to open first, and after each page change the index of the page in view;
     * addTabView reads it to bold the matching label.
     */
    int OrderTipType = 0;

    @Override
    public void initView() {
        // Without this extra the id stays null and is still passed to every fragment and to the
        // history screen.
        if (getIntent().hasExtra("MerchantId")) {
            mMerchantId = getIntent().getStringExtra("MerchantId");
        }
        if (getIntent().hasExtra("OrderTipType")) {
            OrderTipType = getIntent().getIntExtra("OrderTipType", 0);
        }

        doingFragment = new OrderDoingFragment(mMerchantId);
        newFragment = new OrderNewFragment(mMerchantId);
        refundFragment = new OrderRefundFragment(mMerchantId);
        allFragment = new OrderAllFragment(mMerchantId);

        doingFragment.setOnBusiOrderRefreshListener(this);
        newFragment.setOnBusiOrderRefreshListener(this);
        refundFragment.setOnBusiOrderRefreshListener(this);
        allFragment.setOnBusiOrderRefreshListener(this);

        // Insertion order fixes the pager positions: 0 new, 1 in progress, 2 refund, 3 all;
        // addTabView and the OrderTipType values rely on this same order.
        fragmentList.add(newFragment);
        fragmentList.add(doingFragment);
        fragmentList.add(refundFragment);
        fragmentList.add(allFragment);

        fragmentAdapter= new MPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, so all four fragments stay created while swiping
        // instead of being torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        if (fragmentList.size() > 0) {
            // An out-of-range start index falls back to the first page; for example OrderTipType 7
            // with four pages becomes 0, so addTabView bolds the new-order label that matches the
            // page shown.
            if (OrderTipType < 0 || OrderTipType >= fragmentList.size()) {
                OrderTipType = 0;
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(OrderTipType);
            }
        }
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager creates one tab per adapter page; addTabView indexes those tabs, so
        // it must run after this call.
        tabLayout.setupWithViewPager(viewPager);
        // Selected tabs get bold dark text and unselected ones gray normal text; tabs without a
        // custom view are left as they are.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextColor(getResources().getColor(R.color.black_1a19));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setTextColor(getResources().getColor(R.color.gray_8f));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Registered after setCurrentItem, so the starting page does not pass through this
        // handler; its header count only changes once a fragment reports through
        // onOrderRefreshCount.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                OrderTipType = position;

                if (fragmentList.size()<=position) {
                    return;
                }
                // The cast holds because every page added in initView extends OrderBaseFragment.
                OrderBaseFragment frag = (OrderBaseFragment) fragmentList.get(position);
                if (frag != null) {
                    // Shows the fragment's last known total at once; the refresh that follows may
                    // later push a newer count through onOrderRefreshCount.
                    int curOrderCount = frag.getTotalOrderCount();
                    tvOrderCount.setText(getString(R.string.had_order_count, curOrderCount));
                    frag.onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.tv_history_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HistoryOrderActivity.class);
                intent.putExtra("MerchantId", mMerchantId);
                startActivity(intent);
            }
        });
        addTabView();

    }

    private void addTabView() {
        // Each label is inflated without a parent because the tab takes ownership of it through
        // setCustomView.
        TextView textDoing = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView textNew = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView textRefund = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView textAll = (TextView) LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        textDoing.setText(getString(R.string.doing));
        textNew.setText(getString(R.string.new_order));
        textRefund.setText(getString(R.string.refund));
        textAll.setText(getString(R.string.all));
        textDoing.setTextSize(17);//单位sp
        textNew.setTextSize(17);//单位sp
        textAll.setTextSize(17);//单位sp
        textRefund.setTextSize(17);//单位sp

        // Bolds only the starting page's label; later changes go through the tab-selected
        // listener. Values outside 0 to 3 cannot reach here because initView clamps them first.
        switch (OrderTipType) {
            case 0:
                textNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textNew.setTextColor(getResources().getColor(R.color.black_1a19));
                break;
            case 1:
                textDoing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textDoing.setTextColor(getResources().getColor(R.color.black_1a19));
                break;
            case 2:
                textRefund.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textRefund.setTextColor(getResources().getColor(R.color.black_1a19));
                break;
            case 3:
                textAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textAll.setTextColor(getResources().getColor(R.color.black_1a19));
                break;
        }
        // getTabAt assumes at least four tabs exist, which matches the four pages the adapter was
        // given.
        tabLayout.getTabAt(0).setCustomView(textNew);
        tabLayout.getTabAt(1).setCustomView(textDoing);
        tabLayout.getTabAt(2).setCustomView(textRefund);
        tabLayout.getTabAt(3).setCustomView(textAll);
    }

    @Override
    public void onOrderRefreshCount(int count, int fragId) {
        // Counts from pages not in view are dropped; fragId is compared directly with the pager
        // index, so a fragment's report only shows when it equals that fragment's position (0 new
        // through 3 all).
        if (fragId == viewPager.getCurrentItem()) {
            tvOrderCount.setText(getString(R.string.had_order_count, count));
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_busi_order_mana;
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

}
