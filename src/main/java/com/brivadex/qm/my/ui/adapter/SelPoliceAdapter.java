/*
 * Shows a list of PingAnRankTitleBean titles with a single selection kept in the beans' own
 * checked flags. update stores the caller's list and refreshes. Tapping a title calls setSelect,
 * which checks that bean, unchecks the rest and redraws the list so the colors follow.
 * getSelectItem reads the first checked bean back.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PingAnRankTitleBean;

import java.util.List;

/**
 * 共用listview样式adapter
 */
public class SelPoliceAdapter extends RecyclerView.Adapter {

    Context context;
    List<PingAnRankTitleBean> mList;

    public SelPoliceAdapter(Context context) {
        this.context = context;
    }

    public void update(List<PingAnRankTitleBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the item's root are dropped and
        // RecyclerView applies its default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_method_tv, null);
        return new SelPoliceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SelPoliceViewHolder selPoliceViewHolder = (SelPoliceViewHolder) holder;
        // mList is non-null here, since getItemCount reports 0 until update supplies a list.
        PingAnRankTitleBean bean = mList.get(position);
        if (bean != null) {
            selPoliceViewHolder.tvName.setText(bean.getTitle());
            if (bean.isChecked()) {
                selPoliceViewHolder.tvName.setTextColor(context.getResources().getColor(R.color.black_07090d));
            } else {
                selPoliceViewHolder.tvName.setTextColor(context.getResources().getColor(R.color.gray_7c));
            }
            // The listener keeps the position from this bind; setSelect ignores it if the list has
            // since shrunk below it.
            selPoliceViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(position);
                }
            });
        }
    }

    /**
     * Null entries are skipped and stay out of the selection. Example: tapping index 2 of 4 leaves
     * only index 2 checked.
     */
    private void setSelect(int position) {
        if (mList != null && position < mList.size()) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                if (mList.get(i) != null) {
                    if (i == position) {
                        mList.get(i).setChecked(true);
                    } else {
                        mList.get(i).setChecked(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null when nothing is checked and the lowest index when several are checked. It needs
     * update to have been called first, because mList is read without a null check.
     */
    public PingAnRankTitleBean getSelectItem() {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            if (mList.get(i) != null) {
                if (mList.get(i).isChecked()) {
                    return mList.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class SelPoliceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_method_name)
        TextView tvName;

        public SelPoliceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setTextSize(float) uses sp, so every row's title is 17sp whatever size the layout
            // sets.
            tvName.setTextSize(17);
        }
    }
}
