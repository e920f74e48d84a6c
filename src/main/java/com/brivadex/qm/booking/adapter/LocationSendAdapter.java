/*
 * Lists place results as PoiItem rows. Each row shows a title and snippet, the title's first match
 * of the search key is coloured, and the selected row gets a visible mark. update resets the
 * selection to the first item, or to none when the list is empty. A row click notifies
 * OnSelectAddressHandler and then moves the selection, so selectPosition and mSearchKey are shared
 * by every bind.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.OnSelectAddressHandler;

import java.util.List;

public class LocationSendAdapter extends RecyclerView.Adapter<LocationSendAdapter.LocationViewHolder> {

    OnSelectAddressHandler handler;
    List<PoiItem> poiItemList;
    String mSearchKey;
    /**
     * -1 means no row is selected; update sets it to 0 for a non-empty list.
     */
    int selectPosition = -1;
    Context context;


    public LocationSendAdapter(Context context) {
        this.context = context;
    }

    public void update(List<PoiItem> items, String key) {
        poiItemList = items;
        // A null list and an empty list both clear the selection to -1.
        if (poiItemList != null && poiItemList.size() > 0) {
            selectPosition = 0;
        } else {
            selectPosition = -1;
        }
        mSearchKey = key;
        notifyDataSetChanged();
    }

    public void setOnSelectAddressListener(OnSelectAddressHandler listener) {
        handler = listener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_send_address, parent, false);
        LocationViewHolder viewHolder = new LocationViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // Reads the list directly by position, which requires update to have supplied a list
        // covering that position.
        PoiItem item = poiItemList.get(position);
        if (item != null) {
            holder.tvTitle.setText(item.getTitle());
            holder.tvSubTitle.setText(item.getSnippet());

            // Both visibility branches are needed because rows are recycled and would otherwise
            // keep another row's mark.
            if (selectPosition == position) {
                holder.imgTab.setVisibility(View.VISIBLE);
            } else {
                holder.imgTab.setVisibility(View.GONE);
            }

            String title = item.getTitle();

            // Highlighting is attempted only when both the key and the title pass the
            // StringUtil.isEmpty checks; otherwise the plain title set above stays.
            if (!StringUtil.isEmpty(mSearchKey) && !StringUtil.isEmpty(title)) {
                SpannableString ss = new SpannableString(title);
                // Only the first occurrence is coloured; for title "Central Park" and key "Park",
                // start is 8 and end is 12.
                int start = title.indexOf(mSearchKey);
                int end = start + mSearchKey.length();
                // When the key does not occur, start is -1 and the span is skipped, leaving the
                // plain title.
                if(start>=0 && end>start){
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_yuyue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvTitle.setText(ss);
                }
            }

            // A click has effect only when a handler is set; without one, the selection does not
            // move either.
            holder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        handler.onItemClick(item);
                        // The handler is called first, and then the mark moves to this row and
                        // every row is redrawn so the old mark disappears.
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return poiItemList == null ? 0 : poiItemList.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_location_send_title)
        TextView tvTitle;
        @BindView(R.id.tv_location_send_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.img_location_send_tab)
        ImageView imgTab;

        View rlayoutMain;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole item view serves as the click target; it is not looked up by id.
            rlayoutMain = itemView;
        }
    }

}
