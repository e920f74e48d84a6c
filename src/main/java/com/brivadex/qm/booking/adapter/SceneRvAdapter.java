/*
 * Feeds a RecyclerView showing one shop, laying out a single flat list of rows from a shop record
 * and three optional lists. The rows are a header, a menu row, the schedule items and the shop's
 * dynamics, followed by a comment header, one row per comment and a closing row when comments
 * exist. getItemViewType and getItemCount derive every row's type from the current list sizes, and
 * onBindViewHolder maps a position back to a list index with the same offsets, so these three must
 * change together. The update and menu-setter methods replace state and call notifyDataSetChanged
 * to rebind all rows. Taps are forwarded to three optional callback objects, each checked for null
 * before use.
 */
package com.brivadex.qm.booking.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.bean.SceneDetailSchduleBean;
import com.brivadex.qm.booking.bean.SceneUserComBean;
import com.brivadex.qm.booking.iml.OnRecyclerHeaderImageHandler;
import com.brivadex.qm.booking.iml.OnSceneDShopHandler;
import com.brivadex.qm.booking.view.OnSceneYudingInterView;
import com.brivadex.qm.explore.adapter.DyPictureAdapter;
import com.brivadex.qm.explore.bean.DyInfoBean;
import com.brivadex.qm.explore.util.CompareTimeUtil;
import com.brivadex.qm.my.ui.PhotoViewActivity;
import com.brivadex.qm.util.MySelfGlideUrl;
import com.brivadex.qm.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SceneRvAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Each one maps to one layout and one holder class.
     */
    public static final int Type_Header = 1;
    public static final int Type_Menu = 2;
    public static final int Type_Yuding = 3;
    public static final int Type_Shop_Activity = 4;
    public static final int Type_Dy_Comment_Header = 5;
    public static final int Type_User_Dy = 6;
    public static final int Type_Check_all_end = 7;

    BusiShopDataBean mShopDataBean;
    /**
     * The three lists start null and are counted as empty wherever a size is needed. Each is
     * replaced wholesale by its update method and is never modified in place here.
     */
    List<SceneDetailSchduleBean.SchduleBean> schduleList;
    List<DyInfoBean> busiDyList;
    List<SceneUserComBean> comBeanList;

    /**
     * Callbacks set from outside. handler gets address, call, shop and dynamics taps; onMenuClick
     * gets menu and booking taps; mHandler receives the header image view on each header bind.
     */
    OnSceneDShopHandler handler;
    OnSceneYudingInterView onMenuClick;
    OnRecyclerHeaderImageHandler mHandler;

    int defaultCount;
    String curSelectCategory = "";//菜单选中项目名称
    /**
     * Shown unchanged in the menu row's time field; unlike the category, it has no fallback text.
     */
    String curSelectTime = "";

    /**
     * An Activity rather than a plain Context, because the single-picture tap starts
     * PhotoViewActivity from it. It also resolves strings and serves as the lifecycle owner for
     * Glide requests.
     */
    Activity mContext;

    /**
     * The lists stay null until their update methods run, so a new adapter shows only the header
     * and menu rows.
     */
    public SceneRvAdapter(Activity context, BusiShopDataBean shop) {
        mContext = context;
        this.mShopDataBean = shop;
    }

    /**
     * A null shop is ignored and the last one stays shown. The header bind also returns early when
     * no shop has been set.
     */
    public void updateScene(BusiShopDataBean shop) {
        if (shop == null) return;
        mShopDataBean = shop;
        notifyDataSetChanged();
    }

    /**
     * Replaces the comment list. A null or empty list removes the comment header, the comment rows
     * and the closing row from the count.
     */
    public void update(List<SceneUserComBean> list) {
        comBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * Schedule rows sit right after the menu, so a new size shifts every later row.
     */
    public void updateSchduleData(List<SceneDetailSchduleBean.SchduleBean> ls) {
        schduleList = ls;
        notifyDataSetChanged();
    }

    public void updateBusiDy(List<DyInfoBean> ls) {
        busiDyList = ls;
        notifyDataSetChanged();
    }

    public void setOnSceneDClickListener(OnSceneDShopHandler onclick) {
        this.handler = onclick;
    }

    public void setOnHeaderListener(OnRecyclerHeaderImageHandler handler) {
        this.mHandler = handler;
    }

    /**
     * Inflates the layout for the given type without attaching it to parent, and each holder binds
     * its views with ButterKnife in its constructor. A type outside the seven constants returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Type_Header) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_shoper_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == Type_Menu) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_shopper_menu, parent, false);
            return new MenuViewHolder(view);
        } else if (viewType == Type_Yuding) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_detail_yuding, parent, false);
            return new YudingViewHolder(view);
        } else if (viewType == Type_Shop_Activity) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explore_dy, parent, false);
            return new ActiViewHolder(view);
        } else if (viewType == Type_Dy_Comment_Header) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_shopper_commit_h, parent, false);
            return new UserComHeadViewHolder(view);
        } else if (viewType == Type_User_Dy) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_shopper_dy, parent, false);
            return new UserCommentViewHolder(view);
        } else if (viewType == Type_Check_all_end) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_shopper_check_all_end, parent, false);
            return new ComEndViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch recomputes getItemViewType for the position and casts the holder to the
        // class that onCreateViewHolder built for that type.
        if (getItemViewType(position) == Type_Header) {
            // Without a shop, the header holder keeps its inflated content.
            if (mShopDataBean == null) return;
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The shop button shows only for shops whose mall flag is set.
            if (mShopDataBean.isMallFlag()) {
                headerViewHolder.btnShop.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.btnShop.setVisibility(View.GONE);
            }
            headerViewHolder.tvSceneName.setText(mShopDataBean.getName());
            headerViewHolder.tvSaleCount.setText(String.valueOf(mShopDataBean.getMonthlySales()));
            headerViewHolder.ratingBar.setRating(mShopDataBean.getScore());
            // The score text is the numeric score followed by the formatted rating-count string.
            headerViewHolder.tvScore.setText(mShopDataBean.getScore() + mContext.getString(R.string.pingfen_people, mShopDataBean.getScorePeopleNumber()));
            headerViewHolder.tvAveragePrice.setText(mContext.getString(R.string.per_money)
                    + mShopDataBean.getAveragePrice() + mContext.getString(R.string.per_pay_money_people));
            headerViewHolder.tvSportFriend.setText(mContext.getString(R.string.currun_running_with_you, 20));
            headerViewHolder.tvAddress.setText(mShopDataBean.getAddress());

            //营业时间
            List<BusiShopDataBean.BusinessHoursBean> ls = mShopDataBean.getBusinessHoursList();
            // Only the first business-hours entry is shown. A null or empty list, or a null first
            // entry, falls back to the shop's own start and end times.
            if (ls == null || ls.isEmpty()) {
                headerViewHolder.tvWorkingTime.setText(mContext.getString(R.string.in_business) + "  " + mShopDataBean.getStartTime() + " - " + mShopDataBean.getEndTime());
            } else {
                BusiShopDataBean.BusinessHoursBean bean = ls.get(0);
                if (bean != null) {
                    headerViewHolder.tvWorkingTime.setText(mContext.getString(R.string.in_business) + "  " + bean.getStartTime() + " - " + bean.getEndTime());
                } else {
                    headerViewHolder.tvWorkingTime.setText(mContext.getString(R.string.in_business) + "  " + mShopDataBean.getStartTime() + " - " + mShopDataBean.getEndTime());
                }
            }
            //背景
            if (mShopDataBean.getCoverPhotoList() != null && !mShopDataBean.getCoverPhotoList().isEmpty()) {
                // Only the first cover photo is loaded, with the decoded image cached on disk and
                // ic_detail_bj shown if loading fails. With no usable cover, nothing is loaded
                // into imgBg.
                BusiShopDataBean.CoverPhotoBean bean = mShopDataBean.getCoverPhotoList().get(0);
                if (bean != null) {
                    Glide.with(mContext).load(new MySelfGlideUrl(bean.getUrl()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_detail_bj)
                            .into(headerViewHolder.imgBg);
                }
            }
            // These listeners are set again on every bind and read handler at tap time, so a
            // callback set after binding still receives taps.
            headerViewHolder.tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (handler != null) {
                        handler.onAddressClick();
                    }
                }
            });
            headerViewHolder.imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (handler != null) handler.onCallClick();
                }
            });
            // Runs on every header bind, after the image request has started, and hands the
            // background view to the outside callback.
            if(mHandler != null) mHandler.onHeaderImageView(headerViewHolder.imgBg);
        } else if (getItemViewType(position) == Type_Menu) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.tvTime.setText(curSelectTime);
            // An empty category falls back to the R.string.wu text.
            if (!StringUtil.isEmpty(curSelectCategory)) {
                menuViewHolder.tvProject.setText(curSelectCategory);
            } else {
                menuViewHolder.tvProject.setText(mContext.getString(R.string.wu));
            }
        } else if (getItemViewType(position) == Type_Yuding) {
            YudingViewHolder yudingViewHolder = (YudingViewHolder) holder;
            // Schedule rows start at position 2, after the header and the menu, so position 2
            // reads index 0 and position 3 reads index 1.
            SceneDetailSchduleBean.SchduleBean bean = schduleList.get(position - 2);
            if (bean == null) return;
            yudingViewHolder.tvStartTime.setText(bean.getStartTime());
            yudingViewHolder.tvEndTime.setText(bean.getEndTime());
            yudingViewHolder.tvName.setText(bean.getName());
            yudingViewHolder.tvStyle.setText(bean.getStyle());
            // tvYuanPrice is cleared on every bind; only the current price is filled.
            yudingViewHolder.tvYuanPrice.setText("");
            yudingViewHolder.tvCurPrice.setText(String.valueOf(bean.getPrice()));
            // Every schedule row's button calls the same onYuDingClick with no argument, so the
            // callback is not told which row was tapped.
            yudingViewHolder.btnYuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMenuClick != null) onMenuClick.onYuDingClick();
                }
            });
        } else if (getItemViewType(position) == Type_Shop_Activity) {
            ActiViewHolder actiViewHolder = (ActiViewHolder) holder;
            // Dynamics follow the schedule rows. With 2 schedules the start position is 4, so
            // position 5 reads busiDyList index 1.
            DyInfoBean dy = busiDyList.get(position - getBusiDyStartPosition());
            if (dy == null) return;
            // The avatar is loaded from getUrlOfThumb80 only when the avatar object is present,
            // with nav_default_icon shown on failure.
            if (dy.getAvatar() != null) {
                Glide.with(mContext).load(new MySelfGlideUrl(dy.getAvatar().getUrlOfThumb80()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.nav_default_icon)
                        .into(actiViewHolder.imgIcon);
            }
            actiViewHolder.tvName.setText(dy.getNickname());
            actiViewHolder.tvContent.setText(dy.getContent());
            actiViewHolder.tvAddress.setText(dy.getAddress());
            actiViewHolder.tvPublishTime.setText(CompareTimeUtil.friendly_time(dy.getCreatedTime()));
            actiViewHolder.tvCom.setText(String.valueOf(dy.getCommentNumber()));
            actiViewHolder.tvLike.setText(String.valueOf(dy.getLikeNumber()));

            // The like count's left drawable switches between the highlighted icon and the plain
            // icon according to isLike.
            if (dy.isLike()) {
                ViewUtil.setTextViewLeftDrawable(mContext, actiViewHolder.tvLike, R.mipmap.nav_dy_like_high);
            } else {
                ViewUtil.setTextViewLeftDrawable(mContext, actiViewHolder.tvLike, R.mipmap.nav_dy_like_bg);
            }
            // The delete action shows only when a user id is cached and it equals dy.getUserId().
            if (!StringUtil.isEmpty(DemoCache.getUserId()) && dy.getUserId().equals(DemoCache.getUserId())) {
                actiViewHolder.tvDelete.setVisibility(View.VISIBLE);
            } else {
                actiViewHolder.tvDelete.setVisibility(View.GONE);
            }
            // The click handlers look the item up again in busiDyList at tap time, using the
            // position captured at bind and the current start offset.
            actiViewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DyInfoBean df = busiDyList.get(position - getBusiDyStartPosition());
                    if (handler != null) handler.onMerchantDyClick(df);
                }
            });
            actiViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DyInfoBean df = busiDyList.get(position - getBusiDyStartPosition());
                    if (handler != null) handler.onMerchantDyDelClick(df);
                }
            });

            List<DyInfoBean.DyPicBean> picList = dy.getPicList();
            // Exactly one picture is shown large in imgBig. A null list, an empty list, or two or
            // more pictures go to the three-column grid instead.
            if (picList != null && picList.size() == 1) {
                actiViewHolder.imgBig.setVisibility(View.VISIBLE);
                actiViewHolder.recyclerView.setVisibility(View.GONE);

                // The large view shows getUrlOfThumb200, while a tap opens the full getUrl image.
                Glide.with(mContext).load(new MySelfGlideUrl(picList.get(0).getUrlOfThumb200()).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.nav_default_icon)
                        .into(actiViewHolder.imgBig);
                actiViewHolder.imgBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // PhotoViewActivity receives a one-item URL list under PhotoListData and
                        // starts at index 0 under Current.
                        ArrayList<String> content = new ArrayList<>();
                        content.add(picList.get(0).getUrl());
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putStringArrayListExtra("PhotoListData", content);
                        intent.putExtra("Current", 0);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                actiViewHolder.imgBig.setVisibility(View.GONE);
                actiViewHolder.recyclerView.setVisibility(View.VISIBLE);
                // A new picture adapter and grid layout manager are created and attached on each
                // bind, replacing whatever the recycled row's grid held before.
                DyPictureAdapter adapter = new DyPictureAdapter(mContext);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                actiViewHolder.recyclerView.setLayoutManager(layoutManager);
                actiViewHolder.recyclerView.setAdapter(adapter);
                adapter.update(picList);
            }
        } else if (getItemViewType(position) == Type_Dy_Comment_Header) {
            // The comment header, comment and closing rows get no per-bind data. Only the comment
            // header sets any text, once, in its constructor.
            UserComHeadViewHolder holder1 = (UserComHeadViewHolder) holder;
        } else if (getItemViewType(position) == Type_User_Dy) {
            UserCommentViewHolder holder1 = (UserCommentViewHolder) holder;
        } else if (getItemViewType(position) == Type_Check_all_end) {
            ComEndViewHolder viewHolder = (ComEndViewHolder) holder;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With s schedules, d dynamics and c comments, the rows are: 0 header, 1 menu, 2 to s+1
        // schedules, s+2 to s+d+1 dynamics, s+d+2 comment header, then c comments and one closing
        // row. For s=2, d=3, c=4 that gives 2-3 schedules, 4-6 dynamics, 7 header, 8-11 comments
        // and 12 closing.
        int schdulecount = schduleList == null ? 0 : schduleList.size();
        int dycount = busiDyList == null ? 0 : busiDyList.size();
        int commentCount = comBeanList == null ? 0 : comBeanList.size();

        if (position == 0) {
            return Type_Header;
        } else if (position == 1) {
            return Type_Menu;
        }

        //体验
        if (schdulecount > 0 && position - 2 < schdulecount) {
            return Type_Yuding;
        }

        //商家动态
        if (dycount > 0 && position - 2 - schdulecount < dycount) {
            return Type_Shop_Activity;
        }

        //用户评论头
        if (position == schdulecount + 2 + dycount) {
            return Type_Dy_Comment_Header;
        }

        //用户评论
        if (commentCount > 0 && position - 3 - schdulecount - dycount < commentCount) {
            return Type_User_Dy;
        }

        // getItemCount ends one past the closing row, so among counted positions only s+d+c+3
        // reaches this line.
        if (commentCount > 0) {
            return Type_Check_all_end;
        }
        // Without comments, getItemCount ends at the last dynamics row, so no counted position
        // reaches this fallback.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // 2 covers the header and the menu. Comments add two more rows for the comment header and
        // the closing row. With 2 schedules, 3 dynamics and 4 comments: 2 + 2 + 3 + 6 = 13.
        int count = 2;
        if (schduleList != null) {
            count = count + schduleList.size();
        }
        if (busiDyList != null) {
            count = count + busiDyList.size();
        }

        if (comBeanList != null && comBeanList.size() > 0) {
            count = count + comBeanList.size() + 2;
        }
        return count;
    }

    /**
     * Position of the first dynamics row: the header and menu plus the schedule rows.
     * onBindViewHolder subtracts it from a position to get a busiDyList index.
     */
    private int getBusiDyStartPosition() {
        return (schduleList == null ? 0 : schduleList.size()) + 2;
    }

    /**
     * One less than the first dynamics row. With 2 schedules it returns 3, the last schedule row;
     * with none it returns 1, the menu row.
     */
    public int getFirstActivityPosition() {
        return (schduleList == null ? 0 : schduleList.size()) + 2 - 1;
    }

    /**
     * Always 0, the position of the header row.
     */
    public int getFirstPosition() {
        return 2 - 2;
    }


    /**
     * One less than the comment header row. With 2 schedules and 3 dynamics it returns 6, the last
     * dynamics row.
     */
    public int getCommentFirstPosition() {
        int schdulecount = schduleList == null ? 0 : schduleList.size();
        int dyCount = busiDyList == null ? 0 : busiDyList.size();
        return 2 + schdulecount + dyCount - 1;
    }


    /**
     * Holds the header row's views. As an inner class it can read the adapter's handler when the
     * shop button is tapped.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_scene_detail_head)
        ImageView imgBg;
        @BindView(R.id.tv_scene_detail_name)
        TextView tvSceneName;
        @BindView(R.id.tv_scene_detail_salse_count)
        TextView tvSaleCount;
        @BindView(R.id.ratingbar_scene_detail)
        RatingBar ratingBar;
        @BindView(R.id.tv_scene_detail_evelaue)
        TextView tvScore;
        @BindView(R.id.tv_scene_detail_per_price)
        TextView tvAveragePrice;
        @BindView(R.id.tv_scene_detail_sport_people_tip)
        TextView tvSportFriend;
        @BindView(R.id.tv_scene_detail_location_tip)
        TextView tvAddress;
        @BindView(R.id.img_scene_detail_call)
        ImageView imgCall;
        @BindView(R.id.tv_scene_detail_working_time)
        TextView tvWorkingTime;
        @BindView(R.id.tv_scene_detail_more)
        TextView tvMoreInfo;
        @BindView(R.id.btn_scene_detail_shop)
        Button btnShop;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached through the binding's debounced listener. Only the shop button is wired here;
         * the address and call taps are set in onBindViewHolder.
         */
        @OnClick({R.id.btn_scene_detail_shop})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_scene_detail_shop:
                    if (handler != null) handler.onShopClick();
                    break;
            }
        }
    }

    /**
     * Holds the menu row's four text views. It is an inner class so its onClick can reach
     * onMenuClick.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_scene_detail_pro)
        TextView tvProject;
        @BindView(R.id.tv_item_scene_detail_time)
        TextView tvTime;
        @BindView(R.id.tv_item_scene_detail_dy)
        TextView tvDy;
        @BindView(R.id.tv_item_scene_detail_commit)
        TextView tvComment;

        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_item_scene_detail_pro, R.id.tv_item_scene_detail_time,
                R.id.tv_item_scene_detail_dy, R.id.tv_item_scene_detail_commit})
        public void onClick(View view) {
            // One method serves all four views and dispatches by id to the matching onMenuClick
            // method. With no callback set, taps do nothing.
            switch (view.getId()) {
                case R.id.tv_item_scene_detail_pro:
                    if (onMenuClick != null) onMenuClick.onProClick();
                    break;
                case R.id.tv_item_scene_detail_time:
                    if (onMenuClick != null) onMenuClick.onTimeClick();
                    break;
                case R.id.tv_item_scene_detail_dy:
                    if (onMenuClick != null) onMenuClick.onActivityClick();
                    break;
                case R.id.tv_item_scene_detail_commit:
                    if (onMenuClick != null) onMenuClick.onUserCommentClick();
                    break;
            }
        }
    }

    /**
     * Static, since it needs nothing from the adapter; the book button's listener is attached per
     * bind instead.
     */
    static class YudingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scene_schdule_start)
        TextView tvStartTime;
        @BindView(R.id.tv_scene_schdule_end)
        TextView tvEndTime;
        @BindView(R.id.tv_scene_schdule_name)
        TextView tvName;
        @BindView(R.id.tv_scene_schdule_style)
        TextView tvStyle;
        @BindView(R.id.tv_scene_schdule_yprice)
        TextView tvYuanPrice;
        @BindView(R.id.tv_scene_schdule_curprice)
        TextView tvCurPrice;
        @BindView(R.id.btn_scene_detail_yuding)
        TextView btnYuding;

        public YudingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    static class ActiViewHolder extends RecyclerView.ViewHolder {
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

        public ActiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The attention label in the shared dynamics layout is hidden once, at creation, for
            // every row this holder serves.
            tvAttention.setVisibility(View.GONE);
        }
    }

    /**
     * Inner rather than static because its constructor reads mContext to build the count string.
     */
    class UserComHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scene_detail_user_com_count)
        TextView tvUserComCount;

        public UserComHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The count text is formatted once with the fixed value 10 when the holder is created,
            // not on each bind.
            tvUserComCount.setText(mContext.getString(R.string.total_comment_count, 10));
        }

    }

    /**
     * These two holders have no bound fields, and nothing is bound to them per position.
     */
    static class UserCommentViewHolder extends RecyclerView.ViewHolder {
        public UserCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ComEndViewHolder extends RecyclerView.ViewHolder {
        public ComEndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Each menu setter stores its value and calls notifyDataSetChanged, which rebinds every row,
     * not only the menu row.
     */
    public void setMenuSelectData(String categoryName, String curTime) {
        curSelectCategory = categoryName;
        curSelectTime = curTime;
        notifyDataSetChanged();
    }

    public void setMenuSelectCategory(String categoryName) {
        curSelectCategory = categoryName;
        notifyDataSetChanged();
    }

    public void setMenuSelectTime(String curTime) {
        curSelectTime = curTime;
        notifyDataSetChanged();
    }

    /**
     * Callback for the menu row's four items and for every schedule row's book button.
     */
    public void setOnMenuClick(OnSceneYudingInterView click) {
        this.onMenuClick = click;
    }
}
