/*
 * Connects each view field of PolicePingAnRankingActivity to the view with its id under a source
 * view, and clears those fields later. Construction does all the lookups at once and fails with an
 * exception naming the field when a view is missing or of the wrong type. unbind nulls every bound
 * field and may run only once.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivadex.qm.R;

public class PolicePingAnRankingActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private PolicePingAnRankingActivity target;

    public PolicePingAnRankingActivity_ViewBinding(PolicePingAnRankingActivity target) {
        // Without an explicit source, the lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PolicePingAnRankingActivity_ViewBinding(PolicePingAnRankingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_police_pingandou, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_police_pingan_ranking, "field 'appBarLayout'", AppBarLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_polic_pingan_head, "field 'imgHead'", ImageView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_polic_pingan_menu, "field 'imgBg'", ImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_police_pingan_ranking_icon, "field 'imgIcon'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_police_pingan_ranking, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_police_pingan, "field 'viewPager'", ViewPager.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_ranking_name, "field 'tvName'", TextView.class);
        target.tvTodayPingan = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_today_count, "field 'tvTodayPingan'", TextView.class);
        target.tvTotalPingan = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_total_pingan, "field 'tvTotalPingan'", TextView.class);
        target.tvTodayPeople = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_today_people, "field 'tvTodayPeople'", TextView.class);
        target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_police_pingan_total_people, "field 'tvTotalPeople'", TextView.class);
    }

    @Override
    public void unbind() {
        PolicePingAnRankingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.appBarLayout = null;
        target.imgHead = null;
        target.imgBg = null;
        target.imgIcon = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTodayPingan = null;
        target.tvTotalPingan = null;
        target.tvTodayPeople = null;
        target.tvTotalPeople = null;
    }
}
