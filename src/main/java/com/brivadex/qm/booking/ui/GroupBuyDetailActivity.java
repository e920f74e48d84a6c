/*
 * Shows a group-buy offer passed in through the launching intent. The bean fills a spaced
 * RecyclerView through GroupBuyDetailAdapter and the price views. A tap on buy is checked against
 * expiry and business-account status, then ConfirmGroupOrderActivity opens with the same bean and
 * product id. Any RESULT_OK that comes back closes this screen.
 */
package com.brivadex.qm.booking.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseActivity;
import com.brivadex.qm.booking.adapter.GroupBuyDetailAdapter;
import com.brivadex.qm.booking.bean.ShopGroupBuyBean;
import com.brivadex.qm.util.NumberUtil;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

public class GroupBuyDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerview_group_buy_detail)
    RecyclerView recyclerView;
    @BindView(R.id.tv_group_buy_detail_sum)
    TextView tvSumPrice;

    @BindView(R.id.tv_shop_group_buy_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_shop_group_buy_price_tab)
    TextView tvOriginPriceTab;
    GroupBuyDetailAdapter mAdapter;
    ShopGroupBuyBean mShopGroupBuyBean;
    String mProduceId;


    @Override
    public int contentViewId() {
        return R.layout.activity_group_buy_detail;
    }

    @Override
    public void initView() {
        // Both extras are optional; when absent the fields stay null, and the adapter is still
        // built with the null bean.
        if (getIntent().hasExtra("GroupBuyInfoBean")) {
            mShopGroupBuyBean = (ShopGroupBuyBean) getIntent().getSerializableExtra("GroupBuyInfoBean");
        }
        if (getIntent().hasExtra("ProduceId")) {
            mProduceId = getIntent().getStringExtra("ProduceId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int margin = getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration_8);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(margin));
        mAdapter = new GroupBuyDetailAdapter(this, mShopGroupBuyBean);
        recyclerView.setAdapter(mAdapter);
        refreshView();
    }

    private void refreshView() {
        // Without a bean the price views keep their layout text and the strike-through is not
        // applied.
        if (mShopGroupBuyBean == null)
            return;
        // The price is turned into a double and formatted by NumberUtil.removeDouble0 before
        // display.
        tvSumPrice.setText(NumberUtil.removeDouble0(mShopGroupBuyBean.getPrice().doubleValue()));
        // setFlags replaces every paint flag with just strike-through and anti-alias, so both
        // original-price views render crossed out.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginPriceTab.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    @OnClick({R.id.tv_group_buy_detail_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_group_buy_detail_buy:
                // A null bean skips the expiry check and continues to the business-account check.
                if (mShopGroupBuyBean != null
                        && mShopGroupBuyBean.isOutDate()) {
                    ToastHelper.showToast(mContext, mShopGroupBuyBean.getOutDateReason());
                    return;
                }
                // Business-member accounts are stopped here with a toast and never reach the
                // confirm screen.
                if (DemoCache.isBusinessMenber()) {
                    ToastUtil.showToast(mContext, getString(R.string.business_account_cannot_pay));
                    return;
                }
                Intent intent = new Intent(mContext, ConfirmGroupOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("GroupBuyInfoBean", mShopGroupBuyBean);
                intent.putExtra("ProduceId", mProduceId);
                intent.putExtras(bundle);
                // The bean travels in a Bundle and the id as a plain extra; onActivityResult does
                // not compare requestCode against 0x93.
                startActivityForResult(intent, 0x93);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK, such as a completed order, finishes this activity;
        // other results keep it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
