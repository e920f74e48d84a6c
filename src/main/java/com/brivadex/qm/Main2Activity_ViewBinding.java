/*
 * Binds Main2Activity's view pager and tab layout fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any given root. findRequiredViewAsType fails if a view is missing or
 * has the wrong type.
 */
package com.brivadex.qm;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class Main2Activity_ViewBinding implements Unbinder {
    private Main2Activity target;

    public Main2Activity_ViewBinding(Main2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Main2Activity_ViewBinding(Main2Activity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        Main2Activity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
