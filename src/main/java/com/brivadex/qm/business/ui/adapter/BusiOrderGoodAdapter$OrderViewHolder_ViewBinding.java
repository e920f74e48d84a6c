/*
 * Fills each view field of BusiOrderGoodAdapter.OrderViewHolder from one inflated order row, and
 * later clears those fields again. The constructor looks up every id under the row's root view,
 * casts it, and assigns it straight into the holder's package-visible fields. unbind sets the same
 * fields to null and drops the stored holder. Calls must come in order: one construction per
 * holder, then at most one unbind, because a second unbind throws. A new @BindView field in the
 * holder gets a value only if a matching lookup is added here, and it is only released if a
 * matching null is added in unbind.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

/**
 * Implements ButterKnife's Unbinder, so whoever owns the binding can release every view reference
 * with one call.
 */
public class BusiOrderGoodAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private BusiOrderGoodAdapter.OrderViewHolder target;

    /**
     * ButterKnife's Utils.findRequiredViewAsType finds a view by id and casts it to the given
     * class. It throws IllegalStateException if the id is missing from the row or the view has
     * another type, and the quoted field text is used only to name the field in that message.
     */
    public BusiOrderGoodAdapter$OrderViewHolder_ViewBinding(BusiOrderGoodAdapter.OrderViewHolder orderViewHolder, View view) {
        this.target = orderViewHolder;
        // Every lookup searches under the passed view, so it must be the root inflated from the
        // row layout that holds all of these ids; the adapter passes the item_busi_order_mana_good
        // row.
        orderViewHolder.layoutGoodInfo = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_good_info, "field 'layoutGoodInfo'", LinearLayout.class);
        orderViewHolder.rlayoutPriceTab = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_order_mana_good_info_sum, "field 'rlayoutPriceTab'", RelativeLayout.class);
        orderViewHolder.rlayoutUserInfo = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_order_mana_g_userinfo, "field 'rlayoutUserInfo'", RelativeLayout.class);
        orderViewHolder.rlayoutSendInfo = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_order_mana_g_sender_info, "field 'rlayoutSendInfo'", RelativeLayout.class);
        orderViewHolder.layoutRemark = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_mana_g_remark, "field 'layoutRemark'", LinearLayout.class);
        // The nested list that the holder later refills with child order lines on each bind.
        orderViewHolder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_busi_order_mana_good, "field 'recyclerView'", RecyclerView.class);
        orderViewHolder.tvDisplay = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_good_display_btn, "field 'tvDisplay'", TextView.class);
        orderViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_title, "field 'tvTitle'", TextView.class);
        orderViewHolder.tvOrderNo = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_good_orderno, "field 'tvOrderNo'", TextView.class);
        orderViewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_status, "field 'tvStatus'", TextView.class);
        orderViewHolder.tvbPrice = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_good_price, "field 'tvbPrice'", TextView.class);
        orderViewHolder.tvRPrice = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_good_price2, "field 'tvRPrice'", TextView.class);
        orderViewHolder.tvScenePrice = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_scene_price, "field 'tvScenePrice'", TextView.class);
        orderViewHolder.tvRemark = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_g_remark, "field 'tvRemark'", TextView.class);
        orderViewHolder.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_user_name, "field 'tvUserName'", TextView.class);
        orderViewHolder.tvPhoneNum = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_user_phone, "field 'tvPhoneNum'", TextView.class);
        orderViewHolder.tvUserAddress = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_user_address, "field 'tvUserAddress'", TextView.class);
        orderViewHolder.tvMerTitle = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_ginfo_size, "field 'tvMerTitle'", TextView.class);
        orderViewHolder.tvPingAnDikou = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_pingandou_money, "field 'tvPingAnDikou'", TextView.class);
        orderViewHolder.tvCreateOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_good_ordertime, "field 'tvCreateOrderTime'", TextView.class);
        orderViewHolder.tvDeliveryMethod = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_user_delive_method, "field 'tvDeliveryMethod'", TextView.class);
        orderViewHolder.tvReceiOrder = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_receiver_order, "field 'tvReceiOrder'", TextView.class);
        orderViewHolder.tvRefuseReceiOrder = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_refuse_receiver_order, "field 'tvRefuseReceiOrder'", TextView.class);
        orderViewHolder.tvCheckMap = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_user_checkmap, "field 'tvCheckMap'", TextView.class);
        orderViewHolder.tvCopy = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_good_order_copy, "field 'tvCopy'", TextView.class);
        orderViewHolder.tvPrinting = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_good_print, "field 'tvPrinting'", TextView.class);
        orderViewHolder.tvDeliveryGoods = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_mana_deliver_good, "field 'tvDeliveryGoods'", TextView.class);
        orderViewHolder.rlayoutOrderDo = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_mana_order_do, "field 'rlayoutOrderDo'", RelativeLayout.class);
        orderViewHolder.imgCall = Utils.findRequiredViewAsType(view, R.id.img_busi_order_mana_user_phone, "field 'imgCall'", ImageView.class);
        orderViewHolder.imgSendMsg = Utils.findRequiredViewAsType(view, R.id.img_busi_order_mana_user_msg, "field 'imgSendMsg'", ImageView.class);
        orderViewHolder.layoutRefundInfo = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_refundinfo, "field 'layoutRefundInfo'", LinearLayout.class);
        orderViewHolder.layoutRefundDo = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_refund_do_info, "field 'layoutRefundDo'", LinearLayout.class);
        orderViewHolder.layoutAction = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_refund_action, "field 'layoutAction'", LinearLayout.class);
        orderViewHolder.tvAgreeRefund = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_refund_agree, "field 'tvAgreeRefund'", TextView.class);
        orderViewHolder.tvRefuseRefund = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_refund_refuse, "field 'tvRefuseRefund'", TextView.class);
        orderViewHolder.tvRefundDoTip = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_refund_do_tip, "field 'tvRefundDoTip'", TextView.class);
        // Three more nested lists, for refund history, refunded goods and pictures, are bound here
        // and given adapters by the outer adapter only when an order has refund data.
        orderViewHolder.recyclerViewRefundHist = Utils.findRequiredViewAsType(view, R.id.recyclerview_busi_order_history, "field 'recyclerViewRefundHist'", RecyclerView.class);
        orderViewHolder.layoutRefundApplyInfo = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_refund_apply_info, "field 'layoutRefundApplyInfo'", LinearLayout.class);
        orderViewHolder.tvRefundAmount = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_refund_amount, "field 'tvRefundAmount'", TextView.class);
        orderViewHolder.recyclerViewRefundGood = Utils.findRequiredViewAsType(view, R.id.recyclerview_busi_order_refund_good, "field 'recyclerViewRefundGood'", RecyclerView.class);
        orderViewHolder.recyclerViewPic = Utils.findRequiredViewAsType(view, R.id.recyclerview_busi_order_picture, "field 'recyclerViewPic'", RecyclerView.class);
        orderViewHolder.rlayoutRefundAmount = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_order_refund_amount, "field 'rlayoutRefundAmount'", RelativeLayout.class);
        orderViewHolder.tvRefundReduceAmount = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_refund_reduce_amount, "field 'tvRefundReduceAmount'", TextView.class);
        // The id starting with line_ is cast to TextView, so in the layout that element must be a
        // TextView or a subclass of it, or binding fails.
        orderViewHolder.tvRefundDoLine = Utils.findRequiredViewAsType(view, R.id.line_busi_order_refund_do_line, "field 'tvRefundDoLine'", TextView.class);
        orderViewHolder.layoutRefundHistoInfo = Utils.findRequiredViewAsType(view, R.id.layout_busi_order_histo_info, "field 'layoutRefundHistoInfo'", LinearLayout.class);
        orderViewHolder.tvRefundHistoLine = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_histo_info_line, "field 'tvRefundHistoLine'", TextView.class);
        orderViewHolder.rlayoutDelivyMethod = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_order_mana_delimethod, "field 'rlayoutDelivyMethod'", RelativeLayout.class);
        orderViewHolder.imgGroupTab = Utils.findRequiredViewAsType(view, R.id.img_busi_order_mana_groupbuy_tab, "field 'imgGroupTab'", ImageView.class);
        orderViewHolder.tvSceneTab = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_scene_tab, "field 'tvSceneTab'", TextView.class);
        orderViewHolder.tvSceneDay = Utils.findRequiredViewAsType(view, R.id.tv_busi_order_scene_day, "field 'tvSceneDay'", TextView.class);
        // This is the last lookup; its field is also the last one nulled in unbind, and both lists
        // follow the holder's field order.
        orderViewHolder.rlayoutAmount = Utils.findRequiredViewAsType(view, R.id.rlayout_busi_order_scene_undisplay_amount, "field 'rlayoutAmount'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local first, so the null check and all the clearing work on
        // one value even though the field is reset right after.
        BusiOrderGoodAdapter.OrderViewHolder orderViewHolder = this.target;
        if (orderViewHolder != null) {
            // Clearing target before the fields means any later unbind call finds null and reaches
            // the exception below.
            this.target = null;
            // Nulling each reference lets the row's views be collected even if the holder object
            // is still reachable.
            orderViewHolder.layoutGoodInfo = null;
            orderViewHolder.rlayoutPriceTab = null;
            orderViewHolder.rlayoutUserInfo = null;
            orderViewHolder.rlayoutSendInfo = null;
            orderViewHolder.layoutRemark = null;
            orderViewHolder.recyclerView = null;
            orderViewHolder.tvDisplay = null;
            orderViewHolder.tvTitle = null;
            orderViewHolder.tvOrderNo = null;
            orderViewHolder.tvStatus = null;
            orderViewHolder.tvbPrice = null;
            orderViewHolder.tvRPrice = null;
            orderViewHolder.tvScenePrice = null;
            orderViewHolder.tvRemark = null;
            orderViewHolder.tvUserName = null;
            orderViewHolder.tvPhoneNum = null;
            orderViewHolder.tvUserAddress = null;
            orderViewHolder.tvMerTitle = null;
            orderViewHolder.tvPingAnDikou = null;
            orderViewHolder.tvCreateOrderTime = null;
            orderViewHolder.tvDeliveryMethod = null;
            orderViewHolder.tvReceiOrder = null;
            orderViewHolder.tvRefuseReceiOrder = null;
            orderViewHolder.tvCheckMap = null;
            orderViewHolder.tvCopy = null;
            orderViewHolder.tvPrinting = null;
            orderViewHolder.tvDeliveryGoods = null;
            orderViewHolder.rlayoutOrderDo = null;
            orderViewHolder.imgCall = null;
            orderViewHolder.imgSendMsg = null;
            orderViewHolder.layoutRefundInfo = null;
            orderViewHolder.layoutRefundDo = null;
            orderViewHolder.layoutAction = null;
            orderViewHolder.tvAgreeRefund = null;
            orderViewHolder.tvRefuseRefund = null;
            orderViewHolder.tvRefundDoTip = null;
            orderViewHolder.recyclerViewRefundHist = null;
            orderViewHolder.layoutRefundApplyInfo = null;
            orderViewHolder.tvRefundAmount = null;
            orderViewHolder.recyclerViewRefundGood = null;
            orderViewHolder.recyclerViewPic = null;
            orderViewHolder.rlayoutRefundAmount = null;
            orderViewHolder.tvRefundReduceAmount = null;
            orderViewHolder.tvRefundDoLine = null;
            orderViewHolder.layoutRefundHistoInfo = null;
            orderViewHolder.tvRefundHistoLine = null;
            orderViewHolder.rlayoutDelivyMethod = null;
            orderViewHolder.imgGroupTab = null;
            orderViewHolder.tvSceneTab = null;
            orderViewHolder.tvSceneDay = null;
            orderViewHolder.rlayoutAmount = null;
            // Returning here skips the throw below, so the exception is reached only when target
            // was already null.
            return;
        }
        // Reached only on a second unbind, or after target was otherwise cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
