/*
 * Shows a fixed set of permission explanations in a RecyclerView, one row per PermissionInfoBean
 * with a title and a description. The list comes in once through the constructor and is never
 * swapped, so rows only change if the caller changes that same list and notifies the adapter.
 */
package com.brivadex.qm.window.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.mvp.bean.PermissionInfoBean;

import java.util.List;

public class PermissionInfosAdapter extends RecyclerView.Adapter<PermissionInfosAdapter.PermissonInfoViewHolder> {

    Context context;
    List<PermissionInfoBean> mList;

    public PermissionInfosAdapter(Context context, List<PermissionInfoBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Suffix added to every row's description, so each tip ends with the same sentence about what
     * refusing the permission means.
     */
    String endStr = "如果您拒绝授权，您降无法使用这些功能，但这不影响您正常使用全民邀约的其他功能";

    @Override
    public PermissonInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PermissonInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_permission_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PermissonInfoViewHolder viewHolder, final int position) {
        PermissionInfoBean bean = mList.get(position);
        // A null entry leaves the row's views as they are.
        if (bean != null) {
            viewHolder.tvTitle.setText(bean.getTitle());
            viewHolder.tvDes.setText(bean.getTipContent() + endStr);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mList == null ? 0 : mList.size();
    }

    class PermissonInfoViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDes;

        public PermissonInfoViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_dialog_permission_info_title);
            tvDes = itemView.findViewById(R.id.tv_dialog_permission_info_des);
        }
    }
}
