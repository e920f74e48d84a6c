/*
 * Lists PayBillBean.BillBean entries in a RecyclerView, one row each with goods name, creation
 * time and a signed amount. update replaces the list and redraws. Every row uses one layout, and a
 * null list yields zero rows with no placeholder.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PayBillBean;

import java.util.List;

public class MyBillAdapter extends RecyclerView.Adapter {
    /**
     * Assigned by reference in update; null means no rows.
     */
    List<PayBillBean.BillBean> mList;
    Context context;

    public MyBillAdapter(Context context) {
        this.context = context;
    }

    public void update(List<PayBillBean.BillBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bill, parent, false);
        return new MyBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MyBillViewHolder.
        MyBillViewHolder holder = (MyBillViewHolder) viewHolder;
        PayBillBean.BillBean bean = mList.get(i);
        // A null entry skips all setText calls for that row.
        if (bean != null) {
            holder.tvName.setText(bean.getGoodsName());
            holder.tvDay.setText(bean.getCreatedTime());

            // Income gets a + prefix and yellow_select_high, anything else a - prefix and
            // black_1a19. Both format to two decimals in the default locale, so an income of 12.5
            // shows +12.50.
            if (bean.isIncome()) {
                String income = "+" + String.format("%.2f", Double.valueOf(bean.getAmount()));
                holder.tvPrice.setText(income);
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.yellow_select_high));
            } else {
                String expenses = "-" + String.format("%.2f", Double.valueOf(bean.getAmount()));
                holder.tvPrice.setText(expenses);
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.black_1a19));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Unlike MyActionAdapter, an empty list reports zero items, so nothing is drawn.
        return mList == null ? 0 : mList.size();
    }

    static class MyBillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_my_bill_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_my_bill_name)
        TextView tvName;
        @BindView(R.id.tv_my_bill_day)
        TextView tvDay;
        @BindView(R.id.tv_my_bill_price)
        TextView tvPrice;

        public MyBillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
