/*
 * Lists menu choices, showing a check mark on entries flagged checked, and reports a tapped choice
 * to an OnMenuSelectHandler. update replaces the list and redraws it. getData returns that same
 * list object, so callers see the checked flags that clicks have set.
 */
package com.brivadex.qm.window.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.window.impl.OnMenuSelectHandler;

import java.util.List;

public class SelectMenuListAdapter extends RecyclerView.Adapter {
    List<BookMenuBean.MenuChildBean> mList;
    OnMenuSelectHandler handler;

    public void setOnMenuSelectedListener(OnMenuSelectHandler handler) {
        this.handler = handler;
    }

    public void update(List<BookMenuBean.MenuChildBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_select_line_con, parent, false);
        return new MenuListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MenuListViewHolder viewHolder = (MenuListViewHolder) holder;
        // mList is non-null whenever binding runs, because getItemCount returns 0 for a null list.
        BookMenuBean.MenuChildBean bean = mList.get(position);
        if (bean != null) {
            viewHolder.tvPro.setText(bean.getName());
            if (bean.isChecked()) {
                viewHolder.imgSelect.setImageResource(R.mipmap.nav_greed_check);
            } else {
                // Resource id 0 clears the image, so a recycled row that showed a check mark does
                // not keep it.
                viewHolder.imgSelect.setImageResource(0);
            }
        }
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks bounds against the current size because position was captured at bind
                // time, and the list may have been replaced or shortened since then.
                if (getItemCount() > position) {
                    BookMenuBean.MenuChildBean bean = mList.get(position);
                    // Only this entry is set checked. Other entries' flags are left as they are,
                    // and no row is redrawn here.
                    bean.setChecked(true);

                    if (null != handler) {
                        handler.onMenuSelected(bean);
                    }
                }

            }
        });
    }

    /**
     * 获取列表数据
     */
    public List<BookMenuBean.MenuChildBean> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MenuListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wind_acti_menu_name)
        TextView tvPro;
        @BindView(R.id.chb_wind_acti_select)
        ImageView imgSelect;
        View mView;

        public MenuListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;

        }
    }
}
