/*
 * Connects DyDetailActivity to its inflated layout. The constructor looks up each required view by
 * id, stores typed references in the activity's fields, and gives ten views a debounced click
 * listener. All ten listeners forward to the activity's single onClick(View), which has to tell
 * them apart by view id. The ten View fields here hold those clickable views so that unbind() can
 * detach their listeners later, including four views that have no field on the activity. unbind()
 * then clears the activity's fields and every listener, and it can run only once per binding.
 */
package com.brivadex.qm.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class DyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() call is detected and rejected.
   */
  private DyDetailActivity target;

  /**
   * These clickable views are kept only so unbind() can remove their listeners.
   * tvCancelCommentView through tvReportCancelView have no matching field on the activity.
   */
  private View tvLikeView;
  private View btnSendView;
  private View rlayoutDelView;
  private View tvDelComView;
  private View tvCheckCommerHomeView;
  private View rlayoutReportView;
  private View tvCancelCommentView;
  private View tvCopyCommentView;
  private View tvReportView;
  private View tvReportCancelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the first required lookup below throws.
   */
  public DyDetailActivity_ViewBinding(DyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DyDetailActivity_ViewBinding(final DyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or if the view is not of the
    // given class. The quoted text names the member in that error.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layou_dy_detail, "field 'layoutMain'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_dy_detail, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dy_detail, "field 'recyclerView'", RecyclerView.class);
    target.rlayoutMenu = Utils.findRequiredViewAsType(source, R.id.rlayout_dy_detail_menu, "field 'rlayoutMenu'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is looked up once, cast
    // separately for the field, and kept in tvLikeView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_dy_detail_zan, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_dy_detail_zan, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been reset on the main thread, so a quick double tap on like or send reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_dy_detail_content, "field 'etvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dy_detail_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_dy_detail_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_del_dy_comment, "field 'rlayoutDel' and method 'onClick'");
    target.rlayoutDel = Utils.castView(view, R.id.rlayout_del_dy_comment, "field 'rlayoutDel'", RelativeLayout.class);
    rlayoutDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_dy_comment, "field 'tvDelCom' and method 'onClick'");
    target.tvDelCom = Utils.castView(view, R.id.tv_del_dy_comment, "field 'tvDelCom'", TextView.class);
    tvDelComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_dy_check_person, "field 'tvCheckCommerHome' and method 'onClick'");
    target.tvCheckCommerHome = Utils.castView(view, R.id.tv_del_dy_check_person, "field 'tvCheckCommerHome'", TextView.class);
    tvCheckCommerHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_dy_detail_report, "field 'rlayoutReport' and method 'onClick'");
    target.rlayoutReport = Utils.castView(view, R.id.rlayout_dy_detail_report, "field 'rlayoutReport'", RelativeLayout.class);
    rlayoutReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only route clicks. The activity has no field for them, so the reference
    // kept here is the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.tv_cancel_dy_comment, "method 'onClick'");
    tvCancelCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_dy_comment, "method 'onClick'");
    tvCopyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dy_detail_report, "method 'onClick'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dy_detail_report_cancel, "method 'onClick'");
    tvReportCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DyDetailActivity target = this.target;
    // A second unbind() finds target already null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding, and any activity
    // code that touches these fields afterwards sees null.
    target.layoutMain = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlayoutMenu = null;
    target.tvLike = null;
    target.etvContent = null;
    target.btnSend = null;
    target.rlayoutDel = null;
    target.tvDelCom = null;
    target.tvCheckCommerHome = null;
    target.rlayoutReport = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the reference here is dropped.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlayoutDelView.setOnClickListener(null);
    rlayoutDelView = null;
    tvDelComView.setOnClickListener(null);
    tvDelComView = null;
    tvCheckCommerHomeView.setOnClickListener(null);
    tvCheckCommerHomeView = null;
    rlayoutReportView.setOnClickListener(null);
    rlayoutReportView = null;
    tvCancelCommentView.setOnClickListener(null);
    tvCancelCommentView = null;
    tvCopyCommentView.setOnClickListener(null);
    tvCopyCommentView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvReportCancelView.setOnClickListener(null);
    tvReportCancelView = null;
  }
}
