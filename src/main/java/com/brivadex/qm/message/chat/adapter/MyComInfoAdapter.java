/*
 * Shows a list of strings, one per row, in a single TextView. update swaps in a whole new list and
 * redraws every row, since it does not report which rows changed.
 */
package com.brivadex.qm.message.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the @ / comment / like notification list; update(null) empties it.
 */
public class MyComInfoAdapter extends RecyclerView.Adapter<MyComInfoAdapter.ItemViewHolder> {
    Context context;
    /**
     * Starts empty, so getItemCount works before the first update.
     */
    List<String> mList = new ArrayList<>();

    public MyComInfoAdapter(Context context) {
        this.context = context;
    }

    public void update(List<String> list) {
        // A null list becomes a fresh empty one. Any other list is kept, not copied, so later
        // changes to it show only after another update or notify call.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_com_info, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tvContent.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_item_my_com_info_content);
        }
    }
}
