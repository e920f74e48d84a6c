/*
 * Shows nearby-person records in a RecyclerView, one row per record, and reports row taps to an
 * optional handler. update swaps in a new list and redraws every row; with a null list the view
 * has no rows. Each bind writes the nickname and distance text. It then attaches a click listener
 * to the row root that holds the bean for that position.
 */
package com.brivadex.qm.explore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.bean.ArroundPersonBean;
import com.brivadex.qm.explore.iml.OnArroundItemClickHandler;

import java.util.List;

public class AroundPerAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<ArroundPersonBean.RecordsBean> mList;
    OnArroundItemClickHandler mHandler;

    public AroundPerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void update(List<ArroundPersonBean.RecordsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnArroundItemClickHandler mHandler) {
        this.mHandler = mHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_around_person, parent, false);
        return new AroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AroundViewHolder mHolder = (AroundViewHolder) holder;
        // mList is non-null here, because a null list gives a count of 0 and no row is bound.
        final ArroundPersonBean.RecordsBean bean = mList.get(position);
        mHolder.tvName.setText(bean.getNickname());
        mHolder.tvDistance.setText(bean.getDistance());
        // The listener holds the final bean, so a tap reports the record bound to this row even if
        // the list is replaced before a rebind.
        mHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no handler has been set.
                if (mHandler != null) mHandler.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * AroundPerAdapter$AroundViewHolder_ViewBinding.
     */
    class AroundViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_arround_main_item)
        RelativeLayout rlayoutMain;
        @BindView(R.id.img_around_per_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_arount_per_name)
        TextView tvName;
        @BindView(R.id.tv_arount_per_distance)
        TextView tvDistance;
        @BindView(R.id.tv_arount_per_grade)
        TextView tvGrade;
        @BindView(R.id.tv_arount_per_sport_time)
        TextView tvTime;

        public AroundViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
