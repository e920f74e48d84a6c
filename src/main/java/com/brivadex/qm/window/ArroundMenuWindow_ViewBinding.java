/*
 * Wires the seven option views of an ArroundMenuWindow to its onClick. The constructor requires
 * each id in source, keeps a reference to it and sets a debouncing listener, and unbind detaches
 * them all in the same order. No field of the target is assigned, since ArroundMenuWindow declares
 * no @BindView members.
 */
package com.brivadex.qm.window;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ArroundMenuWindow_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as its already-cleared flag.
   */
  private ArroundMenuWindow target;

  /**
   * One reference per clickable id, held only so unbind can remove the listener set on it.
   */
  private View otherView;

  private View checkGrilView;

  private View checkManView;

  private View checkAllView;

  private View peopleView;

  private View clearView;

  private View cancelView;

  public ArroundMenuWindow_ViewBinding(final ArroundMenuWindow target, View source) {
    this.target = target;

    View view;
    // If any of the seven ids is missing from source, findRequiredView throws with onClick named
    // in the message, so the window cannot be built from a layout lacking one.
    view = Utils.findRequiredView(source, R.id.view_window_arround_other, "method 'onClick'");
    otherView = view;
    // Each listener is a DebouncingOnClickListener, so a burst of taps before its posted re-enable
    // runs reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_arround_check_gril, "method 'onClick'");
    checkGrilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_arround_check_man, "method 'onClick'");
    checkManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_arround_check_all, "method 'onClick'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_arround_people, "method 'onClick'");
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_arround_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_arround_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArroundMenuWindow target = this.target;
    // A second unbind throws here because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener breaks the link from the view back to target, whose onClick the
    // anonymous listener calls.
    otherView.setOnClickListener(null);
    otherView = null;
    checkGrilView.setOnClickListener(null);
    checkGrilView = null;
    checkManView.setOnClickListener(null);
    checkManView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
