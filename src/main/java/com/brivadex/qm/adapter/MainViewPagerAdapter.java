/*
 * Adapter that reports zero items, so a RecyclerView or ViewPager2 using it shows no pages and
 * never asks it to create or bind a holder.
 */
package com.brivadex.qm.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MainViewPagerAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
