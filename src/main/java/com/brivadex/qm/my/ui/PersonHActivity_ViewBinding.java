/*
 * Connects PersonHActivity's fields and click handling to views found under a root view. The
 * constructor looks up every required id, assigns the typed fields and attaches a debounced
 * listener to ten clickable views, each of which forwards to target.onClick. The clickable views
 * are also kept here so that unbind can detach their listeners. unbind must be called at most
 * once, after the constructor has run.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class PersonHActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; null here means the bindings are already
   * released.
   */
  private PersonHActivity target;

  /**
   * This and the nine View fields below keep the clickable views so that unbind can remove the
   * listeners that hold target.
   */
  private View imgMenuView;

  private View imgPublishView;

  private View rlayoutDelView;

  private View rlayoutReportView;

  private View tvRemarkView;

  private View tvBlockView;

  private View tvPersonDelView;

  private View tvPersonCancelView;

  private View tvReportCancelView;

  private View tvReportView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public PersonHActivity_ViewBinding(PersonHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; every listener calls the same
   * onClick, which has to tell views apart by id.
   */
  public PersonHActivity_ViewBinding(final PersonHActivity target, View source) {
    this.target = target;

    // view is reused for every clickable id, first for the field cast and then for attaching the
    // listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has a different type, so a layout change fails here and not
    // later as a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_person_home, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_person, "field 'recyclerView'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_personh_status, "field 'layoutStatus'", LinearLayout.class);
    target.rlayoutBg = Utils.findRequiredViewAsType(source, R.id.rlayout_personh_head_bg, "field 'rlayoutBg'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgBack'", ImageView.class);
    // Views that are both a field and a click target are found untyped first, so the same View can
    // be cast into the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_title_right_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.img_title_right_menu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvpersonh_title, "field 'tvTitle'", TextView.class);
    target.vline = Utils.findRequiredView(source, R.id.view_personh_line, "field 'vline'");
    view = Utils.findRequiredView(source, R.id.img_person_h_publis, "field 'imgPublish' and method 'onClick'");
    target.imgPublish = Utils.castView(view, R.id.img_person_h_publis, "field 'imgPublish'", ImageView.class);
    imgPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_person_h_del, "field 'rlayoutDel' and method 'onClick'");
    target.rlayoutDel = Utils.castView(view, R.id.rlayout_person_h_del, "field 'rlayoutDel'", RelativeLayout.class);
    rlayoutDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_coordinator_report, "field 'rlayoutReport' and method 'onClick'");
    target.rlayoutReport = Utils.castView(view, R.id.rlayout_coordinator_report, "field 'rlayoutReport'", RelativeLayout.class);
    rlayoutReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coordinator_other, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_coordinator_other, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coordinator_block, "field 'tvBlock' and method 'onClick'");
    target.tvBlock = Utils.castView(view, R.id.tv_coordinator_block, "field 'tvBlock'", TextView.class);
    tvBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks and get no field on the activity; they can
    // be reached only through this binding.
    view = Utils.findRequiredView(source, R.id.tv_person_h_del, "method 'onClick'");
    tvPersonDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_h_cancel, "method 'onClick'");
    tvPersonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coordinator_report_cancel, "method 'onClick'");
    tvReportCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coordinator_report, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings by nulling the activity's fields and detaching every listener, which
   * ends the references from the views to the activity.
   */
  @Override
  public void unbind() {
    PersonHActivity target = this.target;
    // A second call, or a call after target was cleared, fails loudly and does not silently do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binding is marked released before any
    // other work runs.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutStatus = null;
    target.rlayoutBg = null;
    target.imgBack = null;
    target.imgMenu = null;
    target.tvTitle = null;
    target.vline = null;
    target.imgPublish = null;
    target.rlayoutDel = null;
    target.rlayoutReport = null;
    target.tvRemark = null;
    target.tvBlock = null;

    // Removing each listener drops the anonymous class that captured target; nulling only the
    // field would leave the view still pointing at the activity.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    rlayoutDelView.setOnClickListener(null);
    rlayoutDelView = null;
    rlayoutReportView.setOnClickListener(null);
    rlayoutReportView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvBlockView.setOnClickListener(null);
    tvBlockView = null;
    tvPersonDelView.setOnClickListener(null);
    tvPersonDelView = null;
    tvPersonCancelView.setOnClickListener(null);
    tvPersonCancelView = null;
    tvReportCancelView.setOnClickListener(null);
    tvReportCancelView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
