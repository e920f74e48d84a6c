/*
 * Feeds a RecyclerView with a profile header at position 0, followed by one row per DyInfoBean
 * post. Three setters replace the post list, the count statistics or the user profile, and each
 * one triggers a full rebind. The header is drawn from whichever of the latter two have been set.
 * Each post row shows its date and either one large image that opens PhotoViewActivity on tap, or
 * a nested three-column grid driven by DyPictureAdapter. getItemViewType and getItemCount together
 * fix the offset: adapter position p maps to list index p - 1.
 */
package com.brivadex.qm.my.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.adapter.DyPictureAdapter;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.my.bean.DyStatisticCountBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.my.util.ChangeTimeUtil;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; only position
     * 0 gets Type_Head.
     */
    private static final int Type_Head = 1;
    private static final int Type_Photo = 2;
    Activity mContext;
    List<DyInfoBean> mList;
    /**
     * Header data. Each may stay null until its setter runs, and while null, onBindViewHolder
     * leaves the matching header views as inflated.
     */
    DyStatisticCountBean.DyStatisticBean mDyStatisticsBean;
    UserInfoBean mUserInfo;

    public MyPhotoAdapter(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Keeps the caller's list by reference and redraws every row, including the header.
     */
    public void update(List<DyInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void updateStatistics(DyStatisticCountBean.DyStatisticBean bean) {
        this.mDyStatisticsBean = bean;
        notifyDataSetChanged();
    }

    public void updateUserInfo(UserInfoBean bean) {
        this.mUserInfo = bean;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than Type_Head falls through to the post layout.
        if (viewType == Type_Head) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_person_head, parent, false);
            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_photo, parent, false);
            return new PhotoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == Type_Head) {
            HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
            if (mDyStatisticsBean != null) {
                headViewHolder.tvAttenCount.setText(String.valueOf(mDyStatisticsBean.getForkNumber()));
                headViewHolder.tvFenSiCount.setText(String.valueOf(mDyStatisticsBean.getFansNumber()));
                headViewHolder.tvZanCount.setText(String.valueOf(mDyStatisticsBean.getLikeNumber()));
            }
            if (mUserInfo != null) {
                //用户资料
                if (mUserInfo.getAvatar() != null) {
                    // The avatar loads only when one is present. A failed load shows
                    // nav_default_icon, and RESOURCE caching stores the decoded image on disk
                    // rather than the raw download.
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(mUserInfo.getAvatar().getUrl()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.nav_default_icon)
                            .into(headViewHolder.imgIcon);
                }
                //用户名
                headViewHolder.tvName.setText(mUserInfo.getNickname());
                //用户地址
                headViewHolder.tvAddress.setText(mUserInfo.getArea());
                //个性签名
                headViewHolder.tvContent.setText(mUserInfo.getSignature());
            }

        } else {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            // The header occupies position 0, so position 1 shows mList index 0 and every post
            // index is the adapter position minus one.
            DyInfoBean bean = mList.get(position - 1);
            if (bean != null) {
                final List<DyInfoBean.DyPicBean> picList = bean.getPicList();
                // Exactly one picture gets the large single-image view. Zero pictures, a null
                // list, or two or more pictures take the grid branch. Both branches set both
                // visibilities explicitly because a recycled holder may still show the other
                // state.
                if (picList != null && picList.size() == 1) {
                    holder.imgBig.setVisibility(View.VISIBLE);
                    holder.recyclerView.setVisibility(View.GONE);
                    // Loads the 200 thumbnail URL into the big view, with a request at one tenth
                    // of the size shown first while the full request completes.
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(picList.get(0).getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .thumbnail(0.1f)
                            .error(R.mipmap.nav_default_icon)
                            .into(holder.imgBig);
                    // The tap passes the full-size URL, not the thumbnail, as a one-element list,
                    // and Current 0 selects that only entry.
                    holder.imgBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(picList.get(0).getUrl());
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putStringArrayListExtra("PhotoListData", strings);
                            intent.putExtra("Current", 0);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    holder.imgBig.setVisibility(View.GONE);
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    // A fresh grid adapter and three-column layout manager are installed on every
                    // bind, so a recycled row never keeps the previous post's pictures.
                    DyPictureAdapter adapter = new DyPictureAdapter(mContext);
                    GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                    holder.recyclerView.setLayoutManager(manager);
                    holder.recyclerView.setAdapter(adapter);
                    adapter.update(picList);
                }
                // Both date labels are filled in either branch, from the same creation time.
                holder.tvYear.setText(ChangeTimeUtil.getYear(bean.getCreatedTime()));
                holder.tvDay.setText(ChangeTimeUtil.getMonthDay(bean.getCreatedTime()));
            }
        }
    }

    /**
     * The count is always at least 1, so the header shows even before update runs; three posts
     * give a count of 4.
     */
    @Override
    public int getItemCount() {
        // one extra item for the header
        int count = (mList == null ? 0 : mList.size()) + 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Type_Head;
        } else {
            return Type_Photo;
        }
    }


    /**
     * Holder for the part_person_head layout; ButterKnife.bind fills its fields through the
     * generated binding class.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_person_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_person_name)
        TextView tvName;
        @BindView(R.id.tv_person_location)
        TextView tvAddress;
        @BindView(R.id.tv_person_gxqm)
        TextView tvContent;
        @BindView(R.id.layout_person_head_do)
        LinearLayout layoutChant;
        @BindView(R.id.tv_person_header_atten_sum)
        TextView tvAttenCount;
        @BindView(R.id.tv_person_header_fensi_sum)
        TextView tvFenSiCount;
        @BindView(R.id.tv_person_header_zan_sum)
        TextView tvZanCount;


        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // layoutChant is hidden as soon as each header holder is built, so it never appears in
            // this list.
            layoutChant.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the item_my_photo layout. Both the grid and the big image are always bound,
     * because onBindViewHolder chooses between them per post.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_photo_year)
        TextView tvYear;
        @BindView(R.id.tv_my_photo_day)
        TextView tvDay;
        @BindView(R.id.recyclerview_dy_photo)
        RecyclerView recyclerView;
        @BindView(R.id.img_item_dy_big_photo)
        ImageView imgBig;

        public PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
