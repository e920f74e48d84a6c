/*
 * Inflates the shared post-list layout and stores its RecyclerView and refresh layout in the
 * fields inherited from BaseDyFragment. setUp then prepares those views with initView and starts
 * loading posts with loadDyInfo, in that order, both working on the fields set here.
 */
package com.brivadex.qm.explore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivadex.qm.R;

/**
 * 动态（推荐）: a BaseDyFragment page of DyActivity.
 */
public class RecomDyFragment extends BaseDyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore_dy, container, false);
        recyclerView = view.findViewById(R.id.recyclerview_explore_dy);
        refreshLayout = view.findViewById(R.id.refresh_explore_dy);
        return view;
    }

    @Override
    protected void setUp(View view) {
        initView();
        loadDyInfo();
    }
}
