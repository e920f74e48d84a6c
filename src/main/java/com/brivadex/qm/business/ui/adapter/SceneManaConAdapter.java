/*
 * Lists venue schedule slots, one row each, showing a start-to-end time, a two-decimal price, and
 * a hint view that appears only for slots that are not open. update swaps in the schedule list and
 * redraws every row. Taps on a row's edit view go to the handler set through
 * setOnSceneManaSchduleClickListener and are ignored while no handler is set.
 */
package com.brivadex.qm.business.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.business.bean.VenueScheduleBean;
import com.brivadex.qm.business.impl.OnSceneManaSchduleHandler;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

public class SceneManaConAdapter extends RecyclerView.Adapter<SceneManaConAdapter.ConViewHolder> {

    List<VenueScheduleBean> scheduleList;
    OnSceneManaSchduleHandler handler;

    public void update(List<VenueScheduleBean> list) {
        this.scheduleList = list;
        notifyDataSetChanged();
    }

    public void setOnSceneManaSchduleClickListener(OnSceneManaSchduleHandler handler) {
        this.handler = handler;
    }

    @Override
    public ConViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_mana_schdule, parent, false);
        return new ConViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ConViewHolder holder, final int position) {
        VenueScheduleBean bean = scheduleList.get(position);
        if (bean != null) {
            // cut off the part after the last ':'
            int lastIndex1 = bean.getStartTime().lastIndexOf(":");
            // Both time strings must contain a ':' for these substrings to work.
            String startTime = bean.getStartTime().substring(0, lastIndex1);

            int lastIndex2 = bean.getEndTime().lastIndexOf(":");
            String endTime = bean.getEndTime().substring(0, lastIndex2);

            // For example, start 09:30:00 and end 10:30:00 give the label "09:30 - 10:30".
            holder.tvTime.setText(startTime+" - "+endTime);
            // The price string is parsed as a float and fixed to two decimals, so "25" becomes
            // "25.00" before TxtUtil.replacePrice. A price that is not a number makes
            // Float.valueOf throw.
            holder.tvPrice.setText(TxtUtil.replacePrice(String.format("%.2f", Float.valueOf(bean.getPrice()))));
            // Visibility is set in both branches because a recycled row keeps whatever visibility
            // it had for the slot it showed before.
            if (bean.isOpen())
                holder.tvVisiable.setVisibility(View.GONE);
            else
                holder.tvVisiable.setVisibility(View.VISIBLE);
        }

        // Each bind attaches a new listener, replacing the one from the row's previous slot. At
        // click time it reads the bean from the list at the position captured here.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VenueScheduleBean bean = scheduleList.get(position);
                if (handler != null)
                    handler.onEditClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scheduleList == null ? 0 : scheduleList.size();
    }

    class ConViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scene_mana_price)
        TextView tvPrice;
        @BindView(R.id.tv_scene_mana_time)
        TextView tvTime;
        @BindView(R.id.tv_scene_mana_edit)
        TextView tvEdit;
        @BindView(R.id.tv_scene_mana_schdule_able)
        TextView tvVisiable;

        public ConViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
