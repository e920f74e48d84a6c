/*
 * Two-pane selection popup: the left list holds top-level ScreenMenuBean entries, and the right
 * list shows the children of the entry that is picked. Each of the three setters fills both lists
 * and records which mode the window is in. Picking a left entry swaps the right list's content
 * through the type adapter's callback. Confirm passes the mode plus each adapter's selected item
 * to the handler and hides the window, while cancel and the background only hide it.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.ScreenMenuBean;
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView;
import com.brivadex.qm.window.adapter.SportMenuConAdapter;
import com.brivadex.qm.window.adapter.SportMenuTypeAdapter;
import com.brivadex.qm.window.impl.OnSportMenuSelectHandler;

import java.util.List;

public class SportMenuWindow extends BaseWindow {

    @BindView(R.id.tv_sport_menu_type)
    TextView tvType;

    @BindView(R.id.tv_sport_menu_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_sport_menu_sure)
    TextView tvSure;

    @BindView(R.id.recyclerview_sport_type)
    RecyclerView recyclerViewType;

    @BindView(R.id.recyclerview_sport_content)
    RecyclerView recyclerViewCon;

    /**
     * Mode codes that callers pass as which; CurType hands the value back in onCategoriSelect, so
     * one handler can tell the three uses apart.
     */
    public static final int Type_Wind_Category = 1;
    public static final int Type_Wind_Location = 2;
    public static final int Type_Wind_Distance = 3;

    int CurType;

    SportMenuTypeAdapter mTypeAdapter;
    SportMenuConAdapter mConAdapter;

    OnSportMenuSelectHandler handler;

    public SportMenuWindow(Activity activity) {
        super(activity, R.layout.window_sport_menu);
        ButterKnife.bind(this, parent);
        initView();
    }

    private void initView() {

        mTypeAdapter = new SportMenuTypeAdapter();
        mConAdapter = new SportMenuConAdapter();

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);

        recyclerViewType.setLayoutManager(manager1);
        recyclerViewCon.setLayoutManager(manager2);

        // The same pixel spacing, read from a dimension resource, goes between the items of both
        // lists.
        int space = mContext.getResources().getDimensionPixelSize(R.dimen.recyclerview_decoration_per_1);
        recyclerViewType.addItemDecoration(new SpaceItemDecorationRecyclerView(space));
        recyclerViewCon.addItemDecoration(new SpaceItemDecorationRecyclerView(space));

        recyclerViewType.setAdapter(mTypeAdapter);
        recyclerViewCon.setAdapter(mConAdapter);

        // A null selection leaves the right list showing its previous children.
        mTypeAdapter.setOnTypeSelectListener(new SportMenuTypeAdapter.OnTypeSelectHandler() {
            @Override
            public void onTypeSelect(ScreenMenuBean data) {
                if (data != null) {
                    mConAdapter.update(data.getChildList());
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    // Both selected items are read from the adapters when the tap happens, so they
                    // reflect the adapters' state at that moment.
                    handler.onCategoriSelect(CurType,
                            mTypeAdapter.getSelectItem(),
                            mConAdapter.getSelectItem());
                }
                hide();
            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The background view dismisses the window without reporting anything; the cancel and confirm
     * buttons are wired in initView instead of here.
     */
    @OnClick({R.id.view_wind_sport_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_wind_sport_menu:
                hide();
                break;

        }
    }


    public void setOnSportMenuSelectListener(OnSportMenuSelectHandler listener) {
        handler = listener;
    }

    /**
     * Unlike the area and distance setters, this one ignores checked flags and opens with the
     * first entry's children; with an empty list, the right pane keeps its previous content.
     */
    public void setCategoryData(List<ScreenMenuBean> list, int which) {
        tvType.setText(mContext.getString(R.string.category));
        CurType = which;

        // A null list clears both panes.
        if (list == null) {
            mTypeAdapter.update(null);
            mConAdapter.update(null);
        } else {
            mTypeAdapter.update(list);
            if (!list.isEmpty()) {
                ScreenMenuBean dto = list.get(0);
                List<ScreenMenuBean> dtos = dto.getChildList();
                mConAdapter.update(dtos);
            }
        }
    }

    /**
     * Shows the children of the first checked entry and falls back to the first entry. Example:
     * entries [A, B(checked), C] put B's children on the right, and with none checked it shows
     * A's; with an empty list, the left pane empties and the right pane keeps its previous
     * content.
     */
    public void setSelectArea(List<ScreenMenuBean> list, int which) {
        tvType.setText(mContext.getString(R.string.whole_city));
        CurType = which;

        if (list == null) {
            mTypeAdapter.update(null);
            mConAdapter.update(null);
            return;
        }

        mTypeAdapter.update(list);

        int n = list.size();

        // The early return stops at the first checked entry, so if several are checked the later
        // ones are ignored.
        for (int i = 0; i < n; i++) {
            ScreenMenuBean through = list.get(i);
            if (through.isChecked()) {
                List<ScreenMenuBean> dtos = through.getChildList();
                mConAdapter.update(dtos);
                return;
            }
        }

        if (!list.isEmpty()) {
            ScreenMenuBean dto = list.get(0);
            List<ScreenMenuBean> dtos = dto.getChildList();
            mConAdapter.update(dtos);
        }

    }

    /**
     * Uses the same selection rule as setSelectArea and differs only in the title text shown above
     * the lists.
     */
    public void setSelectDistance(List<ScreenMenuBean> list, int which) {
        tvType.setText(mContext.getString(R.string.distance));
        CurType = which;

        if (list == null) {
            mTypeAdapter.update(null);
            mConAdapter.update(null);
            return;
        }

        mTypeAdapter.update(list);

        int n = list.size();

        for (int i = 0; i < n; i++) {
            ScreenMenuBean through = list.get(i);
            if (through.isChecked()) {
                List<ScreenMenuBean> dtos = through.getChildList();
                mConAdapter.update(dtos);
                return;
            }
        }

        if (!list.isEmpty()) {
            ScreenMenuBean dto = list.get(0);
            List<ScreenMenuBean> dtos = dto.getChildList();
            mConAdapter.update(dtos);
        }

    }
}
