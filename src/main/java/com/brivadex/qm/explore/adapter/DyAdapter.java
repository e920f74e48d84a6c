/*
 * Shows one list of DyInfoBean in a RecyclerView as two kinds of rows. Items that carry an
 * ActivityBean use the activity layout; all others use the Dy layout. getItemViewType chooses the
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder and
 * attaches click listeners. Those listeners forward to the OnDyClickHandler or
 * OnZanLikeClickHandler set by the caller. update replaces the whole list, while updatePosition
 * patches the like state of one item after a like result arrives.
 */
package com.brivadex.qm.explore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.bean.DoDyZanBean;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.iml.OnDyClickHandler;
import com.brivadex.qm.explore.iml.OnZanLikeClickHandler;
import com.brivadex.qm.explore.util.ActiTimeDisplayUtil;
import com.brivadex.qm.explore.util.CompareTimeUtil;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈的adapter,活动和动态都支持展示
 */

public class DyAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder treats any value other than
     * Type_Dy as an activity row.
     */
    public final static int Type_Dy=1;
    public final static int Type_Activity=2;
    /**
     * mContext is used for inflating, strings, drawables, avatar loads in activity rows and
     * starting PhotoViewActivity. activity is used for Glide loads in Dy rows and for
     * DyPictureAdapter.
     */
    Context mContext;
    Activity activity;
    /**
     * Null until update is called, and getItemCount then reports 0. The caller's list object is
     * kept as is, so later changes to it show on the next redraw.
     */
    List<DyInfoBean> mList;
    /**
     * Receives item, avatar, delete and activity clicks. It may stay null; every listener checks
     * it before calling.
     */
    OnDyClickHandler mHandler;
    OnZanLikeClickHandler zanLikeClickHandler;
    public DyAdapter(Context context,Activity activity) {
        mContext=context;
        this.activity=activity;
    }
    /**
     * Redraws every row; passing null leaves the adapter empty.
     */
    public void update(List<DyInfoBean> list) {
        mList=list;
        notifyDataSetChanged();
    }

    /**
     * 更新某条信息的点赞或者取消点赞
     * @param dyZanBean
     */
    public void updatePosition(DoDyZanBean.DyZanBean dyZanBean,String likeflag,int position) {
        if (dyZanBean==null) {
            return;
        }
        // A position at or past the item count is ignored.
        if (position<getItemCount()) {
            DyInfoBean infoBean=mList.get(position);
            // A positive offset marks the item as not liked ("0"); zero or negative marks it as
            // liked ("1"). The count is then copied from the result. Example: offset 1 and
            // likeNumber 4 give flag "0" and a shown count of 4.
            if (dyZanBean.getOffset()>0) {
                infoBean.setLikeFlag("0");
            } else {
                infoBean.setLikeFlag("1");
            }
            infoBean.setLikeNumber(dyZanBean.getLikeNumber());
            notifyDataSetChanged();
        }
    }
    /**
     * Listeners read mHandler and zanLikeClickHandler when clicked, so a handler set after binding
     * still receives clicks.
     */
    public void setOnDyClickListener(OnDyClickHandler handler) {
        mHandler=handler;
    }
    public void setOnLikeClickListener(OnZanLikeClickHandler handler) {
        zanLikeClickHandler=handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned for the position being created.
        if (viewType==Type_Dy) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_dy, parent, false);
            return new DyViewHolder(view);
        } else {
            View itemview=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_activities_moemnts_action, parent, false);
            return new ActivityViewHolder(itemview);
        }
    }

    /**
     * Holder for a Dy row: author avatar and name, text, address, time, like and comment counts,
     * delete button, and either a picture grid or one big image.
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

        @BindView(R.id.layout_main_dy)
        LinearLayout layoutMain;
        @BindView(R.id.recyclerview_dy_picture)
        RecyclerView recyclerView;
        @BindView(R.id.img_item_dy_big_pic)
        ImageView imgBig;

        public DyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; it must run before the fields are used on the next line.
            ButterKnife.bind(this,itemView);
            // The attention label is hidden in every Dy row and never shown again by this adapter.
            tvAttention.setVisibility(View.GONE);
        }
    }
    /**
     * Holder for an activity row: location, time, price per person, first applicant, status, head
     * count, description, applicant avatars and join button.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_aciti_moments_item)
        RelativeLayout rlayoutActiItem;
        @BindView(R.id.tv_acti_moments_scene_name)
        TextView tvLocationName;
        @BindView(R.id.tv_acti_moment_time)
        TextView tvTime;
        @BindView(R.id.tv_acti_moment_per_spend)
        TextView tvPerPayMoney;
        @BindView(R.id.img_acti_moments_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_acti_moment_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_acti_moment_action_status)
        TextView tvActiStatus;
        @BindView(R.id.tv_acti_moment_people_count)
        TextView tvPeopleCount;
        @BindView(R.id.tv_acti_moment_content)
        TextView tvActiIntro;
        @BindView(R.id.layout_activities_moments_joined_person)
        LinearLayout layoutPerson;
        @BindView(R.id.tv_acti_moments_join_action)
        TextView tvJoin;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Rebuilds the avatar strip from the list, and adds nothing for a null or empty list. Null
         * entries are skipped but still use up their index, so each tag equals the list index.
         * Example: [a, null, b] adds two avatars tagged 0 and 2.
         */
        public void addPersonView(List<ActivityBean.ApplyUserBean> list) {
            // recycled holders still hold the avatars of the previous item
            layoutPerson.removeAllViews();
            int size=list==null?0:list.size();
            for (int i = 0; i < size; i++) {
                LinearLayout photoLayout= (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_part_activities_moments_person_photo,null);
                RoundedImageView imageView=photoLayout.findViewById(R.id.img_acti_moments_join_icon);
                // The tag carries the list index so that the click handler can find the applicant
                // again.
                imageView.setTag(i);
                ActivityBean.ApplyUserBean applyUserBean=list.get(i);
                if (applyUserBean!=null) {
                    if (applyUserBean.getAvatar()==null
                            ||applyUserBean.getAvatar()==null) {
                        imageView.setImageResource(R.mipmap.nac_default_icon);
                    } else {
                        // Loads the full avatar url and falls back to the default icon if loading
                        // fails.
                        Glide.with(mContext).load(applyUserBean.getAvatar().getUrl()).error(R.mipmap.nac_default_icon).into(imageView);
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the index back from the tag and looks the applicant up in the
                            // list that was captured when the strip was built.
                            int postion=(Integer) view.getTag();
                            ActivityBean.ApplyUserBean applyUserBean=list.get(postion);
                            if (mHandler!=null&&applyUserBean!=null) {
                                mHandler.onPersonIconClick(applyUserBean.getUserId());
                            }
                        }
                    });
                    layoutPerson.addView(photoLayout);
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row kind is recomputed from mList, so it matches what onCreateViewHolder received
        // for this position.
        if (getItemViewType(position)==Type_Dy) {
            DyViewHolder dyViewHolder= (DyViewHolder) holder;
            final DyInfoBean infoBean=mList.get(position);
            if (infoBean!=null) {
                // Loads the 80-pixel avatar thumbnail, with a placeholder while it loads and the
                // default icon on error. Without an avatar the default icon is set directly,
                // replacing any image left from a recycled row.
                if (infoBean.getAvatar()!=null) {
                    Glide.with(activity).load(new MySelfGlideUrl(infoBean.getAvatar().getUrlOfThumb80()).MySelfGlideUrl())
                            .placeholder(R.mipmap.nav_default_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).thumbnail(0.1f)
                            .error(R.mipmap.nac_default_icon).into(dyViewHolder.imgIcon);
                } else {
                    dyViewHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
                }
                dyViewHolder.tvName.setText(infoBean.getNickname());
                // Empty content hides the text view, so there is no blank gap in the row.
                if (StringUtil.isEmpty(infoBean.getContent())) {
                    dyViewHolder.tvContent.setVisibility(View.GONE);
                } else {
                    dyViewHolder.tvContent.setVisibility(View.VISIBLE);
                }
                dyViewHolder.tvContent.setText(infoBean.getContent());
                dyViewHolder.tvAddress.setText(infoBean.getAddress());
                if (StringUtil.isEmpty(infoBean.getAddress())) {
                    dyViewHolder.tvAddress.setVisibility(View.GONE);
                } else {
                    dyViewHolder.tvAddress.setVisibility(View.VISIBLE);
                }
                // CompareTimeUtil.friendly_time turns the creation time into display text.
                dyViewHolder.tvPublishTime.setText(CompareTimeUtil.friendly_time(infoBean.getCreatedTime()));
                dyViewHolder.tvCom.setText(String.valueOf(infoBean.getCommentNumber()));
                dyViewHolder.tvLike.setText(String.valueOf(infoBean.getLikeNumber()));
                // Switches the heart icon to match isLike and keeps the count text next to it.
                if (infoBean.isLike()) {
                    ViewUtil.setTextViewLeftDrawable(mContext,dyViewHolder.tvLike,R.mipmap.nav_dy_like_high);
                } else {
                    ViewUtil.setTextViewLeftDrawable(mContext,dyViewHolder.tvLike,R.mipmap.nav_dy_like_bg);
                }
                // Delete is shown only when the item's user id equals the current user id and that
                // id is not empty.
                if (infoBean.getUserId().equals(DemoCache.getUserId())
                        &&!StringUtil.isEmpty(DemoCache.getUserId())) {
                    dyViewHolder.tvDelete.setVisibility(View.VISIBLE);
                } else {
                    dyViewHolder.tvDelete.setVisibility(View.GONE);
                }
                // Each listener captures the bound position and reads mList only when clicked. The
                // handler therefore receives whatever item sits at that index at click time.
                dyViewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        if (mHandler!=null) {
                            mHandler.onDyItemClick(dyInfoBean);
                        }
                    }
                });
                dyViewHolder.imgIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        if (mHandler!=null) {
                            mHandler.onPersonIconClick(dyInfoBean.getUserId());
                        }
                    }
                });
                dyViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        if (mHandler!=null) {
                            mHandler.onDeleteClick(dyInfoBean);
                        }
                    }
                });
                dyViewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        if (zanLikeClickHandler!=null) {
                            // Sends the item id and the same position that updatePosition takes.
                            zanLikeClickHandler.onZanLikeClick(dyInfoBean.getId(),position);
                        }
                    }
                });
                final List<DyInfoBean.DyPicBean> picList=infoBean.getPicList();
                // Exactly one picture shows as a single big image. A null list, no pictures, or
                // two or more go into a three-column grid with a new DyPictureAdapter on every
                // bind. Example: four pictures fill one row of three and a second row of one.
                if (picList==null||picList.size()!=1) {
                    dyViewHolder.imgBig.setVisibility(View.GONE);
                    dyViewHolder.recyclerView.setVisibility(View.VISIBLE);
                    DyPictureAdapter imgAdapter=new DyPictureAdapter(activity);
                    GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
                    dyViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
                    dyViewHolder.recyclerView.setAdapter(imgAdapter);
                    imgAdapter.update(picList);
                } else {
                    dyViewHolder.imgBig.setVisibility(View.VISIBLE);
                    dyViewHolder.recyclerView.setVisibility(View.GONE);
                    // The single image uses the 200-pixel thumbnail; the full url is kept for the
                    // viewer.
                    Glide.with(activity).load(new MySelfGlideUrl(picList.get(0).getUrlOfThumb200()).
                            MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.nav_default_icon).
                            error(R.mipmap.nav_default_icon).into(dyViewHolder.imgBig);
                    dyViewHolder.imgBig.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens PhotoViewActivity with a one-item list holding the full-size
                            // url under "PhotoListData", starting at index 0 ("Current").
                            List<String> picdata = new ArrayList<>();
                            picdata.add(picList.get(0).getUrl());
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putStringArrayListExtra("PhotoListData", (ArrayList<String>) picdata);
                            intent.putExtra("Current", 0);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        } else if (getItemViewType(position)==Type_Activity) {
            ActivityViewHolder activityViewHolder= (ActivityViewHolder) holder;
            DyInfoBean infoBean=mList.get(position);
            // A null item binds nothing, so a recycled row keeps its earlier contents.
            if (infoBean==null) {
                return;
            }
            ActivityBean activityBean=infoBean.getActivity();
            if (activityBean!=null) {
                // The tag stores the row position on the item layout.
                activityViewHolder.rlayoutActiItem.setTag(position);
                // City, area, street and short name are joined with no separators.
                String location=activityBean.getCity()+activityBean.getArea()+activityBean.getStreet()+activityBean.getAddressShortName();
                activityViewHolder.tvLocationName.setText(location);
                activityViewHolder.tvTime.setText(ActiTimeDisplayUtil.hourMineTime(activityBean.getStartTime())+"-"
                        +ActiTimeDisplayUtil.hourMineTime(activityBean.getEndTime()));
                // Price per person is the per_spend string followed by the average price to two
                // decimals. Example: 12.5 shows as the prefix plus "12.50".
                activityViewHolder.tvPerPayMoney.setText(mContext.getString(R.string.per_spend)+String.format("%.2f",activityBean.getAveragePrice()));
                // Reset for a recycled row: without an applicant or avatar these stay.
                Glide.with(mContext).clear(activityViewHolder.imgIcon);
                // Resets the avatar and name first, so a row without an applicant does not show
                // the previous item's person.
                activityViewHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
                activityViewHolder.tvAuthorName.setText("");
                activityViewHolder.tvAuthorName.setCompoundDrawables(null,null,null,null);
                // The first applicant stands for the activity's author: avatar, nickname, and sex
                // drawable at the right of the name. A null first entry leaves the reset defaults.
                if (activityBean.getApplyUserList()!=null&&activityBean.getApplyUserList().size()>0) {
                    ActivityBean.ApplyUserBean applyUserBean=activityBean.getApplyUserList().get(0);//获取第一个有异步去请求头像
                    if (applyUserBean!=null) {
                        if (applyUserBean.getAvatar()!=null) {
                            Glide.with(mContext).load(new MySelfGlideUrl(applyUserBean.getAvatar().getUrl()).MySelfGlideUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                                    placeholder(R.mipmap.nav_default_icon)
                                    .error(R.mipmap.nac_default_icon).into(activityViewHolder.imgIcon);
                        }
                        activityViewHolder.tvAuthorName.setText(applyUserBean.getNickname());
                        Drawable drawable=applyUserBean.getSexDrawable(mContext);
                        activityViewHolder.tvAuthorName.setCompoundDrawables(null,null,drawable,null);
                    }
                }
                // Reports the user id of the DyInfoBean at this position, the same field that Dy
                // rows report.
                activityViewHolder.imgIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        if (mHandler!=null) {
                            mHandler.onPersonIconClick(dyInfoBean.getUserId());
                        }
                    }
                });
                activityViewHolder.tvActiStatus.setText(activityBean.getActivityStatus(mContext));
                // Shows applicants over capacity, e.g. "3/10".
                activityViewHolder.tvPeopleCount.setText(activityBean.getApplyNumber()+"/"+activityBean.getTotalNumber());
                activityViewHolder.tvActiIntro.setText(activityBean.getDetail());
                // addPersonView clears the old avatars before adding the new ones, so rebinding
                // does not duplicate them.
                activityViewHolder.addPersonView(activityBean.getApplyUserList());
                activityViewHolder.rlayoutActiItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        // Item clicks and join clicks both pass the activity of the item at the
                        // captured position; they differ only in the handler method called.
                        ActivityBean activityBean=dyInfoBean.getActivity();
                        if (mHandler!=null) {
                            mHandler.onActivityItemClick(activityBean);
                        }
                    }
                });
                activityViewHolder.tvJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DyInfoBean dyInfoBean=mList.get(position);
                        ActivityBean activityBean=dyInfoBean.getActivity();
                        if (mHandler!=null) {
                            mHandler.onActivityBtnClick(activityBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps the RecyclerView from binding any row.
        return mList==null?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with a non-null ActivityBean is an activity row; everything else, including
        // items with no activity, is a Dy row.
        if (mList.get(position).getActivity()!=null) {
            return Type_Activity;
        }
        return Type_Dy;
    }
}
