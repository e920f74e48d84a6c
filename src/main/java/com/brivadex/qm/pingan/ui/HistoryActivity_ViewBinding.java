/*
 * Assigns HistoryActivity's tabLayout and viewPager fields from views looked up by id, and nulls
 * them again on unbind.
 */
package com.brivadex.qm.pingan.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // The search root is the window's decor view, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error report if the id is missing or the view has
        // another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_pingan, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_pingan, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // Because target is cleared right after this check, a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
