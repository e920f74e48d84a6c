/*
 * Filter popup that shows a two-level list of ScreenMenuBean groups, with each group becoming a
 * row that has a title and a chip-style RecyclerView of its children. setData stores the list and
 * rebuilds the rows. The confirm button walks the same stored list, collects every child whose
 * checked flag is set, passes them to the handler and hides the window. The result is read from
 * the beans' checked flags, not from the views, so it reflects whatever state the beans hold at
 * the moment of confirmation.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.booking.bean.ScreenMenuBean;
import com.brivadex.qm.window.adapter.SportMenuScreedAdapter;

import java.util.ArrayList;
import java.util.List;

public class SportMenuScrWindow extends BaseWindow {

    @BindView(R.id.layout_sport_menu_screen_content)
    LinearLayout layoutContent;

    OnSportMenuScreenResultHandler handler;

    List<ScreenMenuBean> screenList;

    public SportMenuScrWindow(Activity context) {
        super(context, R.layout.window_sport_menu_screen);
        // There is no initView here, so rows are built only when setData is called.
        ButterKnife.bind(this, parent);
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast: a non-List argument throws ClassCastException, and null leaves the
        // content area empty.
        screenList = (List<ScreenMenuBean>) data;

        buildData();
    }

    /**
     * Adds one row per group to layoutContent. Existing rows are removed first, so a second setData
     * call replaces the previous set.
     */
    private void buildData() {

        layoutContent.removeAllViews();

        // A null list counts as empty, which leaves layoutContent with no rows.
        int parentSize = screenList == null ? 0 : screenList.size();
        for (int i = 0; i < parentSize; i++) {

            ScreenMenuBean bean = screenList.get(i);

            // Inflating with a null parent drops the layout params of the row's root from the XML,
            // so addView applies layoutContent's defaults.
            LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_wind_shop_attribe_info, null);
            TextView tvName = itemLayout.findViewById(R.id.tv_shop_info_select_wind_name);
            RecyclerView recyclerView = itemLayout.findViewById(R.id.recyclerview_shop_info_select_wind);
            // Each row gets its own adapter and its own layout manager, because a LayoutManager
            // can be attached to only one RecyclerView.
            SportMenuScreedAdapter adapter = new SportMenuScreedAdapter(mContext);

            initManager(recyclerView);
            recyclerView.setAdapter(adapter);
            // The one-argument setTextSize takes scaled pixels, so 18 follows the user's font
            // scale.
            tvName.setTextSize(18);
            tvName.setText(bean.getName());
            adapter.update(bean.getChildList());

            layoutContent.addView(itemLayout);
        }

    }

    @OnClick({R.id.tv_sport_menu_screen_cancel, R.id.tv_sport_menu_screen_sure, R.id.view_wind_sport_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sport_menu_screen_cancel:
            case R.id.view_wind_sport_menu:
                hide();
                break;
            case R.id.tv_sport_menu_screen_sure:

                // Example: group A with children a1 (checked) and a2, plus group B with child b1
                // (checked), produces [a1, b1] in group-then-child order; top-level beans are
                // never included, even if they are checked.
                getSelectResult();
                hide();
                break;

        }
    }

    private void getSelectResult() {

        int parentSize = screenList == null ? 0 : screenList.size();

        List<ScreenMenuBean> result = new ArrayList<>();
        for (int i = 0; i < parentSize; i++) {

            ScreenMenuBean bean = screenList.get(i);
            List<ScreenMenuBean> childList = bean.getChildList();

            // A group whose child list is null contributes nothing.
            int childSize = childList == null ? 0 : childList.size();

            for (int j = 0; j < childSize; j++) {
                ScreenMenuBean child = childList.get(j);
                if (child.isChecked()) {
                    result.add(child);
                }
            }
        }

        if (handler != null) {
            handler.onSelectResult(result);
        }
    }

    private void initManager(RecyclerView view) {

        // Rows run horizontally and wrap. STRATEGY_FILL_VIEW stretches the items of a completed
        // row to fill its width, and withLastRow(true) applies that to the final row as well.
        view.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                //set gravity for all items in a row
                .setChildGravity(Gravity.CENTER_HORIZONTAL)
                //whether RecyclerView can scroll
                .setScrollingEnabled(true)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                                        @Override
                                        public int getItemGravity(int position) {
                                            return Gravity.CENTER;
                                        }
                                    }
                )
                //change layout(row) orientation of layout manager
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                //row strategy for views in completed row
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                //whether strategy is applied to last row
                .withLastRow(true)
                .build());

    }

    public void setOnSportMenuScreenListener(OnSportMenuScreenResultHandler listener) {
        handler = listener;
    }

    public interface OnSportMenuScreenResultHandler {
        void onSelectResult(List<ScreenMenuBean> result);
    }
}
