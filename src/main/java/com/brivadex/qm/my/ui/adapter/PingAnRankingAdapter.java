/*
 * Lists the ranking entries of one section, optionally led by a highlighted row for the current
 * user taken from userInfoBean. updateRankData stores the list, the user and isHadPersonRank, then
 * refreshes. getItemCount, getPosition and onBindViewHolder all follow the same rule: when Type is
 * not "4" and isHadPersonRank is false, adapter row 0 is the user and row n shows list index n −
 * 1. Binding then picks a medal image, ranking text or a not-ranked image. It shows either an
 * avatar loaded through Glide or, for entries of type "4", a short text badge.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PolicePinAnRankInfoBean;
import com.brivadex.qm.my.bean.PolicePingAnRankingInfoBean;
import com.brivadex.qm.util.MySelfGlideUrl;

import java.util.List;

/**
 * 平安排名adapter
 */
public class PingAnRankingAdapter extends RecyclerView.Adapter {
    private final static int Type_Ranking = 0;
    private final static int Type_Bottom = 1;

    Context mContext;
    List<PolicePinAnRankInfoBean> policeRankList;
    PolicePingAnRankingInfoBean.PingRankingUserInfoBean userInfoBean;
    /**
     * Compared with "4" by isPaiChuSuo4. setType does not refresh, so a change shows at the next
     * bind.
     */
    String Type;

    /**
     * When false, and Type is not "4", a user row built from userInfoBean is placed before the
     * list.
     */
    boolean isHadPersonRank = false;

    public PingAnRankingAdapter(Context context) {
        this.mContext = context;
    }

    public void updateRankData(List<PolicePinAnRankInfoBean> rankList, PolicePingAnRankingInfoBean.PingRankingUserInfoBean user, boolean isHadPersonRank) {
        this.policeRankList = rankList;
        this.userInfoBean = user;
        this.isHadPersonRank = isHadPersonRank;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.Type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == Type_Ranking) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_police_pingan_ranking, parent, false);
            return new RankingViewHolder(view);
        } else {
            View bottomview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_police_pingan_ranking_bottom, parent, false);
            return new BottomViewHolder(bottomview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == Type_Ranking) {
            final RankingViewHolder rankingViewHolder = (RankingViewHolder) holder;
            //初始化数据
            String ranking = "";
            String name = "";
            String sign = "";
            String pingancount = "";
            String headImg = "";
            String type = "";

            //判断数据源,本人放在第一行需要处理的userInfo
            if (position == 0 && !isPaiChuSuo4() && !isHadPersonRank) {

                // The user row reads its ranking from getRanking and its count from
                // getBenefitsPointRank. List rows use getLevel and getPingAnBeanNumber instead.
                if (userInfoBean != null) {
                    ranking = userInfoBean.getRanking();
                    name = userInfoBean.getNickname();
                    sign = userInfoBean.getSignature();
                    pingancount = userInfoBean.getBenefitsPointRank();

                    if (userInfoBean.getAvatar() != null) {
                        headImg = userInfoBean.getAvatar().getUrlOfThumb200();
                    }
                }
            } else {//第一行不是本人的数据源处理
                // Bounds check against the shifted index. Example: 3 list items with a user row
                // give 4 rows, and row 3 maps to index 2.
                if (policeRankList != null && policeRankList.size() > getPosition(position)) {
                    PolicePinAnRankInfoBean policePinAnRankInfoBean = policeRankList.get(getPosition(position));
                    if (policePinAnRankInfoBean != null) {
                        ranking = policePinAnRankInfoBean.getLevel();
                        name = policePinAnRankInfoBean.getNickname();
                        sign = policePinAnRankInfoBean.getSignature();
                        pingancount = policePinAnRankInfoBean.getPingAnBeanNumber();

                        if (policePinAnRankInfoBean.getAvatar() != null) {
                            headImg = policePinAnRankInfoBean.getAvatar().getUrlOfThumb200();
                        }
                        // type stays empty for the user row, so only list entries of type "4" get
                        // the department name and the text badge.
                        type = policePinAnRankInfoBean.getType();
                        if ("4".equals(type)) {//派出所
                            name = policePinAnRankInfoBean.getDeptName();
                        }
                    }
                }
            }


            //显示默认的或查询的
            rankingViewHolder.tvRanking.setVisibility(View.GONE);
            // Both views get their visibility reset on each bind because holders are reused for
            // other rows.
            rankingViewHolder.imgRanking.setVisibility(View.VISIBLE);
            // Medals follow the list index. The user row maps to -1, falls to default and shows
            // its ranking as text.
            switch (getPosition(position)) {
                case 0:
                    rankingViewHolder.imgRanking.setImageResource(R.mipmap.nav_pingan_ranking_1);
                    break;
                case 1:
                    rankingViewHolder.imgRanking.setImageResource(R.mipmap.nav_pingan_ranking_2);
                    break;
                case 2:
                    rankingViewHolder.imgRanking.setImageResource(R.mipmap.nav_pingan_ranking_3);
                    break;
                default:
                    rankingViewHolder.tvRanking.setVisibility(View.VISIBLE);
                    rankingViewHolder.imgRanking.setVisibility(View.GONE);
                    break;
            }
            // An empty ranking overrides the choice above, so even list index 0 shows the
            // not-ranked image if its level is empty.
            if (!StringUtil.isEmpty(ranking)){//显示排名
                rankingViewHolder.tvRanking.setText(ranking);
            }else {//未入围
                rankingViewHolder.tvRanking.setVisibility(View.GONE);
                rankingViewHolder.imgRanking.setVisibility(View.VISIBLE);
                rankingViewHolder.imgRanking.setImageResource(R.mipmap.nav_police_ranking_no_in);
            }
            rankingViewHolder.tvName.setText(name);

            if (!StringUtil.isEmpty(sign)) {//签名
                rankingViewHolder.tvSign.setText(sign);
                rankingViewHolder.tvSign.setVisibility(View.VISIBLE);
            } else {
                rankingViewHolder.tvSign.setVisibility(View.GONE);
            }
            rankingViewHolder.tvPingAnCount.setText(pingancount);

            // Highlights the user row with blue_ecf65. Every other row is set to blue_f5f8, so
            // recycled holders lose the highlight.
            if (position == 0 && !isPaiChuSuo4() && !isHadPersonRank) {
                rankingViewHolder.rlayoutMain.setBackgroundColor(mContext.getResources().getColor(R.color.blue_ecf65));
            } else {
                rankingViewHolder.rlayoutMain.setBackgroundColor(mContext.getResources().getColor(R.color.blue_f5f8));
            }

            if ("4".equals(type)) {//派出所显示
                rankingViewHolder.tvIcon.setVisibility(View.VISIBLE);
                rankingViewHolder.imgIcon.setVisibility(View.GONE);

                String name2 = "";
                if (!StringUtil.isEmpty(name)) {
                    // The badge is the first two characters of the name, or the whole name when it
                    // is shorter. A five-character name gives its first two.
                    int length = name.length() > 2 ? 2 : name.length();
                    name2 = name.substring(0, length);
                }
                rankingViewHolder.tvIcon.setText(name2);
                rankingViewHolder.viewPadding.setVisibility(View.GONE);
            } else {
                rankingViewHolder.tvIcon.setVisibility(View.GONE);
                rankingViewHolder.imgIcon.setVisibility(View.VISIBLE);
                // A failed load shows nac_default_icon. DiskCacheStrategy.RESOURCE stores only the
                // decoded result on disk, not the source data.
                Glide.with(mContext).load(new MySelfGlideUrl(headImg).MySelfGlideUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.nac_default_icon).into(rankingViewHolder.imgIcon);
                // The spacer appears only on adapter row 1, the first list row after the user row,
                // and only for rows whose type is not "4".
                if (position == 1 && !isPaiChuSuo4() && !isHadPersonRank) {//第二位且不是派出所
                    rankingViewHolder.viewPadding.setVisibility(View.VISIBLE);
                } else {
                    rankingViewHolder.viewPadding.setVisibility(View.GONE);
                }
            }
        } else {//底部type
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            int count = getItemCount();
            if (!isPaiChuSuo4() && isHadPersonRank) {
                count = count - 2;
            } else {
                count = count - 1;
            }
            if (count < 0) {
                count = 0;
            }
            bottomViewHolder.tvCount.setText(String.valueOf(count));
        }
    }

    /**
     * Maps an adapter position to a list index. In user-row mode it subtracts one, so position 0
     * gives -1, which callers either route to userInfoBean or treat as having no medal.
     */
    private int getPosition(int position) {
        if (!isPaiChuSuo4() && !isHadPersonRank) {//第一行是本人
            return position - 1;
        } else {//第一行不是本人
            return position;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows even in user-row mode, so the user row appears only
        // alongside at least one entry. Example: 5 entries give 6 rows with the user row and 5
        // without.
        int count = 0;
        if (policeRankList != null && !policeRankList.isEmpty()) {
            count = policeRankList.size();
        }

        if (count > 0) {
            if (!isPaiChuSuo4() && !isHadPersonRank) {//第一行是本人
                count++;
            }
        }

        return count;
    }

    /**
     * A null Type is treated like any value other than "4".
     */
    private boolean isPaiChuSuo4() {
        if ("4".equals(Type)) {//派出所
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return Type_Ranking;
    }

    class RankingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pingan_ranking_tab)
        ImageView imgRanking;
        @BindView(R.id.tv_police_pingan_item_ranking)
        TextView tvRanking;
        @BindView(R.id.img_police_pingan_item_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_police_pingan_item_icon)
        TextView tvIcon;
        @BindView(R.id.tv_police_pingan_item_name)
        TextView tvName;
        @BindView(R.id.tv_police_pingan_item_sign)
        TextView tvSign;
        @BindView(R.id.tv_police_pingan_item_count)
        TextView tvPingAnCount;
        @BindView(R.id.view_police_pingan_ranking_padding)
        View viewPadding;
        /**
         * Not bound by annotation: it is the item view itself, cast in the constructor, so the row
         * layout's root must be a LinearLayout.
         */
        LinearLayout rlayoutMain;

        public RankingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlayoutMain = (LinearLayout) itemView;
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_police_pingan_ranking)
        TextView tvCount;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
