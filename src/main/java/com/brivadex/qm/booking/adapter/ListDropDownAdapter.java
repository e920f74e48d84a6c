/*
 * Lists string labels for a drop-down and highlights the row at checkItemPosition. update replaces
 * the labels and setCheckItem moves the highlight, and both redraw every row through
 * notifyDataSetChanged. getView reuses rows through a ViewHolder stored in the tag and delegates
 * all drawing to fillValue.
 */
package com.brivadex.qm.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first label is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The position is not range-checked, so a value such as 5 in a three-item list simply matches
     * no row.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself; a null list makes getCount return 0.
     */
    public void update(List<String> items) {
        list = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Callers get no label back from getItem, since every position returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so row 2 has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled row already carries its holder in the tag, so it skips both the inflate and
        // the view lookup.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_booking_sport_select_drop_down, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        fillValue(position, holder);

        return convertView;
    }

    /**
     * With no selection (-1) no row matches, so every row gets its label and the unselected
     * colours. Both colour branches are needed because recycled rows keep their last colours.
     */
    private void fillValue(int position, ViewHolder holder) {
        // Reads the label by position directly, so the list must be non-null whenever rows are
        // drawn.
        holder.mText.setText(list.get(position));
        if (checkItemPosition == position) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            holder.mText.setBackgroundResource(R.color.gray_f7);
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            holder.mText.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Holds the bound label view; its constructor binds mText from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
