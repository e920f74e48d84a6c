/*
 * Binds AroundPeopleActivity's refresh layout and list to views found in a source view, and sends
 * debounced taps on the title menu image to its onClick. The one-argument constructor searches the
 * window's decor view. unbind clears both fields and removes the listener, and calling it again
 * throws IllegalStateException.
 */
package com.brivadex.qm.explore.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout;
import com.brivadex.qm.R;

public class AroundPeopleActivity_ViewBinding implements Unbinder {
  private AroundPeopleActivity target;

  /**
   * Holds the title menu image so unbind can detach its listener.
   */
  private View view2131297230;

  public AroundPeopleActivity_ViewBinding(AroundPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AroundPeopleActivity_ViewBinding(final AroundPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_around_people, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_around_people, "field 'recyclerView'", RecyclerView.class);
    // Throws if img_title_menu is absent, even though the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.img_title_menu, "method 'onClick'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AroundPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297230.setOnClickListener(null);
    view2131297230 = null;
  }
}
