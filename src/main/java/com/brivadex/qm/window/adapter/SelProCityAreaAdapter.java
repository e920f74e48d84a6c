/*
 * Shows province, city or district names as a tappable list. The tapped LocationDistrictBean goes
 * to the registered OnAreaItemClickHandler. The list is set once at construction. Nothing here
 * records which entry was picked.
 */
package com.brivadex.qm.window.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.LocationDistrictBean;

import java.util.List;

public class SelProCityAreaAdapter extends RecyclerView.Adapter<SelProCityAreaAdapter.SelProCityViewHolder> {

    public SelProCityAreaAdapter(List<LocationDistrictBean> mList) {
        this.mList = mList;
    }

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    List<LocationDistrictBean> mList;
    OnAreaItemClickHandler mHandler;

    @Override
    public SelProCityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelProCityViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wind_item_sel_procityarea_tab, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelProCityViewHolder viewHolder, final int position) {

        final LocationDistrictBean bean = mList.get(position);
        // Null entries get no text and no new click listener.
        if (bean == null) {
            return;
        }

        viewHolder.tvName.setText(bean.getName());

        // Only the name text is clickable, not the whole row. The listener looks the entry up
        // again by the bound position when tapped. It reports whatever the list holds at that
        // index at that moment.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationDistrictBean bean1 = mList.get(position);
                // With no handler set, the tap does nothing.
                if (mHandler != null) {
                    mHandler.onClick(bean1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnAreaItemClickListener(OnAreaItemClickHandler mHandler) {
        this.mHandler = mHandler;
    }

    public interface OnAreaItemClickHandler {
        void onClick(LocationDistrictBean bean);
    }

    class SelProCityViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public SelProCityViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_win_sel_procityarea_name);
        }
    }
}
