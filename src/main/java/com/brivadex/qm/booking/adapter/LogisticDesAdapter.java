/*
 * Shows logistics detail entries as a top-down list. The first row gets a highlighted status icon,
 * every row shows the entry's context text and time, and the tvBg view is hidden on the last row
 * only. update replaces the list and redraws it. Each decision depends only on the position and
 * getItemCount, so it is recomputed on every bind.
 */
package com.brivadex.qm.booking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.LogisticInfoBean;

import java.util.List;

public class LogisticDesAdapter extends RecyclerView.Adapter<LogisticDesAdapter.LogisticViewHolder> {

    List<LogisticInfoBean.ExpressDetailBean> mList;

    public void update(List<LogisticInfoBean.ExpressDetailBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public LogisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistic_des, null);
        LogisticViewHolder holder = new LogisticViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(LogisticViewHolder holder, int position) {

        // With 3 entries, row 0 gets nav_refund_detail_status_high and rows 1 and 2 get
        // nav_logistic_detail_status_bg; the else branch resets recycled rows.
        if (position == 0) {
            holder.imgTab.setImageResource(R.mipmap.nav_refund_detail_status_high);
        } else {
            holder.imgTab.setImageResource(R.mipmap.nav_logistic_detail_status_bg);
        }

        // For 3 entries only row 2 hides tvBg; with a single entry, row 0 is both the highlighted
        // row and the one with tvBg hidden.
        if (position == (getItemCount() - 1)) {
            holder.tvBg.setVisibility(View.GONE);
        } else {
            holder.tvBg.setVisibility(View.VISIBLE);
        }

        // Reads the entry by position, so mList must be set whenever rows are bound; a null entry
        // leaves the text views unchanged.
        LogisticInfoBean.ExpressDetailBean des = mList.get(position);

        if (des != null) {
            holder.tvDes.setText(des.getContext());
            holder.tvTime.setText(des.getTime());
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the four row views, bound from the item view by ButterKnife.bind in the constructor.
     */
    static class LogisticViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_logistic_tag)
        ImageView imgTab;
        @BindView(R.id.tv_item_logistic_des)
        TextView tvDes;
        @BindView(R.id.tv_item_logistic_time)
        TextView tvTime;
        @BindView(R.id.tv_item_logistic_bg)
        TextView tvBg;

        public LogisticViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
