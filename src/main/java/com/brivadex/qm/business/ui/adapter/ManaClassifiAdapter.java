/*
 * Shows one category row per list entry. Each row has a create-product view that opens
 * BusiCreateProActivity, plus an edit view. update sets the list and redraws. The number of rows
 * follows the list's size, and a missing list means no rows.
 */
package com.brivadex.qm.business.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.business.ui.BusiCreateProActivity;

import java.util.List;

public class ManaClassifiAdapter extends RecyclerView.Adapter<ManaClassifiAdapter.ClassifiViewHolder> {

    List<String> mList;

    /**
     * Used to start the activity, so it must be a context able to start activities, such as an
     * Activity.
     */
    Context mContext;

    public ManaClassifiAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<String> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClassifiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflating against the parent without attaching takes the RecyclerView's layout
        // parameters and leaves adding the row to the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_busi_mana_classification, viewGroup, false);
        return new ClassifiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifiViewHolder holder, int i) {
        // Listeners are replaced on every bind, so a reused holder has exactly one handler per
        // view.
        holder.tvCreatePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row opens the same screen with no extras, so the tapped row is not passed
                // on.
                mContext.startActivity(new Intent(mContext, BusiCreateProActivity.class));
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ClassifiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mana_classifi_new_pro)
        TextView tvCreatePro;
        @BindView(R.id.tv_mana_classifi_edit)
        TextView tvEdit;

        public ClassifiViewHolder(View view){
            super(view);
            // Fills tvCreatePro and tvEdit from the row. The row must contain both ids.
            ButterKnife.bind(this,view);
        }
    }
}
