/*
 * Shows a list of picture paths as small images loaded with Glide and reports taps to an
 * OnDisplayPicHandler. update replaces the list and redraws it. A click passes the tapped index
 * and the whole list to the handler.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.iml.OnDisplayPicHandler;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class DisplayPicAdapter extends RecyclerView.Adapter{

    List<String> mList;

    Context mContext;

    /**
     * Read once per adapter instance and reused for every bind.
     */
    private boolean isAndroidQ = VersionUtils.isAndroidQ();

    boolean isRefundPic = false;

    OnDisplayPicHandler mHandler;

    public DisplayPicAdapter(Context context){
        mContext = context;
    }

    public void update(List<String> list){
        mList = list;

        notifyDataSetChanged();
    }

    public void setOnDisplayPicClickListener(OnDisplayPicHandler handler){
        mHandler = handler;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_pic_little, parent, false);

        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PicViewHolder itemHolder = (PicViewHolder)holder;

        // The position is stored on the view, and the click listener reads it back as the index it
        // reports.
        itemHolder.imgPic.setTag(position);

        String path = mList.get(position);
        boolean isCutImage = ImageUtil.isCutImage(mContext, path);

        // A local path that is not a cut image, on Android Q, is loaded through a content Uri
        // looked up from the path. Remote paths starting with "http" and cut images are wrapped in
        // MySelfGlideUrl instead.
        if (isAndroidQ && !isCutImage && !path.startsWith("http")) {
            Uri uri = UriUtils.getImageContentUri(mContext, path);

            // Android Q版本可以使用Uri加载图片
            Glide.with(mContext)
                    .load(uri)
                    .into(itemHolder.imgPic);
        } else {
            Glide.with(mContext)
                    .load(new MySelfGlideUrl(path).MySelfGlideUrl())
                    .into(itemHolder.imgPic);
        }

        itemHolder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds an Integer, set above from the bound position.
                int index = (Integer) v.getTag();

                if(mHandler !=null){
                    // The handler gets the adapter's whole current list, not a single path.
                    mHandler.onImageClick(index,mList);
                }
            }
        });
    }

    class PicViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_display_pic)
        ImageView imgPic;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
