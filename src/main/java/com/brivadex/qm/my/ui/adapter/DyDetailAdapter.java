/*
 * Feeds a RecyclerView with one post's detail: position 0 is the post header built from
 * mDyInfoBean, position 1 is a menu row with nothing to bind, and each later position is a comment
 * taken from mList at position minus Default_Count. updateInfo, update and updateAttention replace
 * state and redraw every row through notifyDataSetChanged; update does nothing until updateInfo
 * has supplied a post, and it overwrites the post's comment count with the list size. Clicks are
 * not acted on here but passed to the OnDyComClickHandler and OnZanLikeClickHandler set by the
 * host, while updateComPosition applies a like result to one comment.
 */
package com.brivadex.qm.my.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brivadex.qm.my.bean.DyCommentInfoBean;
import com.brivadex.qm.my.iml.OnDyComClickHandler;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class DyDetailAdapter extends RecyclerView.Adapter {

    /**
     * Number of fixed rows (header and menu) placed before the comments; comment i sits at adapter
     * position i + 2, so getItemCount adds this value and binding subtracts it.
     */
    public static final int Default_Count = 2;

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder inflates any type other than
     * Header_Type or Menu_Type as a comment row.
     */
    private static final int Header_Type = 1;
    private static final int Menu_Type = 2;
    private static final int Comment_Type = 3;

    /**
     * Used for inflating layouts, Glide requests and resources, and for starting
     * PhotoViewActivity.
     */
    Activity mContext;

    /**
     * Null until updateInfo is called; while null, the header binds nothing and update discards
     * the lists it is given.
     */
    DyInfoBean mDyInfoBean;
    List<DyCommentInfoBean> mList;

    /**
     * Follow state of the post's author, drawn on the header's follow button; it is kept apart
     * from mDyInfoBean and changed only through updateAttention.
     */
    boolean isAtten;

    public DyDetailAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void updateInfo(DyInfoBean bean) {
        this.mDyInfoBean = bean;

        notifyDataSetChanged();
    }

    public void updateAttention(boolean isAttend) {
        this.isAtten = isAttend;
        notifyDataSetChanged();
    }

    public boolean getAttenStatus() {
        return this.isAtten;
    }

    /**
     * Precondition: updateInfo must have run first. A null list counts as zero comments; for
     * example five comments set commentNumber to 5 and make getItemCount return 7.
     */
    public void update(List<DyCommentInfoBean> list) {
        if (mDyInfoBean == null) {
            return;
        }

        this.mList = list;

        int size = mList == null ? 0 : mList.size();
        mDyInfoBean.setCommentNumber(size);

        notifyDataSetChanged();
    }

    /**
     * position is an index into mList (adapter position minus Default_Count, as passed to
     * onCommentLikeClick), not an adapter position; a null bean or an index past the end changes
     * nothing. A positive offset adds one like, otherwise one is removed but the count never goes
     * below zero, so 0 stays 0.
     */
    public void updateComPosition(DoDyZanBean.DyZanBean bean, String comId, int position) {
        if (bean == null) {
            return;
        }
        if (mList != null && position < mList.size()) {
            DyCommentInfoBean mBean = mList.get(position);
            if (bean.getOffset() > 0) {
                mBean.setLikeFlag("0");
                mBean.setLikeNumber(mBean.getLikeNumber() + 1);
            } else {
                mBean.setLikeFlag("1");
                mBean.setLikeNumber(mBean.getLikeNumber() > 0 ? mBean.getLikeNumber() - 1 : 0);
            }
            mBean.setCommentNumber(bean.getLikeNumber());

            notifyDataSetChanged();
        }
    }

    /**
     * Receives avatar, follow, comment row and comment like clicks; while it is null those clicks
     * do nothing.
     */
    OnDyComClickHandler mHandler;

    public void setOnDyComClickListener(OnDyComClickHandler handler) {
        this.mHandler = handler;
    }

    /**
     * Receives like clicks on the post header only; comment likes go to mHandler instead.
     */
    OnZanLikeClickHandler zanLikeClickHandler;

    public void setOnLikeClickListener(OnZanLikeClickHandler handler) {
        this.zanLikeClickHandler = handler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Header_Type) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_explore_dy, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == Menu_Type) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.part_dy_detail_menu, parent, false);
            return new MenuViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dy_detail_comment, parent, false);
            return new CommentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // With no post set the header returns without touching its views.
        if (getItemViewType(position) == Header_Type) {
            final HeaderViewHolder mHoder = (HeaderViewHolder) holder;
            if (mDyInfoBean == null) {
                return;
            }
            //头像
            if (mDyInfoBean.getAvatar() != null) {
                // Loads the 80 px thumbnail through MySelfGlideUrl and caches the decoded resource
                // on disk; one default icon shows while loading and the other on error or when
                // there is no avatar.
                Glide.with(mContext).load(new MySelfGlideUrl(mDyInfoBean.getAvatar().getUrlOfThumb80()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .thumbnail(0.1f).placeholder(R.mipmap.nav_default_icon).error(R.mipmap.nac_default_icon)
                        .into(mHoder.imgIcon);
            } else {
                mHoder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
            }

            //名字
            mHoder.tvName.setText(mDyInfoBean.getNickname());
            // 内容
            if (StringUtil.isEmpty(mDyInfoBean.getContent())) {
                mHoder.tvContent.setVisibility(View.GONE);
            } else {
                mHoder.tvContent.setVisibility(View.VISIBLE);
            }
            mHoder.tvContent.setText(mDyInfoBean.getContent());

            //评论数量
            mHoder.tvCom.setText(String.valueOf(mDyInfoBean.getCommentNumber()));
            mHoder.tvLike.setText(String.valueOf(mDyInfoBean.getLikeNumber()));

            //地址
            mHoder.tvAddress.setText(mDyInfoBean.getAddress());
            if (StringUtil.isEmpty(mDyInfoBean.getAddress())) {
                mHoder.tvAddress.setVisibility(View.GONE);
            } else {
                mHoder.tvAddress.setVisibility(View.VISIBLE);
            }

            //时间处理
            String timeStr = mDyInfoBean.getCreatedTime() == null ? "" : mDyInfoBean.getCreatedTime();
            mHoder.tvPublishTime.setText(CompareTimeUtil.friendly_time(timeStr));

            if (mDyInfoBean.isLike()) {
                ViewUtil.setTextViewLeftDrawable(mContext, mHoder.tvLike, R.mipmap.nav_dy_like_high);
            } else {
                ViewUtil.setTextViewLeftDrawable(mContext, mHoder.tvLike, R.mipmap.nav_dy_like_bg);
            }

            //自己的动态不需要关注
            if (!mDyInfoBean.getUserId().equals(DemoCache.getUserId())) {//关注
                mHoder.tvAttention.setVisibility(View.VISIBLE);
            } else {//自己
                mHoder.tvAttention.setVisibility(View.GONE);
            }

            // The styling follows isAtten even when the button is hidden on one's own post.
            if (isAtten) {
                mHoder.tvAttention.setText(mContext.getText(R.string.had_atten));
                mHoder.tvAttention.setTextColor(mContext.getResources().getColor(R.color.gray_ckj));
                mHoder.tvAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stock_radius_gray_8f));
            } else {
                mHoder.tvAttention.setText(mContext.getText(R.string.attention));
                mHoder.tvAttention.setTextColor(mContext.getResources().getColor(R.color.yellow_select_high));
                mHoder.tvAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stock_radius_yellow));
            }

            //赞
            mHoder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (zanLikeClickHandler != null) {
                        // position is the header's adapter position, so this always passes 0.
                        zanLikeClickHandler.onZanLikeClick(mDyInfoBean.getId(),position);
                    }
                }
            });

            //设置图片
            final List<DyInfoBean.DyPicBean> picList = mDyInfoBean.getPicList();
            // Exactly one picture is shown as a single large image; none, several or a null list
            // use the three-column grid instead.
            if (picList != null && picList.size() == 1) {
                mHoder.imgBig.setVisibility(View.VISIBLE);
                mHoder.recyclerView.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load(new MySelfGlideUrl(picList.get(0).getUrlOfThumb200()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.nav_default_icon)
                        .into(mHoder.imgBig);

                //大图点击
                mHoder.imgBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> urlList = new ArrayList<>();
                        // Only the full-size URL of that one picture is sent; the Current extra
                        // carries the adapter position, which is 0 for the header.
                        urlList.add(picList.get(0).getUrl());

                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putStringArrayListExtra("PhotoListData", urlList);
                        intent.putExtra("Current", position);

                        mContext.startActivity(intent);
                    }
                });

            } else {
                mHoder.imgBig.setVisibility(View.GONE);
                mHoder.recyclerView.setVisibility(View.VISIBLE);

                // A new adapter and GridLayoutManager are attached on every bind, replacing those
                // from earlier binds of this holder.
                DyPictureAdapter pictureAdapter = new DyPictureAdapter(mContext);
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                mHoder.recyclerView.setLayoutManager(manager);
                mHoder.recyclerView.setAdapter(pictureAdapter);
                pictureAdapter.update(picList);
            }

            //点击头像
            mHoder.imgIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandler != null) {
                        mHandler.onPersonIconClick(mDyInfoBean.getUserId());
                    }
                }
            });

            mHoder.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        mHandler.onAttenClick(mDyInfoBean.getUserId());
                    }
                }
            });
        } else if (getItemViewType(position) != Menu_Type) {
            CommentViewHolder mHolder = (CommentViewHolder) holder;
            // The comment index is the adapter position minus the two fixed rows, e.g. position 4
            // reads mList.get(2); mList is non-null here because getItemCount reports more than
            // two rows only when it holds items.
            final DyCommentInfoBean mBean = mList.get(position - Default_Count);
            if (mBean != null) {
                //头像
                if (mBean.getAvatar() != null) {
                    // Comments load the full avatar URL rather than the header's 80 px thumbnail,
                    // and use no placeholder.
                    Glide.with(mContext).load(new MySelfGlideUrl(mBean.getAvatar().getUrl()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.mipmap.nac_default_icon)
                            .into(mHolder.imgIcon);
                } else {
                    mHolder.imgIcon.setImageResource(R.mipmap.nac_default_icon);
                }

                mHolder.tvName.setText(mBean.getNickname());
                mHolder.tvContent.setText(mBean.getContent());
                // The creation time is shown as received, without the friendly_time formatting the
                // header uses.
                mHolder.tvTime.setText(mBean.getCreatedTime());
                mHolder.tvLike.setText(String.valueOf(mBean.getLikeNumber()));

                if (mBean.isLike()) {
                    ViewUtil.setTextViewLeftDrawable(mContext, mHolder.tvLike, R.mipmap.nav_dy_like_high);
                } else {
                    ViewUtil.setTextViewLeftDrawable(mContext, mHolder.tvLike, R.mipmap.nav_dy_like_bg);
                }

                // The reply area is hidden for every comment that is bound.
                mHolder.layoutReply.setVisibility(View.GONE);
            }

            // The listeners capture the position at bind time and read mList again on click, so
            // they use whatever list update() has installed since.
            mHolder.rlayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DyCommentInfoBean bean = mList.get(position - Default_Count);
                    if (mHandler != null && bean != null) {
                        mHandler.onDyComItemClick(bean);
                    }
                }
            });

            mHolder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DyCommentInfoBean bean = mList.get(position - Default_Count);
                    if (mHandler != null) {
                        // The handler gets the list index, not the adapter position; that index is
                        // the position updateComPosition reads from mList.
                        mHandler.onCommentLikeClick(bean.getId(), position - Default_Count);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header and menu rows are always counted, so there are at least two rows even with no
        // comments or no post.
        int count = mList == null ? 0 : mList.size();

        return count + Default_Count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) { //header
            return Header_Type;
        } else if (position == 1) {
            return Menu_Type;
        } else {
            return Comment_Type;
        }
    }

    /**
     * Views of the post layout; DyDetailAdapter$HeaderViewHolder_ViewBinding fills these fields
     * when ButterKnife.bind runs.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.recyclerview_dy_picture)
        RecyclerView recyclerView;
        @BindView(R.id.img_item_dy_big_pic)
        ImageView imgBig;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Removes any line limit and ellipsizing so the detail view shows the full post text.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setEllipsize(null);
        }

    }

    /**
     * Wraps the menu row; it has no bound views and onBindViewHolder never changes it.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of one comment row, filled by DyDetailAdapter$CommentViewHolder_ViewBinding;
     * rlayoutMain takes the click on the whole row and tvLike the like click.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlayout_mian_dy_detail)
        RelativeLayout rlayoutMain;
        @BindView(R.id.img_dydetail_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_dydetail_name)
        TextView tvName;
        @BindView(R.id.tv_dydetail_content)
        TextView tvContent;
        @BindView(R.id.layout_dydetail_comments)
        LinearLayout layoutReply;
        @BindView(R.id.tv_dydetail_time)
        TextView tvTime;
        @BindView(R.id.tv_dy_detail_comment_zan)
        TextView tvLike;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
