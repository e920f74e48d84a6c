/*
 * Shows the purchase order screen: it sets the title, fills a vertical list from
 * ShopPurOrderAdapter, and opens address screens for a result when the address views are clicked.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.ShopPurOrderAdapter;

public class PurchasingActivity extends BaseActivity {
    /**
     * Request code 12 is shared by the LocationActivity and AddAddressActivity launches, so a
     * returning result cannot be told apart by this code alone.
     */
    public static final int Request_Address_Int = 12;


    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.recyclerview_shop_pur)
    RecyclerView recyclerView;

    ShopPurOrderAdapter mAdapter;

    /**
     * Reads tvTitle and recyclerView directly, so they must already be bound when this runs, or
     * the calls throw NullPointerException.
     */
    @Override
    public void initView() {

        tvTitle.setText(getString(R.string.submit_order));
        mAdapter = new ShopPurOrderAdapter(this);
        // A LinearLayoutManager built with only a context lays the items out vertically.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public int contentViewId() {
        return R.layout.activity_purchasing;
    }

    /**
     * Each listed id is wired to this method by the binding class; the switch picks the action by
     * the clicked view's id.
     */
    @OnClick({R.id.tv_shop_pur_address, R.id.tv_shop_pur_add_adress, R.id.tv_shop_pur_submit_pay})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_shop_pur_address:
                startActivityForResult(new Intent(mContext, LocationActivity.class),Request_Address_Int);
                break;
            case R.id.tv_shop_pur_add_adress:
                startActivityForResult(new Intent(mContext, AddAddressActivity.class),Request_Address_Int);
                break;
            case R.id.tv_shop_pur_submit_pay:
                break;
        }
    }
}
