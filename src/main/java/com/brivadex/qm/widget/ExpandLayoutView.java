/*
 * A FrameLayout holding one RecyclerView of merchant shop names backed by a ShopNameSelAdapter.
 * List data, current selection and the click handler pass straight to the adapter, while expand
 * and collapse switch visibility together with the isExpand flag that callers read.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.business.bean.MerchantListBean;
import com.brivadex.qm.business.impl.OnShopNameSelHandler;
import com.brivadex.qm.business.ui.adapter.ShopNameSelAdapter;

import java.util.List;

/**
 * 可展开、收起的店铺名称列表
 */
public class ExpandLayoutView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final ShopNameSelAdapter adapter;
    private boolean isExpand;

    public ExpandLayoutView(Context context) {
        this(context, null);
    }

    public ExpandLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShopNameSelAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts collapsed, hidden with isExpand false, so the flag and visibility agree from
        // construction.
        setVisibility(View.GONE);
    }

    public void update(List<MerchantListBean> list) {
        adapter.update(list);
    }

    public void updateCurSel(MerchantListBean bean) {
        adapter.updateCurSel(bean);
    }

    public void setOnShopNameClickListener(OnShopNameSelHandler handler) {
        adapter.setOnShopNameClickListener(handler);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        // The flag changes only in expand and collapse; changing visibility another way would
        // leave isExpand out of step with what is shown.
        isExpand = true;
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        isExpand = false;
        setVisibility(View.GONE);
    }
}
