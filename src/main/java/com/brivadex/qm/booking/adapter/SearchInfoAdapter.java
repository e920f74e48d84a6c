/*
 * Shows a mixed list of shop search results in a RecyclerView, choosing one of two row layouts per
 * item from its type field. getItemViewType classifies each position, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills it from the same mList entry, so all three must
 * agree on the two type constants. Sport rows pass taps on the row and its button to the
 * OnSportITemClickHandler, while life rows open ShopDetailInfoActivity themselves through a
 * listener that finds its entry through the position stored in the row view's tag. The isWeiShangC
 * flag, fixed at construction, hides distance and, on life rows, delivery text.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.booking.iml.OnSportITemClickHandler;
import com.brivadex.qm.booking.ui.ShopDetailInfoActivity;
import com.brivadex.qm.booking.util.LifeDeliveryUtil;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

public class SearchInfoAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * View-type codes; 0 must match the type string "0" tested in getItemViewType, and it is also
     * what the base class returns for positions past the end.
     */
    private static final int Type_Search_Sport = 0;
    private static final int Type_Search_Life = 1;
    /**
     * Set only by update; null until then, which getItemCount treats as an empty list.
     */
    List<BusiShopDataBean> mList;
    OnSportITemClickHandler clickHandler;
    /**
     * When true, every bind hides the distance text and, for life rows, the delivery text.
     */
    boolean isWeiShangC;

    public SearchInfoAdapter(Context context, boolean isWeiShangC) {
        this.mContext = context;
        this.isWeiShangC = isWeiShangC;
    }

    /**
     * Keeps the caller's list itself and rebinds every row; click listeners read mList when
     * tapped, so they see the list from the latest update.
     */
    public void update(List<BusiShopDataBean> data) {
        this.mList = data;
        this.notifyDataSetChanged();
    }

    /**
     * Only sport rows use this handler; life-row taps are handled inside LifeSearchViewHolder.
     */
    public void setOnItemClickListener(OnSportITemClickHandler listener) {
        this.clickHandler = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any viewType other than 0 gets the life layout.
        if (viewType == Type_Search_Sport) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_stadiums, parent, false);
            holder = new SportSearchViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_shop, parent, false);
            holder = new LifeSearchViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == Type_Search_Sport) {
            SportSearchViewHolder sportHolder = (SportSearchViewHolder) holder;
            final BusiShopDataBean bean = mList.get(position);
            if (bean != null) {
                // Score text is the raw float followed by the score string, e.g. 4.5 gives "4.5"
                // and then that string.
                sportHolder.tvEvaluate.setText(bean.getScore() + mContext.getString(R.string.score));
                sportHolder.tvPrice.setText(mContext.getString(R.string.ckj_) + bean.getAveragePrice());
                sportHolder.tvName.setText(bean.getName());
                sportHolder.ratingBar.setRating(bean.getScore());

                // Distances above 1 are shown in km to two decimals, e.g. 1.234 gives "1.23km";
                // otherwise in whole meters truncated toward zero, e.g. 0.4567 gives 456.7 and
                // then "456m", and exactly 1 gives "1000m". The decimal separator follows the
                // default locale.
                if (bean.getDistance() > 1) {
                    sportHolder.tvDistance.setText(String.format("%.2f", bean.getDistance()) + "km");
                } else {
                    int meter = (int) (bean.getDistance() * 1000);
                    sportHolder.tvDistance.setText(meter + "m");
                }
                // Visibility is set on both paths because recycled holders keep the state left by
                // their previous row.
                if (isWeiShangC) {
                    sportHolder.tvDistance.setVisibility(View.GONE);
                } else {
                    sportHolder.tvDistance.setVisibility(View.VISIBLE);
                }
                if (bean.isSignUpFlag()) {
                    sportHolder.btnYuyue.setText(mContext.getString(R.string.yuding));
                } else {
                    sportHolder.btnYuyue.setText(mContext.getString(R.string.yuyue));
                }
                BusiShopDataBean.LogoAvatarBean logo = bean.getLogoAvatar();
                // Image choice: the logo thumbnail, passed through MySelfGlideUrl and disk-cached
                // as a decoded resource, when present; else the first cover photo's thumbnail;
                // else the static loading image.
                if (logo != null && !StringUtil.isEmpty(logo.getUrlOfThumb200())) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(logo.getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.nav_loading_scene)
                            .error(R.mipmap.nav_loading_scene)
                            .into(sportHolder.imgIcon);
                } else {
                    List<BusiShopDataBean.CoverPhotoBean> coverList = bean.getCoverPhotoList();
                    if (coverList != null && !coverList.isEmpty()) {
                        BusiShopDataBean.CoverPhotoBean cBean = coverList.get(0);
                        if (cBean != null) {
                            // The cover thumbnail URL is loaded as given, with its own error image
                            // and no placeholder.
                            Glide.with(mContext).
                                    load(cBean.getUrlOfThumb200()).
                                    error(R.mipmap.nav_default_icon).
                                    into(sportHolder.imgIcon);
                        } else {
                            sportHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                        }
                    } else {
                        sportHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                    }
                }
            }
            ((SportSearchViewHolder) holder).btnYuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusiShopDataBean bean = mList.get(position);
                    if (clickHandler != null) {
                        clickHandler.onYuyueClick(bean);
                    }
                }
            });
            ((SportSearchViewHolder) holder).rLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusiShopDataBean bean = mList.get(position);
                    if (clickHandler != null) {
                        clickHandler.onItemClick(bean);
                    }
                }
            });
        } else {
            LifeSearchViewHolder lifeHolder = (LifeSearchViewHolder) holder;
            BusiShopDataBean bean = mList.get(position);
            // The row listener created once in LifeSearchViewHolder's constructor reads this tag
            // to know which entry was tapped; it must be set on every bind, before any tap, or the
            // unboxing cast there fails on a null tag.
            lifeHolder.rlayoutMian.setTag(position);
            if (bean != null) {
                BusiShopDataBean.LogoAvatarBean logo = bean.getLogoAvatar();
                if (logo != null && !StringUtil.isEmpty(logo.getUrlOfThumb200())) {
                    Glide.with(mContext)
                            .load(new MySelfGlideUrl(logo.getUrlOfThumb200()).MySelfGlideUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.nav_loading_scene)
                            .error(R.mipmap.nav_loading_scene)
                            .into(lifeHolder.imgIcon);
                } else {
                    List<BusiShopDataBean.CoverPhotoBean> coverList = bean.getCoverPhotoList();
                    if (coverList != null && !coverList.isEmpty()) {
                        BusiShopDataBean.CoverPhotoBean cBean = coverList.get(0);
                        if (cBean != null) {
                            Glide.with(mContext).
                                    load(cBean.getUrlOfThumb200()).
                                    error(R.mipmap.ic_bgy).
                                    into(lifeHolder.imgIcon);
                        } else {
                            lifeHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                        }
                    } else {
                        lifeHolder.imgIcon.setImageResource(R.mipmap.nav_loading_scene);
                    }
                }

                lifeHolder.tvName.setText(bean.getName());
                // The star count is the score truncated to an int, e.g. 4.6 gives 4 stars, while
                // tvScore shows the full value.
                lifeHolder.ratingBar.setNumStars((int) bean.getScore());
                lifeHolder.tvScore.setText(bean.getScore() + mContext.getResources().getString(R.string.score));
                if (bean.getDistance() > 1) {
                    lifeHolder.tvDistance.setText(String.format("%.2f", bean.getDistance()) + "km");
                } else {
                    int meter = (int) (bean.getDistance() * 1000);
                    lifeHolder.tvDistance.setText(meter + "m");
                }
                if (isWeiShangC) {
                    lifeHolder.tvDistance.setVisibility(View.GONE);
                    lifeHolder.tvDelivery.setVisibility(View.GONE);
                } else {
                    lifeHolder.tvDistance.setVisibility(View.VISIBLE);
                    lifeHolder.tvDelivery.setVisibility(View.VISIBLE);
                }
                String monthSalesStr = mContext.getString(R.string.month_salse) + " " + bean.getMonthlySales();
                lifeHolder.tvMonthSale.setText(monthSalesStr);
                // The discount row appears only for shops flagged for it; the deduction fraction
                // becomes a truncated percentage, e.g. 0.5 gives 50 and the text ends in "50%".
                if (bean.isCanUsePingAnDou()) {
                    lifeHolder.layoutPingAnZheKou.setVisibility(View.VISIBLE);
                    lifeHolder.tvPingAndouDikou.setText(mContext.getString(R.string.pingandou_max_dikou_price) + (int) (bean.getPingAnDeduction() * 100) + "%");
                } else {
                    lifeHolder.layoutPingAnZheKou.setVisibility(View.GONE);
                }
                String sendStr = LifeDeliveryUtil.getDeliveryMethod(mContext, bean);
                lifeHolder.tvDelivery.setText(sendStr);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before the first update.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions within the list map type "0" to the sport layout and anything else, including
        // a null entry, to the life layout; positions past the end fall through to the base class.
        if (getItemCount() > position) {
            BusiShopDataBean bean = mList.get(position);
            if (bean != null) {
                if (bean.getType().equals(String.valueOf(0))) {
                    return Type_Search_Sport;
                }
            }
            return Type_Search_Life;

        }
        return super.getItemViewType(position);
    }

    /**
     * Row holder for sport results; its annotated fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class SportSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_booking_raduim_icon)
        RoundedImageView imgIcon;

        @BindView(R.id.tv_item_booking_raduim_name)
        TextView tvName;

        @BindView(R.id.tv_item_booking_raduim_ckj)
        TextView tvPrice;

        @BindView(R.id.tv_item_booking_raduim_distance)
        TextView tvDistance;

        @BindView(R.id.ratingbar_item_booking)
        RatingBar ratingBar;

        @BindView(R.id.tv_item_booking_score)
        TextView tvEvaluate;

        @BindView(R.id.btn_item_booking_yuyue)
        TextView btnYuyue;

        /**
         * Not bound by annotation; it is looked up after bind in the constructor and used as the
         * whole-row click target.
         */
        RelativeLayout rLayout;

        public SportSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rLayout = (RelativeLayout) view.findViewById(R.id.rlayout_booking_raduims);
        }
    }

    /**
     * 生活搜索条目
     */
    class LifeSearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlayout_booking_arround_business)
        RelativeLayout rlayoutMian;

        @BindView(R.id.img_item_booking_shop_icon)
        RoundedImageView imgIcon;

        @BindView(R.id.tv_item_booking_shop_name)
        TextView tvName;

        @BindView(R.id.ratingbar_item_shop_business)
        RatingBar ratingBar;

        @BindView(R.id.tv_item_booking_shop_score)
        TextView tvScore;

        @BindView(R.id.tv_item_booking_shop_distance)
        TextView tvDistance;

        @BindView(R.id.tv_item_booking_shop_start_send)
        TextView tvSendLimit;

        @BindView(R.id.tv_shop_detail_evaluate)
        TextView tvMonthSale;

        @BindView(R.id.tv_shop_detail_pingandou_dikou_price)
        TextView tvPingAndouDikou;

        @BindView(R.id.tv_item_booking_shop_free_send)
        TextView tvDelivery;

        @BindView(R.id.layout_shop_detail_discount)
        LinearLayout layoutPingAnZheKou;

        public LifeSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder and reused across binds, so the row is identified through
            // the view tag set in onBindViewHolder rather than a captured position; bind must run
            // first because it fills rlayoutMian.
            rlayoutMian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = (int) view.getTag();
                    // Ignores taps whose stored position is past the current list end or whose
                    // entry is null, which can happen if update shortened the list after binding.
                    if (getItemCount() > position && mList.get(position) != null) {
                        BusiShopDataBean bean = mList.get(position);
                        // Shops without the mall flag show a long toast and open nothing.
                        if (!bean.isMallFlag()) {
                            ToastUtil.showLongToast(mContext, mContext.getString(R.string.this_shop_will_open));
                            return;
                        }
                        // Extras passed on: shop id, the mall flag (always true here after the
                        // check above), a fixed business type "3", and the first cover photo's
                        // full URL.
                        Intent intent = new Intent(mContext, ShopDetailInfoActivity.class);
                        intent.putExtra("MerchantId", bean.getId());// 商戶ID
                        intent.putExtra("MallFlag", bean.isMallFlag());
                        intent.putExtra("OrderBusinessType", "3");
                        intent.putExtra("MerchantShopPhoto", getBusiShopPhoto(bean));// 商戶封面圖
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        /**
         * 获取商家封面图
         */
        private String getBusiShopPhoto(BusiShopDataBean bean) {
            // Returns the full-size URL of the first cover photo, not the thumbnail used in the
            // list; a missing bean, list or first entry gives an empty string.
            if (bean == null) {
                return "";
            } else {
                List<BusiShopDataBean.CoverPhotoBean> alist = bean.getCoverPhotoList();
                if (alist != null && !alist.isEmpty()) {
                    BusiShopDataBean.CoverPhotoBean abean = alist.get(0);
                    if (abean != null) {
                        return abean.getUrl();
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        }

    }

}
