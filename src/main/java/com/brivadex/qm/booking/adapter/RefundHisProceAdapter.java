/*
 * Shows a refund's history as a timeline in a RecyclerView. update() supplies the history entries
 * and setRefundStatus() supplies the overall status, and each call rebinds every row. Rows are
 * inflated from one layout and their views are bound through ButterKnife. onBindViewHolder gives
 * the first row a distinct marker, plus a waiting hint when the status is "1" or "4"; later rows
 * get the plain marker. The reason line joins the subtitle and content, and is hidden when the
 * result is empty.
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

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.RefundConsulHistoryBean;

import java.util.List;

public class RefundHisProceAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<RefundConsulHistoryBean> mList;
    /**
     * Read only when binding position 0; null or any value other than "1" or "4" hides the hint.
     */
    String refundStatus;

    public RefundHisProceAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<RefundConsulHistoryBean> beans) {
        this.mList = beans;
        notifyDataSetChanged();
    }

    public void setRefundStatus(String status) {
        this.refundStatus = status;
        RefundHisProceAdapter.this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_refund_history_consul, parent, false);
        return new ProcessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProcessViewHolder viewHolder = (ProcessViewHolder) holder;
        RefundConsulHistoryBean bean = mList.get(position);
        // A null entry returns before any view is touched, so the recycled row keeps what its
        // previous position showed.
        if (bean == null) return;

        if (position == 0) {
            viewHolder.imgTab.setImageResource(R.mipmap.nav_refund_detail_status_high);
            if ("1".equals(refundStatus)) {
                viewHolder.tvTitleTip.setText(mContext.getString(R.string.wait_for_business_doit));
                viewHolder.tvTitleTip.setVisibility(View.VISIBLE);
            } else if ("4".equals(refundStatus)) {
                viewHolder.tvTitleTip.setText(mContext.getString(R.string.wait_for_user_doit));
                viewHolder.tvTitleTip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTitleTip.setVisibility(View.GONE);
            }
        } else {
            // Both branches set the marker and the hint visibility because holders are recycled;
            // otherwise a top-row hint could reappear lower down.
            viewHolder.imgTab.setImageResource(R.mipmap.nav_refund_detail_status_bg);
            viewHolder.tvTitleTip.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(bean.getTitle());
        // When content is present the line reads subtitle, a full-width comma, then content, so
        // "A" and "B" give "A，B". Otherwise it shows the subtitle alone.
        if (!StringUtil.isEmpty(bean.getContent())) {
            viewHolder.tvReason.setText(bean.getSubtitle() + "，" + bean.getContent());
        } else {
            viewHolder.tvReason.setText(bean.getSubtitle());
        }
        // Visibility is decided from the text actually set, so a blank subtitle with no content
        // hides the line.
        if (StringUtil.isEmpty(viewHolder.tvReason.getText().toString())) {
            viewHolder.tvReason.setVisibility(View.GONE);
        } else {
            viewHolder.tvReason.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTime.setText(bean.getCreatedTime());
    }

    @Override
    public int getItemCount() {
        // Before the first update() the list is null, so the adapter reports zero rows instead of
        // failing.
        return (mList == null) ? 0 : mList.size();
    }

    class ProcessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_refund_history_tab)
        ImageView imgTab;
        @BindView(R.id.tv_refund_history_title_tip)
        TextView tvTitleTip;
        @BindView(R.id.tv_refund_history_title)
        TextView tvTitle;
        @BindView(R.id.tv_refund_history_reason)
        TextView tvReason;
        @BindView(R.id.tv_refund_history_reason_time)
        TextView tvTime;

        public ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
