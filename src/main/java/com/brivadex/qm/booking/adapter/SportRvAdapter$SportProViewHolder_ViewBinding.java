/*
 * Attaches the menu pager and its page-dot strip to a SportRvAdapter.SportProViewHolder and
 * detaches them on unbind. The holder's pageListener field is not touched here and keeps its
 * value.
 */
package com.brivadex.qm.booking.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.ChildViewPager;

public class SportRvAdapter$SportProViewHolder_ViewBinding implements Unbinder {
    private SportRvAdapter.SportProViewHolder target;

    @UiThread
    public SportRvAdapter$SportProViewHolder_ViewBinding(SportRvAdapter.SportProViewHolder target, View source) {
        this.target = target;

        // The view under this id must be a ChildViewPager, or the typed lookup throws while the
        // row's holder is being built.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_item_booking_sport, "field 'viewPager'", ChildViewPager.class);
        target.layoutInditor = Utils.findRequiredViewAsType(source, R.id.layout_item_booking_sport_indetor, "field 'layoutInditor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportRvAdapter.SportProViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.layoutInditor = null;
    }
}
