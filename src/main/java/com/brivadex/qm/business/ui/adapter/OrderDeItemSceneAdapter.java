/*
 * Shows each venue line of an order detail. The product name goes in the time view, the quantity
 * is prefixed with x, and the payment amount is prefixed with the money_tag string.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.util.TxtUtil;

public class OrderDeItemSceneAdapter extends BaseQuickAdapter<BusiOrderDetailInfoBean, BaseViewHolder> {

    Context mContext;

    public OrderDeItemSceneAdapter(Context context, int layoutRes) {
        super(layoutRes);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusiOrderDetailInfoBean item) {
        // Unlike the goods adapter, this price uses getPayment rather than the unit price, turned
        // into a string and passed through TxtUtil.replacePrice.
        helper.setText(R.id.tv_busi_order_mana_venue_time, item.getProductName())
                .setText(R.id.tv_busi_order_mana_venue_count, "x" + item.getProductQuantity())
                .setText(R.id.tv_busi_order_mana_venue_price, mContext.getString(R.string.money_tag) + TxtUtil.replacePrice(String.valueOf(item.getPayment())));
    }
}
