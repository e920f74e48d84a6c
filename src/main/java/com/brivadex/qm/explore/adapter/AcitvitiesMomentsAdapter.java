/*
 * Fills a RecyclerView with activity rows, or with one placeholder row when the list is null or
 * empty. update replaces the list and redraws every row; getItemCount and getItemViewType both
 * read that list. Binding a row fills in location, time range, price, first applicant, status,
 * counts and intro. It then rebuilds the strip of joined-person avatars and decides whether the
 * join button shows. Row taps reach handler.onItemClick through a position tag, join taps reach
 * handler.onBtnClick, and both do nothing while no handler is set.
 */
package com.brivadex.qm.explore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.iml.OnActiListClickHandler;
import com.brivadex.qm.explore.util.ActiTimeDisplayUtil;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class AcitvitiesMomentsAdapter extends RecyclerView.Adapter {
    /**
     * Used for strings, Glide loads and inflating avatar items in addPersonView.
     */
    Context mContext;
    List<ActivityBean> mList;
    /**
     * May stay null; both click paths check it before use.
     */
    OnActiListClickHandler handler;

    public void setOnActiListItemClickListener(OnActiListClickHandler handler){
        this.handler = handler;
    }

    public AcitvitiesMomentsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Passing null or an empty list leaves the single placeholder row.
     */
    public void update(List<ActivityBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than Type_Activity, in practice Type_NoContent, gets the placeholder
        // layout.
        if (viewType == Type_Activity) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it yet.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_activities_moemnts_action, parent, false);
            return new ActivitiesViewHolder(view, parent.getContext());
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_nocontent_tip, parent, false);
            return new NoContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no per-position data; its text and icon are set once in its
        // constructor.
        if (getItemViewType(position) == Type_NoContent) {
            NoContentViewHolder mHolder = (NoContentViewHolder) holder;
        } else {
            ActivitiesViewHolder mHolder = (ActivitiesViewHolder) holder;
            // The index is in range because the item count equals the list size whenever the list
            // is non-empty.
            ActivityBean activityBean = mList.get(position);
            if (activityBean != null) {
                // ActivitiesViewHolder.onClick reads this tag back to pick the tapped bean.
                mHolder.rlayoutActiItem.setTag(position);
                // The city, area, street and short address are joined with no separator.
                mHolder.tvLocationName.setText(activityBean.getCity() + activityBean.getArea() + activityBean.getStreet() + activityBean.getAddressShortName());
                mHolder.tvTime.setText(ActiTimeDisplayUtil.hourMineTime(activityBean.getStartTime()) + "-" + ActiTimeDisplayUtil.hourMineTime(activityBean.getEndTime()));
                // "%.2f" formats in the default locale; an average price of 12.5 shows as the
                // per_spend text followed by "12.50".
                mHolder.tvPerPayMoney.setText(mContext.getString(R.string.per_spend) + String.format("%.2f", activityBean.getAveragePrice()));
//          显示发动的人的配图
                // Reset for a recycled row: without an applicant, avatar or sex icon these stay.
                Glide.with(mContext).clear(mHolder.imgIcon);
                mHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
                mHolder.tvAuthorName.setText("");
                mHolder.imgSex.setVisibility(View.GONE);
                // Only the first applicant fills the header; the whole list goes to addPersonView
                // below.
                if (activityBean.getApplyUserList() != null && activityBean.getApplyUserList().size() > 0) {
                    ActivityBean.ApplyUserBean user = activityBean.getApplyUserList().get(0);
                    if (user != null) {
                        if(user.getAvatar()!=null){
                        // No placeholder is needed here because the default icon was just set; a
                        // failed load falls back to the same icon.
                        Glide.with(mContext).load(new MySelfGlideUrl(user.getAvatar().getUrl()).MySelfGlideUrl())
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.nac_default_icon).into(mHolder.imgIcon);
                        }
                        mHolder.tvAuthorName.setText(user.getNickname());
                        Drawable sexDrawable = user.getSexDrawable(mContext);
                        if (sexDrawable != null) {
                            mHolder.imgSex.setImageDrawable(sexDrawable);
                            mHolder.imgSex.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mHolder.tvActiStatus.setText(activityBean.getActivityStatus(mContext));
                // With 3 applied out of 8 this shows "3/8".
                mHolder.tvPeopleCount.setText(activityBean.getApplyNumber() + "/" + activityBean.getTotalNumber());
                mHolder.tvActiIntro.setText(activityBean.getDetail());
                addPersonView(activityBean.getApplyUserList(), mHolder.layoutPerson, mHolder.tvJoin);

                // A new listener on each bind replaces the one left on a recycled row; it reads
                // mList at tap time, not at bind time.
                mHolder.tvJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            ActivityBean bean = mList.get(position);
                            handler.onBtnClick(bean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position: either every row
        // is an activity or the single row is the placeholder.
        int size = mList == null ? 0 : mList.size();
        if (size == 0) {
            return Type_NoContent;
        } else {
            return Type_Activity;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as 1 for the placeholder; a list of 5 counts as 5.
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {
            count = 1;
        }
        return count;
    }

    /**
     * It is an inner class so the constructor can reach the adapter's mContext.
     */
    class NoContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_no_content_tip)
        ImageView imgNoConIcon;
        @BindView(R.id.tv_item_no_content_tip)
        TextView tvNoConTip;

        public NoContentViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvNoConTip.setText(mContext.getString(R.string.had_no_activities));
            imgNoConIcon.setImageResource(R.mipmap.nav_no_scene_content);
        }
    }

    class ActivitiesViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set from parent.getContext() in onCreateViewHolder; inside this holder it shadows the
         * adapter's mContext.
         */
        Context mContext;
        @BindView(R.id.rlayout_aciti_moments_item)
        RelativeLayout rlayoutActiItem;//item 根布局
        @BindView(R.id.tv_acti_moments_scene_name)
        TextView tvLocationName;//位置信息
        @BindView(R.id.tv_acti_moment_time)
        TextView tvTime;//行动的时间
        @BindView(R.id.tv_acti_moment_per_spend)
        TextView tvPerPayMoney;//人均消费
        @BindView(R.id.img_acti_moments_icon)
        RoundedImageView imgIcon;//发布者头像
        @BindView(R.id.tv_acti_moment_name)
        TextView tvAuthorName;//发布者姓名
        @BindView(R.id.img_acti_moment_sex)
        ImageView imgSex;//发布者性别标志
        @BindView(R.id.tv_acti_moment_action_status)
        TextView tvActiStatus;//行动的状态
        @BindView(R.id.tv_acti_moment_people_count)
        TextView tvPeopleCount;//行动参与的人数
        @BindView(R.id.layout_activities_moments_joined_person)
        LinearLayout layoutPerson;//已参与的人物头像
        @BindView(R.id.tv_acti_moments_join_action)
        TextView tvJoin;//参与行动按钮
        @BindView(R.id.tv_acti_moment_content)
        TextView tvActiIntro;//行动的介绍

        public ActivitiesViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Clicks arrive through the debounced listener that the view binding sets on the row root.
         */
        @OnClick(R.id.rlayout_aciti_moments_item)
        public void onClick(View view) {
            if (view.getId() == R.id.rlayout_aciti_moments_item) {
                if (handler != null) {
                    // The cast relies on onBindViewHolder having stored an Integer position in the
                    // tag.
                    int position = (Integer) view.getTag();
                    // Ignores a tap whose stored position is not below the current item count.
                    if (getItemCount() > position) {
                        handler.onItemClick(mList.get(position));
                    }
                }
            }
        }
    }

    //展示已参加的人物图像
    public void addPersonView(List<ActivityBean.ApplyUserBean> mList, LinearLayout layPerson, TextView tvJoin) {
        // A null list is treated as having no applicants.
        int length = mList == null ? 0 : mList.size();
        // Clearing first stops avatars from an earlier bind of a recycled row from piling up.
        layPerson.removeAllViews();
        // The button starts visible on each bind, and only the loop below can hide it.
        if (tvJoin != null) {
            tvJoin.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < length; i++) {
            // Inflating with a null parent drops the layout params declared on the item's root, so
            // addView gives it the strip's default params.
            LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_part_activities_moments_person_photo, null);
            RoundedImageView imgIcon = item.findViewById(R.id.img_acti_moments_join_icon);
            ActivityBean.ApplyUserBean user = mList.get(i);
            // A null entry adds no avatar and cannot hide the button.
            if (user != null) {
                if(user.getAvatar()!=null){
                Glide.with(mContext).load(new MySelfGlideUrl(user.getAvatar().getUrl()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.nac_default_icon).error(R.mipmap.nac_default_icon).into(imgIcon);
                }else{
                    imgIcon.setImageResource(R.mipmap.nac_default_icon);
                }
                layPerson.addView(item);
                // The join button is hidden only when the user is the author and their id matches
                // DemoCache.getUserId(). Any matching non-null user hides it.
                if(tvJoin!=null&&user.isAuthor()&&user.getUserId().equals(DemoCache.getUserId())){
                    tvJoin.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returned by getItemViewType and compared in onCreateViewHolder and onBindViewHolder.
     */
    private static final int Type_NoContent = 0;
    private static final int Type_Activity = 1;
}
