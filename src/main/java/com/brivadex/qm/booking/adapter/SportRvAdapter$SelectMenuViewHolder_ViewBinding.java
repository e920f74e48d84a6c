/*
 * Looks up the filter bar's container and four labels in the item view, stores them in a
 * SportRvAdapter.SelectMenuViewHolder, and releases them on unbind. The constructor must run
 * before onBindViewHolder reads layoutMain or the labels, and unbind may run only once.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportRvAdapter$SelectMenuViewHolder_ViewBinding implements Unbinder {
    private SportRvAdapter.SelectMenuViewHolder target;

    @UiThread
    public SportRvAdapter$SelectMenuViewHolder_ViewBinding(SportRvAdapter.SelectMenuViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // is not of the given class, so a layout change shows up when the holder is created rather
        // than when it is bound.
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_booking_sport_menu, "field 'layoutMain'", LinearLayout.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_category, "field 'tvCategory'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_location, "field 'tvLocation'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_distance, "field 'tvDistance'", TextView.class);
        target.tvSelector = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_select, "field 'tvSelector'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportRvAdapter.SelectMenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMain = null;
        target.tvCategory = null;
        target.tvLocation = null;
        target.tvDistance = null;
        target.tvSelector = null;
    }
}
