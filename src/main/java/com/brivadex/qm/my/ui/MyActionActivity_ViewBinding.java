/*
 * Binds the tab bar and pager fields of MyActionActivity and clears them in unbind. Each lookup
 * throws when an id is missing or the view has the wrong type.
 */
package com.brivadex.qm.my.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class MyActionActivity_ViewBinding implements Unbinder{
    private MyActionActivity target;

    public MyActionActivity_ViewBinding(MyActionActivity target) {
        // Searches from the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyActionActivity_ViewBinding(MyActionActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.auto_tablayout_my_action, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_my_action, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyActionActivity target = this.target;
        // The first call clears target, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
