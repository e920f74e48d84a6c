/*
 * Drives the picture grid of a publish screen: it lists the chosen image paths and appends one
 * extra add slot until nine are chosen. Taps go to an OnPublishDyAddHandler, as onAddPicClick for
 * the add slot or onImageClick with the list position for a picture. Each holder is styled at
 * creation for either the refund look or the publish look, chosen by the constructor flag. Local
 * paths that are not cut images load through a content URI when isAndroidQ is set; all other paths
 * are passed to Glide directly.
 */
package com.brivadex.qm.explore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.brivadex.qm.R;
import com.brivadex.qm.my.iml.OnPublishDyAddHandler;

import java.util.List;

public class PublishPicAdapter extends RecyclerView.Adapter {
    Context mContext;
    OnPublishDyAddHandler mHandler;
    List<String> mList;
    /**
     * PicViewHolder's constructor reads this flag, so it must be set before any holder is created.
     * Only the two-argument constructor sets it; otherwise it stays false.
     */
    boolean isRefundPic;
    /**
     * VersionUtils.isAndroidQ is read once, when the adapter is created.
     */
    private boolean isAndroidQ = VersionUtils.isAndroidQ();

    public PublishPicAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public PublishPicAdapter(Context mContext, boolean isRefundPicture) {
        this.mContext = mContext;
        this.isRefundPic = isRefundPicture;
    }

    public void update(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    /**
     * The handler is optional, and without one both kinds of tap are ignored.
     */
    public void setOnPublishDyAddClickListener(OnPublishDyAddHandler handler) {
        this.mHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_dy_item_pic, parent, false);
        return new PicViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PicViewHolder picViewHolder = (PicViewHolder) holder;
        // The last slot (or the only one when the list is empty) is the "add" button
        if (getItemCount() == 1 || position == mList.size()) {
            picViewHolder.imgPic.setVisibility(View.GONE);
            picViewHolder.imgAdd.setVisibility(View.VISIBLE);
        } else {
            picViewHolder.imgPic.setVisibility(View.VISIBLE);
            picViewHolder.imgAdd.setVisibility(View.GONE);
            // The position is stored on the view so that the shared click listener below can
            // report which picture was tapped.
            picViewHolder.imgPic.setTag(position);
            String path = mList.get(position);
            boolean isCutImage = ImageUtil.isCutImage(mContext, path);
            // UriUtils turns a local, non-cut path into a content URI. Paths starting with "http"
            // and cut images go to Glide unchanged, as do all paths when isAndroidQ is false.
            if (isAndroidQ && !isCutImage && !path.startsWith("http")) {
                Glide.with(mContext).load(UriUtils.getImageContentUri(mContext, path)).into(picViewHolder.imgPic);
            } else {
                Glide.with(mContext).load(path).into(picViewHolder.imgPic);
            }

        }
        // Both listeners are set on every bind, whichever view is visible. Only the visible one
        // can receive taps.
        picViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.onAddPicClick();
                }
            }
        });

        picViewHolder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the tag set during bind, and the cast expects that tag to be an
                // Integer.
                int pic_position = (int) v.getTag();
                if (mHandler != null) {
                    mHandler.onImageClick(pic_position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 3 paths give 4 items (three pictures plus the add slot), 0 paths or a null
        // list give 1, and 9 paths give 9 with no add slot.
        int count = mList == null ? 0 : mList.size();
        if (count == 9) {
            return count;
        } else {
            return count + 1;
        }
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_public_dy_pic)
        ImageView imgPic;
        @BindView(R.id.img_public_dy_add)
        ImageView imgAdd;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both branches share one square LayoutParams, built from a dimension resource,
            // between the picture and add views. They differ in background color, add icon and
            // size.
            if (isRefundPic) {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                imgAdd.setImageResource(R.mipmap.nav_add_pic_photo);
                int widthHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.picture_sel_refund_width_height);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthHeight, widthHeight);
                imgPic.setLayoutParams(params);
                imgAdd.setLayoutParams(params);
            } else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f7));
                imgAdd.setImageResource(R.mipmap.nav_dy_addpic);
                int widthHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.picture_sel_publish_dy_width_height);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthHeight, widthHeight);
                imgPic.setLayoutParams(params);
                imgAdd.setLayoutParams(params);
            }
        }
    }
}
