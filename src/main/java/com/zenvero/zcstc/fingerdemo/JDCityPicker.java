/*
 * Bottom pop-up that walks a three-level district tree in a single ListView, replacing the list
 * with the chosen item's children at each step. pick records the tapped name in picked at the
 * current level, then either descends or reports. showLevel clears the names from its level down,
 * refills the adapter and updates the path text. refreshData and showAtLocation both restart at
 * the first level, so every opening begins with provinces.
 */
package com.zenvero.zcstc.fingerdemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvero.zcstc.fingerdemo.bean.DistrictsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom pop-up that picks province, city and area from the district tree, one list level after
 * the other. The tree arrives later through refreshData; picking the last level (or a level with no
 * children) reports the three names to the listener and closes the pop-up.
 */
public class JDCityPicker extends PopupWindow {

    /**
     * Receives province, city and area; any level that was never reached arrives as an empty
     * string.
     */
    public interface onCitySelect {
        void onSelect(String province, String city, String area);
    }

    private final onCitySelect listener;
    private final TextView tvPath;
    private final ArrayAdapter<String> adapter;
    private List<DistrictsBean> provinces = new ArrayList<>();
    /**
     * The list the ListView currently shows; click positions index into it.
     */
    private List<DistrictsBean> current = new ArrayList<>();
    /**
     * Names chosen so far, indexed by level 0 to 2. Entries at and below a level are reset to ""
     * whenever that level is shown.
     */
    private final String[] picked = new String[3];
    private int level;

    public JDCityPicker(Context context, onCitySelect listener) {
        super(context);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvPath = new TextView(context);
        tvPath.setPadding(30, 30, 30, 30);
        root.addView(tvPath);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // The list takes half the screen height, for example 960 pixels on a display 1920 pixels
        // tall.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable, so a tap outside the pop-up
        // dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Takes the provinces (each holding its cities and areas) and starts again at the first level.
     */
    public void refreshData(List<DistrictsBean> data) {
        provinces = data == null ? new ArrayList<DistrictsBean>() : data;
        showLevel(0, provinces);
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        showLevel(0, provinces);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void showLevel(int level, List<DistrictsBean> list) {
        this.level = level;
        // Clearing from this level onward drops stale choices; for example, going back to level 0
        // empties both the city and the area.
        for (int i = level; i < 3; i++) {
            picked[i] = "";
        }
        current = list == null ? new ArrayList<DistrictsBean>() : list;
        List<String> names = new ArrayList<>();
        for (DistrictsBean bean : current) {
            names.add(bean.getName());
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        // Shows only the province and city: empty at level 0, the province at level 1, and the
        // province followed by the city at level 2.
        tvPath.setText(picked[0] + picked[1]);
    }

    private void pick(int position) {
        DistrictsBean bean = current.get(position);
        picked[level] = bean.getName();
        List<DistrictsBean> children = bean.getDistricts();
        // Descends only from the first two levels and only when children exist. A province without
        // cities therefore reports (province, "", "") straight away.
        if (level < 2 && children != null && !children.isEmpty()) {
            showLevel(level + 1, children);
            return;
        }
        if (listener != null) {
            listener.onSelect(picked[0], picked[1], picked[2]);
        }
        // Dismissed after reporting, so the next showAtLocation starts again from provinces.
        dismiss();
    }
}
