/*
 * Shows each goods line of an order detail. The row holds the product name, the quantity prefixed
 * with x, and the unit price reformatted by TxtUtil.replacePrice and prefixed with the money_tag
 * string.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.util.TxtUtil;

public class OrderDeItemGoodAdapter extends BaseQuickAdapter<BusiOrderDetailInfoBean, BaseViewHolder> {

    Context mContext;

    public OrderDeItemGoodAdapter(Context context, int layoutRes) {
        super(layoutRes);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BusiOrderDetailInfoBean item) {
        // The price shown is per unit, not the line total. For a quantity of 3, the row reads x3
        // next to the price of one unit.
        helper.setText(R.id.tv_busi_order_mana_good_name, item.getProductName())
                .setText(R.id.tv_busi_order_mana_good_count, "x" + item.getProductQuantity())
                .setText(R.id.tv_busi_order_mana_good_price, mContext.getString(R.string.money_tag) + TxtUtil.replacePrice(String.valueOf(item.getProductUnitPrice())));

    }
}
