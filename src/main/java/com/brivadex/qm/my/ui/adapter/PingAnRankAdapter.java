/*
 * Shows two fixed, collapsible sections, each with a title bar and a nested non-scrolling list
 * driven by its own PingAnRankingAdapter. Callers push each section's list, the shared user bean
 * and the isDomicilePolice flag through updateRankCData and updateRankDData. Every bind builds a
 * fresh nested adapter from those fields. Section 0 passes the inverted flag and section 1 the
 * flag itself, so the two nested adapters disagree on whether a user row goes on top. Expanded or
 * collapsed state lives in two adapter fields that title-bar clicks toggle and that survive
 * rebinding.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.PolicePinAnRankInfoBean;
import com.brivadex.qm.my.bean.PolicePingAnRankingInfoBean;
import com.brivadex.qm.util.ViewUtil;

import java.util.List;

/**
 * 平安排名展示二级查询adapter
 */
public class PingAnRankAdapter extends RecyclerView.Adapter {
    Context context;
    List<PolicePinAnRankInfoBean> policeRankCList;
    List<PolicePinAnRankInfoBean> policeRankDList;
    PolicePingAnRankingInfoBean.PingRankingUserInfoBean userInfoBean;
    String Type;
    boolean isDomicilePolice = false;//是不是本所户籍人口
    /**
     * Expanded state per section, starting expanded. It is kept in the adapter rather than in the
     * holder so that a rebind after a data update restores it.
     */
    boolean isDisplaySheq = true;//社区展示状态
    boolean isDisplayHuj = true;//户籍展示状态

    public PingAnRankAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Both update methods overwrite userInfoBean and isDomicilePolice, so the later call decides
     * them for both sections.
     */
    public void updateRankCData(List<PolicePinAnRankInfoBean> rankList, PolicePingAnRankingInfoBean.PingRankingUserInfoBean user, boolean isDomicilePolice) {
        this.policeRankCList = rankList;
        this.userInfoBean = user;
        this.isDomicilePolice = isDomicilePolice;
        notifyDataSetChanged();
    }

    public void updateRankDData(List<PolicePinAnRankInfoBean> rankList, PolicePingAnRankingInfoBean.PingRankingUserInfoBean user, boolean isDomicilePolice) {
        this.policeRankDList = rankList;
        this.userInfoBean = user;
        this.isDomicilePolice = isDomicilePolice;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.Type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingan_rank_type, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final RankViewHolder rankHolder = (RankViewHolder) holder;
        // A new nested adapter is made per bind. It never gets setType here, so its Type stays
        // null and only isHadPersonRank decides its first row.
        PingAnRankingAdapter rankingAdapter = new PingAnRankingAdapter(context);
        // Turning off vertical scrolling keeps the nested list from handling vertical drags
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止垂直滑动!
            }
        };
        rankHolder.recyclerView.setLayoutManager(linearLayoutManager);
        rankHolder.recyclerView.setAdapter(rankingAdapter);

        if (position == 0) {//社区
            rankHolder.tvTitle.setText(context.getString(R.string.rank_police_shequ));
            rankHolder.setDisplayStatus(isDisplaySheq);
            // Example: with isDomicilePolice true, section 0 gets false and shows the user row
            // first, while section 1 gets true and lists only policeRankDList.
            rankingAdapter.updateRankData(policeRankCList, userInfoBean, !isDomicilePolice);
        } else {//户籍
            rankHolder.tvTitle.setText(context.getString(R.string.rank_police_huji));
            rankHolder.setDisplayStatus(isDisplayHuj);
            rankingAdapter.updateRankData(policeRankDList, userInfoBean, isDomicilePolice);
        }
        // The listener captures this bind's position, which stays correct because the two rows
        // never move. Toggling updates this holder's views directly, without notifying the
        // adapter.
        rankHolder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {//社区
                    isDisplaySheq = !isDisplaySheq;
                    rankHolder.setDisplayStatus(isDisplaySheq);
                } else {//户籍
                    isDisplayHuj = !isDisplayHuj;
                    rankHolder.setDisplayStatus(isDisplayHuj);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly two sections: position 0 uses policeRankCList and any other position uses
        // policeRankDList, whether or not those lists are set.
        return 2;
    }

    class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_pingan_rank_title)
        RelativeLayout rlayout;
        @BindView(R.id.tv_pingan_rank_title)
        TextView tvTitle;
        @BindView(R.id.tv_pingan_rank_arrow)
        TextView tvArrow;
        @BindView(R.id.recyclerview_pingan_ranking)
        RecyclerView recyclerView;

        public RankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shown: list visible, arrow text R.string.undisplay with the bottom arrow. Hidden: list
         * GONE so it takes no space, text R.string.display with the top arrow.
         */
        private void setDisplayStatus(boolean isDisplay) {
            if (isDisplay) {//显示
                tvArrow.setText(context.getString(R.string.undisplay));
                recyclerView.setVisibility(View.VISIBLE);
                ViewUtil.setTextViewRightDrawable(context, tvArrow, R.mipmap.arrow_bottom_blue);
            } else {
                tvArrow.setText(context.getString(R.string.display));
                recyclerView.setVisibility(View.GONE);
                ViewUtil.setTextViewRightDrawable(context, tvArrow, R.mipmap.arrow_top_blue);
            }
        }
    }
}
