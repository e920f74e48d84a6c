/*
 * Shows the user's orders as five tabbed pages in a ViewPager: all, awaiting payment, awaiting
 * use, awaiting review and after-sales, each a fragment with an onRefresh method. Selecting a page
 * refreshes that page's fragment. A broadcast receiver, registered in initView and unregistered in
 * onDestroy, refreshes all five pages when a payment succeeds or an order changes. Tab labels are
 * custom TextViews, and the selection listener switches their color between a dark and a gray
 * color.
 */
package com.brivadex.qm.my.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.brivadex.qm.my.ui.fragment.AfterSalesFragment;
import com.brivadex.qm.my.ui.fragment.AllOrderFragment;
import com.brivadex.qm.my.ui.fragment.BeEvaluateFragment;
import com.brivadex.qm.my.ui.fragment.BePayFragment;
import com.brivadex.qm.my.ui.fragment.BeUseFragment;
import com.brivadex.qm.my.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewpager_myorder)
    ViewPager viewPager;


    /**
     * The order matches the tab order, since entry i is the fragment for tab i; onPageSelected
     * relies on this.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    MPagerAdapter fragmentAdapter;

    @BindView(R.id.tab_myorder)
    TabLayout tabLayout;

    /**
     * Direct references that the receiver uses to refresh every page.
     */
    AllOrderFragment allOrderFragment;
    BePayFragment bePayFragment;
    BeUseFragment beUseFragment;
    BeEvaluateFragment beEvaluateFragment;
    AfterSalesFragment afterSalesFragment;

    @Override
    public void initView() {

        allOrderFragment = new AllOrderFragment();
        bePayFragment = new BePayFragment();
        beUseFragment = new BeUseFragment();
        beEvaluateFragment = new BeEvaluateFragment();
        afterSalesFragment = new AfterSalesFragment();

        fragmentList.add(allOrderFragment);//全部
        fragmentList.add(bePayFragment);//待付款
        fragmentList.add(beUseFragment);//待使用
        fragmentList.add(beEvaluateFragment);//待评价
        fragmentList.add(afterSalesFragment);//售后

        fragmentAdapter = new MPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of five keeps all pages alive, since the limit counts pages on each side of the
        // current one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager creates one tab per adapter page, so the five tabs exist before
        // addTabView fetches them by index.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on each tab holding the TextView set by addTabView.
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
        // Must run after setupWithViewPager, because getTabAt(0) through getTabAt(4) need the five
        // tabs to exist.
        addTabView();
        registerBindCardReceiver();
    }

    private void addTabView() {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView tvAll = (TextView) inflate1;
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView tvPay = (TextView) inflate2;
        View inflate3 = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView tvBeUse = (TextView) inflate3;
        View inflate4 = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView tvBeEvaluate = (TextView) inflate4;
        View inflate6 = LayoutInflater.from(this).inflate(R.layout.item_tab_tv, null);
        TextView tvAfterSales = (TextView) inflate6;

        tvAll.setText(getString(R.string.all));
        tvPay.setText(getString(R.string.be_pay));
        tvBeUse.setText(getString(R.string.be_use));
        tvBeEvaluate.setText(getString(R.string.be_evaluate));
        tvAfterSales.setText(getString(R.string.after_sales));
        // Only the first tab starts dark, matching the first page shown; the other labels keep
        // whatever color item_tab_tv gives them.
        tvAll.setTextColor(getResources().getColor(R.color.black_1a19));

        tabLayout.getTabAt(0).setCustomView(tvAll);
        tabLayout.getTabAt(1).setCustomView(tvPay);
        tabLayout.getTabAt(2).setCustomView(tvBeUse);
        tabLayout.getTabAt(3).setCustomView(tvBeEvaluate);
        tabLayout.getTabAt(4).setCustomView(tvAfterSales);
    }

    @Override
    public void onPageSelected(int position) {
        // The cast requires every fragment in the list to extend MyOrderFragment.
        if (fragmentList != null && position < fragmentList.size()) {
            MyOrderFragment myOrderFragment = (MyOrderFragment) fragmentList.get(position);
            if (myOrderFragment != null) {
                myOrderFragment.onRefresh();
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public int contentViewId() {
        return R.layout.activity_my_order;
    }

    /**
     * Created with the activity and registered in initView; onDestroy unregisters this same
     * instance.
     */
    BroadcastPayOrderSuccessReceiver receiver = new BroadcastPayOrderSuccessReceiver();

    private void registerBindCardReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.brivadex.PayQuickSuccess");//从待支付 跳转到 支付成功的页面
        intent.addAction("com.brivadex.UserOrderChange");//用户订单状态发生改变，在订单列表和订单详情都要刷新
        // Both actions share one receiver, so either one triggers the same full refresh.
        registerReceiver(receiver, intent);//注册
    }

    /**
     * Refreshes all five pages regardless of which action arrived.
     */
    class BroadcastPayOrderSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            allOrderFragment.onRefresh();
            bePayFragment.onRefresh();
            beUseFragment.onRefresh();
            beEvaluateFragment.onRefresh();
            afterSalesFragment.onRefresh();
            //从待支付 跳转到 支付成功的页面  界面刷新

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView.
        unregisterReceiver(receiver);
    }
}
