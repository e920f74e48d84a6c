/*
 * Shows a list of strings as rows in a RecyclerView and hands a row's holder to an IDragListener
 * when that row is long-pressed. update replaces the list and redraws every row.
 * onCreateViewHolder inflates a row, whose holder fills its view fields through ButterKnife.
 * onBindViewHolder sets the name text and attaches the long-press handler. Only the name view is
 * filled with data here; the checkbox, icon, price, sale and top views keep what the layout gives
 * them.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.business.impl.IDragListener;

import java.util.List;

public class FoodSortAdapter extends RecyclerView.Adapter<FoodSortAdapter.FoodViewHolder> {

    List<String> mList;
    Context mContext;

    /**
     * Receives the holder to drag. When null, long presses are still consumed but no drag starts.
     */
    IDragListener listener;

    public FoodSortAdapter(Context context, IDragListener listener){
        this.mContext = context;
        this.listener = listener;
    }

    public void update(List<String> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout parameters from the
        // RecyclerView without adding it to the RecyclerView here.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_busi_food_sort, viewGroup, false);
        return new FoodViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodViewHolder holder, int i) {
        // A new listener replaces the old one on every bind. The holder object itself is passed
        // on, so the drag target is whichever holder the pressed row currently belongs to.
        holder.rlayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null){
                    listener.startDrag(holder);
                }
                // Returning true marks the long press as handled, so no ordinary click is
                // delivered after it.
                return true;
            }
        });
        holder.tvName.setText(mList.get(i));


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class FoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chb_busi_food_sort)
        CheckBox chbSelect;
        @BindView(R.id.tv_mana_pro_detail_name)
        TextView tvName;
        @BindView(R.id.img_mana_pro_icon)
        ImageView imgIocn;
        @BindView(R.id.tv_mana_pro_price)
        TextView tvPrice;
        @BindView(R.id.tv_mana_pro_evaluate)
        TextView tvSale;
        @BindView(R.id.tv_busi_food_sort_totop)
        TextView tvTop;
        @BindView(R.id.rlayout_busi_food_sort)
        RelativeLayout rlayout;

        public FoodViewHolder(View view){
            super(view);
            // Fills the annotated fields from the inflated row. All seven ids must be present, or
            // binding fails.
            ButterKnife.bind(this,view);
        }
    }
}
