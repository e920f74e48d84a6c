/*
 * Feeds a RecyclerView from a list of GoodsInfoBean. Each row is inflated through data binding and
 * the bean is pushed into that binding. A tap on the add icon hands the bean to an optional
 * OnShopMallGoodAddHandler, and a tap on the row opens Ping2ProduceDetailActivity with the bean's
 * id. The list is replaced wholesale through update, which redraws every row.
 */
package com.brivadex.qm.shopmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.databinding.ItemMallPing2ListVerBinding;
import com.brivadex.qm.shopmall.bean.GoodsInfoBean;
import com.brivadex.qm.shopmall.impl.OnShopMallGoodAddHandler;
import com.brivadex.qm.shopmall.ui.Ping2ProduceDetailActivity;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class Pin2MallProVerAdapter extends RecyclerView.Adapter<Pin2MallProVerAdapter.ProViewHolder> {
    /**
     * Held by reference, not copied; null is allowed and counts as an empty list in getItemCount.
     */
    List<GoodsInfoBean> records;
    Context context;
    /**
     * Optional; while it is null, taps on the add icon do nothing.
     */
    OnShopMallGoodAddHandler mHandler;

    public Pin2MallProVerAdapter(Context context) {
        this.context = context;
    }

    public void update(List<GoodsInfoBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void setOnShopMallGoodAddListener(OnShopMallGoodAddHandler handler) {
        mHandler = handler;
    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil is what lets onBindViewHolder later fetch this binding
        // back from the item view with getBinding.
        ItemMallPing2ListVerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_mall_ping2_list_ver,
                parent,
                false);
        return new ProViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {
        GoodsInfoBean bean = records.get(position);
        if (bean != null) {
            ((ItemMallPing2ListVerBinding) DataBindingUtil.getBinding(holder.itemView)).setGoodsInfoBean(bean);
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandler != null)
                        mHandler.onGoodAdd(bean);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag is passed to the detail screen unchanged, alongside the bean id.
                if (bean != null)
                    Ping2ProduceDetailActivity.Companion.start(context, bean.getId(), true);
            }

        });
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    class ProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_mall_add_good_v)
        ImageView imgAdd;

        public ProViewHolder(View view) {
            super(view);
            // Fills imgAdd from the inflated row through the generated ProViewHolder binder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static helper that loads photo into a rounded image through the MySelfGlideUrl wrapper,
     * showing nav_default_icon if the load fails.
     */
    public static void loadimgurl(RoundedImageView view, String photo) {
        Glide.with(view.getContext())
                .load(new MySelfGlideUrl(photo).MySelfGlideUrl())
                .error(R.mipmap.nav_default_icon)
                .into(view);
    }
}
