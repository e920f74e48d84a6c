/*
 * Shows the merchant's orders for Type_Condition_All. The constructors fix the page type and tip
 * index. onCreateView hands the list and refresh views to the inherited fields before setUp runs
 * initView.
 */
package com.brivadex.qm.business.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivadex.qm.R;

/**
 * Merchant order page for TypeCondition Type_Condition_All (page 3 of BusiOrderManaActivity).
 */
public class OrderAllFragment extends OrderBaseFragment {

    /**
     * The system recreates fragments through this no-argument constructor, so the page type is set
     * here and not only in the merchant constructor.
     */
    public OrderAllFragment() {
        this.TypeCondition = Type_Condition_All;
        this.OrderTipType = 3;
    }

    public OrderAllFragment(String merchantId) {
        this();
        this.mMerchantId = merchantId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_busi_order, container, false);
        recyclerView = view.findViewById(R.id.recyclerview_busi_order);
        refreshLayout = view.findViewById(R.id.refresh_busi_order);
        return view;
    }

    @Override
    protected void setUp(View view) {
        initView();
    }
}
