/*
 * Connects GuideInfoActivity to its layout: the constructor looks up the pager, the enter button
 * and the indicator container by id, stores them in the activity's fields, and routes clicks on
 * the enter and skip buttons to the activity's onClick. Both clickable views are kept so unbind
 * can detach their listeners and clear every reference, after which the binding cannot be used
 * again.
 */
package com.brivadex.qm.mvp.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class GuideInfoActivity_ViewBinding implements Unbinder {
    private GuideInfoActivity target;

    private View view7f090b4c;
    private View view7f090b4d;

    public GuideInfoActivity_ViewBinding(GuideInfoActivity target) {
        // With only an activity given, lookups start from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GuideInfoActivity_ViewBinding(final GuideInfoActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'viewPager'", ViewPager.class);
        // A required lookup throws when the id is missing from the source view, naming the field
        // or method in the message.
        view = Utils.findRequiredView(source, R.id.tv_guide_experience, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_guide_experience, "field 'tvBtn'", TextView.class);
        view7f090b4c = view;
        // The debouncing listener drops extra clicks that arrive in quick succession before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_guide_indicator, "field 'layoutIndicator'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_guide_skip, "method 'onClick'");
        view7f090b4d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideInfoActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvBtn = null;
        target.layoutIndicator = null;

        view7f090b4c.setOnClickListener(null);
        view7f090b4c = null;
        view7f090b4d.setOnClickListener(null);
        view7f090b4d = null;
    }
}
