/*
 * Draws one calendar cell per DateInfoBean handed in through update, which also sets whether room
 * price and availability are shown. getView fills the day number and description, then colours by
 * day status (-1 hidden, 0 past, 1 selectable), then adds price or full/no-room text when
 * CHECK_ROOM_DAY is on, then doDayStatus applies check-in/checked/check-out styling, and last it
 * blanks hidden, past and padding cells. Each step overwrites text and colours set by the ones
 * before, so their order decides what a cell finally shows.
 */
package com.brivadex.qm.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.hotel.bean.DateInfoBean;
import com.brivadex.qm.util.NumberUtil;

import java.util.List;

/**
 * 酒店日期选择adapter
 */
public class GridSelDateAdapter extends BaseAdapter {


    /**
     * 酒店日期选择控状态，正常状态
     */
    public static final int Hotel_Day_ClickStatus_Com = 0;
    /**
     * 酒店日期选择控状态，入住
     */
    public static final int Hotel_Day_ClickStatus_Start = 1;
    /**
     * 酒店日期选择控状态，打钩
     */
    public static final int Hotel_Day_ClickStatus_Checked = 2;
    /**
     * 酒店日期选择控状态，离开
     */
    public static final int Hotel_Day_ClickStatus_End = 3;
    /**
     * Used both to inflate cells and to resolve colours and strings.
     */
    Context context;
    List<DateInfoBean> mList;
    /**
     * When true, tvDes carries the price or a full/no-room label, and the check-in/check-out
     * labels go to tvToady instead. When false, tvDes is hidden except on the start and end cells.
     */
    boolean CHECK_ROOM_DAY = false;

    public GridSelDateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws. A null list gives zero cells.
     */
    public void update(List<DateInfoBean> mList, boolean CHECK_ROOM_DAY) {
        this.mList = mList;
        this.CHECK_ROOM_DAY = CHECK_ROOM_DAY;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the cell's root and its three text views. The root of item_hotel_sel_day_date must be
     * a LinearLayout, or the cast fails.
     */
    class DateViewHolder {

        DateViewHolder(View view) {
            layoutItemView = (LinearLayout) view;
            tvToady = (TextView) view.findViewById(R.id.tv_hotel_date_today);
            tvDate = (TextView) view.findViewById(R.id.tv_hotel_date_date);
            tvDes = (TextView) view.findViewById(R.id.tv_hotel_date_des);
        }

        LinearLayout layoutItemView;
        TextView tvToady;
        TextView tvDate;
        TextView tvDes;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateViewHolder holder;
        // A recycled cell arrives with the text, colours, background and visibility of the day it
        // last showed. Only what the steps below set is replaced.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_sel_day_date, null);
            holder = new DateViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DateViewHolder) convertView.getTag();
        }
        // position is always below getCount, so mList is non-null here.
        DateInfoBean data = mList.get(position);
        if (null != data) {
            // tvToady shows the bean's description, such as "今天" or a festival name set by
            // CalendarUtil.
            holder.tvDate.setText(data.getDay() + "");
            holder.tvToady.setText(data.getDes());
            //-1 隐藏，0 已过期，1 可显示
            if (data.getDayStatus() == -1) {
                holder.tvDate.setText("");
                holder.tvDes.setText("");
                holder.tvToady.setText("");
            } else if (data.getDayStatus() == 0) {
                holder.tvDate.setTextColor(context.getResources().getColor(R.color.gray_707a89));
            } else if (data.getDayStatus() == 1) {
                holder.tvDate.setTextColor(context.getResources().getColor(R.color.black_11243d));
            }

            if (CHECK_ROOM_DAY) {
                // A missing info bean counts as not bookable and falls to the grey branch.
                if (null != data.getInfoBean() && data.getInfoBean().isNormalStatus()) {
                    //正常状态
                    if (data.getDayStatus() != 0)
                        holder.tvDate.setTextColor(context.getResources().getColor(R.color.black_11243d));
                    holder.tvDes.setTextColor(context.getResources().getColor(R.color.black_11243d));

                    // Shows the money tag followed by the max discount amount, formatted by
                    // NumberUtil.removeDouble0.
                    holder.tvDes.setText(context.getString(R.string.money_tag) + NumberUtil.removeDouble0(data.getInfoBean().getMaxDiscountAmount()));
                } else {
                    //满房或无房
                    holder.tvDate.setTextColor(context.getResources().getColor(R.color.gray_707a89));
                    holder.tvDes.setTextColor(context.getResources().getColor(R.color.gray_707a89));
                    // With no info bean this shows the no-room text rather than full-room.
                    if (null != data.getInfoBean() && data.getInfoBean().isFullRoom())
                        holder.tvDes.setText(context.getString(R.string.full_room));
                    else
                        holder.tvDes.setText(context.getString(R.string.no_room));
                }
            }
            // Runs after the availability colours so that the white text on a start or end cell
            // replaces the grey or black set above.
            doDayStatus(holder, data);
            // Final pass: hidden cells and padding cells (day <= 0) lose their date text, and
            // hidden, past and padding cells all lose tvDes. Past days keep their grey number but
            // never show a price or a check-in label. For example, a past day at status 0 that is
            // marked as start keeps its number and red background, but its tvDes is emptied.
            if (data.getDayStatus() == -1 || data.getDayStatus() == 0 || data.getDay() <= 0) {
                if (data.getDayStatus() == -1 || data.getDay() <= 0)
                    holder.tvDate.setText("");
                holder.tvDes.setText("");
            }
        }

        return convertView;
    }

    /**
     * Start and End share the red rounded background and white text. In room mode their label goes
     * into tvToady, because tvDes holds the price; otherwise the label goes into tvDes, which is
     * made visible for it. Checked days get the pale red background. Any other status resets the
     * background to white, so a recycled cell loses its old selection look.
     */
    private void doDayStatus(DateViewHolder holder, DateInfoBean dateInfoBean) {
        // In room mode visibility is not touched here, so tvDes keeps whatever state it had unless
        // this is a start or end cell.
        if (!CHECK_ROOM_DAY) {
            //不需要状态
            holder.tvDes.setVisibility(View.GONE);
        }
        if (Hotel_Day_ClickStatus_Start == dateInfoBean.getClickStatus()) {
            holder.layoutItemView.setBackgroundResource(R.drawable.bg_radius_red_f36b5b_1);
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvDes.setTextColor(context.getResources().getColor(R.color.white));

            holder.tvDes.setVisibility(View.VISIBLE);
            if (CHECK_ROOM_DAY) {
                holder.tvToady.setText(context.getString(R.string.check_in));
            } else {
                holder.tvDes.setText(context.getString(R.string.check_in));
            }
            holder.tvToady.setTextColor(context.getResources().getColor(R.color.white));
        } else if (Hotel_Day_ClickStatus_End == dateInfoBean.getClickStatus()) {
            holder.layoutItemView.setBackgroundResource(R.drawable.bg_radius_red_f36b5b_1);
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvDes.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvDes.setVisibility(View.VISIBLE);
            if (CHECK_ROOM_DAY) {
                holder.tvToady.setText(context.getString(R.string.check_out));
            } else {
                holder.tvDes.setText(context.getString(R.string.check_out));
            }
            holder.tvToady.setTextColor(context.getResources().getColor(R.color.white));
        } else if (Hotel_Day_ClickStatus_Checked == dateInfoBean.getClickStatus()) {
            holder.layoutItemView.setBackgroundResource(R.drawable.bg_radius_red_ffe7e4_1);
            holder.tvToady.setTextColor(context.getResources().getColor(R.color.red_f36b5b));
        } else {
            holder.layoutItemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvToady.setTextColor(context.getResources().getColor(R.color.red_f36b5b));
        }
    }
}
