/*
 * Shows sign-up menu choices as rows whose check box mirrors each entry's checked flag. Tapping a
 * row flips that flag on the list entry itself and redraws the whole list. The list passed to
 * update thus holds the user's choices. No listener interface is offered; the choices live only in
 * the entries' flags.
 */
package com.brivadex.qm.window.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.BookMenuBean;

import java.util.List;

public class SignUpMenuAdapter extends RecyclerView.Adapter {

    List<BookMenuBean.MenuChildBean> mList;

    public void update(List<BookMenuBean.MenuChildBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signup_select_menu, parent, false);
        return new TypeMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeMenuViewHolder viewHolder = (TypeMenuViewHolder) holder;
        BookMenuBean.MenuChildBean bean = mList.get(position);
        if (bean != null) {
            viewHolder.tvName.setText(bean.getName());
            // The check box is set from the entry on every bind, so recycled rows show the right
            // state.
            viewHolder.chbType.setChecked(bean.isChecked());

            viewHolder.rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read again at click time, so the flip applies to the entry now at this
                    // position.
                    BookMenuBean.MenuChildBean bean = mList.get(position);
                    bean.setChecked(!bean.isChecked());
                    // A full redraw rebinds every row, which resets each check box from its entry.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so binding never reads a null mList.
        return mList == null ? 0 : mList.size();
    }

    class TypeMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wind_signup_select_name)
        TextView tvName;
        @BindView(R.id.chb_wind_signup_select)
        CheckBox chbType;
        RelativeLayout rlayout;

        public TypeMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row root itself is the click target. The cast requires the item layout's root to
            // be a RelativeLayout, or it throws ClassCastException.
            rlayout = (RelativeLayout) itemView;

        }
    }
}
