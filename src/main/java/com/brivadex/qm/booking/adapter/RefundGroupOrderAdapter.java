/*
 * Shows a single group order card for a refund: goods picture, name, price, the count of child
 * orders, a checkable coupon list with a running refund total, and a list of refund reasons. The
 * reason list comes from the constructor, while the order and coupon list arrive through update,
 * which redraws the card. Each bind builds fresh nested adapters for coupons and reasons. The
 * coupon adapter writes checks into the shared coupon beans and calls back here, and the total is
 * summed again from those beans on every change.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jrmf360.normallib.base.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.RefundGroupReasonBean;
import com.brivadex.qm.business.bean.BusiOrderDetailInfoBean;
import com.brivadex.qm.my.bean.OrderInfoBean;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.NumberUtil;

import java.util.List;

public class RefundGroupOrderAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Shared with the nested coupon adapter; the checked flags in these beans drive the refund
     * total.
     */
    List<RefundGroupReasonBean> couponList;
    List<RefundGroupReasonBean> reasonList;
    //订单主信息
    OrderInfoBean mOrderInfoBean;

    public RefundGroupOrderAdapter(Context context, List<RefundGroupReasonBean> mList) {
        this.context = context;
        this.reasonList = mList;
    }

    /**
     * 刷新数据源
     */
    public void update(OrderInfoBean mOrderInfoBean, List<RefundGroupReasonBean> couponList) {
        this.mOrderInfoBean = mOrderInfoBean;
        // Kept by reference so that check changes made in the nested adapter are read back when
        // the total is computed.
        this.couponList     = couponList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.part_refund_group_order, viewGroup, false);
        return new RefundGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final RefundGroupViewHolder holder = (RefundGroupViewHolder) viewHolder;

        if (mOrderInfoBean != null) {
            //设置图片地址
            List<OrderInfoBean.FirstPicBean> firstPicBeans = mOrderInfoBean.getProductFirstPicList();
            // The picture loads only when the first entry exists and has a non-empty URL;
            // otherwise the image view keeps what it had.
            if (firstPicBeans != null && !firstPicBeans.isEmpty() &&
                    firstPicBeans.get(0) != null && !StringUtil.isEmpty(firstPicBeans.get(0).getUrl())) {
                // A failed load shows the nav_default_icon image.
                Glide.with(context).load(new MySelfGlideUrl(firstPicBeans.get(0).getUrl()).MySelfGlideUrl())
                        .error(R.mipmap.nav_default_icon).into(holder.imgIcon);
            }

            holder.tvName.setText(mOrderInfoBean.getProductName());
            holder.tvPrice.setText(NumberUtil.removeDouble0(mOrderInfoBean.getProductTotalPrice()));
            //设置优惠券
            List<BusiOrderDetailInfoBean> mList = mOrderInfoBean.getChildOrderList();
            if(mList != null && !mList.isEmpty()) {
                // These texts combine resource strings with the child order count; with three
                // child orders, the coupon title reads the order_coupon_code string followed by "
                // (3)".
                holder.tvIntro.setText(context.getString(R.string.goods_count) + mList.size() + context.getString(R.string.jian));
                holder.tvCouponTitle.setText(context.getString(R.string.order_coupon_code) + " (" + mList.size() + ")");
                holder.recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(context));
                // A new coupon adapter is built on every bind; it holds the same couponList, so
                // checks survive rebinding.
                RefundGroupCouponAdapter adapter = new RefundGroupCouponAdapter(context, couponList);
                holder.recyclerViewCoupon.setAdapter(adapter);
                adapter.setOnGroupBuyCouponSelectListener(new RefundGroupCouponAdapter.OnGroupBuyCouponSelectedHandler() {
                    @Override
                    public void onSelectedClick(boolean isChecked) {
                        //计算选中金额
                        holder.tvRefundAmount.setText(NumberUtil.removeDouble0(getSelectedCouponPayAmount()) + context.getString(R.string.element));
                    }
                });
                // When the first child order is present, its product name replaces the order's
                // name set above.
                if(mList.get(0) != null) {
                    holder.tvName.setText(mList.get(0).getProductName());
                }
            }
            // Sets the total once at bind time so it reflects coupons already checked before any
            // click.
            holder.tvRefundAmount.setText(NumberUtil.removeDouble0(getSelectedCouponPayAmount()) + context.getString(R.string.element));
        }

        //设置退款原因
        holder.recyclerViewReason.setLayoutManager(new LinearLayoutManager(context));
        RefundGroupReasonAdapter adapter = new RefundGroupReasonAdapter(context, reasonList);
        holder.recyclerViewReason.setAdapter(adapter);
    }

    /**
     * 获取选中优惠券的支付总金额
     */
    private double getSelectedCouponPayAmount() {
        // Adds up the pay amount of each non-null checked coupon. With coupons of 10.5 checked, 20
        // unchecked and 4 checked, the result is 14.5; a null or empty list gives 0.
        double refundAmount = 0.00;
        if(couponList != null && !couponList.isEmpty()) {
            for (RefundGroupReasonBean reasonBean : couponList) {
                if (reasonBean == null || !reasonBean.isChecked()) {
                    continue;
                }
                refundAmount += reasonBean.getPayAmount();
            }
        }
        return refundAmount;
    }

    @Override
    public int getItemCount() {
        // Always one card, even before update supplies order data.
        return 1;
    }

    class RefundGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_refund_group_order_icon)
        RoundedImageView imgIcon;      //商品图标
        @BindView(R.id.tv_refund_group_order_name)
        TextView tvName;        //商品名称
        @BindView(R.id.tv_refund_group_order_intro)
        TextView tvIntro;       //商品介绍
        @BindView(R.id.tv_refund_group_order_price)
        TextView tvPrice;       //商品价格
        @BindView(R.id.tv_refund_group_order_coupon_title)
        TextView tvCouponTitle; //优惠券明细标题
        @BindView(R.id.recyclerview_refund_group_order_coupon)
        RecyclerView recyclerViewCoupon;    //优惠券信息
        @BindView(R.id.tv_refund_group_order_refund_amount)
        TextView tvRefundAmount;    //退款金额
        @BindView(R.id.recyclerview_refund_group_order_reason)
        RecyclerView recyclerViewReason;    //退款原因

        public RefundGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
