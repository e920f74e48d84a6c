/*
 * Shows a fixed number of rows, each inflated from item_shop_purchasing, and binds no data to
 * them. Every row therefore shows only the layout's own static content. The holder keeps no view
 * references.
 */
package com.brivadex.qm.booking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;

public class ShopCatAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_purchasing, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 13 and does not depend on any data.
        return 13;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class CardViewHolder extends RecyclerView.ViewHolder{

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
