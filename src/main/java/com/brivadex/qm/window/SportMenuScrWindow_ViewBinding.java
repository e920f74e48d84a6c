/*
 * Links a SportMenuScrWindow to its view tree. It assigns layoutContent by id and attaches
 * debounced listeners to the cancel, confirm and background views, each forwarding to the window's
 * onClick. The three views are kept so unbind can detach their listeners and null layoutContent;
 * unbind can run only once and throws IllegalStateException on a repeat call.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportMenuScrWindow_ViewBinding implements Unbinder {
  private SportMenuScrWindow target;

  private View cancelView;

  private View sureView;

  private View menuView;

  public SportMenuScrWindow_ViewBinding(SportMenuScrWindow target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent or the view is not a LinearLayout.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_sport_menu_screen_content, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_menu_screen_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_menu_screen_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wind_sport_menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportMenuScrWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calling setData on the window fails, because buildData dereferences
    // layoutContent.
    target.layoutContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
