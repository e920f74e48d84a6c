/*
 * Connects a SportFragment's view fields and its four menu click handlers to views found inside a
 * root view, and removes those connections again in unbind. The constructor looks up each required
 * view by id and casts it where the field needs a specific type. It also keeps the four clickable
 * menu views so that unbind can detach their listeners. All four menus send clicks to the same
 * target.onClick, so the fragment tells them apart by the view it receives. unbind may run only
 * once: it clears target first, so a second call throws.
 */
package com.brivadex.qm.booking.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class SportFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private SportFragment target;

    /**
     * These four fields exist only so that unbind can remove the click listener that the
     * constructor put on each menu view.
     */
    private View view7f0904a0;
    private View view7f0904a3;
    private View view7f0904a1;
    private View view7f0904a2;

    public SportFragment_ViewBinding(final SportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if source has no view with this id or if the view is not of
        // the given class; the quoted text names the field in that error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_sport_frag, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
        target.recySport = Utils.findRequiredViewAsType(source, R.id.recyclerview_booking_sport, "field 'recySport'", RecyclerView.class);

        target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_booking_select_sport_menu, "field 'layoutMenu'", LinearLayout.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_category, "field 'tvCategory'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_location, "field 'tvLocation'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_distance, "field 'tvDistance'", TextView.class);
        target.tvSelector = Utils.findRequiredViewAsType(source, R.id.tv_booking_sport_menu_select, "field 'tvSelector'", TextView.class);

        view = Utils.findRequiredView(source, R.id.layout_menu_sport_category, "method 'onClick'");
        view7f0904a0 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick, so
        // one quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_menu_sport_whole_city, "method 'onClick'");
        view7f0904a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_menu_sport_distance, "method 'onClick'");
        view7f0904a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_menu_sport_selector, "method 'onClick'");
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated unbind call fails at the
        // check above.
        this.target = null;

        target.refreshLayout = null;
        target.recySport = null;

        target.layoutMenu = null;
        target.tvCategory = null;
        target.tvLocation = null;
        target.tvDistance = null;
        target.tvSelector = null;

        // Removing the listeners lets these views drop the anonymous listeners, which hold a
        // reference to the fragment.
        view7f0904a0.setOnClickListener(null);
        view7f0904a0 = null;
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f0904a1.setOnClickListener(null);
        view7f0904a1 = null;
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
    }
}
