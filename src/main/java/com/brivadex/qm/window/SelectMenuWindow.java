/*
 * Lists menu entries in a bounded-height RecyclerView and tracks one of them as current in
 * mCurMenuBean. setData preselects an entry and gives the list to the adapter. A tap in the
 * adapter calls back here, which makes the tapped entry current and resets the checked flag on
 * every entry by id. Confirm passes mCurMenuBean to the handler from setOnMenuSelectedListener,
 * while cancel and the outside area hide the window.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.BookMenuBean;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.widget.MaxHeightRecyclerView;
import com.brivadex.qm.window.adapter.SelectMenuListAdapter;
import com.brivadex.qm.window.impl.OnMenuSelectHandler;

import java.util.List;

public class SelectMenuWindow extends BaseWindow {

    OnMenuSelectHandler handler;

    @BindView(R.id.tv_wind_acti_menu_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_wind_acti_menu_sure)
    TextView tvSure;

    @BindView(R.id.recyclerview_wind_select_menu)
    MaxHeightRecyclerView recyclerView;
    /**
     * Shared by setData, the adapter callback and confirm; it stays null until a non-empty list
     * arrives or an entry is tapped.
     */
    BookMenuBean.MenuChildBean mCurMenuBean;
    SelectMenuListAdapter mAdapter;

    public SelectMenuWindow(Activity context) {
        super(context, R.layout.window_select_menu);
        ButterKnife.bind(this, parent);
        initView();
    }

    public void setOnMenuSelectedListener(OnMenuSelectHandler handler) {
        this.handler = handler;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Row spacing comes from a dimension resource in pixels and is applied by the decoration
        // between rows.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_per_1);
        recyclerView.addItemDecoration(new SpaceItemDecorationRecyclerView(padding));
        mAdapter = new SelectMenuListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnMenuSelectedListener(new OnMenuSelectHandler() {
            @Override
            public void onMenuSelected(BookMenuBean.MenuChildBean curMenuBean) {
                // Null taps are ignored, so the current entry is kept.
                if (curMenuBean == null) return;
                mCurMenuBean = curMenuBean;
                List<BookMenuBean.MenuChildBean> datas = mAdapter.getData();
                int size = datas == null ? 0 : datas.size();
                BookMenuBean.MenuChildBean menu = null;
                // Entries are matched by id rather than by reference, so a tapped object with the
                // same id still checks the list's entry, and every other entry is unchecked.
                for (int i = 0; i < size; i++) {
                    menu = datas.get(i);
                    if (!menu.getId().equals(mCurMenuBean.getId())) {
                        menu.setChecked(false);
                    } else {
                        menu.setChecked(true);
                        Log.i("qm", "----选择的---name=" + menu.getName());
                    }
                }
                // A full refresh redraws every row because any number of checked flags may have
                // changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setData(Object object) {
        List<BookMenuBean.MenuChildBean> list = (List<BookMenuBean.MenuChildBean>) object;
        // Only the chosen entry is set checked here; flags already true on other entries are left
        // as they came.
        if (list != null && !list.isEmpty()) {//设置默认第一个为选择
            mCurMenuBean = list.get(0);
            if (mCurMenuBean != null)
                mCurMenuBean.setChecked(true);
        }
        // The list is passed on even when it is null or empty.
        mAdapter.update(list);
    }

    public void setData(Object object, int selPos) {
        List<BookMenuBean.MenuChildBean> list = (List<BookMenuBean.MenuChildBean>) object;
        // Unlike setData(Object), a null or empty list returns early, so the adapter keeps showing
        // its previous list.
        if (list == null || list.isEmpty()) return;

        // An out-of-range position falls back to the first entry, e.g. selPos 5 on a three-item
        // list selects index 0.
        if (selPos < 0 || selPos >= list.size()) selPos = 0;

        mCurMenuBean = list.get(selPos);
        if (mCurMenuBean != null)
            mCurMenuBean.setChecked(true);
        mAdapter.update(list);
    }

    @OnClick({R.id.tv_wind_acti_menu_cancel, R.id.tv_wind_acti_menu_sure, R.id.view_wind_select_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_wind_select_menu:
            case R.id.tv_wind_acti_menu_cancel:
                hide();
                break;
            case R.id.tv_wind_acti_menu_sure:
                if (handler != null) {
                    // Passes whatever is current, which is null if no data was set and nothing was
                    // tapped; this branch does not hide the window.
                    handler.onMenuSelected(mCurMenuBean);
                }
                break;
        }
    }
}
