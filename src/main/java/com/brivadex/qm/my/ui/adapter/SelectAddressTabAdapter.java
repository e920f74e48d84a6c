/*
 * Lists places for choosing an address, with a fixed first row that offers not to display one.
 * update swaps in a new list and redraws. onBindViewHolder fills row 0 with the fixed text and
 * every later row from the place list, shifted by one. Row clicks go to the handler set through
 * setOnSelectAddressListener, when one is set.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.OnSelectAddressHandler;

import java.util.List;

/**
 * 选择地址Adapter
 */
public class SelectAddressTabAdapter extends RecyclerView.Adapter {
    List<PoiItem> poiItemList;
    Context mContext;
    OnSelectAddressHandler handler;

    public void update(List<PoiItem> poiItemList) {
        this.poiItemList = poiItemList;
        notifyDataSetChanged();
    }

    public void setOnSelectAddressListener(OnSelectAddressHandler listener){
        this.handler = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for onBindViewHolder, which reads a string resource through it; RecyclerView
        // creates a holder before binding it, so it is set by then.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_win_select_address, viewGroup, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int i) {
        AddressViewHolder itemHolder = (AddressViewHolder) holder;

        if (i == 0){
            itemHolder.tvName.setText(mContext.getString(R.string.no_display));
            itemHolder.tvDes.setText("");

            // Holders are recycled between row 0 and place rows, so the description's visibility
            // is set in both branches.
            itemHolder.tvDes.setVisibility(View.GONE);

            itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null){
                        handler.onNoDisplayClick();
                    }
                }
            });

        } else {
            PoiItem item;

            // Rows are offset by the fixed first row: with three places there are four rows, and
            // row 2 shows the place at index 1. A null place leaves the texts from the holder's
            // previous use.
            item = poiItemList.get(i-1);
            if (item != null){
                itemHolder.tvName.setText(item.getTitle());
                itemHolder.tvDes.setText(item.getSnippet());
            }

            itemHolder.tvDes.setVisibility(View.VISIBLE);

            itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null){
                        handler.onItemClick(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, the fixed first one.
        int iCount = poiItemList == null?0:poiItemList.size();
        iCount += 1;
        return iCount;
    }

    static class AddressViewHolder  extends RecyclerView.ViewHolder {
        LinearLayout layout;
        @BindView(R.id.tv_win_select_address_name)
        TextView tvName;
        @BindView(R.id.tv_win_select_address_des)
        TextView tvDes;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layout = (LinearLayout) itemView;
        }
    }
}
