/*
 * Drives a RecyclerView showing one user's profile header at position 0, followed by that user's
 * list of DyInfoBean posts. Callers push data in through update, updateUserInfo, updateStatistics,
 * updateAttenStatus and updateDoZanInfo, and each stores or patches state and redraws the whole
 * list with notifyDataSetChanged. onBindViewHolder reads that shared state: the header from the
 * user info, statistics and follow flag, and each post row from mList shifted by one for the
 * header. Clicks go out to the OnPersonHClickHandler and OnZanLikeClickHandler given to the
 * listener setters, except a single-picture tap, which opens PhotoViewActivity directly.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.adapter.DyPictureAdapter;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.iml.OnZanLikeClickHandler;
import com.brivadex.qm.explore.util.CompareTimeUtil;
import com.brivadex.qm.my.bean.DyStatisticCountBean;
import com.brivadex.qm.my.bean.UserInfoBean;
import com.brivadex.qm.my.iml.OnPersonHClickHandler;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter {

    /**
     * Number of rows before the first post; it is both the header count and the offset from
     * adapter position to mList index, so position 3 shows mList.get(2).
     */
    private static final int Default_Size =1;
    /**
     * View types are 1 for the header and 2 for post rows; getItemViewType picks one by position
     * alone.
     */
    private static final int Type_Head =Default_Size;
    private static final int Type_Dy =Default_Size+1;

    Activity mContext;
    /**
     * Null until update is called; until then getItemCount reports only the header.
     */
    List<DyInfoBean> mList;
    OnPersonHClickHandler mHandler;
    DyStatisticCountBean.DyStatisticBean mDyStatisticsBean;
    UserInfoBean mUserInfo;
    /**
     * Set through updateAttenStatus; it picks the text of the header's tvAtten button.
     */
    boolean isAttenStatus;
    OnZanLikeClickHandler zanLikeClickHandler;
    /**
     * Id of the profile being shown, compared with DemoCache.getUserId() to hide the header action
     * row on one's own profile.
     */
    String mUserId;

    public PersonAdapter(Activity context, String userId) {
        this.mContext = context;
        this.mUserId =userId;
    }

    /**
     * Keeps the caller's list by reference and rebinds every row.
     */
    public void update(List<DyInfoBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
    public void updateAttenStatus(boolean isAtten) {
       this.isAttenStatus=isAtten;
       notifyDataSetChanged();
    }


    public void updateStatistics(DyStatisticCountBean.DyStatisticBean bean) {
        this.mDyStatisticsBean=bean;
        notifyDataSetChanged();
    }

    public void updateUserInfo(UserInfoBean userInfo) {
        this.mUserInfo=userInfo;
        notifyDataSetChanged();
    }

    /**
     * Returns the loaded nickname, or an empty string when user info is not yet set or its
     * nickname is empty.
     */
    public String getPersonNickName(){
        if(mUserInfo!=null&&!StringUtil.isEmpty(mUserInfo.getNickname())){
            return mUserInfo.getNickname();
        }else{
            return "";
        }
    }
    /**
     * Patches the post at mList index position after a zan request: a positive offset sets
     * likeFlag to "0", otherwise it becomes "1", and likeNumber is copied from zanBean. The bound
     * is getItemCount() minus the header, which is mList.size(): with three posts, positions 0 to
     * 2 are patched and 3 is ignored. With no list set the bound is 0, so nothing is patched.
     */
    public void updateDoZanInfo(DoDyZanBean.DyZanBean zanBean, String DyId, int position) {
        if(zanBean==null){
            return;
        }
        if(position<getItemCount()-Default_Size){
            DyInfoBean dyInfoBean = mList.get(position);
            if(zanBean.getOffset()>0){
                dyInfoBean.setLikeFlag("0");
            }else{
                dyInfoBean.setLikeFlag("1");
            }
            dyInfoBean.setLikeNumber(zanBean.getLikeNumber());
            notifyDataSetChanged();
        }
    }

    public void setOnPersonClickListener(OnPersonHClickHandler handler){
        this.mHandler=handler;
    }

    public void setOnLikeClickListener(OnZanLikeClickHandler clickHandler) {
        this.zanLikeClickHandler=clickHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than Type_Head gets the post item layout; getItemViewType returns only
        // these two types.
        if(viewType==Type_Head){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_person_head, parent, false);
            return  new HeadViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_dy, parent, false);
            return new DyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always typed as the header, so onCreateViewHolder gave it a HeadViewHolder
        // and this cast matches.
        if(getItemViewType(position)==Type_Head){
            HeadViewHolder headHolder = (HeadViewHolder)holder;
            // Statistics and user info arrive separately, so each part of the header is filled
            // only once its own data has been set; until then those views are left as they are.
            if(mDyStatisticsBean!=null){
                headHolder.tvAttenCount.setText(String.valueOf(mDyStatisticsBean.getForkNumber()));
                headHolder.tvFenSiCount.setText(String.valueOf(mDyStatisticsBean.getFansNumber()));
                headHolder.tvZanCount.setText(String.valueOf(mDyStatisticsBean.getLikeNumber()));
            }
            if(mUserInfo!=null){
                // Glide shows nac_default_icon if the avatar load fails, and a missing avatar sets
                // that icon directly.
                if(mUserInfo.getAvatar()!=null){
                    Glide.with(mContext).load(new MySelfGlideUrl(mUserInfo.getAvatar().getUrl()).MySelfGlideUrl()).error(R.mipmap.nac_default_icon).into(headHolder.imgIcon);
                }else{
                    headHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
                }
                headHolder.tvName.setText(mUserInfo.getNickname());
                headHolder.tvAddress.setText(mUserInfo.getArea());
                headHolder.tvContent.setText(mUserInfo.getSignature());
                // On one's own profile the follow and message row is hidden; on anyone else's it
                // is shown.
                if(DemoCache.getUserId().equals(mUserId)){
                    headHolder.layoutDoInfo.setVisibility(View.GONE);
                }else{
                    headHolder.layoutDoInfo.setVisibility(View.VISIBLE);
                }
                if(isAttenStatus){
                    headHolder.tvAtten.setText(mContext.getString(R.string.had_atten));
                }else{
                    headHolder.tvAtten.setText(mContext.getString(R.string.attention));
                }
                // Click listeners are attached only once user info exists, and the avatar tap
                // passes the full avatar URL only while an avatar is present.
                headHolder.tvAtten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler!=null){
                            mHandler.onAttenClick();
                        }
                    }
                });
                headHolder.tvPrivateMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler!=null){
                            mHandler.onPrivateMsgClick();
                        }
                    }
                });
                headHolder.imgIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mHandler!=null&&mUserInfo.getAvatar()!=null){
                            mHandler.onHeaderIconClick(mUserInfo.getAvatar().getUrl());
                        }
                    }
                });
            }
        }else{
            DyViewHolder dyHolder = (DyViewHolder)holder;
            // The header takes position 0, so the post index is position minus Default_Size.
            DyInfoBean bean = mList.get(position -Default_Size);
            if(bean!=null){
                if(bean.getAvatar()!=null){
                    // Post rows load the avatar's getUrlOfThumb80 URL, where the header uses the
                    // full getUrl one.
                    Glide.with(mContext).load(new MySelfGlideUrl(bean.getAvatar().getUrlOfThumb80()).MySelfGlideUrl()).error(R.mipmap.nac_default_icon).into(dyHolder.imgIcon);
                }else{
                    dyHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
                }
                dyHolder.tvName.setText(bean.getNickname());
                // Content and address collapse with GONE when their text is empty, so rows without
                // them take no space.
                if(!StringUtil.isEmpty(bean.getContent())){
                    dyHolder.tvContent.setVisibility(View.VISIBLE);
                }else{
                    dyHolder.tvContent.setVisibility(View.GONE);
                }
                dyHolder.tvContent.setText(bean.getContent());
                dyHolder.tvCom.setText(String.valueOf(bean.getCommentNumber()));
                dyHolder.tvLike.setText(String.valueOf(bean.getLikeNumber()));
                dyHolder.tvAddress.setText(bean.getAddress());
                dyHolder.tvPublishTime.setText(CompareTimeUtil.friendly_time(bean.getCreatedTime()));
                if(StringUtil.isEmpty(bean.getAddress())){
                    dyHolder.tvAddress.setVisibility(View.GONE);
                }else{
                    dyHolder.tvAddress.setVisibility(View.VISIBLE);
                }
                // The like drawable is set in both branches on every bind, so a recycled holder
                // never shows the previous row's state.
                if(bean.isLike()){
                    ViewUtil.setTextViewLeftDrawable(mContext,dyHolder.tvLike,R.mipmap.nav_dy_like_high);
                }else{
                    ViewUtil.setTextViewLeftDrawable(mContext,dyHolder.tvLike,R.mipmap.nav_dy_like_bg);
                }
                //删除
                if(bean.getUserId().equals(DemoCache.getUserId())&&!StringUtil.isEmpty(DemoCache.getUserId())){
                    // Delete is offered only on the current user's own posts, and never while the
                    // cached user id is empty.
                    dyHolder.tvDelete.setVisibility(View.VISIBLE);
                }else{
                    dyHolder.tvDelete.setVisibility(View.GONE);
                }
                // Click handlers look the post up in mList at click time, using the position
                // captured for this bind.
                dyHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DyInfoBean infoBean = mList.get(position -Default_Size);
                        if(mHandler!=null){
                            mHandler.onItemClick(infoBean);
                        }
                    }
                });
                dyHolder.tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DyInfoBean dyInfoBean =mList.get(position -Default_Size);
                        if(zanLikeClickHandler!=null){
                            // The like handler receives the post id and the mList index, which is
                            // the index that updateDoZanInfo expects back.
                            zanLikeClickHandler.onZanLikeClick(dyInfoBean.getId(), (position -Default_Size));
                        }
                    }
                });
                dyHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DyInfoBean dyInfoBean =mList.get(position -Default_Size);
                        if(mHandler!=null){
                            mHandler.onDeleteClick(dyInfoBean);
                        }
                    }
                });
                final List<DyInfoBean.DyPicBean> picList = bean.getPicList();
                // Exactly one picture is shown large in imgBig; zero pictures, several pictures or
                // a null list use the three-column grid instead.
                if(picList!=null&&picList.size()==1){
                    dyHolder.imgBig.setVisibility(View.VISIBLE);
                    dyHolder.recyclerView.setVisibility(View.GONE);
                    //进行图片展示
                    Glide.with(mContext).load(new MySelfGlideUrl(picList.get(0).getUrlOfThumb200()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).thumbnail(0.1f).error(R.mipmap.nav_default_icon).into(dyHolder.imgBig);
                    // The preview above loads the getUrlOfThumb200 URL with a tenth-size thumbnail
                    // first and RESOURCE disk caching, while a tap opens PhotoViewActivity with a
                    // one-item list holding the full getUrl URL and index 0.
                    dyHolder.imgBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进行大图查看
                            ArrayList<String> list = new ArrayList<>();
                            list.add(picList.get(0).getUrl());
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putStringArrayListExtra("PhotoListData", list);
                            intent.putExtra("Current",0);
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    dyHolder.imgBig.setVisibility(View.GONE);
                    dyHolder.recyclerView.setVisibility(View.VISIBLE);
                    // A new DyPictureAdapter and GridLayoutManager are made on every bind, so a
                    // recycled holder never keeps the previous post's pictures.
                    DyPictureAdapter pictureAdapter= new DyPictureAdapter(mContext);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) ;
                    dyHolder.recyclerView.setLayoutManager(gridLayoutManager);
                    dyHolder.recyclerView.setAdapter(pictureAdapter);
                    pictureAdapter.update(picList);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is mList.size() plus the header row: an empty or missing list still gives 1,
        // so the header always shows.
        int size=0;
        if(mList==null){
            size=0;
        }else{
            size=mList.size();
        }
        return size+Default_Size;//第一个是我的头部
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a post.
        if(position==0){
            return Type_Head;
        }else{
            return Type_Dy;
        }
    }

    /**
     * Header row views, filled by the generated PersonAdapter$HeadViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_person_head_do)
        LinearLayout layoutDoInfo;

        @BindView(R.id.img_person_icon)
        RoundedImageView imgIcon;

        @BindView(R.id.tv_person_name)
        TextView tvName;
        @BindView(R.id.tv_person_location)
        TextView tvAddress;
        @BindView(R.id.tv_person_gxqm)
        TextView tvContent;

        @BindView(R.id.tv_person_header_atten_sum)
        TextView tvAttenCount;
        @BindView(R.id.tv_person_header_fensi_sum)
        TextView tvFenSiCount;
        @BindView(R.id.tv_person_header_zan_sum)
        TextView tvZanCount;
        @BindView(R.id.tv_person_header_atten)
        TextView tvAtten;
        @BindView(R.id.tv_person_header_send_msg)
        TextView tvPrivateMsg;
        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Post row views, filled by PersonAdapter$DyViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    class DyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_explore_dy_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_explore_dy_name)
        TextView tvName;
        @BindView(R.id.tv_explore_dy_atten)
        TextView tvAttention;
        @BindView(R.id.tv_explore_dy_content)
        TextView tvContent;
        @BindView(R.id.tv_explore_dy_address)
        TextView tvAddress;
        @BindView(R.id.tv_explore_dy_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_explore_dy_zan)
        TextView tvLike;
        @BindView(R.id.tv_explore_dy_msgcount)
        TextView tvCom;
        @BindView(R.id.tv_item_dy_delete)
        TextView tvDelete;
        @BindView(R.id.recyclerview_dy_picture)
        RecyclerView recyclerView;
        @BindView(R.id.img_item_dy_big_pic)
        ImageView imgBig;
        @BindView(R.id.layout_main_dy)
        LinearLayout layoutMain;
        public DyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow bind, since tvAttention is null before it; this holder always hides that
            // view.
            tvAttention.setVisibility(View.GONE);
        }
    }
}
