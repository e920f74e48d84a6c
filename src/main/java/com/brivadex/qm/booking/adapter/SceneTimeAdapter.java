package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivadex.qm.R;

import java.util.List;

/**
 * Left column of the schedule grid: one cell per start time, in the order of the time list, so
 * each row lines up with the slots of SceneSelectAdapter.
 */
public class SceneTimeAdapter extends BaseAdapter {

    Context mContext;
    List<String> timeList;

    public SceneTimeAdapter(Context context) {
        this.mContext = context;
    }

    public void update(List<String> list) {
        this.timeList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (timeList == null) ? 0 : timeList.size();
    }

    @Override
    public Object getItem(int position) {
        return timeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_scene_time_tag, null);
        }
        TextView tvTime = convertView.findViewById(R.id.tv_select_scene_time);
        tvTime.setText(timeList.get(position));
        return convertView;
    }
}
