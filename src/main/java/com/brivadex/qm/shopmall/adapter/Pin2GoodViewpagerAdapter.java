/*
 * Pages through a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view at
 * the given position to the container and returns that same view as the page key, so
 * isViewFromObject compares by identity and destroyItem removes the view found again by position.
 */
package com.brivadex.qm.shopmall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivadex.qm.util.Logs;

import java.util.List;

/**
 * 拼2商品详情
 */
public class Pin2GoodViewpagerAdapter extends PagerAdapter {
    List<View> mList;

    public Pin2GoodViewpagerAdapter(List<View> list){
        mList=list;
    }
    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Logs.e("destroyItem adapter  position="+position);
        container.removeView(mList.get(position));
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

}
