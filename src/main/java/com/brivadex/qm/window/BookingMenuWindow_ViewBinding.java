/*
 * Binds a BookingMenuWindow to its layout. It fills layoutCon and routes the three menu entries'
 * clicks through debouncing listeners to target.onClick; unbind reverses both steps and may run
 * only once.
 */
package com.brivadex.qm.window;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class BookingMenuWindow_ViewBinding implements Unbinder {
  private BookingMenuWindow target;

  private View groupChatView;

  private View scanView;

  private View addFriendView;

  public BookingMenuWindow_ViewBinding(final BookingMenuWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, so
    // BookingMenuWindow.initView can rely on layoutCon being set.
    target.layoutCon = Utils.findRequiredViewAsType(source, R.id.layout_wind_menu, "field 'layoutCon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_win_menu_group_chat, "method 'onClick'");
    groupChatView = view;
    // DebouncingOnClickListener lets one tap through per re-enable post, so a double tap cannot
    // run the handler callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_menu_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_menu_add_friend, "method 'onClick'");
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingMenuWindow target = this.target;
    // A null target marks the binding as cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCon = null;

    groupChatView.setOnClickListener(null);
    groupChatView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
  }
}
