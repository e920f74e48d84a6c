/*
 * Connects SceneActivity's fields to views in its layout. It fills fourteen fields and routes taps
 * on fifteen views to the single target.onClick. Six of the clickable views are also fields; the
 * other nine are bound for clicks only and are kept just in the view* members. Each paired id,
 * such as fav and fav2 or back and back2, is a separate view with its own listener. Any lookup
 * throws if its id is missing or its view has the wrong class. unbind nulls every field, detaches
 * all fifteen listeners, and may run only once.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.MyRecyclerView;

public class SceneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind checks it to reject a second call.
     */
    private SceneActivity target;

    /**
     * One reference per clickable view, held only so unbind can clear its listener; nine of these
     * views have no field on the activity.
     */
    private View viewRlayoutReport;
    private View viewFav;
    private View viewFav2;
    private View viewYuding;
    private View viewComment;
    private View viewDy;
    private View viewBack;
    private View viewBack2;
    private View viewMore;
    private View viewMore2;
    private View viewShare;
    private View viewShare2;
    private View viewZixun;
    private View viewTvReportCancel;
    private View viewTvReport;

    /**
     * Uses the window's decor view as root, so the activity's content view must be set before
     * binding.
     */
    public SceneActivity_ViewBinding(SceneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneActivity_ViewBinding(final SceneActivity target, View source) {
        this.target = target;

        View view;
        // The view at this id must actually be a MyRecyclerView, or the cast check throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_scene, "field 'recyclerView'", MyRecyclerView.class);
        target.rlayoutMenu = Utils.findRequiredViewAsType(source, R.id.rlayout_scene_detail_menu, "field 'rlayoutMenu'", RelativeLayout.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_scene_detail_top, "field 'layoutTop'", LinearLayout.class);
        // This view is looked up once and used both as the rlayoutReport field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.rlayout_coordinator_report, "field 'rlayoutReport' and method 'onClick'");
        target.rlayoutReport = Utils.castView(view, R.id.rlayout_coordinator_report, "field 'rlayoutReport'", RelativeLayout.class);
        viewRlayoutReport = view;
        // Every listener forwards to the same onClick, so SceneActivity must branch on v.getId()
        // to know which of the fifteen views was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field names rlayoutIitle1 and rlayoutIitle2 must match the activity's fields exactly
        // as spelled.
        target.rlayoutIitle1 = Utils.findRequiredViewAsType(source, R.id.rlayout_title_scene_1, "field 'rlayoutIitle1'", RelativeLayout.class);
        target.rlayoutIitle2 = Utils.findRequiredViewAsType(source, R.id.rlayout_title_scene_2, "field 'rlayoutIitle2'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_scene_detail_name, "field 'tvTitle'", TextView.class);
        // Both imgFav and imgFav2 are fields and clickable. They have different ids, so onClick
        // can tell which copy was tapped.
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_fav, "field 'imgFav' and method 'onClick'");
        target.imgFav = Utils.castView(view, R.id.img_title_scene_detail_fav, "field 'imgFav'", ImageView.class);
        viewFav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_fav2, "field 'imgFav2' and method 'onClick'");
        target.imgFav2 = Utils.castView(view, R.id.img_title_scene_detail_fav2, "field 'imgFav2'", ImageView.class);
        viewFav2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvYuding, tvComment and tvDy each get both a field and a listener, in the same way as
        // the report layout.
        view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_yuding, "field 'tvYuding' and method 'onClick'");
        target.tvYuding = Utils.castView(view, R.id.tv_item_scene_detail_yuding, "field 'tvYuding'", TextView.class);
        viewYuding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_commit, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_item_scene_detail_commit, "field 'tvComment'", TextView.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_scene_detail_dy, "field 'tvDy' and method 'onClick'");
        target.tvDy = Utils.castView(view, R.id.tv_item_scene_detail_dy, "field 'tvDy'", TextView.class);
        viewDy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvProject and tvTime are display-only; they get no listener.
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_item_scene_detail_pro, "field 'tvProject'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_scene_detail_time, "field 'tvTime'", TextView.class);
        // back, back2, more, more2, share, share2 and zixun are bound for clicks only; the
        // activity cannot reach them through a field.
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_back2, "method 'onClick'");
        viewBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_more, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_more2, "method 'onClick'");
        viewMore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_title_scene_detail_share2, "method 'onClick'");
        viewShare2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scene_detail_zixun, "method 'onClick'");
        viewZixun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The report and report-cancel texts are click-only as well; rlayoutReport itself is both
        // a field and clickable.
        view = Utils.findRequiredView(source, R.id.tv_coordinator_report_cancel, "method 'onClick'");
        viewTvReportCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coordinator_report, "method 'onClick'");
        viewTvReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SceneActivity target = this.target;
        // A second unbind throws here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding these views after unbinding.
        target.recyclerView = null;
        target.rlayoutMenu = null;
        target.layoutTop = null;
        target.rlayoutReport = null;
        target.rlayoutIitle1 = null;
        target.rlayoutIitle2 = null;
        target.tvTitle = null;
        target.imgFav = null;
        target.imgFav2 = null;
        target.tvYuding = null;
        target.tvComment = null;
        target.tvDy = null;
        target.tvProject = null;
        target.tvTime = null;

        // Each stored view is non-null, since the constructor would have thrown on a missing id.
        // Clearing each listener releases the anonymous listener that captures the activity.
        viewRlayoutReport.setOnClickListener(null);
        viewRlayoutReport = null;
        viewFav.setOnClickListener(null);
        viewFav = null;
        viewFav2.setOnClickListener(null);
        viewFav2 = null;
        viewYuding.setOnClickListener(null);
        viewYuding = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewDy.setOnClickListener(null);
        viewDy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBack2.setOnClickListener(null);
        viewBack2 = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewMore2.setOnClickListener(null);
        viewMore2 = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewShare2.setOnClickListener(null);
        viewShare2 = null;
        viewZixun.setOnClickListener(null);
        viewZixun = null;
        viewTvReportCancel.setOnClickListener(null);
        viewTvReportCancel = null;
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
    }
}
