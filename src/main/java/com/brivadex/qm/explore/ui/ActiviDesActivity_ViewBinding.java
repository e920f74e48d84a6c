/*
 * Binds the activity's views and click handlers to a view tree and later undoes that binding. A
 * constructor looks up each required view by id and stores it in the matching target field. For
 * the eight clickable views it also attaches a debouncing listener that forwards to
 * target.onClick, and it keeps its own reference to each of those eight views. unbind() clears the
 * target fields and detaches the listeners through those kept references; a second call throws.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brivadex.qm.R;

public class ActiviDesActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind(), and null afterwards, which is how a repeated
     * unbind() is detected.
     */
    private ActiviDesActivity target;

    /**
     * These eight fields hold the clickable views so unbind() can remove their listeners. The
     * share, report and report-cancel views have no field on the target, so these are the only
     * references kept to them.
     */
    private View view7f090995;
    private View view7f090991;
    private View view7f09098d;
    private View view7f09098c;
    private View view7f09099b;
    private View view7f0907a3;
    private View view7f09099c;
    private View view7f09099a;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set; each required lookup throws when its id cannot be found.
     */
    public ActiviDesActivity_ViewBinding(ActiviDesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same binding works against a tree other than the window. Each
     * description string only appears in the error raised when a view is missing or has the wrong
     * type.
     */
    public ActiviDesActivity_ViewBinding(final ActiviDesActivity target, View source) {
        this.target = target;

        View view;
        target.layoutHadJoin = Utils.findRequiredViewAsType(source, R.id.layout_acti_des_had_joined_person, "field 'layoutHadJoin'", LinearLayout.class);
        target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_acti_des_time, "field 'tvDayTime'", TextView.class);
        // A view that is both a field and a click source is looked up once and then cast, so the
        // field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_acti_des_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_acti_des_location, "field 'tvLocation'", TextView.class);
        view7f090995 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables after a click,
        // so a quick double tap reaches onClick once. The clicked view is passed along so the
        // single onClick can tell the eight sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPerPrice = Utils.findRequiredViewAsType(source, R.id.tv_acti_des_expenses_per, "field 'tvPerPrice'", TextView.class);
        target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_acti_des_sing_up_count, "field 'tvJoinPeople'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_acti_des_des, "field 'tvDetail'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_acti_des_rules, "field 'tvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_acti_des_contact_leader, "field 'tvContactLeader' and method 'onClick'");
        target.tvContactLeader = Utils.castView(view, R.id.tv_acti_des_contact_leader, "field 'tvContactLeader'", TextView.class);
        view7f09098d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutInviteJoin = Utils.findRequiredViewAsType(source, R.id.layout_acti_des_invite_join, "field 'layoutInviteJoin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_acti_des_goto_join, "field 'tvSignUp' and method 'onClick'");
        target.tvSignUp = Utils.castView(view, R.id.tv_acti_des_goto_join, "field 'tvSignUp'", TextView.class);
        view7f090991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlayoutInitator = Utils.findRequiredViewAsType(source, R.id.rlayout_acti_des_initator, "field 'rlayoutInitator'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_acti_des_contact_cy, "field 'tvContactTeam' and method 'onClick'");
        target.tvContactTeam = Utils.castView(view, R.id.tv_acti_des_contact_cy, "field 'tvContactTeam'", TextView.class);
        view7f09098c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCategoryTab = Utils.findRequiredViewAsType(source, R.id.tv_activi_des_category_tab, "field 'tvCategoryTab'", TextView.class);
        target.imgAutorIcon = Utils.findRequiredViewAsType(source, R.id.img_acti_des_initiator_icon, "field 'imgAutorIcon'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_acti_des_initiator_name, "field 'tvNickName'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_acti_des_initiator_sex, "field 'imgSex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_acti_detail_report, "field 'rlayoutReportShare' and method 'onClick'");
        target.rlayoutReportShare = Utils.castView(view, R.id.rlayout_acti_detail_report, "field 'rlayoutReportShare'", RelativeLayout.class);
        view7f0907a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Share, report and report cancel are wired for clicks only; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_acti_detail_share, "method 'onClick'");
        view7f09099c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_acti_detail_report, "method 'onClick'");
        view7f09099a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_acti_detail_report_cancel, "method 'onClick'");
        view7f09099b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it before anything else makes a second call
        // fail fast with IllegalStateException instead of clearing twice.
        ActiviDesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the views be released even if the activity object lives
        // on.
        target.layoutHadJoin = null;
        target.tvDayTime = null;
        target.tvLocation = null;
        target.tvPerPrice = null;
        target.tvJoinPeople = null;
        target.tvDetail = null;
        target.tvRule = null;
        target.tvContactLeader = null;
        target.layoutInviteJoin = null;
        target.tvSignUp = null;
        target.rlayoutInitator = null;
        target.tvContactTeam = null;
        target.tvCategoryTab = null;
        target.imgAutorIcon = null;
        target.tvNickName = null;
        target.imgSex = null;
        target.rlayoutReportShare = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listeners hold through the captured target. Every kept view is non-null here
        // because the constructor either sets all eight or throws.
        view7f090995.setOnClickListener(null);
        view7f090995 = null;
        view7f09098d.setOnClickListener(null);
        view7f09098d = null;
        view7f090991.setOnClickListener(null);
        view7f090991 = null;
        view7f09098c.setOnClickListener(null);
        view7f09098c = null;
        view7f0907a3.setOnClickListener(null);
        view7f0907a3 = null;
        view7f09099c.setOnClickListener(null);
        view7f09099c = null;
        view7f09099a.setOnClickListener(null);
        view7f09099a = null;
        view7f09099b.setOnClickListener(null);
        view7f09099b = null;
    }
}
