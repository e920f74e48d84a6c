/*
 * Shows a horizontal list of goods, each row inflated through data binding and given its
 * GoodsInfoBean. Callers set data with update, which replaces the list and redraws every row, and
 * may register a handler that the row's add icon calls with that row's bean. Tapping a row opens
 * the product detail screen with the bean's id. The static imgUrl binding adapter loads the row
 * images through Glide.
 */
package com.brivadex.qm.shopmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.databinding.ItemMallPing2ListHorBinding;
import com.brivadex.qm.shopmall.bean.GoodsInfoBean;
import com.brivadex.qm.shopmall.impl.OnShopMallGoodAddHandler;
import com.brivadex.qm.shopmall.ui.Ping2ProduceDetailActivity;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class Pin2MallProHorAdapter extends RecyclerView.Adapter<Pin2MallProHorAdapter.ProViewHolder> {
    Context context;
    List<GoodsInfoBean> records;
    OnShopMallGoodAddHandler mHandler;

    public Pin2MallProHorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as given and refreshes all rows instead of diffing.
     */
    public void update(List<GoodsInfoBean> list) {
        records = list;
        notifyDataSetChanged();
    }

    public void setOnShopMallGoodAddListener(OnShopMallGoodAddHandler handler) {
        mHandler = handler;
    }

    @NonNull
    @Override
    public ProViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // onBindViewHolder fetch it back with getBinding.
        ItemMallPing2ListHorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mall_ping2_list_hor, parent, false);
        return new ProViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ProViewHolder holder, int position) {
        GoodsInfoBean bean = records.get(position);
        if (bean != null) {
            ItemMallPing2ListHorBinding itemBinding =
                    DataBindingUtil.getBinding(holder.itemView);
            itemBinding.setGoodsInfoBean(bean);
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The handler is read at click time, so one registered after binding still
                    // receives clicks.
                    if (mHandler != null) {
                        mHandler.onGoodAdd(bean);
                    }
                }
            });

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null bean leaves the row tappable but opens nothing.
                if (bean != null) {
                    Ping2ProduceDetailActivity.Companion.start(context,bean.getId(),true);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Records stay null until update is called, which counts as an empty list.
        return records == null ? 0 : records.size();
    }

    /**
     * Data binding calls this for RoundedImageView attributes named imgUrl, wrapping the URL in
     * MySelfGlideUrl and showing the default icon when loading fails.
     */
    @BindingAdapter({"imgUrl"})
    public static void loadimgurl(RoundedImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(new MySelfGlideUrl(url).MySelfGlideUrl()).error(R.mipmap.nav_default_icon).into(imageView);
    }


    class ProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_mall_add_good)
        ImageView imgAdd;

        public ProViewHolder(View view) {
            super(view);
            // Fills imgAdd through the generated ViewBinding class; the holder never calls unbind.
            ButterKnife.bind(this, view);
        }
    }


}
