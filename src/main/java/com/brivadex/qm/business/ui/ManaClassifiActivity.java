/*
 * Shows the category-management screen. initView sets the title, builds a vertical list backed by
 * ManaClassifiAdapter with spaced rows, and hands the adapter five blank entries. Clicking the
 * create view opens CreateClassifiActivity.
 */
package com.brivadex.qm.business.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.business.ui.adapter.ManaClassifiAdapter;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理
 */
public class ManaClassifiActivity extends BaseActivity {
    @BindView(R.id.recyclerview_mana_classifi)
    RecyclerView recyclerView;
    ManaClassifiAdapter mAdapter;

    @Override
    public void initView() {
        setTitleName(getString(R.string.mana_classification));

        mAdapter = new ManaClassifiAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getDimensionPixelSize converts the dimension resource to whole pixels, so the gap
        // between rows scales with screen density.
        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_per_1);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceWidth));
        recyclerView.setAdapter(mAdapter);

        // Each entry becomes one adapter row, so the list shows five items.
        List<String> dataList = new ArrayList<>();
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        mAdapter.update(dataList);
    }

    @OnClick({R.id.tv_mana_classifi_sort, R.id.tv_mana_classifi_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mana_classifi_create:
                // The sort and create views both reach this method, and it tells them apart only
                // by view id.
                startActivity(new Intent(mContext, CreateClassifiActivity.class));
                break;
        }
    }

    @Override
    public int contentViewId() {
        return R.layout.activity_mana_classifi;
    }
}
