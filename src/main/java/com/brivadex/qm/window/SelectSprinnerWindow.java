/*
 * Shows a pop-up list of category entries and reports which one the user tapped. The constructor
 * inflates the layout through BaseWindow, binds the views, and then lets initView create the
 * adapter, so setData works only after construction. setData replaces the adapter's list and
 * switches the empty-content tip on or off. Tapping a row hides the window and passes the row's
 * position and entry to the registered handler, while tapping the background outside the list only
 * hides it.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.BusiShopDataBean;
import com.brivadex.qm.window.impl.OnSelectSprinnerHandler;

import java.util.List;

/**
 * @Description: 商家下拉窗口
 */
public class SelectSprinnerWindow extends BaseWindow {


    @BindView(R.id.recyclerview_window_select_sprinner)
    RecyclerView recyclerView;

    @BindView(R.id.tv_wind_select_sprinner_tip)
    TextView tvNoConTip;


    OnSelectSprinnerHandler mHandler;

    public void setOnSelectClickListener(OnSelectSprinnerHandler handler) {
        this.mHandler = handler;
    }

    SelectSprinnerAdapter mAdapter;

    public SelectSprinnerWindow(Activity context) {
        super(context, R.layout.window_select_sprinner);
        // Binding must come before initView, because initView uses recyclerView and would hit null
        // fields otherwise.
        ButterKnife.bind(this, parent);
        initView();
    }

    //设置数据
    @Override
    public void setData(Object data) {
        // Unchecked cast: data must be a List of CategoryBean or null, and any other type throws
        // ClassCastException here. A null list is accepted and counts as zero rows.
        List<BusiShopDataBean.CategoryBean> categoryBeans = (List<BusiShopDataBean.CategoryBean>) data;
        mAdapter.update(categoryBeans);
        // For example, an empty or null list gives getItemCount 0, so the tip is shown; a list of
        // three entries hides it.
        if (mAdapter.getItemCount() == 0) {
            tvNoConTip.setVisibility(View.VISIBLE);
        } else {
            tvNoConTip.setVisibility(View.GONE);
        }
    }

    private void initView() {
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // This listener does nothing, but it makes the list consume taps on its own area, so those
        // taps do not fall through to parent and close the window.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mAdapter = new SelectSprinnerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /*
     *
     *适配器
     */
    class SelectSprinnerAdapter extends RecyclerView
            .Adapter<SelectSprinnerAdapter.SelectItemViewHolder> {


        /**
         * Held by reference, not copied, so later changes to the caller's list appear after the
         * next redraw; null until update runs.
         */
        List<BusiShopDataBean.CategoryBean> mList;

        public void update(List<BusiShopDataBean.CategoryBean> requests) {
            this.mList = requests;
            // Redraws every row, since no diff between the old and new lists is computed.
            notifyDataSetChanged();
        }

        @Override
        public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.window_tv, parent, false);
            return new SelectItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectItemViewHolder holder, final int position) {
            holder.tvName.setText(mList.get(position).getName());
            // position is captured when the row is bound. hide runs before the handler, and the
            // handler is optional.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (mHandler != null) {
                        mHandler.onSelectClick(position, mList.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null-safe so the list can render empty before the first setData call.
            return mList == null ? 0 : mList.size();
        }


        class SelectItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_window_select_sprinner)
            TextView tvName;

            public SelectItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
