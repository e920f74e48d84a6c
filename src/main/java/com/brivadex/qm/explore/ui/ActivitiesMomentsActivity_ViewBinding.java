/*
 * Binds an ActivitiesMomentsActivity's four view fields to views looked up in a source view, and
 * sends taps on the select-menu layout to its onMenuClick. The one-argument constructor searches
 * the activity window's decor view, so it only finds views once the content view has been set.
 * unbind clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class ActivitiesMomentsActivity_ViewBinding implements Unbinder {
  private ActivitiesMomentsActivity target;

  /**
   * Holds the select-menu layout so unbind can detach its click listener.
   */
  private View view2131297325;

  public ActivitiesMomentsActivity_ViewBinding(ActivitiesMomentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitiesMomentsActivity_ViewBinding(final ActivitiesMomentsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.layoutDay = Utils.findRequiredViewAsType(source, R.id.layout_activities_moments_seven_day, "field 'layoutDay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_activity_moments, "field 'recyclerView'", RecyclerView.class);
    target.tvSelectMenu = Utils.findRequiredViewAsType(source, R.id.tv_acit_moments_select_menu, "field 'tvSelectMenu'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_activities_moment, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_acit_moments_select_menu, "method 'onMenuClick'");
    view2131297325 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap runs
    // onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitiesMomentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above and does not touch
    // the views again.
    this.target = null;

    target.layoutDay = null;
    target.recyclerView = null;
    target.tvSelectMenu = null;
    target.refreshLayout = null;

    view2131297325.setOnClickListener(null);
    view2131297325 = null;
  }
}
