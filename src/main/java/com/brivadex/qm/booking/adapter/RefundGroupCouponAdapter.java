/*
 * Lists the coupons of a group order as checkable rows and reports each check change to one
 * optional handler. The list passed in is held by reference, and each click writes the new state
 * into its bean. Whoever shares the list, such as the group order adapter that sums the checked
 * amounts, sees the change without copying.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.RefundGroupReasonBean;

import java.util.List;

public class RefundGroupCouponAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Optional; when it is null, clicks still update the beans but nobody is told.
     */
    OnGroupBuyCouponSelectedHandler mHandler;
    List<RefundGroupReasonBean> couponList;

    public RefundGroupCouponAdapter(Context context,  List<RefundGroupReasonBean> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    /**
     * 选中之后的点击事件
     */
    public void setOnGroupBuyCouponSelectListener(OnGroupBuyCouponSelectedHandler mListener) {
        this.mHandler = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.part_refund_group_order_item_coupon, viewGroup, false);
        return new RefundGroupCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final RefundGroupCouponViewHolder holder = (RefundGroupCouponViewHolder) viewHolder;
        RefundGroupReasonBean reasonBean = couponList.get(i);
        if (reasonBean != null) {
            holder.tvTitle.setText(reasonBean.getTitle());
            // The separator is hidden on the first row and shown on all others; both branches are
            // needed because holders are recycled between positions.
            if(i == 0){
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.checkBox.setChecked(reasonBean.isChecked());
            // A new listener replaces the previous one on each bind, so the click always acts on
            // this position's bean.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check box has already toggled itself when onClick runs, so its current
                    // state is the new choice.
                    reasonBean.setChecked(holder.checkBox.isChecked());
                    if (null != mHandler) {
                        mHandler.onSelectedClick(holder.checkBox.isChecked());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return couponList == null ? 0 : couponList.size();
    }

    class RefundGroupCouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_refund_group_order_title)
        TextView tvTitle;      //标题
        @BindView(R.id.chb_item_refund_group_order)
        CheckBox checkBox;      //选择
        @BindView(R.id.line_refund_group_order_item)
        View line;

        public RefundGroupCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Told after a check box click, with the box's new state.
     */
    public interface OnGroupBuyCouponSelectedHandler {
        /**
         * 点击事件
         */
        void onSelectedClick(boolean isChecked);
    }
}
