/*
 * Shows the goods of a refund order in a RecyclerView, one row per goods entry with its name,
 * quantity and payment. The list passed to update becomes the shown data and triggers a full
 * redraw. Until update is called the list is null and the row count is zero. Each row inflates
 * item_refund_order_good, and the holder constructor binds its text views through ButterKnife.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.UserOrderRefundBean;
import com.brivadex.qm.util.NumberUtil;

import java.util.List;

public class RefundGoodAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<UserOrderRefundBean.GoodsInfoBean> mList;

    public RefundGoodAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself, so later edits to that list appear only after another
     * update or notify call.
     */
    public void update(List<UserOrderRefundBean.GoodsInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_order_good, parent, false);
        return new GoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodViewHolder viewHolder = (GoodViewHolder) holder;
        UserOrderRefundBean.GoodsInfoBean bean = mList.get(position);
        if (bean != null) {
            viewHolder.tvGoodName.setText(bean.getProductName());
            // A quantity of 3 shows as "X 3". The price is the money_tag string followed by the
            // payment passed through NumberUtil.removeDouble0.
            viewHolder.tvGoodCount.setText("X " + bean.getProductQuantity());
            viewHolder.tvGoodPrice.setText(mContext.getResources().getString(R.string.money_tag) + NumberUtil.removeDouble0(bean.getPayment()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list means nothing has been loaded yet, so there are zero rows.
        return mList == null ? 0 : mList.size();
    }

    class GoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_refund_order_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_refund_order_good_count)
        TextView tvGoodCount;
        @BindView(R.id.tv_refund_order_good_price)
        TextView tvGoodPrice;

        public GoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
