/*
 * Drives a grid of session cells for picking time slots. update() supplies the slot start times,
 * one cell per time, along with the venue schedule entries. Each cell is matched to a schedule
 * entry by equal start time. getView shows an icon when no entry matches, when the entry's status
 * is "1" or when its flag is set; otherwise it shows a price cell coloured by the entry's check
 * state. getItemByTimePosition and setItemCheck use the same lookup, so getItem returns the
 * matched entry and setItemCheck toggles it and refreshes the grid.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.SceneSchedueBean;

import java.util.List;

public class SceneSelectAdapter extends BaseAdapter {

    Context mContext;
    List<SceneSchedueBean.VenueScheduleBean> mList;
    /**
     * The number of cells comes from this list, not from the schedule list.
     */
    List<String> timeList;

    public SceneSelectAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<String> timeList, List<SceneSchedueBean.VenueScheduleBean> scheduleList) {
        this.timeList = timeList;
        this.mList = scheduleList;
        notifyDataSetChanged();
    }

    private int getScheduleSize() {
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public int getCount() {
        return (timeList == null) ? 0 : timeList.size();
    }

    @Override
    public Object getItem(int position) {
        int index = getItemByTimePosition(position);
        // A cell whose time has no schedule entry yields null.
        return (index >= 0) ? mList.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SceneViewHolder viewHolder = null;
        // Holder pattern: a new cell is inflated and its holder stored as the tag, while a
        // recycled cell reuses the tagged holder. Views keep their previous settings unless a
        // branch below overwrites them.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_scene_scene_tag, null);
            viewHolder = new SceneViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SceneViewHolder) convertView.getTag();
        }

        // trailing cell beyond the schedule is shown as an empty white cell
        if (position == (getCount() - 1) && position >= getScheduleSize()) {
            viewHolder.tvScene.setBackgroundColor(mContext.getResources().getColor(R.color.white));// 设置背景颜色
            viewHolder.tvScene.setText("");
            viewHolder.imgLogo.setVisibility(View.GONE);
            viewHolder.tvScene.setVisibility(View.VISIBLE);
            return convertView;
        }

        // The grey is reset here so that a cell recycled from the white filler does not stay
        // white.
        viewHolder.tvScene.setBackgroundColor(mContext.getResources().getColor(R.color.gray_DE));

        String time = timeList.get(position);
        int canMeetPos = -1;
        int size = getScheduleSize();
        // The first entry whose start time equals this cell's time wins; an empty time never
        // matches.
        for (int i = 0; i < size; i++) {
            String st = mList.get(i).getStartTime();
            if (!StringUtil.isEmpty(time) && time.equals(st)) {
                canMeetPos = i;
                break;
            }
        }
        // No entry for this time: the text is hidden and the icon shown in its place.
        if (canMeetPos < 0) {
            viewHolder.tvScene.setVisibility(View.GONE);
            viewHolder.imgLogo.setVisibility(View.VISIBLE);
            return convertView;
        }

        SceneSchedueBean.VenueScheduleBean bean = mList.get(canMeetPos);
        if (bean == null) return convertView;

        // Status "1" and a set flag are both shown like an unmatched time, with the icon only.
        if (bean.getStatus().equals("1")) {
            viewHolder.tvScene.setVisibility(View.GONE);
            viewHolder.imgLogo.setVisibility(View.VISIBLE);
            return convertView;
        }

        if (bean.isFlag()) {
            viewHolder.tvScene.setVisibility(View.GONE);
            viewHolder.imgLogo.setVisibility(View.VISIBLE);
            return convertView;
        }

        viewHolder.tvScene.setVisibility(View.VISIBLE);
        viewHolder.imgLogo.setVisibility(View.GONE);
        // Both branches write the price after the money tag and use the same text colour; only the
        // background colour depends on the check flag.
        if (bean.isCheck()) {
            viewHolder.tvScene.setBackgroundColor(mContext.getResources().getColor(R.color.greed_selected));
            viewHolder.tvScene.setText(mContext.getString(R.string.money_tag) + bean.getPrice());
            viewHolder.tvScene.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.tvScene.setBackgroundColor(mContext.getResources().getColor(R.color.gray_DE));
            viewHolder.tvScene.setText(mContext.getString(R.string.money_tag) + bean.getPrice());
            viewHolder.tvScene.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Uses the same start-time match as getView but without the empty-time check. Returns the
     * schedule index, or -1 when the position is past the end or no entry matches.
     */
    public int getItemByTimePosition(int position) {
        if (position >= getCount()) return -1;
        String time = timeList.get(position);
        int canMeetPos = -1;
        int size = getScheduleSize();
        for (int i = 0; i < size; i++) {
            String st = mList.get(i).getStartTime();
            if (time.equals(st)) {
                canMeetPos = i;
                break;
            }
        }
        return canMeetPos;
    }

    /**
     * Sets the check flag on the first entry whose start time matches the cell's time, then
     * refreshes. A position past the end or an unmatched time changes nothing and triggers no
     * refresh.
     */
    public void setItemCheck(boolean select, int position) {
        if (position >= getCount()) return;
        String time = timeList.get(position);
        int size = getScheduleSize();
        for (int i = 0; i < size; i++) {
            SceneSchedueBean.VenueScheduleBean bean = mList.get(i);
            String st = bean.getStartTime();
            if (time.equals(st)) {
                bean.setCheck(select);
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Caches the cell's text view and icon so that recycled cells skip findViewById.
     */
    static class SceneViewHolder {
        TextView tvScene;
        ImageView imgLogo;

        public SceneViewHolder(View convertView) {
            tvScene = convertView.findViewById(R.id.tv_selected_session_bg);
            imgLogo = convertView.findViewById(R.id.img_selected_session_icon);
        }
    }
}
