/*
 * Feeds a RecyclerView from a list of MyActivityBean entries, drawing one row per entry or a
 * single placeholder row when the list is null or empty. update swaps the list and redraws
 * everything. getItemCount and getItemViewType both work from the list size, so an empty list
 * yields one item of type Type_NoContent, and onCreateViewHolder picks the layout from that type.
 * Binding a row fills texts from the nested ActivityBean, sets button visibility from the bean's
 * flags, and wires each clickable view to the OnMyActiviInterfHandler given through
 * setOnClickListener.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.explore.bean.ActivityBean;
import com.brivadex.qm.explore.util.ActiTimeDisplayUtil;
import com.brivadex.qm.my.bean.MyActivityBean;
import com.brivadex.qm.my.iml.OnMyActiviInterfHandler;
import com.brivadex.qm.util.TxtUtil;

import java.util.List;

public class MyActionAdapter extends RecyclerView.Adapter {
    /**
     * Type_NoContent is 0; when the list is non-empty, every row uses Type_Activity.
     */
    private final static int Type_NoContent = 0, Type_Activity = 1;
    public Context mContext;
    /**
     * Assigned by reference in update, so the caller's list backs every row and every click
     * lookup; null is treated like an empty list.
     */
    List<MyActivityBean> mList;
    /**
     * May stay null; each click listener checks it before calling.
     */
    OnMyActiviInterfHandler vhandler;

    public MyActionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * notifyDataSetChanged redraws all rows, which also covers switching between the placeholder
     * and real rows.
     */
    public void update(List<MyActivityBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnMyActiviInterfHandler handler) {
        this.vhandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than Type_Activity gets the placeholder layout; getItemViewType only ever
        // returns the two declared codes.
        if (viewType == Type_Activity) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_myaction, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sport_nocontent_tip, parent, false);
            return new NoContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The placeholder needs no per-position data, because its text and image are set in its
        // constructor.
        if (getItemViewType(position) == Type_NoContent) {
            NoContentViewHolder noContentViewHolder = (NoContentViewHolder) viewHolder;
        } else {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Positions map one-to-one to list indices because placeholder and real rows never
            // appear together.
            MyActivityBean bean = mList.get(position);
            // A null entry returns before hideAll and before any listener is attached, so nothing
            // on the holder changes for that row.
            if (bean == null) {
                return;
            }
            // When the nested activity is null, the texts and status are skipped, but visibility
            // and listeners below are still set.
            ActivityBean actiBean = bean.getActivity();
            if (actiBean != null) {
                holder.tvShortName.setText(actiBean.getCategoryName());
                holder.tvLocaiton.setText(actiBean.getAddress());
                // The label string is joined with the start time as formatted by
                // ActiTimeDisplayUtil.hourMineTime.
                holder.tvTime.setText(mContext.getString(R.string.time_) +
                        ActiTimeDisplayUtil.hourMineTime(actiBean.getStartTime()));
                // Builds label, then money tag, then getAveragePrice passed through String.valueOf
                // and TxtUtil.replacePrice.
                holder.tvSum.setText(mContext.getString(R.string.total_amount_) + mContext.getString(R.string.money_tag)
                        + TxtUtil.replacePrice(String.valueOf(actiBean.getAveragePrice())));
                // An effective value of "1" takes precedence: the row shows signing_none whatever
                // getStatus returns.
                if ("1".equals(actiBean.getEffective())) {
                    holder.tvStatus.setText(mContext.getString(R.string.signing_none));
                } else {
                    // Codes "0" to "6" each select their own string, for example "4" gives
                    // activity_cancel. Any other non-empty code falls back to had_complete, and an
                    // empty status leaves tvStatus unchanged.
                    if (!StringUtil.isEmpty(actiBean.getStatus())) {
                        if ("0".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.baomingzhong));
                        } else if ("1".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.baomingjiesu));
                        } else if ("2".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.manyuan));
                        } else if ("3".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.huodong_start));
                        } else if ("4".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.activity_cancel));
                        } else if ("5".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.activity_complete));
                        } else if ("6".equals(actiBean.getStatus())) {
                            holder.tvStatus.setText(mContext.getString(R.string.wuxiao));
                        } else {
                            holder.tvStatus.setText(mContext.getString(R.string.had_complete));
                        }
                    }
                }
            }

            // Starting with all four action views hidden keeps a recycled holder from showing an
            // earlier row's buttons. Only payment and share are made visible again below, so
            // contact-leader and around stay hidden.
            holder.hideAll();
            // This reads the MyActivityBean's own status, not the nested ActivityBean's. Codes "0"
            // and "1" show payment and share; every other code leaves them hidden.
            if (bean.isEffectiveYes()) { //无效不能显示
                switch (bean.getStatus()) {
                    case "1": //已结束
                    case "0": //报名中
                        holder.tvPayment.setVisibility(View.VISIBLE);
                        holder.tvShare.setVisibility(View.VISIBLE);
                        break;

                }
            }
            // Payment is hidden again when the entry is not a paid activity or is already paid.
            // For example, an effective entry with status "0" that is already paid shows share
            // only.
            if (!bean.isPayActivites() || bean.isHadPayMent()) {
                holder.tvPayment.setVisibility(View.GONE);
            }

            // Each bind attaches new listeners, replacing those from the row the holder showed
            // before.
            holder.rlayoutAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is read again at click time from mList, using the position captured
                    // when the row was bound.
                    MyActivityBean bean = mList.get(position);
                    if (vhandler != null) {
                        vhandler.onItemClick(bean);
                    }
                }
            });

            holder.tvContactLeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyActivityBean bean = mList.get(position);
                    if (vhandler != null) {
                        vhandler.contactLeaderClick(bean);
                    }
                }
            });

            holder.tvPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyActivityBean bean = mList.get(position);
                    if (vhandler != null) {
                        vhandler.paymentClick(bean);
                    }
                }
            });

            holder.tvArround.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyActivityBean bean = mList.get(position);
                    if (vhandler != null) {
                        vhandler.arroundActiClick(bean);
                    }
                }
            });

            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyActivityBean bean = mList.get(position);
                    if (vhandler != null) {
                        vhandler.onShareClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one item so the placeholder appears; for example,
        // null gives 1 and three beans give 3.
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {
            return 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so every position gets the same
        // type.
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {
            return Type_NoContent;
        } else {
            return Type_Activity;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_my_action_action)
        RelativeLayout rlayoutAction;
        @BindView(R.id.tv_my_acti_actiname)
        TextView tvShortName;
        @BindView(R.id.img_my_myaction_icon)
        ImageView imgActiIcon;
        @BindView(R.id.tv_my_myaction_time)
        TextView tvTime;
        @BindView(R.id.tv_my_myaction_location)
        TextView tvLocaiton;
        @BindView(R.id.tv_my_myaction_price)
        TextView tvSum;
        @BindView(R.id.tv_my_acti_status)
        TextView tvStatus;
        @BindView(R.id.tv_myaction_contact_leader)
        TextView tvContactLeader;
        @BindView(R.id.tv_myaction_around)
        TextView tvArround;
        @BindView(R.id.tv_myaction_payment)
        TextView tvPayment;
        @BindView(R.id.tv_myaction_share)
        TextView tvShare;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called at the start of each bind so visibility is rebuilt from the bean's flags every
         * time.
         */
        public void hideAll() {
            tvContactLeader.setVisibility(View.GONE);
            tvArround.setVisibility(View.GONE);
            tvPayment.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static so its constructor can read the adapter's mContext for the tip text.
     */
    class NoContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_no_content_tip)
        ImageView imgNoConIcon;
        @BindView(R.id.tv_item_no_content_tip)
        TextView tvNoConTip;

        public NoContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Text and image are set once per holder here, since onBindViewHolder does nothing for
            // this type.
            tvNoConTip.setText(mContext.getString(R.string.had_no_activities));
            imgNoConIcon.setImageResource(R.mipmap.nav_no_scene_content);
        }
    }
}
