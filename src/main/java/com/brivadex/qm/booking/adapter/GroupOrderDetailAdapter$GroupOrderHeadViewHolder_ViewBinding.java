/*
 * Fills every view field of the order header row holder, such as the product image, names, prices,
 * QR image and the refund, call and navigation controls, by looking each id up in the row view,
 * and releases them all on unbind. The holder's own annotations list the same ids, and
 * ButterKnife.bind in the holder's constructor reaches this constructor, so the adapter can read
 * the fields once the holder exists. Unbinding sets this binding's target to null, so it can be
 * done only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class GroupOrderDetailAdapter$GroupOrderHeadViewHolder_ViewBinding implements Unbinder {
    private GroupOrderDetailAdapter.GroupOrderHeadViewHolder target;

    public GroupOrderDetailAdapter$GroupOrderHeadViewHolder_ViewBinding(
            GroupOrderDetailAdapter.GroupOrderHeadViewHolder target, View source) {
        this.target = target;

        // The icon is requested as RoundedImageView, a subclass of ImageView from an outside
        // library, so a plain ImageView at this id would make the lookup throw.
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_orderdetail_head_icon, "field 'imgIcon'", RoundedImageView.class
        );
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_name, "field 'tvName'", TextView.class
        );
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_intro, "field 'tvIntro'", TextView.class
        );
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_price, "field 'tvPrice'", TextView.class
        );
        target.tvGroupCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_count, "field 'tvGroupCountInfo'", TextView.class
        );
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_time, "field 'tvTime'", TextView.class
        );
        target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_apply_refund, "field 'tvApplyRefund'", TextView.class
        );
        target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_refund_detail, "field 'tvRefundDetail'", TextView.class
        );
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_orderdetail_head_qrcode, "field 'imgQrCode'", ImageView.class
        );
        target.tvCodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_code_number, "field 'tvCodeNumber'", TextView.class
        );
        // tvName1 is a separate id from tvName; the adapter shows the merchant name here and the
        // product name in tvName.
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_name1, "field 'tvName1'", TextView.class
        );
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_address, "field 'tvAddress'", TextView.class
        );
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_distance, "field 'tvDistance'", TextView.class
        );
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_orderdetail_head_car, "field 'imgCar'", ImageView.class
        );
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_orderdetail_head_call, "field 'imgCall'", ImageView.class
        );
        // The adapter toggles this mask text and the status image together, making them visible
        // only when no child order is waiting to be used.
        target.tvQrMask = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_orderdetail_head_qrcode_mask, "field 'tvQrMask'", TextView.class
        );
        target.imgTaskStatus = Utils.findRequiredViewAsType(source, R.id.img_groupbuy_orderdetail_head_status, "field 'imgTaskStatus'", ImageView.class
        );
        // The pay-info block is looked up as a LinearLayout, so the type check fails for any other
        // view class at this id.
        target.layoutPayedInfo = Utils.findRequiredViewAsType(source, R.id.layout_groupbuy_order_header_pay_info, "field 'layoutPayedInfo'", LinearLayout.class
        );
    }

    @Override
    public void unbind() {
        GroupOrderDetailAdapter.GroupOrderHeadViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw at the check above instead of touching
        // fields that are already null.
        this.target = null;

        // After this every view field of the holder is null, so binding the holder again would
        // fail on its first setText.
        target.imgIcon = null;
        target.tvName = null;
        target.tvIntro = null;
        target.tvPrice = null;
        target.tvGroupCountInfo = null;
        target.tvTime = null;
        target.tvApplyRefund = null;
        target.tvRefundDetail = null;
        target.imgQrCode = null;
        target.tvCodeNumber = null;
        target.tvName1 = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.imgCar = null;
        target.imgCall = null;
        target.tvQrMask = null;
        target.imgTaskStatus = null;
        target.layoutPayedInfo = null;
    }
}
