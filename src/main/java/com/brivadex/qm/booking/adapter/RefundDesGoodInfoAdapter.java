/*
 * Shows the goods of a refund as a list, one row per goods item, with name, payment, quantity and
 * the first picture's thumb200 image. Callers supply data through update, which swaps the list
 * reference and redraws every row. onCreateViewHolder makes the row views and also saves the
 * parent's context, which onBindViewHolder later uses to load images.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.RefundInfoBean;

import java.util.List;

/**
 * 退款描述商品信息
 */
public class RefundDesGoodInfoAdapter extends RecyclerView.Adapter {

    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder relies on it, which holds
     * because RecyclerView creates a holder before binding it.
     */
    Context mContext;
    List<RefundInfoBean.GoodsInfoBean> mList;

    /**
     * 更新数据源
     */
    public void update(List<RefundInfoBean.GoodsInfoBean> mList) {
        // The list is kept by reference, not copied, so later changes to it only show after
        // another refresh.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_refund_des_goods, viewGroup, false);
        return new RefundDesGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RefundDesGoodViewHolder holder = (RefundDesGoodViewHolder) viewHolder;

        RefundInfoBean.GoodsInfoBean goodsInfoBean = mList.get(i);
        // A null entry leaves the row's views as they were.
        if (goodsInfoBean != null) {
            holder.tvName.setText(goodsInfoBean.getProductName());
            holder.tvPrice.setText(String.valueOf(goodsInfoBean.getPayment()));
            holder.tvCount.setText(String.valueOf(goodsInfoBean.getProductQuantity()));

            //-------------------------------------------------- 设置缩略图
            Glide.with(mContext).clear(holder.imgIcon);
            // Clearing the pending load and the drawable first keeps a recycled row from showing
            // the previous item's picture when this item has none.
            holder.imgIcon.setImageDrawable(null);
            if (goodsInfoBean.getProductFirstPicList() != null && !goodsInfoBean.getProductFirstPicList().isEmpty()) {
                RefundInfoBean.PicInfoBean picInfoBean = goodsInfoBean.getProductFirstPicList().get(0);
                if (picInfoBean != null && !StringUtil.isEmpty(picInfoBean.getUrlOfThumb200())) {
                    Glide.with(mContext)
                            .load(picInfoBean.getUrlOfThumb200())
                            .into(holder.imgIcon);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view rather than a crash.
        return mList == null ? 0 : mList.size();
    }

    class RefundDesGoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_refund_des_goods_icon)
        ImageView imgIcon;      //商品图标
        @BindView(R.id.tv_refund_des_goods_name)
        TextView tvName;        //商品名称
        @BindView(R.id.tv_refund_des_goods_con)
        TextView tvDes;         //商品描述
        @BindView(R.id.tv_confir_order_price)
        TextView tvPrice;       //商品单价
        @BindView(R.id.tv_refund_des_goods_count)
        TextView tvCount;       //商品数量

        public RefundDesGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
