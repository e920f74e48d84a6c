/*
 * Fills the eight text fields of an order footer row holder from its row view when constructed,
 * and sets them all back to null on unbind. Construction must come first, and unbind may run only
 * once per binding.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GroupOrderDetailAdapter$EndInfoViewHolder_ViewBinding implements Unbinder {
    private GroupOrderDetailAdapter.EndInfoViewHolder target;

    public GroupOrderDetailAdapter$EndInfoViewHolder_ViewBinding(
            GroupOrderDetailAdapter.EndInfoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is absent from
        // the row view or the view found is not a TextView, so a layout missing any of these ids
        // fails when the holder is created.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_orderno, "field 'tvOrderNo'", TextView.class
        );
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_copy, "field 'tvCopy'", TextView.class
        );
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_phone, "field 'tvPhoneNum'", TextView.class
        );
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_order_detail_create_time, "field 'tvOrderTime'", TextView.class
        );
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_order_num, "field 'tvCount'", TextView.class
        );
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_totalnum, "field 'tvGoodPrice'", TextView.class
        );
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_needpay, "field 'tvPayPrice'", TextView.class
        );
        target.tvContactBusi = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_order_detail_contact_busi, "field 'tvContactBusi'", TextView.class
        );
    }

    @Override
    public void unbind() {
        GroupOrderDetailAdapter.EndInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any second call fail at the check above rather
        // than repeat the clearing.
        this.target = null;

        target.tvOrderNo = null;
        target.tvCopy = null;
        target.tvPhoneNum = null;
        target.tvOrderTime = null;
        target.tvCount = null;
        target.tvGoodPrice = null;
        target.tvPayPrice = null;
        target.tvContactBusi = null;
    }
}
