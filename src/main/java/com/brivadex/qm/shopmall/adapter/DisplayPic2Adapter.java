/*
 * Drives a RecyclerView that shows an optional video followed by images taken from a URL list.
 * When videoUrl is non-empty, getItemCount adds one slot and getItemViewType gives position 0 the
 * video type, so onCreateViewHolder inflates the video layout for it and onBindViewHolder shifts
 * image positions back by one into urlList. The video holder keeps its sound state in the volume
 * icon's tag, which the holder constructor sets to true and each click flips.
 */
package com.brivadex.qm.shopmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.widget.ProDetailVideoPlayer;

import java.util.List;

public class DisplayPic2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder to choose the layout and holder class.
     */
    private static final int Type_Video = 0;
    private static final int Type_Pic = 1;
    Context context;
    List<String> urlList;
    String videoUrl;

    /**
     * @param videoUrl 视频url
     */
    public DisplayPic2Adapter(Context context, List<String> urlList,String videoUrl) {
        this.context = context;
        this.urlList = urlList;
        this.videoUrl=videoUrl;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == Type_Video) {
            return new DisplayPic2Adapter.VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_display_video, viewGroup, false));
        } else {
            return new DisplayPic2Adapter.PicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_view, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == Type_Video) {
            final VideoViewHolder holder = (VideoViewHolder) viewHolder;
            // With more than two items, the last URL in the list is loaded as the video's poster
            // image.
            if(getItemCount()>2){
                String picUrl=urlList.get(urlList.size()-1);
                Glide.with(context).load(new MySelfGlideUrl(picUrl).MySelfGlideUrl()).into(holder.videoView.posterImageView);
            }
            if(!StringUtil.isEmpty(videoUrl)) {
                // The player is only set up with a source when a video URL exists, but startVideo
                // is called on every bind.
                holder.videoView.setUp(videoUrl, "1",0);
            }
            holder.videoView.startVideo();
            //是否有声音
            holder.imgVolumn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The tag holds the current sound state; it starts true, so the first click
                    // shows the closed icon, mutes the player and stores false, and the next click
                    // reverses that.
                    boolean volumeOpen = (boolean) v.getTag();
                    if (!volumeOpen) {
                        holder.imgVolumn.setImageResource(R.mipmap.nav_volumn_open);
                        holder.videoView.setVolumnOpen();
                    } else {
                        holder.imgVolumn.setImageResource(R.mipmap.nav_volumn_close);
                        holder.videoView.setVolumnClose();
                    }
                    holder.imgVolumn.setTag(!volumeOpen);
                }
            });
        } else {
            PicViewHolder holder = (PicViewHolder) viewHolder;
            // the video item, when present, takes position 0
            int index = StringUtil.isEmpty(videoUrl) ? position : position - 1;
            String url =urlList.get(index);
            if(!StringUtil.isEmpty(url)){
                // Caches the decoded resource on disk, shows a thumbnail at a tenth of the size
                // while loading, and falls back to the default icon on error; an empty URL skips
                // loading.
                Glide.with(context).load(new MySelfGlideUrl(url).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).thumbnail(0.10f).skipMemoryCache(false).error(R.mipmap.nav_default_icon)
                        .into(holder.photoView);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero; for example three URLs plus a video URL give four items.
        int count=urlList==null?0:urlList.size();
        if(!StringUtil.isEmpty(videoUrl)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With a video, position 0 is the video and 1..n are images; without one, every position
        // is an image.
        if(!StringUtil.isEmpty(videoUrl)){
            if (position==0) {
                return Type_Video;
            }else {
                return Type_Pic;
            }
        }
        return Type_Pic;

    }

    class PicViewHolder extends RecyclerView.ViewHolder {

        PhotoView photoView;
        public PicViewHolder(View view) {
            super(view);
            photoView=view.findViewById(R.id.photoview_detail);
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ProDetailVideoPlayer videoView;
        ImageView imgVolumn;

        public VideoViewHolder(View view) {
            super(view);
            imgVolumn = view.findViewById(R.id.img_video_ping2_volumn);
            videoView = view.findViewById(R.id.jz_display_video);
            // Sets the icon and the tag together so the click handler, which casts the tag to
            // boolean, always finds a value matching the shown icon.
            imgVolumn.setImageResource(R.mipmap.nav_volumn_open);
            imgVolumn.setTag(true);

        }
    }

}
