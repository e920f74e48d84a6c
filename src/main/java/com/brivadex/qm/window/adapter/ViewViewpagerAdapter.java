/*
 * Pages a ViewPager through a list of views the caller has already built. Each view is its own
 * page key, so isViewFromObject compares by identity. update swaps the list and asks the pager to
 * refresh.
 */
package com.brivadex.qm.window.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewViewpagerAdapter extends PagerAdapter {

    List<View> mList;

    public void update(List<View> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemPosition(Object object){
        int index = mList == null ? -1 : mList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // Removes the view that was added for this page, which is the page key itself.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object){
        return view == object;
    }
}
