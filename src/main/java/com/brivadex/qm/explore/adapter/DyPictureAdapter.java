/*
 * Shows a post's pictures as a grid of thumbnails and opens a full-screen viewer on tap. update
 * replaces the list and redraws everything, and onBindViewHolder loads each entry's urlOfThumb200
 * address with Glide. On tap it sends PhotoViewActivity the url values of every non-null entry,
 * plus the tapped picture's index within that filtered list. Null entries keep their slot but show
 * nothing and ignore taps.
 */
package com.brivadex.qm.explore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.ArrayList;
import java.util.List;

public class DyPictureAdapter extends RecyclerView.Adapter {
    /**
     * The Activity serves as Glide's lifecycle owner and also starts the viewer.
     */
    Activity mContext;
    /**
     * This is null until update is called, and getItemCount then reports zero, so no binding
     * reaches mList.get.
     */
    List<DyInfoBean.DyPicBean> mList;

    public DyPictureAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void update(List<DyInfoBean.DyPicBean> list) {
        // The list is stored as given, and the whole grid is redrawn because no finer change
        // notification is sent.
        this.mList = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dy_picture_item, parent, false);
        return new PictureViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PictureViewHolder viewHolder = (PictureViewHolder) holder;
        DyInfoBean.DyPicBean dyPicBean = mList.get(position);
        if (dyPicBean != null) {
            // Decoded thumbnails are kept in the disk cache (RESOURCE), and a request at 10% of
            // the size is shown first. nav_default_icon covers both loading and failure.
            Glide.with(mContext).
                    load(new MySelfGlideUrl(dyPicBean.getUrlOfThumb200()).MySelfGlideUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.nav_default_icon)
                    .thumbnail(0.1f)
                    .error(R.mipmap.nav_default_icon)
                    .into(viewHolder.imgPic);

            viewHolder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("PhotoListData", getPhotoList());
                    // The viewer's list skips null entries, so the index is the count of non-null
                    // items before this position. For [A, null, B], a tap on B at position 2 gives
                    // the photo list [A, B] and Current 1.
                    int current = 0;
                    for (int i = 0; i < position; i++) {
                        if (mList.get(i) != null) {
                            current++;
                        }
                    }
                    intent.putExtra("Current", current);
                    mContext.startActivity(intent);
                }
            });


        } else {
            // Holders are recycled, so the previous item's pending request, image and listener are
            // removed here. Otherwise a null slot would show, or open, another item's picture.
            Glide.with(mContext).clear(viewHolder.imgPic);
            viewHolder.imgPic.setImageDrawable(null);
            viewHolder.imgPic.setOnClickListener(null);
        }
    }

    /**
     * Collects the full url values (not the thumbnails) of non-null entries in list order, which
     * matches the index counting in the click handler.
     */
    private ArrayList<String> getPhotoList() {
        int itemCount = getItemCount();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            if (mList.get(i) != null) {
                list.add(mList.get(i).getUrl());
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_pic)
        ImageView imgPic;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills imgPic from the item view and must run before
            // onBindViewHolder reads that field.
            ButterKnife.bind(this, itemView);
        }
    }
}
