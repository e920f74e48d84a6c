/*
 * Drives the revenue screen's list. Position 0 is a header with the settled and pending totals and
 * a rule link. Position 1 is a three-tab filter strip, and every later position shows one revenue
 * record. update() replaces both the totals and the record list and redraws everything. Clicks on
 * the rule link, the copy button and the filter tabs go to an optional OnRevenueMenClickHandler.
 * Each record row gets a rounded-corner background chosen by its place in the list, so that the
 * rows together look like one card.
 */
package com.brivadex.qm.my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.my.bean.MyRevenueDetailBean;
import com.brivadex.qm.my.bean.MyRevenueTotalBean;
import com.brivadex.qm.my.iml.OnRevenueMenClickHandler;
import com.brivadex.qm.util.NumberUtil;

import java.util.List;

/**
 * 我的 收益 列表
 */

public class MyRevenueAdapter extends RecyclerView.Adapter {


    Context context;
    /**
     * Record rows start at adapter position defaultCount. getItemCount adds it to the list size,
     * so a null or empty list still shows the header and the filter strip.
     */
    private static final int defaultCount = 2;   //固定添加的有2个头 == 顶部Rv + 类型筛选

    /**
     * getItemViewType maps only positions 0 and 1 to the first two types; every other position
     * maps to the record type.
     */
    private final static int ViewHolderType_Header = 0;
    private final static int ViewHolderType_Sel = 1;
    private final static int ViewHolderType_Record = 2;

    /**
     * Stays null until update() is called; getListSize treats null as zero rows. update() stores
     * the caller's list reference.
     */
    List<MyRevenueDetailBean> mList;
    MyRevenueTotalBean mMyRevenueTotalBean;
    /**
     * Optional. Every click path checks it for null at click time, so clicks made before a
     * listener is set are ignored.
     */
    OnRevenueMenClickHandler mHandler;


    public MyRevenueAdapter(Context context) {
        this.context = context;

    }


    /**
     * Either argument may be null. Null totals leave the header text as it was, and a null list
     * leaves only the two fixed rows. notifyDataSetChanged rebinds every row, which also
     * recomputes the first, middle and last backgrounds.
     */
    public void update(MyRevenueTotalBean mMyRevenueTotalBean, List<MyRevenueDetailBean> mList) {
        this.mMyRevenueTotalBean = mMyRevenueTotalBean;
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnRevenueMenClickListener(OnRevenueMenClickHandler mHandler) {
        this.mHandler = mHandler;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == ViewHolderType_Header) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_my_revenue_head, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == ViewHolderType_Sel) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_my_revenue_sel, parent, false);
            holder = new SelViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part_my_revenue_item, parent, false);
            holder = new RevenueViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ViewHolderType_Header) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;

            // Totals are formatted through NumberUtil.removeDouble0, and the text is only set when
            // totals exist.
            if (mMyRevenueTotalBean != null) {
                headViewHolder.tvSettled.setText(NumberUtil.removeDouble0(mMyRevenueTotalBean.getFinishTotal()));
                headViewHolder.tvTobeSettled.setText(NumberUtil.removeDouble0(mMyRevenueTotalBean.getPendingTotal()));
            }
            // A new listener is attached on each bind. It reads mHandler when clicked, so a
            // handler set after binding still receives the click.
            headViewHolder.tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandler != null) {
                        mHandler.onRuleClick();
                    }
                }
            });

        } else if (getItemViewType(position) == ViewHolderType_Sel) ;
        else {

            // The filter row binds nothing here; its selected tab lives only in SelViewHolder's
            // own fields.
            RevenueViewHolder revenueViewHolder = (RevenueViewHolder) holder;
            // Subtracts the two fixed rows to get the list index, so adapter position 2 becomes
            // index 0.
            int tempPosition = position - defaultCount;
            MyRevenueDetailBean bean = mList.get(tempPosition);
            if (bean != null) {
                revenueViewHolder.tvName.setText(bean.getProductName());
                revenueViewHolder.tvPrice.setText("+" + NumberUtil.removeDouble0(bean.getUserCommission().doubleValue()));
                revenueViewHolder.tvOrderNo.setText(context.getString(R.string.settlement_order_) + bean.getOrderNo());
                revenueViewHolder.tvOriginPrice.setText(context.getString(R.string.order_amount_money_tab) + NumberUtil.removeDouble0(bean.getOrderAmount()));
                revenueViewHolder.tvStatus.setText(bean.getOrderStatus());
                revenueViewHolder.tvTime.setText(context.getString(R.string.create_order_time_) + bean.getOrderTime());

                // The listener captures this row's bean, so the copy click passes that row's order
                // number to the handler.
                revenueViewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHandler != null) {
                            mHandler.onCopyClick(bean.getOrderNo());
                        }
                    }
                });
            }



            // A single row is rounded on all sides with no divider. With several rows, the first
            // is rounded on top with a divider, the last is rounded at the bottom with no divider,
            // and middle rows are plain white with a divider. For 3 records, getItemCount is 5,
            // and positions 2, 3 and 4 get top, middle and bottom. Every branch sets both the
            // background and the divider because recycled holders keep their earlier state.
            int listSize = getListSize();   //当前列表的size
            if (listSize == 1) {
                revenueViewHolder.rlayoutMain.setBackgroundResource(R.drawable.bg_radius_while_10);
                revenueViewHolder.viewLine.setVisibility(View.GONE);
            } else if (listSize > 1) {
                if (tempPosition == 0) {
                    revenueViewHolder.rlayoutMain.setBackgroundResource(R.drawable.bg_radius_left_right_top_while_10);
                    revenueViewHolder.viewLine.setVisibility(View.VISIBLE);
                } else if (position == getItemCount() - 1) {
                    revenueViewHolder.rlayoutMain.setBackgroundResource(R.drawable.bg_radius_left_right_bottom_while_10);
                    revenueViewHolder.viewLine.setVisibility(View.GONE);
                } else {
                    revenueViewHolder.rlayoutMain.setBackgroundColor(context.getResources().getColor(R.color.white));
                    revenueViewHolder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    public int getItemCount() {
        return getListSize() + defaultCount;    //加2 为 头 + Sel
    }

    private int getListSize() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The view type depends only on the position and never on the data.
        if (position == 0) {
            return ViewHolderType_Header;
        } else if (position == 1) {
            return ViewHolderType_Sel;
        }
        return ViewHolderType_Record;
    }

    /**
     * Its three text views are filled in by ButterKnife.bind in the constructor.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_revenue_settled_amount)
        TextView tvSettled;

        @BindView(R.id.tv_my_revenue_tobe_settled_amount)
        TextView tvTobeSettled;

        @BindView(R.id.tv_my_revenue_head_rule)
        TextView tvRule;


        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three clickable tabs. The current selection is kept in the old* fields and restyled by
     * setSelectStatus.
     */
    class SelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.layout_item_revenue_all)
        LinearLayout layoutAll;


        @BindView(R.id.layout_item_revenue_settled)
        LinearLayout layoutSettled;

        @BindView(R.id.layout_item_revenue_tobe_settled)
        LinearLayout layoutTobe;

        @BindView(R.id.tv_item_revenue_all)
        TextView tvAll;

        @BindView(R.id.tv_item_revenue_settled)
        TextView tvSettled;

        @BindView(R.id.tv_item_revenue_tobe_settled)
        TextView tvTobe;

        @BindView(R.id.view_item_revenue_all_line)
        View lineAll;

        @BindView(R.id.view_item_revenue_settled_line)
        View lineSettled;

        @BindView(R.id.view_item_revenue_tobe_settled_line)
        View lineTobe;

        public SelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            layoutAll.setOnClickListener(this);
            layoutSettled.setOnClickListener(this);
            layoutTobe.setOnClickListener(this);
            // Selection starts at All without any restyling, so a first click on All does nothing.
            oldLayout = layoutAll;
            oldTv = tvAll;
            oldLine = lineAll;
        }

        LinearLayout oldLayout;
        TextView oldTv;
        View oldLine;

        @Override
        public void onClick(View v) {
            // A click on the tab that is already selected falls through every branch, so the
            // handler only hears about real changes.
            if (v == layoutAll && oldLayout != layoutAll) {
                setSelectStatus(layoutAll, tvAll, lineAll);

                if (mHandler != null) {
                    mHandler.onAllClick();
                }

            } else if (v == layoutSettled && oldLayout != layoutSettled) {
                setSelectStatus(layoutSettled, tvSettled, lineSettled);
                if (mHandler != null) {
                    mHandler.onSettledClick();
                }
            } else if (v == layoutTobe && oldLayout != layoutTobe) {
                setSelectStatus(layoutTobe, tvTobe, lineTobe);
                if (mHandler != null) {
                    mHandler.onTobeSettledClick();
                }
            }

        }

        /**
         * Turns the previous tab's text back to the plain color and hides its underline, then
         * highlights the new tab and shows its underline. It records the new tab last so the next
         * call can reset it. oldTv and oldLine are always set together, so one null check covers
         * both.
         */
        private void setSelectStatus(LinearLayout layout, TextView tv, View line) {


            if (oldTv != null) {
                oldTv.setTextColor(context.getResources().getColor(R.color.black_4a4a4d));
                oldLine.setVisibility(View.GONE);
            }

            if (tv != null) {
                tv.setTextColor(context.getResources().getColor(R.color.yellow_ff8422));
            }

            if (line != null) {
                line.setVisibility(View.VISIBLE);
            }

            oldLayout = layout;
            oldTv = tv;
            oldLine = line;
        }


    }

    class RevenueViewHolder extends RecyclerView.ViewHolder {

        /**
         * Not bound by id. The constructor assigns the item's root view here, and onBindViewHolder
         * sets the card background on it.
         */
        RelativeLayout rlayoutMain;
        @BindView(R.id.view_item_revenue_order_line)
        View viewLine;

        /**
         * 金额
         */
        @BindView(R.id.tv_item_revenue_price)
        TextView tvPrice;


        @BindView(R.id.tv_item_revenue_produce_name)
        TextView tvName;

        @BindView(R.id.tv_item_revenue_order_no)
        TextView tvOrderNo;

        @BindView(R.id.tv_item_revenue_order_time)
        TextView tvTime;

        @BindView(R.id.tv_item_revenue_order_status)
        TextView tvStatus;

        @BindView(R.id.tv_item_revenue_order_origin_price)
        TextView tvOriginPrice;

        @BindView(R.id.tv_item_revenue_order_no_copy)
        TextView tvCopy;


        public RevenueViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // The cast needs the record layout's root to be a RelativeLayout; otherwise it throws
            // ClassCastException.
            rlayoutMain = (RelativeLayout) view;
        }
    }

}
