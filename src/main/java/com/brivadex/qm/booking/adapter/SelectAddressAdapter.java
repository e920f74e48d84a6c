/*
 * Lists PoiItem search results as tappable rows showing title and snippet, and reports the tapped
 * item to an OnSelectAddressHandler. The caller supplies rows through update and the handler
 * through setOnSelectAddressListener, in either order, since the handler is read only when a row
 * is tapped and an unset list shows no rows.
 */
package com.brivadex.qm.booking.adapter;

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

public class SelectAddressAdapter extends RecyclerView.Adapter {
    List<PoiItem> poiItemList;

    Context mContext;

    OnSelectAddressHandler handler;

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row; passing null
     * empties the list.
     */
    public void update(List<PoiItem> items){
        this.poiItemList = items;
        notifyDataSetChanged();
    }

    public void setOnSelectAddressListener(OnSelectAddressHandler listener){
        this.handler = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_select_address, parent, false);

        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AddressViewHolder addressHolder = (AddressViewHolder) holder;


       // A null entry leaves the row's previous texts in place, and a tap on that row still passes
       // null to the handler.
       final PoiItem item = poiItemList.get(position);

        if (item != null){

            addressHolder.tvName.setText(item.getTitle());

            addressHolder.tvDes.setText(item.getSnippet());

        }

        addressHolder.tvDes.setVisibility(View.VISIBLE);
        addressHolder.layout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (handler != null){
                    handler.onItemClick(item);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return poiItemList == null ? 0 : poiItemList.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_win_select_address_name)
        TextView tvName;

        @BindView(R.id.tv_win_select_address_des)
        TextView tvDes;

        LinearLayout layout;

        public AddressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row root itself is the click target, so item_win_select_address must have a
            // LinearLayout root or this cast throws.
            layout = (LinearLayout) view;
        }
    }
}
