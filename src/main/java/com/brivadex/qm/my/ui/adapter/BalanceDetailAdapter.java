/*
 * Backs a RecyclerView with a list of strings: update swaps in a new list and redraws,
 * getItemCount reports its size, and each row is inflated from the balance-details item layout
 * into a holder bound by ButterKnife.
 */
package com.brivadex.qm.my.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivadex.qm.R;

import java.util.List;

public class BalanceDetailAdapter extends RecyclerView.Adapter {
    List<String> mList;

    /**
     * Keeps the caller's list reference rather than a copy, then notifyDataSetChanged redraws
     * every row.
     */
    public void update(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_details, parent, false);
        return new BalanceDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BalanceDetailViewHolder holder_ = (BalanceDetailViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first update, yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    class BalanceDetailViewHolder extends RecyclerView.ViewHolder {

        public BalanceDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
