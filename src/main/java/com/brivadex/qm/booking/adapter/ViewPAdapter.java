package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages are prebuilt Views supplied by the caller. Each View can only be in one parent when it is
 * added.
 */
public class ViewPAdapter extends PagerAdapter {
    List<View> mList;

    public ViewPAdapter(List<View> mList){
        this.mList = mList;
    }

    public void update(List<View> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null? 0: mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After update a different or shorter list may be in place. The page object is the View
        // that instantiateItem added, so that View is removed.
        container.removeView((View) object);
    }
}
