/*
 * Lists the entries of one other-content section: each row shows the entry's title and a nested
 * vertical list of its content, driven by a new GroupBuyOtherCons2Adapter. GroupBuyDetailAdapter
 * creates one per section row, so this adapter is the middle of the three nested lists.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.ShopGroupBuyDetailBean;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;

import java.util.List;

/***
 * 拼团下第二层
 */
public class GroupBuyOtherConsAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Null gives zero rows; the list is read on every bind.
     */
    List<ShopGroupBuyDetailBean.TheContentBean> mList;

    public GroupBuyOtherConsAdapter(Context context, List<ShopGroupBuyDetailBean.TheContentBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_group_buy_other_cons, parent, false);
        return new OtherContentSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OtherContentSViewHolder otherContentSViewHolder = (OtherContentSViewHolder) holder;
        // Only reached for positions below getItemCount, so mList is non-null; a null entry skips
        // binding.
        ShopGroupBuyDetailBean.TheContentBean theContentBean = mList.get(position);
        if(theContentBean != null){
            otherContentSViewHolder.tvTitle.setText(theContentBean.getTitle());
            // Uses the recyclerview_decoration spacing rather than the
            // recyclerview_decoration_20dp spacing of the outer rows.
            int spaceDecorationSpace = context.getResources().getDimensionPixelOffset(R.dimen.recyclerview_decoration);
            // Recycled holders keep their decoration, so adding it only when none exists stops the
            // gap growing on each rebind.
            if (otherContentSViewHolder.recyclerView.getItemDecorationCount() == 0) {
                otherContentSViewHolder.recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(spaceDecorationSpace));
            }
            otherContentSViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // A fresh inner adapter per bind keeps the nested list on this entry's content; its
            // icon rule counts this entry's content size, not this list's.
            GroupBuyOtherCons2Adapter groupBuyOtherCons2Adapter = new GroupBuyOtherCons2Adapter(context,theContentBean.getContent());
            otherContentSViewHolder.recyclerView.setAdapter(groupBuyOtherCons2Adapter);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class OtherContentSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_groupbuy_other_item_content_title)
        TextView tvTitle;
        @BindView(R.id.img_groupbuy_other_item_content_icon)
        ImageView imgICon;
        @BindView(R.id.recyclerview_groupbuy_item_othercontent)
        RecyclerView recyclerView;

        public OtherContentSViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
