/*
 * Links a SportMenuWindow to its view tree by assigning its three TextViews and two RecyclerViews
 * by id and putting a debounced click listener on the background view that forwards to onClick.
 * Only that one listener is kept and detached in unbind; the window sets the cancel and confirm
 * listeners itself, and unbind leaves them in place. Unbind nulls the five fields and may run only
 * once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class SportMenuWindow_ViewBinding implements Unbinder {
  private SportMenuWindow target;

  private View menuView;

  public SportMenuWindow_ViewBinding(SportMenuWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout edit
    // fails here instead of in initView.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_sport_menu_cancel, "field 'tvCancel'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_sport_menu_type, "field 'tvType'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sport_menu_sure, "field 'tvSure'", TextView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_sport_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewCon = Utils.findRequiredViewAsType(source, R.id.recyclerview_sport_content, "field 'recyclerViewCon'", RecyclerView.class);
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
    SportMenuWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvType = null;
    target.tvSure = null;
    target.recyclerViewType = null;
    target.recyclerViewCon = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
