/*
 * Lists refund reasons as check box rows that act as a single choice. A click stores the new state
 * in the clicked bean, then changeSelect clears every reason with a different title and redraws
 * the list. The list is held by reference, so whoever passed in the beans can read the chosen
 * reason from them.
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

public class RefundGroupReasonAdapter extends RecyclerView.Adapter {

    Context context;
    List<RefundGroupReasonBean> reasonList;

    public RefundGroupReasonAdapter(Context context, List<RefundGroupReasonBean> reasonList) {
        this.context = context;
        this.reasonList = reasonList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.part_refund_group_order_item_coupon, viewGroup, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ReasonViewHolder holder = (ReasonViewHolder) viewHolder;
        RefundGroupReasonBean reasonBean = reasonList.get(i);
        if (reasonBean != null) {
            holder.tvTitle.setText(reasonBean.getTitle());
            // The separator is hidden only on the first row; both branches are needed to reset
            // recycled holders.
            if(i == 0){
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.checkBox.setChecked(reasonBean.isChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has toggled itself before onClick, so this stores the new state;
                    // unchecking the only chosen reason leaves none checked.
                    reasonBean.setChecked(holder.checkBox.isChecked());
                    changeSelect(reasonBean);
                }
            });
        }
    }

    /**
     * 更新选中
     */
    private void changeSelect(RefundGroupReasonBean reasonBean) {
        // A null bean changes nothing and skips the redraw.
        if(reasonBean == null){
            return;
        }

        for(RefundGroupReasonBean mData : reasonList){
            // Entries are matched by title, so the clicked bean and any other with the same title
            // keep their state; null entries are skipped.
            if(mData == null || reasonBean.getTitle().equals(mData.getTitle())){
                continue;
            }
            mData.setChecked(false);
        }
        // Redraws all rows so the cleared boxes show as unchecked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return reasonList == null ? 0 : reasonList.size();
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_refund_group_order_title)
        TextView tvTitle;      //标题
        @BindView(R.id.chb_item_refund_group_order)
        CheckBox checkBox;      //选择
        @BindView(R.id.line_refund_group_order_item)
        View line;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
